package com.gartatra.clone.module.main;

import com.gartatra.clone.module.home.HomeFragment;
import com.gartatra.clone.module.middle.MiddleFragment;
import com.gartatra.clone.module.trans.ReceiveActivity;
import com.gartatra.clone.module.trans.SendActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index selects the page. Indexes 0 to 2 build fragments, and every other index only triggers
 * class initialization and returns Unit.
 */
public final class PageFactory implements Function0 {
    public final int index;

    public PageFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // each branch reads a constant of the owning activity
        switch (index) {
            case 0:
                {
                    int initMarker = MainActivity.INITIAL_INDEX;
                    return new HomeFragment();
                }
            case 1:
                {
                    int initMarker = MainActivity.INITIAL_INDEX;
                    return new MiddleFragment();
                }
            case 2:
                {
                    int initMarker = MainActivity.INITIAL_INDEX;
                    return new MineFragment();
                }
            case 3:
                {
                    // Index 3 touches ReceiveActivity. Every other index outside 0 to 3, negative
                    // ones included, touches SendActivity.
                    int initMarker = ReceiveActivity.INITIAL_STATE;
                    return Unit.INSTANCE;
                }
            default:
                {
                    int initMarker = SendActivity.DEFAULT_FLAG;
                    return Unit.INSTANCE;
                }
        }
    }
}

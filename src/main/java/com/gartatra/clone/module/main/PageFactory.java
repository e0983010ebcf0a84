/*
 * Works as a Kotlin no-argument function that builds one page per call, with the page chosen by a
 * fixed index.
 */
package com.gartatra.clone.module.main;

import com.gartatra.clone.module.home.HomeFragment;
import com.gartatra.clone.module.middle.MiddleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index selects the page. Indexes 0 to 2 build fragments, and every other index returns Unit.
 */
public final class PageFactory implements Function0 {
    public final int index;

    public PageFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // 0 gives HomeFragment, 1 gives MiddleFragment and 2 gives MineFragment; each call makes a
        // new instance, so a caller must keep the result to reuse a page.
        switch (index) {
            case 0:
                {
                    return new HomeFragment();
                }
            case 1:
                {
                    return new MiddleFragment();
                }
            case 2:
                {
                    return new MineFragment();
                }
            // Index 3 behaves exactly like the default branch.
            case 3:
                {
                    return Unit.INSTANCE;
                }
            default:
                {
                    return Unit.INSTANCE;
                }
        }
    }
}

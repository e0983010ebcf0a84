// Stand-in for the maker's base library (com.cookie.base, served by no registry): the main screen, which leaves
// the app on a second Back press within 2 s.
package com.cookie.base.base;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.module.file.ActivityCallback;

import kotlin.jvm.functions.Function1;

public abstract class BaseMainActivity<T extends ViewDataBinding> extends BaseVmActivity<T> {
    /** Time of the last Back press that did not leave; kind 6 of ActivityCallback reads and writes it. */
    public long lastBackPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, (Function1) new ActivityCallback(this, 6));
    }
}

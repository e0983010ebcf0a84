// Stand-in for the maker's base library (com.cookie.base, served by no registry): the Hilt base of
// FragmentAttachActivity, shaped like the app's Hilt_MainActivity, on hilt-android's own managers.
package com.cookie.base.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gartatra.clone.module.main.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FragmentAttachActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder retainedComponentManager;
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FragmentAttachActivity() {
        // Any kind other than 0 and 1 selects the FragmentAttachActivity branch of the listener.
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder retainedManager = componentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = retainedManager;
            if (retainedManager.isInvalid()) {
                retainedManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder retained = this.retainedComponentManager;
        if (retained != null) {
            retained.clear();
        }
    }
}

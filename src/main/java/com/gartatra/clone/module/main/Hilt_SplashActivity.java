/*
 * Gives the splash activity its Hilt wiring. The constructor registers an ActivityContextListener
 * with kind 1, which fills appConfig from the activity component. componentManager lazily creates
 * the one ActivityComponentManager that generatedComponent and onCreate use. A
 * SavedStateHandleHolder taken in onCreate is cleared again in onDestroy.
 */
package com.gartatra.clone.module.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseSplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends BaseSplashActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder retainedComponentManager;
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Kind 1 selects the SplashActivity branch, the only one that assigns a field.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Throws NullPointerException early if the framework returns no default factory.
        defaultViewModelProviderFactory.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Outside a component-managing Application no holder is taken, and the field stays null
        // for onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder retainedManager = componentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = retainedManager;
            // An invalid holder receives this activity's default creation extras.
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

    public final ActivityComponentManager componentManager() {
        // Lazy creation with double-checked locking; the volatile field makes the unlocked read
        // see a complete manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

}

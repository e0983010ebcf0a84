/*
 * Gives the main data-bound activity its Hilt wiring. The constructor registers an
 * ActivityContextListener with kind 0 for injection, and componentManager lazily builds one
 * ActivityComponentManager that generatedComponent and onCreate share. A SavedStateHandleHolder
 * taken in onCreate is cleared in onDestroy. ViewModel creation goes through Hilt, with the
 * framework factory as the delegate.
 */
package com.gartatra.clone.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMainActivity<T> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder retainedComponentManager;
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so it is already in place when the context becomes
        // available; kind 0 selects the MainActivity branch.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // A null default factory throws NullPointerException here, before it can reach the Hilt
        // factory.
        defaultViewModelProviderFactory.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock, so concurrent first calls create only one
        // manager.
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
        // The holder is fetched only when the Application is itself a component manager; otherwise
        // retainedComponentManager stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder retainedManager = componentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = retainedManager;
            // An invalid holder is given this activity's default creation extras.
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

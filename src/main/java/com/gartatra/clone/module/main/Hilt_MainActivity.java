package com.gartatra.clone.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.j;

import app.di.ActivityComponent;

import viewmodel.HiltEntryPoint;
import viewmodel.ViewModelComponent;

import inject.ComponentOwner;

/**
 * Injection does not happen in onCreate. It runs in the context-available listener that the
 * constructor registers.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMainActivity<T> implements ComponentOwner {
    public j retainedComponentManager;
    public volatile dagger.hilt.android.internal.managers.b generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Kind 0 selects the MainActivity branch of the listener. Any other kind makes the cast
        // there fail.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelComponent viewModelComponent = ((ActivityComponent) (HiltEntryPoint) com.bumptech.glide.e.g(this, HiltEntryPoint.class)).viewModelComponent();
        // This throws NullPointerException if super returned no factory, before any Hilt lookup
        // result is used.
        defaultViewModelProviderFactory.getClass();
        return new HiltViewModelFactory(viewModelComponent.keys, defaultViewModelProviderFactory, viewModelComponent.componentBuilder);
    }

    public final dagger.hilt.android.internal.managers.b componentManager() {
        // Double-checked locking. The volatile read happens outside the lock, and the value is
        // checked again inside it.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The manager is stored only when the application owns a component. Otherwise the field
        // stays null and onDestroy skips the clear.
        if (getApplication() instanceof ComponentOwner) {
            j retainedManager = componentManager().c();
            this.retainedComponentManager = retainedManager;
            // The value is filled only while null, so an earlier value is never overwritten here.
            if (retainedManager.a == null) {
                retainedManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The stored value is cleared after super.onDestroy, so it no longer points into this
        // activity.
        j retained = this.retainedComponentManager;
        if (retained != null) {
            retained.a = null;
        }
    }
}

package com.gartatra.clone.module.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseSplashActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.j;

import app.di.ActivityComponent;

import viewmodel.HiltEntryPoint;
import viewmodel.ViewModelComponent;

import inject.ComponentOwner;

/**
 * This class has no binding type parameter. Its injection runs in the listener's kind 1 branch,
 * which sets appConfig.
 */
public abstract class Hilt_SplashActivity extends BaseSplashActivity implements ComponentOwner {
    public j retainedComponentManager;
    public volatile dagger.hilt.android.internal.managers.b generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Kind 1 must stay paired with this class, or the cast in the listener throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelComponent viewModelComponent = ((ActivityComponent) (HiltEntryPoint) com.bumptech.glide.e.g(this, HiltEntryPoint.class)).viewModelComponent();
        // This throws NullPointerException if super returned no factory, before
        // HiltViewModelFactory is built.
        defaultViewModelProviderFactory.getClass();
        return new HiltViewModelFactory(viewModelComponent.keys, defaultViewModelProviderFactory, viewModelComponent.componentBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that owns a component causes the manager to be stored. Otherwise
        // onDestroy finds null and does nothing.
        if (getApplication() instanceof ComponentOwner) {
            j retainedManager = componentManager().c();
            this.retainedComponentManager = retainedManager;
            // The value is set only while null, so an existing value is kept.
            if (retainedManager.a == null) {
                retainedManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The stored value is cleared after super.onDestroy, so it no longer refers to this
        // activity.
        j retained = this.retainedComponentManager;
        if (retained != null) {
            retained.a = null;
        }
    }

    public final dagger.hilt.android.internal.managers.b componentManager() {
        // The volatile field is checked outside and inside the lock, so exactly one manager is
        // ever created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

}

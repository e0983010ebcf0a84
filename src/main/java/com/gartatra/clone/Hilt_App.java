/*
 * Base application that owns the Hilt application component through an ApplicationComponentManager
 * and forces it to be built once in onCreate, before BaseApplication's own onCreate runs.
 */
package com.gartatra.clone;

import com.cookie.base.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import factory.ComponentFactory;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentFactory(12, this)
            );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes repeat onCreate calls skip building and casting the component
        // again.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            // Throws ClassCastException unless this instance is an App.
            App app = (App) this;
            // only checks that the component is present
            component.getClass();
        }
        super.onCreate();
    }
}

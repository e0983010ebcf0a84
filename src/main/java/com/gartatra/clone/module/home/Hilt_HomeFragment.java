/*
 * Gives a data-bound fragment its Hilt wiring: a lazily built fragment component, a
 * component-aware ContextWrapper around the host context, and a one-time injection step on attach.
 * getContext, both onAttach overloads and onGetLayoutInflater depend on the wrapper that
 * initComponentManager builds, so it must exist before any of them hands a context out. ViewModel
 * creation goes through Hilt, with the framework default factory as the delegate.
 */
package com.gartatra.clone.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseVmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import homeinject.HomeFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper built once by initComponentManager and then reused; onAttach also compares it to the
     * attaching activity to detect a second attach.
     */
    public ContextWrapper componentManager;
    public boolean contextFixEnabled;
    /**
     * volatile so a thread that reads a non-null manager outside the lock also sees it fully
     * constructed; it is created only under componentLock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag takes the result of isFragmentGetContextFixDisabled and is set only here,
            // so it stays false until the wrapper has been built.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so null is returned rather than a wrapper built around a null context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentManager;
        // Fails when a wrapper already exists and the activity found behind it is not the one now
        // attaching, for example a kept instance re-attached to a new activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes this block run once per instance, whichever onAttach overload is
        // called first.
        if (!this.injected) {
            this.injected = true;
            // the injector has nothing to inject; only the casts and the null check remain
            HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // A component that is not a HomeFragment_GeneratedInjector, or a subclass that is not
            // a HomeFragment, throws ClassCastException here.
            HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper tied to this fragment, so views inflated through
        // it get the component-aware context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

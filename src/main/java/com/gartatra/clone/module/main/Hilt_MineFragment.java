/*
 * Gives the Mine fragment a Hilt base class: it lazily creates a fragment component, wraps the
 * host context in a ContextWrapper that carries the fragment, and runs injection once when
 * attached. getContext, the two onAttach overloads and onGetLayoutInflater all rely on the wrapper
 * made by initComponentManager. The default ViewModel factory is wrapped by Hilt's fragment
 * factory.
 */
package com.gartatra.clone.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cookie.base.base.BaseVmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MineFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built the first time initComponentManager runs and kept after that; onAttach checks it
     * against the activity that is attaching.
     */
    public ContextWrapper componentManager;
    public boolean contextFixEnabled;
    /**
     * volatile, so a non-null value read without the lock refers to a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock keeps two threads that raced past the first test
        // from building two managers.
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
            // This is the only place the flag is assigned, from isFragmentGetContextFixDisabled,
            // so it reads false until the wrapper exists.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, with no host context and the flag still false, the method
        // returns null instead of wrapping null.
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
        // When a wrapper is already present, the activity behind it must be the one attaching now;
        // otherwise the check throws with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Once injected is true, later onAttach calls of either overload skip injection.
        if (!this.injected) {
            this.injected = true;
            // the injector has nothing to inject; only the casts and the null check remain
            MineFragment_GeneratedInjector injector = (MineFragment_GeneratedInjector) generatedComponent();
            MineFragment fragment = (MineFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Casting a component that is not a MineFragment_GeneratedInjector, or an instance
            // that is not a MineFragment, throws ClassCastException.
            MineFragment_GeneratedInjector injector = (MineFragment_GeneratedInjector) generatedComponent();
            MineFragment fragment = (MineFragment) this;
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
        // Views inflated with the returned clone see a context wrapper bound to this fragment
        // rather than the inflater's own context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

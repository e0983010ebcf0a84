/*
 * Runs the one-time injection step for an activity once its context becomes available, with kind
 * choosing which activity type the activity is cast to. Hilt_MainActivity registers it with kind 0
 * and Hilt_SplashActivity with kind 1. Each branch casts the activity, checks and then sets its
 * injected flag, and asks it for its component.
 */
package com.gartatra.clone.module.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cookie.base.base.BaseActivity;
import com.cookie.base.base.FragmentAttachActivity;
import com.cookie.base.base.FragmentAttachActivity_GeneratedInjector;
import com.cookie.base.base.Hilt_FragmentAttachActivity;

import app.di.ActivityComponent;

public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable; a kind that does not match the activity's real type
     * fails with ClassCastException at the first cast.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                {
                    Hilt_MainActivity hilt_mainActivity = (Hilt_MainActivity) this.activity;
                    // The flag skips the work if the callback reaches the same activity more than
                    // once.
                    if (!hilt_mainActivity.injected) {
                        hilt_mainActivity.injected = true;
                        // the injector has nothing to inject; only the casts and the null check remain
                        MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) hilt_mainActivity.generatedComponent();
                        MainActivity mainActivity = (MainActivity) hilt_mainActivity;
                        injector.getClass();
                    }
                    return;
                }
            case 1:
                {
                    Hilt_SplashActivity hilt_splashActivity = (Hilt_SplashActivity) this.activity;
                    if (!hilt_splashActivity.injected) {
                        hilt_splashActivity.injected = true;
                        // This is the only branch that injects anything: the component is cast to
                        // ActivityComponent and appConfig is filled from its appModule provider,
                        // so appConfig keeps its default value until this callback runs.
                        SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) hilt_splashActivity.generatedComponent();
                        ((SplashActivity) hilt_splashActivity).appConfig = ((ActivityComponent) injector).appModule.appConfigProvider.get();
                    }
                    return;
                }
            // Any kind other than 0 or 1 ends up here and treats the activity as a
            // FragmentAttachActivity.
            default:
                {
                    Hilt_FragmentAttachActivity hilt_FragmentAttachActivity = (Hilt_FragmentAttachActivity) this.activity;
                    if (!hilt_FragmentAttachActivity.injected) {
                        hilt_FragmentAttachActivity.injected = true;
                        FragmentAttachActivity_GeneratedInjector injector = (FragmentAttachActivity_GeneratedInjector) hilt_FragmentAttachActivity.generatedComponent();
                        FragmentAttachActivity attachActivity = (FragmentAttachActivity) hilt_FragmentAttachActivity;
                        injector.getClass();
                    }
                    return;
                }
        }
    }
}

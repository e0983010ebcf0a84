/*
 * Wires the app's long-lived objects: ConfigManager, an AppConfig built on top of it, and
 * AdEventListeners. The constructor stores only providers, so making the component creates none of
 * these objects; they appear when a getter or injected code first asks. Each retained component it
 * builds receives this instance, which ties every activity's graph to the one application.
 */
package app.di;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.cookie.base.config.AppConfig;
import com.cookie.base.config.ConfigManager;
import com.gartatra.clone.data.AdEventListeners;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import entrypoint.AppEntryPoint;

/**
 * The application's singleton component, built once by ComponentFactory. It injects App, serves the app's entry
 * point and builds one retained component per activity. Each provider builds its instance once, on first use.
 */
public final class SingletonComponentImpl implements
        AppComponent,
        AppEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
    public final Application application;
    public final Provider<ConfigManager> configProvider;
    /**
     * The lambda reads configProvider only when first asked, so AppConfig and every other caller
     * share one ConfigManager.
     */
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<AdEventListeners> adEventListenersProvider;

    public SingletonComponentImpl(Application application) {
        this.application = application;
        this.configProvider = DoubleCheck.provider((Provider<ConfigManager>) () -> new ConfigManager(application));
        this.appConfigProvider = DoubleCheck.provider((Provider<AppConfig>) () -> new AppConfig(configProvider.get()));
        // DoubleCheck guards creation with a lock, so racing first calls still build a single
        // instance.
        this.adEventListenersProvider = DoubleCheck.provider((Provider<AdEventListeners>) AdEventListeners::new);
    }

    /** A debuggable build is the debug build. */
    @Override
    public boolean isDebug() {
        // The result is nonzero only when the debuggable bit is set in the application's flags,
        // and the flags are read again on every call.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public Provider<ConfigManager> getConfigProvider() {
        // Hands out the provider itself, so callers decide when, if ever, the ConfigManager is
        // built.
        return configProvider;
    }

    @Override
    public AdEventListeners getAppEntry() {
        return adEventListenersProvider.get();
    }

    /** The app binds no @DisableFragmentGetContextFix flag. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build call makes a new ActivityComponentImpl
        // tied to this singleton.
        return new ActivityRetainedComponentBuilder() {
            /** Nothing in the app takes the activity's SavedStateHandle, so the holder is not kept. */
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityComponentImpl(SingletonComponentImpl.this);
            }
        };
    }
}

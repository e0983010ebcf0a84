/*
 * Retained activity-level container built from the application component. It creates one retained
 * lifecycle object on first request and keeps it. Every ActivityComponent it builds gets this
 * instance as its parent.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

// Activity 级的 DI 容器实现类，持有 Singleton 级组件，并缓存 ComponentProvider 提供的实例。
public final class ActivityComponentImpl implements
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl appModule;
    public final ActivityComponentImpl selfRef = this;

    public ActivityComponentImpl(SingletonComponentImpl appModule) {
        this.appModule = appModule;
        // DoubleCheck.provider memoizes ComponentProvider: the first get creates the lifecycle
        // object, and later calls from any thread return that same instance.
        providerField = dagger.internal.DoubleCheck.provider(new ComponentProvider());
    }

    public final dagger.internal.Provider providerField;

    // Every activity component built here shares this retained component.
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity argument is dropped, so build depends only on the two stored
                // components.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(appModule, selfRef);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the instance held by providerField, which is created on the first call.
        return (ActivityRetainedLifecycle) providerField.get();
    }
}

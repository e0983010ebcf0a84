/*
 * Activity-level dependency container that joins the application-wide component with the retained
 * activity component it is given, and acts as the Hilt entry point for activities and their
 * fragments. getHiltInternalFactoryFactory builds a view model factory whose provider is backed by
 * both parent components. fragmentComponentBuilder gives each fragment a FragmentComponentImpl
 * that points back to this instance. Both parents are fixed at construction and shared with every
 * child built from here.
 */
package app.di;

import com.gartatra.clone.module.main.MainActivityComponent;
import com.gartatra.clone.module.main.SplashActivityComponent;
import com.cookie.base.base.BaseComponent;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;

import app.dispatch.ViewModelFactoryProvider;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

// 某个 Activity 的 DI 容器，持有 Singleton 级与 Activity 级的组件。
public final class ActivityComponent implements
        MainActivityComponent,
        SplashActivityComponent,
        BaseComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent {

    public ActivityComponent(
            SingletonComponentImpl appModule,
            ActivityComponentImpl activityModule) {
        this.appModule = appModule;
        this.activityModule = activityModule;
    }


    public final SingletonComponentImpl appModule;
    public final ActivityComponentImpl activityModule;
    /**
     * Alias of this for the anonymous builder below, where a bare this would name the builder
     * instead of the component.
     */
    public final ActivityComponent selfRef = this;

    // 以此容器中 ViewModel 的类名为 key 构建视图模型工厂。
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map names exactly one view model class, so this factory reports only that class
        // as provided by the container.
        Map map = Collections.singletonMap("com.cookie.base.page.FeedbackViewModel", Boolean.TRUE);
        Map viewModelKeys = LazyClassKeyMap.of(map);
        ActivityComponentImpl activityModule = this.activityModule;
        SingletonComponentImpl appModule = this.appModule;
        // A new provider and a new factory are built on every call; nothing is cached on this
        // component.
        ViewModelFactoryProvider provider = new ViewModelFactoryProvider(appModule, activityModule, 8, false);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, provider);
    }

    // Each fragment of this activity gets its own fragment component over this one.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is not stored, so every fragment gets a component with the
                // same two parents and identical bindings.
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(appModule, selfRef);
            }
        };
    }
}

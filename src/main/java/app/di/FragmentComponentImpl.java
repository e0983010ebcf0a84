/*
 * Fragment-level container that holds the application component and the activity component that
 * created it. Its one method forwards to ActivityComponent, so each call there builds a new
 * factory with the same single view model key and the same two parent components.
 */
package app.di;

import com.gartatra.clone.module.main.MineFragmentComponent;
import com.cookie.base.page.PageBinder;
import com.cookie.base.page.PageHost;

import app.fragment.FragmentBinder;
import app.view.ViewBinder;

// Fragment 级的 DI 容器，持有 Singleton 级组件与所属的 Activity 级组件。
public final class FragmentComponentImpl implements
        FragmentBinder,
        MineFragmentComponent,
        ViewBinder,
        PageBinder,
        PageHost,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl appModule;
    public final ActivityComponent componentImpl;

    public FragmentComponentImpl(
            SingletonComponentImpl appModule,
            ActivityComponent componentImpl) {
        this.appModule = appModule;
        this.componentImpl = componentImpl;
    }

    // A fragment's view models come from its activity's factory.
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return componentImpl.getHiltInternalFactoryFactory();
    }
}

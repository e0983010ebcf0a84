package app.di;

import com.gartatra.clone.module.main.MainActivityComponent;
import com.gartatra.clone.module.main.SplashActivityComponent;
import com.cookie.base.base.BaseComponent;

import java.util.Collections;
import java.util.Map;

import app.dispatch.ViewModelFactoryProvider;

// 某个 Activity 的 DI 容器，持有 Singleton 级与 Activity 级的组件。
public final class ActivityComponent implements
        MainActivityComponent,
        SplashActivityComponent,
        BaseComponent,
        w3.a_2,
        dagger.hilt.android.internal.managers.i_2,
        y3.a_2 {

    public ActivityComponent(
            SingletonComponentImpl appModule,
            ActivityComponentImpl activityModule) {
        this.appModule = appModule;
        this.activityModule = activityModule;
    }


    public final SingletonComponentImpl appModule;
    public final ActivityComponentImpl activityModule;
    /**
     * Points back to this same container, so it always equals this.
     */
    public final ActivityComponent selfRef = this;

    // 以此容器中 ViewModel 的类名为 key 构建视图模型工厂。
    public final w3.c_2 a() {
        // Each call builds a new one-entry map, so FeedbackViewModel is the only view model key
        // this factory knows.
        Map map = Collections.singletonMap("com.cookie.base.page.FeedbackViewModel", Boolean.TRUE);
        z3.b viewModelKeys = new z3.b(map);
        ActivityComponentImpl activityModule = this.activityModule;
        SingletonComponentImpl appModule = this.appModule;
        // The provider gets both modules of this container, so view models built here share its
        // singleton and activity scopes.
        ViewModelFactoryProvider provider = new ViewModelFactoryProvider(appModule, activityModule, 8, false);
        return new w3.c_2(viewModelKeys, provider);
    }
}

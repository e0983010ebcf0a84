package app.di;

// Activity 级的 DI 容器实现类，持有 Singleton 级组件，并缓存 ComponentProvider 提供的实例。
public final class ActivityComponentImpl implements
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        y3.a_2 {
    public final SingletonComponentImpl appModule;
    public final ActivityComponentImpl selfRef = this;

    public ActivityComponentImpl(SingletonComponentImpl appModule) {
        this.appModule = appModule;
        // The provider is wrapped once at construction, and every user of this component reads
        // that same field.
        providerField = z3.a_2.a(new ComponentProvider());
    }

    public final z3.c_2 providerField;
}

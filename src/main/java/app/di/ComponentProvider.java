package app.di;

// 为 ActivityComponentImpl 提供被缓存的实例。
public final class ComponentProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        // Each call returns a new RetainedLifecycleImpl, and this class keeps no instance itself.
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}

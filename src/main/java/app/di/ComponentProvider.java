package app.di;

// 为 ActivityComponentImpl 提供被缓存的实例。
public final class ComponentProvider implements z3.c_2 {
    @Override
    public final Object get() {
        // Each call returns a new w3.g, and this class keeps no instance itself.
        return new w3.g();
    }
}

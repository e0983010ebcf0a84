package app.di;

/**
 * App's injector: Hilt_App casts the singleton component to it. App has nothing to inject.
 */
public interface AppComponent {}

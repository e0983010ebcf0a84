/*
 * Collects what one view model's component needs: both parent components through the constructor
 * and the SavedStateHandle through its setter. build then passes all three to a new
 * SavedStateViewModelComponent.
 */
package app.dispatch;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityComponentImpl;
import app.di.SavedStateViewModelComponent;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model component builder that HiltViewModelFactory fills with a view model's SavedStateHandle. Kind 8
 * is the only kind the app builds, so kind and flag choose nothing here.
 */
public final class ViewModelFactoryProvider implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appModule;
    public final ActivityComponentImpl activityModule;
    /**
     * Null until savedStateHandle is called; a build before that passes null on.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelFactoryProvider(SingletonComponentImpl appModule, ActivityComponentImpl activityModule, int kind, boolean flag) {
        this.appModule = appModule;
        this.activityModule = activityModule;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        // Returning this lets the factory chain the setters before build.
        return this;
    }

    /** No view model of the app takes its lifecycle, so it is not kept. */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build makes a new component with whichever handle was set last.
        return new SavedStateViewModelComponent(appModule, activityModule, savedStateHandle);
    }
}

/*
 * View model component for one SavedStateHandle. It keeps the handle and creates a
 * FeedbackViewModelProvider with itself as the argument. That provider is the single entry in the
 * view model map, keyed by class name, and the assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.LazyClassKeyMap;

public final class SavedStateViewModelComponent extends ViewModelBase {
    public final SavedStateHandle savedStateHandle;
    public final FeedbackViewModelProvider feedbackProvider;

    public SavedStateViewModelComponent(
            SingletonComponentImpl appModule,
            ActivityComponentImpl activityModule,
            SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Passing this here works because the provider reads savedStateHandle only inside get, and
        // the handle is assigned on the line above.
        this.feedbackProvider = new FeedbackViewModelProvider(this);
    }

    // FeedbackViewModel is the only view model built through this component.
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(Collections.singletonMap("com.cookie.base.page.FeedbackViewModel", (Provider<ViewModel>) feedbackProvider));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}

/*
 * Provider that builds a new FeedbackViewModel on every get, passing in the SavedStateHandle held
 * by its owning SavedStateViewModelComponent.
 */
package app.di;

import com.cookie.base.page.FeedbackViewModel;

// 用组件的 SavedStateHandle 构造 FeedbackViewModel 的供应器。
public final class FeedbackViewModelProvider implements dagger.internal.Provider {
    public final SavedStateViewModelComponent savedStateComponent;

    public FeedbackViewModelProvider(SavedStateViewModelComponent savedStateComponent) {
        this.savedStateComponent = savedStateComponent;
    }

    @Override
    public final Object get() {
        return new FeedbackViewModel(savedStateComponent.savedStateHandle);
    }
}

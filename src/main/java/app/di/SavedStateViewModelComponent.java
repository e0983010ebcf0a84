package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateViewModelComponent extends ViewModelBase {
    public final SavedStateHandle savedStateHandle;
    public final FeedbackViewModelProvider feedbackProvider;

    public SavedStateViewModelComponent(
            SingletonComponentImpl appModule,
            ActivityComponentImpl activityModule,
            SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The provider keeps this component and reads savedStateHandle only when get() runs, after
        // the constructor has finished.
        this.feedbackProvider = new FeedbackViewModelProvider(this);
    }

}

package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

// 视图模型组件的公共基类。
public abstract class ViewModelBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}

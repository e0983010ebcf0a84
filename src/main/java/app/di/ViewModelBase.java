package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

// 视图模型组件的公共基类。
public abstract class ViewModelBase implements HiltViewModelFactory.a_2, y3.a_2 {
}

// Stand-in for the maker's base library (com.cookie.base, served by no registry): a fragment whose view is the
// data binding named by its type argument.
package com.cookie.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseVmFragment<T extends ViewDataBinding> extends Fragment {
    private T mBinding;

    public T getBinding() {
        return mBinding;
    }

    /**
     * Called as getViewModel<VM>() without arguments: the empty vararg array carries the class of VM.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <VM extends ViewModel> VM getViewModel(VM... type) {
        return new ViewModelProvider(this).get((Class<VM>) type.getClass().getComponentType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = BaseVmActivity.inflateBinding(getClass(),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }
}

// Stand-in for the maker's base library (com.cookie.base, served by no registry): an activity whose content is
// the data binding named by its type argument.
package com.cookie.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVmActivity<T extends ViewDataBinding> extends BaseActivity {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        mBinding.setLifecycleOwner(this);
        setContentView(mBinding.getRoot());
    }

    /**
     * Calls the static inflate of the binding class that the nearest parameterized superclass of owner names
     * as a type argument (MainActivity extends Hilt_MainActivity<ActivityMainBinding>, for one).
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B inflateBinding(Class<?> owner, Class<?>[] parameterTypes, Object... arguments) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (B) ((Class<?>) argument).getMethod("inflate", parameterTypes).invoke(null, arguments);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException(owner + " names no binding type");
    }
}

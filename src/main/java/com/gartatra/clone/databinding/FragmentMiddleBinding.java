/*
 * Gives typed access to the transfer tab layout, which has two bindable variables: the page
 * fragment and the view model. The subclass setters store them in the protected fields, and the
 * getters read those fields back. Inflate and bind overloads pass the fragment_middle layout id to
 * the library; the simple ones add the default component. Of the two variables, only the page
 * reaches the views, as the target of the three click listeners.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;
import com.gartatra.clone.module.middle.MiddleFragment;
import com.gartatra.clone.module.middle.MiddleViewModel;

/**
 * Binding for the transfer tab: select files, wait for the old device and the transfer records,
 * each clicked through the page fragment.
 */
public abstract class FragmentMiddleBinding extends ViewDataBinding {
  /**
   * Changed only through setPage or setVariable; reads as null until the first set.
   */
  @Bindable
  protected MiddleFragment mPage;

  @Bindable
  protected MiddleViewModel mViewModel;

  public FragmentMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMiddleBinding>inflateInternal(inflater, R.layout.fragment_middle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMiddleBinding>inflateInternal(inflater, R.layout.fragment_middle, null, false, component);
  }

  public static FragmentMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMiddleBinding)bind(component, view, R.layout.fragment_middle);
  }

  /**
   * The subclass stores the fragment and schedules a rebind. A null argument leaves all three
   * entries without click handling after the next pass.
   */
  public abstract void setPage(@Nullable MiddleFragment page);

  @Nullable
  public MiddleFragment getPage() {
    return mPage;
  }

  /**
   * In the subclass this only stores the value: no dirty bit, no rebind and no property change.
   */
  public abstract void setViewModel(@Nullable MiddleViewModel viewModel);

  @Nullable
  public MiddleViewModel getViewModel() {
    return mViewModel;
  }
}

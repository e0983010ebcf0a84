/*
 * Declares the typed binding for activity_search_new_device, holding the back container, the start
 * button and the page variable. Every inflate and bind overload reduces to ViewDataBinding's
 * layout-id lookup, which yields ActivitySearchNewDeviceBindingImpl.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;
import com.gartatra.clone.module.trans.SearchNewDeviceActivity;

/**
 * Binding for the screen that searches for the new device: the back area and the start button.
 */
public abstract class ActivitySearchNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final Button button;

  @Bindable
  protected SearchNewDeviceActivity mPage;

  /**
   * back and button arrive in the order the subclass's bindings array holds them, slots 1 and 2.
   */
  public ActivitySearchNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout back, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.button = button;
  }

  @NonNull
  public static ActivitySearchNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySearchNewDeviceBinding>inflateInternal(inflater, R.layout.activity_search_new_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNewDeviceBinding>inflateInternal(inflater, R.layout.activity_search_new_device, null, false, component);
  }

  public static ActivitySearchNewDeviceBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchNewDeviceBinding)bind(component, view, R.layout.activity_search_new_device);
  }

  /**
   * Implemented by the subclass, which keeps the value in mPage for getPage.
   */
  public abstract void setPage(@Nullable SearchNewDeviceActivity page);

  @Nullable
  public SearchNewDeviceActivity getPage() {
    // Null before setPage.
    return mPage;
  }
}

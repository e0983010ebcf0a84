/*
 * Declares the typed binding for activity_search_old_device: the back container and the page
 * variable. Its inflate and bind overloads all resolve through ViewDataBinding's layout-id lookup
 * to ActivitySearchOldDeviceBindingImpl.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;
import com.gartatra.clone.module.trans.SearchOldDeviceActivity;

/**
 * Binding for the screen that waits to be found by the old device. Only the back area is held.
 */
public abstract class ActivitySearchOldDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @Bindable
  protected SearchOldDeviceActivity mPage;

  /**
   * back is slot 1 of the subclass's bindings array and is passed here after the local field
   * count.
   */
  public ActivitySearchOldDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  @NonNull
  public static ActivitySearchOldDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchOldDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the tree is not attached and the root's layout_ attributes are
    // dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchOldDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build.
    return ViewDataBinding.<ActivitySearchOldDeviceBinding>inflateInternal(inflater, R.layout.activity_search_old_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchOldDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchOldDeviceBinding>inflateInternal(inflater, R.layout.activity_search_old_device, null, false, component);
  }

  public static ActivitySearchOldDeviceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchOldDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the mapper returns this layout's binding.
    return (ActivitySearchOldDeviceBinding)bind(component, view, R.layout.activity_search_old_device);
  }

  /**
   * The subclass stores the value in mPage, the field that getPage returns.
   */
  public abstract void setPage(@Nullable SearchOldDeviceActivity page);

  @Nullable
  public SearchOldDeviceActivity getPage() {
    return mPage;
  }
}

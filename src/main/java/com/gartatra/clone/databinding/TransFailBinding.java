/*
 * Holds the failure page's back icon and button, and creates or attaches instances for the
 * trans_fail layout. Each overload ends in one library call with R.layout.trans_fail, and the
 * shorter ones supply DataBindingUtil's default component. The subclass hands both views to the
 * constructor.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;

/**
 * Binding for the transfer failure page: the back icon and the close button.
 */
public abstract class TransFailBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView imgBack;

  /**
   * The subclass passes 0 for _localFieldCount since nothing in this layout is observed.
   */
  public TransFailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn,
      ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imgBack = imgBack;
  }

  @NonNull
  public static TransFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the view to a
   * hierarchy itself.
   */
  @NonNull
  public static TransFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransFailBinding>inflateInternal(inflater, R.layout.trans_fail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransFailBinding>inflateInternal(inflater, R.layout.trans_fail, null, false, component);
  }

  public static TransFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build over the view, and the result is cast
    // to this type.
    return (TransFailBinding)bind(component, view, R.layout.trans_fail);
  }
}

/*
 * Gives typed access to the six views of the select_image_activity layout, so callers can use
 * fields such as recycleView instead of findViewById lookups. The static methods are the only ways
 * in: inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * tree that was already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so every path ends in
 * one of two library calls. A concrete subclass finds the views and passes them to the
 * constructor, which stores them in final fields.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.clone.R;

public abstract class SelectImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectFileSize;

  /**
   * Views arrive in parameter order. ensure, title and tvSelectFileSize are all TextViews, so a
   * subclass that swaps two of them still compiles but leaves each field pointing at the other
   * view.
   */
  public SelectImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout back, TextView ensure, ImageView imgBack, RecyclerView recycleView, TextView title,
      TextView tvSelectFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ensure = ensure;
    this.imgBack = imgBack;
    this.recycleView = recycleView;
    this.title = title;
    this.tvSelectFileSize = tvSelectFileSize;
  }

  @NonNull
  public static SelectImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectImageActivityBinding>inflateInternal(inflater, R.layout.select_image_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectImageActivityBinding>inflateInternal(inflater, R.layout.select_image_activity, null, false, component);
  }

  public static SelectImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectImageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectImageActivityBinding)bind(component, view, R.layout.select_image_activity);
  }
}

/*
 * Defines the binding for one row of the item_trans_file layout. It exposes no view fields, only a
 * bindable TransFile item that a subclass stores through setItem and getItem returns. Every
 * inflate and bind overload resolves to item_trans_file and fills in the default component when
 * none is given.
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
import com.gartatra.clone.data.bean.TransFile;

public abstract class ItemTransFileBinding extends ViewDataBinding {
  @Bindable
  protected TransFile mItem;

  /**
   * No view references are passed, so callers reach the row's views only through getRoot or the
   * bound item.
   */
  public ItemTransFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTransFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransFileBinding>inflateInternal(inflater, R.layout.item_trans_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the row to the caller.
    return ViewDataBinding.<ItemTransFileBinding>inflateInternal(inflater, R.layout.item_trans_file, null, false, component);
  }

  public static ItemTransFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransFileBinding)bind(component, view, R.layout.item_trans_file);
  }

  /**
   * Subclasses must keep the value in mItem, because getItem below just returns that field.
   */
  public abstract void setItem(@Nullable TransFile item);

  @Nullable
  public TransFile getItem() {
    // Returns null before any item has been set.
    return mItem;
  }
}

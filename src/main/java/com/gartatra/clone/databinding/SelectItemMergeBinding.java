/*
 * Gives typed access to the six views of the select_item_merge layout: the LinearLayout cardItem,
 * three TextViews and two ImageViews. inflate creates the layout through
 * ViewDataBinding.inflateInternal, while bind wraps views that already exist. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 * A concrete subclass locates the views and passes them to the constructor, which fixes them in
 * final fields for the life of the binding.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;

public abstract class SelectItemMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView allNum;

  @NonNull
  public final LinearLayout cardItem;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final TextView tvScan;

  /**
   * The parameter order must match what the subclass passes. allNum, itemTitle and tvScan share
   * the TextView type, and imgType and ivAll share ImageView, so a swapped pair compiles but binds
   * each field to the wrong view.
   */
  public SelectItemMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allNum, LinearLayout cardItem, ImageView imgType, TextView itemTitle,
      ImageView ivAll, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNum = allNum;
    this.cardItem = cardItem;
    this.imgType = imgType;
    this.itemTitle = itemTitle;
    this.ivAll = ivAll;
    this.tvScan = tvScan;
  }

  @NonNull
  public static SelectItemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectItemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectItemMergeBinding>inflateInternal(inflater, R.layout.select_item_merge, root, attachToRoot, component);
  }

  @NonNull
  public static SelectItemMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectItemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectItemMergeBinding>inflateInternal(inflater, R.layout.select_item_merge, null, false, component);
  }

  public static SelectItemMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectItemMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding registered for select_item_merge. The cast assumes the
    // view was inflated from that layout.
    return (SelectItemMergeBinding)bind(component, view, R.layout.select_item_merge);
  }
}

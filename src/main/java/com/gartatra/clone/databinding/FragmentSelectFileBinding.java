/*
 * Declares the select-file screen's binding: typed handles to six included select_item_merge rows,
 * the btCommon button and three TextViews, plus two bindable variables, viewModel and page.
 * Subclasses supply the views through the constructor and implement the two setters. Those setters
 * must store the value in mViewModel or mPage, because the getters here simply return those
 * fields. The inflate and bind overloads all resolve to fragment_select_file and use
 * DataBindingUtil's default component when none is passed.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;
import com.gartatra.clone.module.file.SelectFileFragment;
import com.gartatra.clone.module.file.SelectFileViewModel;

public abstract class FragmentSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final SelectItemMergeBinding addressItem;

  @NonNull
  public final SelectItemMergeBinding appItem;

  @NonNull
  public final Button btCommon;

  @NonNull
  public final SelectItemMergeBinding imgItem;

  @NonNull
  public final SelectItemMergeBinding messageItem;

  @NonNull
  public final SelectItemMergeBinding musicItem;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChoooseFile;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SelectItemMergeBinding videoItem;

  @Bindable
  protected SelectFileViewModel mViewModel;

  @Bindable
  protected SelectFileFragment mPage;

  /**
   * Arguments are positional in alphabetical field order. A subclass that swaps two same-typed
   * rows, such as appItem and imgItem, would still compile but would wire the wrong view.
   */
  public FragmentSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectItemMergeBinding addressItem, SelectItemMergeBinding appItem, Button btCommon,
      SelectItemMergeBinding imgItem, SelectItemMergeBinding messageItem,
      SelectItemMergeBinding musicItem, TextView tvAll, TextView tvChoooseFile, TextView tvTime,
      SelectItemMergeBinding videoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressItem = addressItem;
    this.appItem = appItem;
    this.btCommon = btCommon;
    this.imgItem = imgItem;
    this.messageItem = messageItem;
    this.musicItem = musicItem;
    this.tvAll = tvAll;
    this.tvChoooseFile = tvChoooseFile;
    this.tvTime = tvTime;
    this.videoItem = videoItem;
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectFileBinding>inflateInternal(inflater, R.layout.fragment_select_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and without attaching it, so the caller adds the root to a
    // container.
    return ViewDataBinding.<FragmentSelectFileBinding>inflateInternal(inflater, R.layout.fragment_select_file, null, false, component);
  }

  public static FragmentSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_file.
    return (FragmentSelectFileBinding)bind(component, view, R.layout.fragment_select_file);
  }

  /**
   * Implementations store the model and schedule a rebind; nothing is drawn from it until
   * executeBindings runs.
   */
  public abstract void setViewModel(@Nullable SelectFileViewModel viewModel);

  @Nullable
  public SelectFileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable SelectFileFragment page);

  @Nullable
  public SelectFileFragment getPage() {
    return mPage;
  }
}

/*
 * Gives typed access to the record list layout: a concrete subclass hands in the empty TextView
 * and the rvRecord RecyclerView, and both stay in final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_record_list, and bind wraps a view that already
 * exists; the shorter overloads fill in DataBindingUtil's default component.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.clone.R;

public abstract class FragmentRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Stores views that the subclass has already located; nothing is looked up here.
   */
  public FragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rvRecord = rvRecord;
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordListBinding>inflateInternal(inflater, R.layout.fragment_record_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentRecordListBinding>inflateInternal(inflater, R.layout.fragment_record_list, null, false, component);
  }

  public static FragmentRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_record_list.
    return (FragmentRecordListBinding)bind(component, view, R.layout.fragment_record_list);
  }
}

/*
 * Gives typed access to the empty-category page's inflated layout: a back image and a title text.
 * Each inflate and bind overload passes the empty_file_activity layout id to the data binding
 * library, and the library creates the matching concrete subclass. The plain overloads differ only
 * by adding the default component or a detached null parent.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;

/**
 * Binding for the empty-category page: its title and back icon.
 */
public abstract class EmptyFileActivityBinding extends ViewDataBinding {
  /**
   * Both public views are final and filled from mapped slots 1 and 2 by the subclass constructor,
   * so they are ready when inflate or bind returns.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView title;

  public EmptyFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.title = title;
  }

  @NonNull
  public static EmptyFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below; only the layout id decides which
    // concrete binding comes back.
    return ViewDataBinding.<EmptyFileActivityBinding>inflateInternal(inflater, R.layout.empty_file_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyFileActivityBinding>inflateInternal(inflater, R.layout.empty_file_activity, null, false, component);
  }

  public static EmptyFileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree; the cast holds because the library builds the class
    // registered for empty_file_activity.
    return (EmptyFileActivityBinding)bind(component, view, R.layout.empty_file_activity);
  }
}

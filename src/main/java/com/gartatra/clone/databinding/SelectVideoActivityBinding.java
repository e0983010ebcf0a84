/*
 * Gives typed access to the six views of the select_video_activity layout, which match the image
 * selection binding in names and types. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind adopts a view tree inflated elsewhere. The
 * non-deprecated overloads exist only to insert DataBindingUtil.getDefaultComponent() before
 * calling the deprecated ones. A concrete subclass resolves each view and passes it to the
 * constructor, whose final fields keep those references unchanged afterwards.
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

public abstract class SelectVideoActivityBinding extends ViewDataBinding {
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
   * Parameters follow the field order back, ensure, imgBack, recycleView, title, tvSelectFileSize.
   * Three of them are TextViews, so a mismatched call compiles yet binds the wrong text view.
   */
  public SelectVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static SelectVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectVideoActivityBinding>inflateInternal(inflater, R.layout.select_video_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The returned root has no parent until the caller
    // adds it, and its layout_ attributes are not applied against one.
    return ViewDataBinding.<SelectVideoActivityBinding>inflateInternal(inflater, R.layout.select_video_activity, null, false, component);
  }

  public static SelectVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectVideoActivityBinding)bind(component, view, R.layout.select_video_activity);
  }
}

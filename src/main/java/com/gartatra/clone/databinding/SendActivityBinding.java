/*
 * Gives typed access to the eight views of the send_activity layout, including a ProgressBar, and
 * holds one data variable, page, of type SendActivity. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view tree. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The view
 * references are fixed in the constructor. page is separate: setPage is abstract, so the concrete
 * binding decides how the value reaches the layout, and getPage reads it back from mPage.
 */
package com.gartatra.clone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.R;
import com.gartatra.clone.module.trans.SendActivity;

public abstract class SendActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView allFileSize;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView prepare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sendFileSize;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until something assigns it. getPage returns that null, so callers must handle a binding
   * whose page was never set.
   */
  @Bindable
  protected SendActivity mPage;

  /**
   * Views arrive in the order allFileSize, imgBack, prepare, progressBar, sendFileSize, sendTime,
   * tvFileName, tvTitle. Six of them are TextViews, so a swapped pair still compiles but binds the
   * wrong views.
   */
  public SendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allFileSize, ImageView imgBack, TextView prepare, ProgressBar progressBar,
      TextView sendFileSize, TextView sendTime, TextView tvFileName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFileSize = allFileSize;
    this.imgBack = imgBack;
    this.prepare = prepare;
    this.progressBar = progressBar;
    this.sendFileSize = sendFileSize;
    this.sendTime = sendTime;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding. It is the only declared way to supply the page, since
   * mPage is protected and this class never assigns it.
   */
  public abstract void setPage(@Nullable SendActivity page);

  @Nullable
  public SendActivity getPage() {
    return mPage;
  }

  @NonNull
  public static SendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates send_activity and returns the binding created for it. The component argument is
    // passed through to the binding unchanged.
    return ViewDataBinding.<SendActivityBinding>inflateInternal(inflater, R.layout.send_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendActivityBinding>inflateInternal(inflater, R.layout.send_activity, null, false, component);
  }

  public static SendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SendActivityBinding)bind(component, view, R.layout.send_activity);
  }
}

/*
 * Binds the activity_web layout to a WebViewModel; the layout has a web view, an error layout, a
 * reload button and two progress views. All inflation passes through the four-argument inflate
 * into ViewDataBinding.inflateInternal with that layout id. bind hands DataBindingUtil's default
 * component to ViewDataBinding.bind. The view model is set through the abstract setViewModel and
 * read from mViewModel.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.privivel.engine.widget.WebProgress;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.WebViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout webRl;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout errorLl;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final FrameLayout progressBar;

  @Bindable
  public WebViewModel mViewModel;

  /**
   * Stores the six view references in final fields. progress is a WebProgress and progressBar is a
   * FrameLayout, so the two progress names refer to different view types.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout webRl, WebView webView, LinearLayout errorLl, Button reloadButton, WebProgress progress, FrameLayout progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webRl = webRl;
    this.webView = webView;
    this.errorLl = errorLl;
    this.reloadButton = reloadButton;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the caller places the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // Resolves the binding for this view under the default component and casts it to this class.
    return (ActivityWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
  }
}

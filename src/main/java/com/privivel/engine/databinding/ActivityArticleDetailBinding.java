/*
 * Binds the activity_article_detail layout to typed view fields and an ArticleDetailViewModel.
 * Every static inflate and bind entry point ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, and the result is cast to this class. The shorter overloads fill in
 * DataBindingUtil's default component, and the deprecated ones let the caller pass one. The view
 * model reaches the layout only through the abstract setViewModel, which a concrete subclass
 * supplies. getViewModel reads back the field that holds it.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ArticleDetailViewModel;
import com.privivel.engine.widget.ResizeLinearLayout;
import com.privivel.engine.widget.WebProgress;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ResizeLinearLayout resizeLayout;

  @NonNull
  public final WebProgress progressView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView commentBtn;

  /**
   * Backing field for the bindable viewModel property, whose BR id is 2. It is null until
   * assigned, and getViewModel returns it as is.
   */
  @Bindable
  public ArticleDetailViewModel mViewModel;

  /**
   * Only stores the five views it receives; the component, root and local field count pass
   * unchanged to ViewDataBinding.
   */
  public ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResizeLinearLayout resizeLayout,
      WebProgress progressView,
      WebView webView,
      LinearLayout bottomLl,
      TextView commentBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resizeLayout = resizeLayout;
    this.progressView = progressView;
    this.webView = webView;
    this.bottomLl = bottomLl;
    this.commentBtn = commentBtn;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library resolves for this view and layout id, cast to this class.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}

/*
 * Binds the activity_product_detail layout, an image plus seven text views, to a
 * ProductDetailViewModel. Its only deprecated overload is the four-argument inflate, and the
 * one-argument inflate calls it with a null parent and no attaching. bind passes DataBindingUtil's
 * default component straight to ViewDataBinding.bind. The view model reaches the layout through
 * the abstract setViewModel and is read back from mViewModel.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ProductDetailViewModel;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView progressTv;

  @Bindable
  public ProductDetailViewModel mViewModel;

  /**
   * Keeps the eight view references in final fields for direct access. The view model is not
   * passed here and starts null.
   */
  public ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView nameTv, TextView companyTv, TextView classTv, TextView formatTv,
      TextView dateTv, TextView collectTv, TextView progressTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nameTv = nameTv;
    this.companyTv = companyTv;
    this.classTv = classTv;
    this.formatTv = formatTv;
    this.dateTv = dateTv;
    this.collectTv = collectTv;
    this.progressTv = progressTv;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips a two-argument overload and goes straight to the four-argument one with a null parent,
    // so the view comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // Uses the default component; no overload lets the caller choose a component when binding an
    // existing view.
    return (ActivityProductDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_detail);
  }
}

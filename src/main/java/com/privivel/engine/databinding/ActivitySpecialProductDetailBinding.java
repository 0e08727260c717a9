/*
 * Binds the activity_special_product_detail layout to a SpecialProductDetailViewModel and exposes
 * its four image views, ivPic1 to ivPic4. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The shorter forms supply
 * DataBindingUtil's default component, and the deprecated forms take one from the caller. The view
 * model is assigned through the abstract setViewModel and read back from mViewModel.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.SpecialProductDetailViewModel;

public abstract class ActivitySpecialProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  /**
   * Bindable viewModel property, BR id 2; it is null until assigned.
   */
  @Bindable
  public SpecialProductDetailViewModel mViewModel;

  /**
   * Stores the four image views in parameter order, so the first argument becomes ivPic1 and the
   * fourth becomes ivPic4.
   */
  public ActivitySpecialProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic1,
      ImageView ivPic2,
      ImageView ivPic3,
      ImageView ivPic4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
  }

  public abstract void setViewModel(@Nullable SpecialProductDetailViewModel viewModel);

  @Nullable
  public SpecialProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySpecialProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload, but with the default component; it inflates
    // with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialProductDetailBinding>inflateInternal(inflater, R.layout.activity_special_product_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialProductDetailBinding>inflateInternal(inflater, R.layout.activity_special_product_detail, null, false, component);
  }

  public static ActivitySpecialProductDetailBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this view and layout id to this class.
    return (ActivitySpecialProductDetailBinding)bind(component, view, R.layout.activity_special_product_detail);
  }
}

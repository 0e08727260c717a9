/*
 * Binds the activity_dept_info layout to a DeptInfoViewModel and exposes its seven BorderImageView
 * slots, picIv1 to picIv7, as fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The short forms take DataBindingUtil's default
 * component, and the deprecated forms take one from the caller. The view model is set only through
 * the abstract setViewModel and read back from mViewModel.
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

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.DeptInfoViewModel;
import com.privivel.engine.widget.BorderImageView;

public abstract class ActivityDeptInfoBinding extends ViewDataBinding {
  @NonNull
  public final BorderImageView picIv1;

  @NonNull
  public final BorderImageView picIv2;

  @NonNull
  public final BorderImageView picIv3;

  @NonNull
  public final BorderImageView picIv4;

  @NonNull
  public final BorderImageView picIv5;

  @NonNull
  public final BorderImageView picIv6;

  @NonNull
  public final BorderImageView picIv7;

  /**
   * Backing field for the bindable viewModel property (BR id 2); it is null until assigned.
   */
  @Bindable
  public DeptInfoViewModel mViewModel;

  /**
   * Stores the seven image views in parameter order, so the first argument becomes picIv1 and the
   * seventh becomes picIv7.
   */
  public ActivityDeptInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderImageView picIv1,
      BorderImageView picIv2,
      BorderImageView picIv3,
      BorderImageView picIv4,
      BorderImageView picIv5,
      BorderImageView picIv6,
      BorderImageView picIv7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picIv1 = picIv1;
    this.picIv2 = picIv2;
    this.picIv3 = picIv3;
    this.picIv4 = picIv4;
    this.picIv5 = picIv5;
    this.picIv6 = picIv6;
    this.picIv7 = picIv7;
  }

  public abstract void setViewModel(@Nullable DeptInfoViewModel viewModel);

  @Nullable
  public DeptInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload below, but with the default component, so the
    // view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeptInfoBinding>inflateInternal(inflater, R.layout.activity_dept_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeptInfoBinding>inflateInternal(inflater, R.layout.activity_dept_info, null, false, component);
  }

  public static ActivityDeptInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeptInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (ActivityDeptInfoBinding)bind(component, view, R.layout.activity_dept_info);
  }
}

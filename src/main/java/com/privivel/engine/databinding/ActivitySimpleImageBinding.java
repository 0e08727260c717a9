/*
 * Binds the activity_simple_image layout to a CommonViewModel and exposes no view fields. The
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with that layout id.
 * They use DataBindingUtil's default component unless a deprecated overload receives one. The view
 * model is set through the abstract setViewModel.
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
import com.privivel.engine.app.CommonViewModel;

public abstract class ActivitySimpleImageBinding extends ViewDataBinding {
  /**
   * Bindable viewModel property, BR id 2. It is null until assigned, and getViewModel returns it
   * as is.
   */
  @Bindable
  public CommonViewModel mViewModel;

  public ActivitySimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so the root is
    // neither given a parent nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleImageBinding>inflateInternal(inflater, R.layout.activity_simple_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the caller to add the root view.
    return ViewDataBinding.<ActivitySimpleImageBinding>inflateInternal(inflater, R.layout.activity_simple_image, null, false, component);
  }

  public static ActivitySimpleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleImageBinding)bind(component, view, R.layout.activity_simple_image);
  }
}

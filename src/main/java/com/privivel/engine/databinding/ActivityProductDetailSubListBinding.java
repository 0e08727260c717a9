/*
 * Binds the activity_product_detail_sub_list layout to a ProductSubDetailListViewModel and exposes
 * no views as fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id. Overloads without a component use DataBindingUtil's default one, and
 * the deprecated ones take it from the caller.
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
import com.privivel.engine.viewmodel.ProductSubDetailListViewModel;

public abstract class ActivityProductDetailSubListBinding extends ViewDataBinding {
  /**
   * Bindable viewModel property, BR id 2. getViewModel returns it, and the abstract setViewModel
   * assigns it.
   */
  @Bindable
  public ProductSubDetailListViewModel mViewModel;

  /**
   * Passes everything to ViewDataBinding; the view model field starts null.
   */
  public ActivityProductDetailSubListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProductSubDetailListViewModel viewModel);

  @Nullable
  public ProductSubDetailListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductDetailSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component, giving a
    // view with no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailSubListBinding>inflateInternal(inflater, R.layout.activity_product_detail_sub_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailSubListBinding>inflateInternal(inflater, R.layout.activity_product_detail_sub_list, null, false, component);
  }

  public static ActivityProductDetailSubListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailSubListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this view and the sub-list layout id to this class.
    return (ActivityProductDetailSubListBinding)bind(component, view, R.layout.activity_product_detail_sub_list);
  }
}

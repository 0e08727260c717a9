/*
 * Binds the fragment_es_search layout to an EsSearchViewModel and exposes no child views. The view
 * model is held in mViewModel: getViewModel reads it, and a concrete subclass's setViewModel
 * writes it. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_es_search. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.privivel.engine.viewmodel.EsSearchViewModel;

public abstract class FragmentEsSearchBinding extends ViewDataBinding {
  @Bindable
  public EsSearchViewModel mViewModel;

  public FragmentEsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract, so the concrete subclass decides how the model is stored and bound.
   */
  public abstract void setViewModel(@Nullable EsSearchViewModel viewModel);

  @Nullable
  public EsSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and attachToRoot false,
    // so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEsSearchBinding>inflateInternal(inflater, R.layout.fragment_es_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEsSearchBinding>inflateInternal(inflater, R.layout.fragment_es_search, null, false, component);
  }

  public static FragmentEsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_es_search.
    return (FragmentEsSearchBinding)bind(component, view, R.layout.fragment_es_search);
  }
}

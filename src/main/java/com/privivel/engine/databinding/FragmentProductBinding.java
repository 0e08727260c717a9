/*
 * Declares the data binding for the fragment_product layout: seven view references reachable by
 * field, the bound ProductViewModel, and static factories that inflate or bind through the data
 * binding library. The concrete subclass stores the view model in setViewModel and reacts to its
 * observables; getViewModel only reads the field back.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ProductViewModel;
import com.privivel.engine.widget.ProductSearchView;
import com.privivel.engine.widget.azlist.AZWaveSideBarView;

public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final AZWaveSideBarView sideBar;

  @NonNull
  public final RelativeLayout stateLayout;

  @NonNull
  public final RecyclerView negationView;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final RecyclerView searchHistoryRecView;

  @NonNull
  public final RecyclerView searchResultRecView;

  @NonNull
  public final ProductSearchView searchView;

  /**
   * Bound variable, null until setViewModel is called with a model.
   */
  @Bindable
  public ProductViewModel mViewModel;

  /**
   * Receives the views that the subclass picks out of its bindings array, and passes the
   * component, root and local field count on to ViewDataBinding.
   */
  public FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AZWaveSideBarView sideBar, RelativeLayout stateLayout, View lineOne,
      RecyclerView negationView, RecyclerView recView, RecyclerView searchHistoryRecView,
      RecyclerView searchResultRecView, ProductSearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sideBar = sideBar;
    this.stateLayout = stateLayout;
    this.negationView = negationView;
    this.recView = recView;
    this.searchHistoryRecView = searchHistoryRecView;
    this.searchResultRecView = searchResultRecView;
    this.searchView = searchView;
  }

  /**
   * Implemented by the subclass, which also marks its dirty flags and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  @Nullable
  public ProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fill in the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates fragment_product and returns the binding class registered for that
    // layout; with root null and attach false, the caller adds the view itself.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  public static FragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_product.
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}

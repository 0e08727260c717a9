/*
 * Binds the activity_product_detail_list layout to a ProductDetailListViewModel. It exposes a
 * search view, a swipe-refresh container and two recycler views, recView and searchRecView. The
 * one-argument inflate and bind both apply DataBindingUtil's default component. All paths end in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The view model is set only
 * through the abstract setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.privivel.engine.widget.ProductSearchView;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ProductDetailListViewModel;

public abstract class ActivityProductDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ProductSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final RecyclerView searchRecView;

  /**
   * Backing field for the bindable viewModel property, BR id 2; it is null until assigned.
   */
  @Bindable
  public ProductDetailListViewModel mViewModel;

  /**
   * The two RecyclerView parameters share a type, so their order decides which becomes recView and
   * which becomes searchRecView.
   */
  public ActivityProductDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductSearchView searchView, SwipeRefreshLayout swipeLayout, RecyclerView recView, RecyclerView searchRecView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.recView = recView;
    this.searchRecView = searchRecView;
  }

  public abstract void setViewModel(@Nullable ProductDetailListViewModel viewModel);

  @Nullable
  public ProductDetailListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place the returned root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailListBinding>inflateInternal(inflater, R.layout.activity_product_detail_list, root, attachToRoot, component);
  }

  public static ActivityProductDetailListBinding bind(@NonNull View view) {
    // Resolves the binding for this view under the default component and casts it to this class.
    return (ActivityProductDetailListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_detail_list);
  }
}

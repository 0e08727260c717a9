/*
 * Binds the activity_search layout to a SearchViewModel; the layout has a filter text view, a
 * SearchListView and a recycler view. All inflation funnels into the four-argument inflate, which
 * calls ViewDataBinding.inflateInternal with that layout id. bind hands DataBindingUtil's default
 * component to ViewDataBinding.bind. The view model is set through the abstract setViewModel and
 * read back from mViewModel.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privivel.engine.widget.SearchListView;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTv;

  @NonNull
  public final SearchListView searchCompanyView;

  @NonNull
  public final RecyclerView recView;

  @Bindable
  public SearchViewModel mViewModel;

  /**
   * Stores the three view references. They are final, so a binding keeps the same views for its
   * whole life.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterTv, SearchListView searchCompanyView, RecyclerView recView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTv = filterTv;
    this.searchCompanyView = searchCompanyView;
    this.recView = recView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Returns the binding resolved for this view and layout id under the default component.
    return (ActivitySearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}

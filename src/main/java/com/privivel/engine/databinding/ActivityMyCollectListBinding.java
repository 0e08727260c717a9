/*
 * Defines the typed binding for activity_my_collect_list, giving direct access to a
 * ProductSearchView, a SwipeRefreshLayout and two RecyclerViews, plus a bindable
 * MyCollectViewModel. A subclass passes in the views through the constructor and implements
 * setViewModel. The static inflate and bind overloads add the default binding component when none
 * is given. They end in ViewDataBinding calls keyed by the activity_my_collect_list layout id.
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

import com.privivel.engine.viewmodel.MyCollectViewModel;

public abstract class ActivityMyCollectListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.privivel.engine.widget.ProductSearchView searchView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecView;
    /**
     * Null until assigned; read back through getViewModel.
     */
    @Bindable
    public MyCollectViewModel mViewModel;

    /**
     * The parameter order is recView, searchRecView, searchView, swipeLayout, toolbar, which
     * differs from the field order. Swapping the two RecyclerView arguments would still compile
     * but put each list in the other's field. The toolbar argument is not stored.
     */
    public ActivityMyCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recView
        , androidx.recyclerview.widget.RecyclerView searchRecView
        , com.privivel.engine.widget.ProductSearchView searchView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recView = recView;
        this.searchRecView = searchRecView;
        this.searchView = searchView;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setViewModel(@Nullable MyCollectViewModel viewModel);

    @Nullable
    public MyCollectViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root the inflated view is not added to any parent, so the caller must place
        // it where it belongs.
        return ViewDataBinding.<ActivityMyCollectListBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_my_collect_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMyCollectListBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_my_collect_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyCollectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyCollectListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from activity_my_collect_list, since the lookup is
        // keyed by that layout id.
        return (ActivityMyCollectListBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_my_collect_list);
    }
}

/*
 * Abstract binding base for the activity_my_download layout. It keeps the search view and recycler
 * view handed in by a subclass constructor, along with the bindable view model. It also offers
 * static factories. Each inflate and bind overload ends in a deprecated variant that takes an
 * explicit binding component, and that variant calls ViewDataBinding.inflateInternal or bind with
 * this layout's resource id. Subclasses implement setViewModel, so they decide how a new model
 * reaches the views.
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

import com.privivel.engine.viewmodel.MyDownloadViewModel;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.privivel.engine.widget.ProductSearchView searchView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recView;
    /**
     * Holds the model stored by the subclass's setViewModel; getViewModel returns it, and it is
     * null until one is set.
     */
    @Bindable
    public MyDownloadViewModel mViewModel;

    public ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recView
        , com.privivel.engine.widget.ProductSearchView searchView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count sizes the table of observables the base class can listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.recView = recView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable MyDownloadViewModel viewModel);

    @Nullable
    public MyDownloadViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated detached, as root null and attachToRoot false, so
        // no container's LayoutParams are applied to its root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_my_download, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root as a child.
        return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_my_download, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from activity_my_download; the layout id is what
        // lets the library build the matching binding class.
        return (ActivityMyDownloadBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_my_download);
    }
}

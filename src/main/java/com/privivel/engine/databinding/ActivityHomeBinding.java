/*
 * Defines the typed binding for the activity_home layout: it holds the tabLayout view and a
 * bindable CommonViewModel, and leaves setViewModel for a subclass to implement. The static
 * inflate and bind methods get the concrete binding from ViewDataBinding, using the default
 * binding component and the activity_home layout id.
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

import com.privivel.engine.app.CommonViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout tabLayout;
    /**
     * Holds the last model given to setViewModel. getViewModel returns it as is, so it reads null
     * until one is assigned.
     */
    @Bindable
    public CommonViewModel mViewModel;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable CommonViewModel viewModel);

    @Nullable
    public CommonViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated. The cast holds only if view came from activity_home,
     * because the lookup is keyed by that layout id.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return (ActivityHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.privivel.engine.R.layout.activity_home);
    }
}

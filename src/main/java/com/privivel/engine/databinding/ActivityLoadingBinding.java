/*
 * Defines the typed binding for activity_loading, which exposes no named views and only a bindable
 * LoadingViewModel slot. A subclass implements setViewModel, and the static inflate and bind
 * helpers get that subclass through ViewDataBinding with the default binding component.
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

import com.privivel.engine.viewmodel.LoadingViewModel;

public abstract class ActivityLoadingBinding extends ViewDataBinding {

    /**
     * Null until something assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    public LoadingViewModel mViewModel;

    public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoadingBinding bind(@NonNull View view) {
        return (ActivityLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.privivel.engine.R.layout.activity_loading);
    }
}

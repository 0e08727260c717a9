/*
 * Defines the typed binding for activity_modify_job, exposing titleTv and recView plus a bindable
 * ModifyJobViewModel. The constructor keeps the RecyclerView and TextView a subclass passes in.
 * The static inflate and bind overloads fill in the default binding component and delegate to
 * deprecated overloads that take an explicit one and call ViewDataBinding with the
 * activity_modify_job layout id.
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

import com.privivel.engine.viewmodel.ModifyJobViewModel;

public abstract class ActivityModifyJobBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recView;
    /**
     * Starts null; getViewModel returns the last value stored here.
     */
    @Bindable
    public ModifyJobViewModel mViewModel;

    /**
     * The argument order differs from the field order: recView comes first and titleTv second.
     * Because both are views, swapping them at a call site would still compile but put each view
     * in the wrong field. The toolbar argument is not kept.
     */
    public ActivityModifyJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recView
        , android.widget.TextView titleTv
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recView = recView;
        this.titleTv = titleTv;
    }

    public abstract void setViewModel(@Nullable ModifyJobViewModel viewModel);

    @Nullable
    public ModifyJobViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityModifyJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityModifyJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityModifyJobBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_modify_job, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityModifyJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends either here or in the two-argument deprecated one, both
        // keyed by the activity_modify_job layout id.
        return ViewDataBinding.<ActivityModifyJobBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_modify_job, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyJobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyJobBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from activity_modify_job.
        return (ActivityModifyJobBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_modify_job);
    }
}

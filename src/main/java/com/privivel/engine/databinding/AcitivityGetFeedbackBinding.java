/*
 * Declares the binding for the acitivity_get_feedback layout and holds the FeedbackViewModel that
 * AcitivityGetFeedbackBindingImpl sets through setViewModel and reads. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind, and any overload without a component argument fills in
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

import com.privivel.engine.viewmodel.FeedbackViewModel;

public abstract class AcitivityGetFeedbackBinding extends ViewDataBinding {

    @Bindable
    public FeedbackViewModel mViewModel;

    /**
     * The toolbar argument is taken for the layout's view list; no field here keeps it.
     */
    public AcitivityGetFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AcitivityGetFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcitivityGetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcitivityGetFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AcitivityGetFeedbackBinding>inflateInternal(inflater, com.privivel.engine.R.layout.acitivity_get_feedback, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AcitivityGetFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AcitivityGetFeedbackBinding>inflateInternal(inflater, com.privivel.engine.R.layout.acitivity_get_feedback, root, attachToRoot, bindingComponent);
    }
    public static AcitivityGetFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcitivityGetFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind resolves the binding by the layout id, and the result is cast to this type.
        return (AcitivityGetFeedbackBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.acitivity_get_feedback);
    }
}

/*
 * Declares the binding for the activity_forget_password layout and holds its
 * ForgetPasswordViewModel, which ActivityForgetPasswordBindingImpl sets and reads. inflate and
 * bind both pass the layout id with DataBindingUtil.getDefaultComponent() to ViewDataBinding.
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

import com.privivel.engine.viewmodel.ForgetPasswordViewModel;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    @Bindable
    public ForgetPasswordViewModel mViewModel;

    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The toolbar argument is taken for the layout's view list; no field here keeps it.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

    @Nullable
    public ForgetPasswordViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_forget_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        // bind resolves the binding by the layout id, and the result is cast to this type.
        return (ActivityForgetPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.privivel.engine.R.layout.activity_forget_password);
    }
}

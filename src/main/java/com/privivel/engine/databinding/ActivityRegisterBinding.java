/*
 * Declares the abstract binding for the activity_register layout. It holds the password EditText
 * and a @Bindable RegisterViewModel field, and leaves setViewModel to a subclass. The static
 * inflate and bind methods go through ViewDataBinding with the default DataBindingComponent and
 * return the binding created for that layout.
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

import com.privivel.engine.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText passwordEdit;
    @Bindable
    public RegisterViewModel mViewModel;

    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText passwordEdit
        , com.google.android.material.textfield.TextInputLayout til
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The til and toolbar arguments are accepted but not kept; only passwordEdit becomes a
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEdit = passwordEdit;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        // Returns whatever the subclass's setViewModel last stored, or null before any call.
        return mViewModel;
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root is allowed. attachToRoot decides whether the inflated layout is added to
        // root.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // The result is cast, so the view passed in should be the root of an activity_register
        // layout.
        return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.privivel.engine.R.layout.activity_register);
    }
}

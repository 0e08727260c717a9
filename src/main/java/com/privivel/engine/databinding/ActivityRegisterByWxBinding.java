/*
 * Declares the binding for the activity_register_by_wx layout, keeping the password edit and a
 * RegisterByWxViewModel reference. Its inflate and bind factories delegate to ViewDataBinding with
 * that layout id, and subclasses supply setViewModel.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.RegisterByWxViewModel;

public abstract class ActivityRegisterByWxBinding extends ViewDataBinding {

    @NonNull
    public final EditText passwordEdit;

    @Bindable
    public RegisterByWxViewModel viewModel;

    /**
     * The text-input layout and toolbar are accepted but not stored; only passwordEdit is kept.
     */
    public ActivityRegisterByWxBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordEdit, TextInputLayout til, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEdit = passwordEdit;
    }

    public abstract void setViewModel(@Nullable RegisterByWxViewModel viewModel);

    /**
     * Returns the last stored model, or null before one is set.
     */
    @Nullable
    public RegisterByWxViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityRegisterByWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterByWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterByWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityRegisterByWxBinding>inflateInternal(inflater, R.layout.activity_register_by_wx, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterByWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterByWxBinding>inflateInternal(inflater, R.layout.activity_register_by_wx, root, attachToRoot, component);
    }

    public static ActivityRegisterByWxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterByWxBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for an already inflated view; the cast assumes the view
        // came from activity_register_by_wx.
        return (ActivityRegisterByWxBinding)ViewDataBinding.bind(component, view, R.layout.activity_register_by_wx);
    }
}

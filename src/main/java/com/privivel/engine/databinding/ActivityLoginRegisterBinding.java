/*
 * Abstract binding for the activity_login_register layout, holding a LoginRegisterViewModel
 * variable and static factories that inflate that layout or bind an existing view. It exposes no
 * view fields. Overloads without a component pass DataBindingUtil's default one to their
 * counterparts.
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

import com.privivel.engine.viewmodel.LoginRegisterViewModel;

public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {

    // variables
    @Bindable
    public LoginRegisterViewModel mViewModel;

    public ActivityLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The base class receives only the local field count; no views are handed over.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass must implement this to store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

    @Nullable
    public LoginRegisterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLoginRegisterBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_login_register, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot through unchanged, so the view is attached only when asked.
        return ViewDataBinding.<ActivityLoginRegisterBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_login_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view inflated from activity_login_register.
        return (ActivityLoginRegisterBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_login_register);
    }
}

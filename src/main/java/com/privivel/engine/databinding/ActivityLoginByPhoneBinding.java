/*
 * Abstract binding for the activity_login_by_phone layout. It holds the privacy view and the
 * LoginByPhoneViewModel variable, and its static factories inflate that layout or bind an existing
 * view. Each overload without a component passes DataBindingUtil's default one to its counterpart.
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

import com.privivel.engine.viewmodel.LoginByPhoneViewModel;

public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.privivel.engine.ui.view.PrivacyView privacyView;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    public LoginByPhoneViewModel mViewModel;

    public ActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.privivel.engine.ui.view.PrivacyView privacyView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count tells the base class how many observables the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyView = privacyView;
    }

    /**
     * Implemented by the subclass, which also marks its dirty flags and requests a rebind.
     */
    public abstract void setViewModel(@Nullable LoginByPhoneViewModel viewModel);

    @Nullable
    public LoginByPhoneViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_login_by_phone, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, with the given component.
        return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_login_by_phone, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_login_by_phone.
        return (ActivityLoginByPhoneBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_login_by_phone);
    }
}

/*
 * Defines the typed binding for activity_login. It exposes the password EditText, the
 * clear-password ImageView and a PrivacyView, plus a bindable LoginViewModel. A subclass passes in
 * the views through the constructor and implements setViewModel. inflate and bind find that
 * subclass through ViewDataBinding using the activity_login layout id.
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

import com.privivel.engine.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText passwordEditText;
    @NonNull
    public final android.widget.ImageView clearPassWordView;
    @NonNull
    public final com.privivel.engine.ui.view.PrivacyView privacyView;
    /**
     * Read back by getViewModel; it is null until something assigns it.
     */
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * Takes views the caller has already cast. Of the four view arguments, only the first three
     * are kept as final fields.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText passwordEditText
        , android.widget.ImageView clearPassWordView
        , com.privivel.engine.ui.view.PrivacyView privacyView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.clearPassWordView = clearPassWordView;
        this.privacyView = privacyView;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        // The cast holds only when view was inflated from activity_login, since the lookup is
        // keyed by that layout id.
        return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.privivel.engine.R.layout.activity_login);
    }
}

/*
 * Declares the abstract binding for the activity_user_info layout. It holds the profile item views
 * and the bindable UserInfoViewModel, and exposes static inflate and bind factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, differing only in
 * root, attach flag and component. The overloads without a component use DataBindingUtil's default
 * one. A concrete subclass supplies setViewModel and the rebind logic.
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

import com.privivel.engine.viewmodel.UserInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.privivel.engine.widget.ImgContentView itemHead;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemMemberName;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemEmail;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemCompanyName;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemProfessional;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemIndustry;
    @NonNull
    public final com.privivel.engine.widget.TitleContentView itemNickName;
    /**
     * Read by getViewModel. Subclasses assign it in setViewModel and then notify BR.viewModel.
     */
    @Bindable
    public UserInfoViewModel mViewModel;

    /**
     * Callers pass the views already cast from the mapped bindings array. _localFieldCount is the
     * number of observable fields the binding tracks.
     */
    public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.privivel.engine.widget.ImgContentView itemHead
        , com.privivel.engine.widget.TitleContentView itemMemberName
        , com.privivel.engine.widget.TitleContentView itemEmail
        , com.privivel.engine.widget.TitleContentView itemCompanyName
        , com.privivel.engine.widget.TitleContentView itemProfessional
        , com.privivel.engine.widget.TitleContentView itemIndustry
        , com.privivel.engine.widget.TitleContentView itemNickName
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHead = itemHead;
        this.itemMemberName = itemMemberName;
        this.itemEmail = itemEmail;
        this.itemCompanyName = itemCompanyName;
        this.itemProfessional = itemProfessional;
        this.itemIndustry = itemIndustry;
        this.itemNickName = itemNickName;
    }

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    @Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the deprecated four-argument overload below does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the overload below passes a null root and false for
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_user_info, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the inherited static bind with this layout's id and casts the returned
        // binding to this type.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_user_info);
    }
}

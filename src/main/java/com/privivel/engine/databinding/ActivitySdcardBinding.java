/*
 * Declares the abstract binding for the activity_sdcard layout. It holds the RecyclerView and a
 * @Bindable SDCardViewModel field. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * activity_sdcard layout and return the binding made for it.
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

import com.privivel.engine.viewmodel.SDCardViewModel;

public abstract class ActivitySdcardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recView;
    @Bindable
    public SDCardViewModel mViewModel;

    public ActivitySdcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The toolbar argument is accepted but not kept; only recView is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recView = recView;
    }

    public abstract void setViewModel(@Nullable SDCardViewModel viewModel);

    @Nullable
    public SDCardViewModel getViewModel() {
        // Returns the model last given to setViewModel, or null if none was given.
        return mViewModel;
    }
    @NonNull
    public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent. The layout is then inflated with a null root and attachToRoot
        // false, so it is never attached to a parent here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always passes a null root and false, whatever the caller's setup.
        return ViewDataBinding.<ActivitySdcardBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_sdcard, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySdcardBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_sdcard, root, attachToRoot, bindingComponent);
    }
    public static ActivitySdcardBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySdcardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast, so the view should be the root of an activity_sdcard layout.
        return (ActivitySdcardBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_sdcard);
    }
}

/*
 * Defines the typed binding for activity_modify_info, holding the editText view and a bindable
 * ModifyInfoViewModel. The inflate and bind overloads that are not deprecated fill in the default
 * binding component. They then delegate to the deprecated overloads that take an explicit
 * component, which call ViewDataBinding's inflateInternal or bind with the activity_modify_info
 * layout id.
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

import com.privivel.engine.viewmodel.ModifyInfoViewModel;

public abstract class ActivityModifyInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText editText;
    /**
     * Null until assigned; getViewModel returns whatever was last stored here.
     */
    @Bindable
    public ModifyInfoViewModel mViewModel;

    /**
     * Of the two view arguments, only editText is kept as a field.
     */
    public ActivityModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(@Nullable ModifyInfoViewModel viewModel);

    @Nullable
    public ModifyInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the inflated root is not added to any parent,
        // so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_modify_info, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_modify_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view came from activity_modify_info, since the bind lookup is keyed by
        // that layout id.
        return (ActivityModifyInfoBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_modify_info);
    }
}

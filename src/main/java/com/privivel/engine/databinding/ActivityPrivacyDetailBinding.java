/*
 * Binds the activity_privacy_detail layout with no view fields and no view model, so the class
 * only inflates or binds that layout as a ViewDataBinding. Every overload reaches
 * ViewDataBinding's inflateInternal or bind with the same layout id. Overloads without a component
 * argument use DataBindingUtil's default one.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;

public abstract class ActivityPrivacyDetailBinding extends ViewDataBinding {
  /**
   * Only forwards the component, the root view and the local field count to ViewDataBinding.
   */
  public ActivityPrivacyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyDetailBinding>inflateInternal(inflater, R.layout.activity_privacy_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placing the root view to the
    // caller.
    return ViewDataBinding.<ActivityPrivacyDetailBinding>inflateInternal(inflater, R.layout.activity_privacy_detail, null, false, component);
  }

  public static ActivityPrivacyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this view and layout id to this class.
    return (ActivityPrivacyDetailBinding)bind(component, view, R.layout.activity_privacy_detail);
  }
}

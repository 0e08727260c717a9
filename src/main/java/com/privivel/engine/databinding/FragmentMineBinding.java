/*
 * Declares the data binding for the fragment_mine layout: references to the views the code reaches
 * by field, the bound MineViewModel, and static factories that inflate or bind through the data
 * binding library. The concrete subclass stores the view model in setViewModel, and getViewModel
 * reads it back. The library picks that subclass for R.layout.fragment_mine.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.MineViewModel;
import com.privivel.engine.widget.MineIconContentView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView professional;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final MineIconContentView versionView;

  /**
   * Bound variable; written by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  public MineViewModel mViewModel;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, ImageView headImage, TextView professional, LinearLayout spaceLayout,
      TextView memberName, TextView lineDf, MineIconContentView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.headImage = headImage;
    this.professional = professional;
    this.memberName = memberName;
    this.versionView = versionView;
  }

  /**
   * Implemented by the subclass, which also marks its dirty flags and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fill in the library's default binding component and hand off to the
    // overloads that do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates fragment_mine and creates the binding class registered for that
    // layout.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_mine, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding; the cast assumes the view came from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

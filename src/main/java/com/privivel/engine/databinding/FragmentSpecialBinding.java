/*
 * Binds the fragment_special layout, exposing eleven of its views as final fields and a
 * SpecialViewModel in mViewModel. A concrete subclass passes the views to the constructor in the
 * parameter order shown and implements setViewModel, while getViewModel reads the field back. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_special. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.engine.R;
import com.privivel.engine.viewmodel.SpecialViewModel;
import com.youth.banner.Banner;

public abstract class FragmentSpecialBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final ImageView arrowIv1;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView arrowIv3;

  /**
   * Its adapter and layout manager are not set here; the code using this binding has to attach
   * them.
   */
  @NonNull
  public final RecyclerView recView;

  @Bindable
  public SpecialViewModel mViewModel;

  public FragmentSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEt,
      Banner banner,
      LinearLayout filterLl,
      ImageView arrowIv1,
      LinearLayout priceLl,
      TextView priceTv,
      ImageView arrowIv2,
      LinearLayout dateLl,
      TextView dateTv,
      ImageView arrowIv3,
      RecyclerView recView) {
    // Java requires the superclass constructor to run first. The view fields are then copied one
    // to one from the arguments, so a caller that swaps two arguments of the same type, such as
    // the three ImageViews, still compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEt = searchEt;
    this.banner = banner;
    this.filterLl = filterLl;
    this.arrowIv1 = arrowIv1;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.arrowIv2 = arrowIv2;
    this.dateLl = dateLl;
    this.dateTv = dateTv;
    this.arrowIv3 = arrowIv3;
    this.recView = recView;
  }

  public abstract void setViewModel(@Nullable SpecialViewModel viewModel);

  @Nullable
  public SpecialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialBinding>inflateInternal(inflater, R.layout.fragment_special, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialBinding>inflateInternal(inflater, R.layout.fragment_special, null, false, component);
  }

  public static FragmentSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpecialBinding)bind(component, view, R.layout.fragment_special);
  }
}

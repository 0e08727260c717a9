/*
 * Binds the layout_toolbar_search_activity layout and exposes its Toolbar and SearchView; it
 * carries no view model or variables. The constructor takes the SearchView before the Toolbar. The
 * static inflate and bind methods end in ViewDataBinding.inflateInternal or bind with that layout
 * id, using DataBindingUtil.getDefaultComponent() wherever no component is given.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;

public abstract class LayoutToolbarSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView.
   */
  @NonNull
  public final SearchView toolSearchView;

  public LayoutToolbarSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView toolSearchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolSearchView = toolSearchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null root and attachToRoot false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarSearchActivityBinding>inflateInternal(inflater, R.layout.layout_toolbar_search_activity, root, attachToRoot, component);
  }

  public static LayoutToolbarSearchActivityBinding bind(@NonNull View view) {
    // There is no component overload for bind here, so it always passes the default component.
    return (LayoutToolbarSearchActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_toolbar_search_activity);
  }
}

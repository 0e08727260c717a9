/*
 * Inflates layout_product_searchview, whose root is an appcompat SearchView, optionally adds it to
 * a parent, and wraps that root with no child lookups.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutProductSearchviewBinding implements ViewBinding {
  @NonNull
  public final SearchView rootView;

  public LayoutProductSearchviewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only supplies layout parameters. When attachToParent is
   * true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static LayoutProductSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not the appcompat SearchView type.
    return new LayoutProductSearchviewBinding((SearchView) rootView);
  }
}

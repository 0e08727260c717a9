/*
 * Inflates or binds the item_search_result_head layout, whose binding holds only its
 * RelativeLayout root. inflate follows the detached inflate, optional addView, then bind path, and
 * bind looks up no child views.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class ItemSearchResultHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSearchResultHeadBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_head, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when called with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultHeadBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any RelativeLayout root binds; another root type throws ClassCastException here.
    return new ItemSearchResultHeadBinding((RelativeLayout) rootView);
  }
}

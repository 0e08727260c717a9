/*
 * Attaches the layout_product_search views to a parent and checks that the search_et edit text
 * exists, keeping only the root view.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutProductSearchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutProductSearchBinding(@NonNull View rootView, @NonNull EditText searchEt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a non-null parent the two-argument inflate attaches the views and returns parent, so bind
   * searches parent and it becomes the root.
   */
  @NonNull
  public static LayoutProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_product_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProductSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Only one view is required; if search_et is absent the block breaks and the message ends in
    // "searchEt".
    missingId: {
      missingId = "searchEt";
      EditText searchEt = rootView.findViewById(R.id.search_et);
      if (searchEt == null) {
        break missingId;
      }

      return new LayoutProductSearchBinding((View) rootView, searchEt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

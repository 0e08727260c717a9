/*
 * Inflates layout_search, optionally adds it to a parent, and checks that the edit_text view
 * exists before wrapping the RelativeLayout root.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

/**
 * Binding class
 *
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters because attachToRoot is false. The root is added
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LayoutSearchBinding((RelativeLayout) rootView, editText);
    }
    // Reached only when edit_text is absent, giving "Missing required view with ID: editText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

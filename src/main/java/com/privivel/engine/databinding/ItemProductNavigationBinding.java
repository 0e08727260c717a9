/*
 * Inflates item_product_navigation and binds its LinearLayout root once bind has located the
 * TextViews name_tv and right_tv. Each inflate overload leads into bind, which throws on the first
 * absent child.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class ItemProductNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemProductNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root while still taking layout params from the
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_product_navigation, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNavigationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      // Checked only after name_tv was found, so with both missing the error names nameTv.
      TextView rightTv = rootView.findViewById(R.id.right_tv);
      if (rightTv == null) {
        missingId = "rightTv";
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new ItemProductNavigationBinding((LinearLayout) rootView, nameTv, rightTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

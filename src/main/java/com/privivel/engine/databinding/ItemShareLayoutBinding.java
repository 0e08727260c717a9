/*
 * Inflates or binds the item_share_layout layout and exposes its LinearLayout root. inflate
 * creates the view detached, optionally adds it to the parent, and calls bind, which requires an
 * iconIv ImageView and then a nameTv TextView before building the binding.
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
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class ItemShareLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ItemShareLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconIv,
      @NonNull TextView nameTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "iconIv";
      ImageView iconIv = (ImageView) rootView.findViewById(R.id.iconIv);
      if (iconIv == null) {
        break missingId;
      }

      // missingName moves on only after iconIv is found, so when both views are absent the
      // exception names iconIv, not nameTv.
      missingName = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemShareLayoutBinding((LinearLayout) rootView, iconIv, nameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

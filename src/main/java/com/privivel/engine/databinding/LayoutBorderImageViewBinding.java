/*
 * Inflates the layout_border_image_view layout straight into a required parent and binds that
 * parent as the root, so getRoot returns the parent rather than a new view. bind requires a picIv
 * ImageView under the root.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutBorderImageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutBorderImageViewBinding(@NonNull View rootView, @NonNull ImageView picIv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBorderImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected by name up front; otherwise the inflater would return a detached view and bind
    // would fail on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the inflater's return value, is bound.
    inflater.inflate(R.layout.layout_border_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBorderImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "picIv";
      ImageView picIv = (ImageView) rootView.findViewById(R.id.picIv);
      if (picIv == null) {
        break missingId;
      }

      return new LayoutBorderImageViewBinding(rootView, picIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

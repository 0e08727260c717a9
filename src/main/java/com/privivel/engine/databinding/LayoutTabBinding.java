/*
 * Inflates layout_tab, optionally adds it to a parent, and checks that the content_tv and icon_iv
 * children exist before wrapping the LinearLayout root.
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

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTabBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the root is added through addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    String missingId;
    // The text view is checked before the icon, so when both are absent the message names
    // "contentTv".
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "iconIv";
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      return new LayoutTabBinding((LinearLayout) rootView, contentTv, iconIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Attaches the layout_icon_text_vertical views to a parent and checks that its text and icon
 * children exist, keeping only the root view.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutIconTextVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutIconTextVerticalBinding(@NonNull View rootView, @NonNull TextView contentTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the views to parent and returns it, so bind searches parent,
   * which becomes the root.
   */
  @NonNull
  public static LayoutIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_icon_text_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconTextVerticalBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress, so a break reports the first absent view; e.g. no
    // icon_iv gives "Missing required view with ID: iconIv".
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

      return new LayoutIconTextVerticalBinding((View) rootView, contentTv, iconIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

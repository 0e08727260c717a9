/*
 * Attaches the layout_title_content views to a parent and checks that the content_tv and title_tv
 * text views exist, keeping only the root view.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutTitleContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutTitleContentBinding(@NonNull View rootView, @NonNull TextView contentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because a parent is passed to the two-argument inflate, the views are attached to it and
   * parent is returned, so bind searches parent and stores it as the root.
   */
  @NonNull
  public static LayoutTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_title_content, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleContentBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so with content_tv present and title_tv absent the
    // exception message is "Missing required view with ID: titleTv".
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutTitleContentBinding((View) rootView, contentTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

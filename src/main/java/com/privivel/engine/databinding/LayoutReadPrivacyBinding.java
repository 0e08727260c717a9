/*
 * Attaches the layout_read_privacy views to a parent, finds the cb_check check box and the
 * tv_privacy text view, and exposes both as public fields alongside the root.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

/**
 * Binding class
 *
 */
public final class LayoutReadPrivacyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * When the binding is built by bind this is non-null, because bind throws before construction if
   * cb_check is absent.
   */
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final TextView tvPrivacy;

  public LayoutReadPrivacyBinding(@NonNull View rootView, @NonNull AppCompatCheckBox cbCheck,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null parent attaches the views and returns parent, so bind searches
   * parent and stores it as rootView.
   */
  @NonNull
  public static LayoutReadPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_read_privacy, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReadPrivacyBinding bind(@NonNull View rootView) {
    String missingId;
    // The check box is looked up before the text view, so when both are absent the message names
    // "cbCheck".
    missingId: {
      missingId = "cbCheck";
      AppCompatCheckBox cbCheck = rootView.findViewById(R.id.cb_check);
      if (cbCheck == null) {
        break missingId;
      }

      missingId = "tvPrivacy";
      TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new LayoutReadPrivacyBinding((View) rootView, cbCheck, tvPrivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

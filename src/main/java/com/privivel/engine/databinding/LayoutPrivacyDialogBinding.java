/*
 * Inflates layout_privacy_dialog, optionally adds it to a parent, and checks that the agree_tv,
 * privacy_tv and refuse_tv text views exist before wrapping the LinearLayout root.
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

public final class LayoutPrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView privacyTv, @NonNull TextView refuseTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only shapes layout parameters and the root is added
   * explicitly afterwards. With attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the lookup in progress, and checks run agree, privacy, refuse. If both of
    // the last two views are absent, only "privacyTv" is reported.
    missingId: {
      missingId = "agreeTv";
      TextView agreeTv = rootView.findViewById(R.id.agree_tv);
      if (agreeTv == null) {
        break missingId;
      }

      missingId = "privacyTv";
      TextView privacyTv = rootView.findViewById(R.id.privacy_tv);
      if (privacyTv == null) {
        break missingId;
      }

      missingId = "refuseTv";
      TextView refuseTv = rootView.findViewById(R.id.refuse_tv);
      if (refuseTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPrivacyDialogBinding((LinearLayout) rootView, agreeTv, privacyTv, refuseTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

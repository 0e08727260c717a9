/*
 * Attaches the layout_privacy_choose views to a parent and checks that a check box and the tip_tv
 * text view exist, keeping only the root view.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutPrivacyChooseBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutPrivacyChooseBinding(@NonNull View rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null parent attaches the views and returns parent, which bind then
   * searches and stores as the root.
   */
  @NonNull
  public static LayoutPrivacyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_privacy_choose, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPrivacyChooseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "checkbox";
      // The check box id comes from androidx.appcompat's R, not the app's R. The layout must give
      // the view that library id, or this lookup returns null and bind throws naming "checkbox".
      CheckBox checkbox = rootView.findViewById(androidx.appcompat.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "tipTv";
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      return new LayoutPrivacyChooseBinding((View) rootView, checkbox, tipTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_layout_subscribe layout without data binding. bind finds the checkbox and tipTv
 * views by id under a root that it casts to LinearLayout. Both inflate overloads inflate the
 * layout and hand it to bind.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class DialogLayoutSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tipTv;

  private DialogLayoutSubscribeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view, so the returned root is the dialog layout itself.
    // A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSubscribeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId tracks the view being checked, so a missing checkbox stops at the first lookup
      // and the message names checkbox.
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "tipTv";
      TextView tipTv = rootView.findViewById(R.id.tipTv);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new DialogLayoutSubscribeBinding((LinearLayout) rootView, checkbox, tipTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

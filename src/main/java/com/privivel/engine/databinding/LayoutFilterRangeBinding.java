/*
 * Inflates or binds the layout_filter_range layout and exposes its LinearLayout root. Both inflate
 * overloads end in bind, after an optional explicit addView to the parent. bind requires five
 * child views, confirmTv, contentLl, leftEt, resetTv and rightEt, checked in that order, and
 * throws NullPointerException naming the first that is missing.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutFilterRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutFilterRangeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView confirmTv,
      @NonNull LinearLayout contentLl, @NonNull EditText leftEt, @NonNull TextView resetTv,
      @NonNull EditText rightEt) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFilterRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // attachment stays under the caller's control.
    View root = inflater.inflate(R.layout.layout_filter_range, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "confirmTv";
      TextView confirmTv = (TextView) rootView.findViewById(R.id.confirmTv);
      if (confirmTv == null) {
        break missingId;
      }

      missingName = "contentLl";
      LinearLayout contentLl = (LinearLayout) rootView.findViewById(R.id.contentLl);
      if (contentLl == null) {
        break missingId;
      }

      missingName = "leftEt";
      // leftEt and rightEt must be EditTexts and contentLl a LinearLayout; a view of another class
      // under any of these IDs throws ClassCastException.
      EditText leftEt = (EditText) rootView.findViewById(R.id.leftEt);
      if (leftEt == null) {
        break missingId;
      }

      missingName = "resetTv";
      TextView resetTv = (TextView) rootView.findViewById(R.id.resetTv);
      if (resetTv == null) {
        break missingId;
      }

      // If only rightEt is missing, the first four lookups succeed and the message reads "Missing
      // required view with ID: rightEt".
      missingName = "rightEt";
      EditText rightEt = (EditText) rootView.findViewById(R.id.rightEt);
      if (rightEt == null) {
        break missingId;
      }

      return new LayoutFilterRangeBinding((LinearLayout) rootView, confirmTv, contentLl, leftEt,
          resetTv, rightEt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Inflates the layout_input_comment view tree, optionally adds it to a parent, and checks that its
 * edit_text and send_tv children exist before returning a binding around the LinearLayout root.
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

/**
 * Binding class
 *
 */
public final class LayoutInputCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  public LayoutInputCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand; parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      missingId = "sendTv";
      TextView sendTv = rootView.findViewById(R.id.send_tv);
      if (sendTv == null) {
        break missingId;
      }

      return new LayoutInputCommentBinding((LinearLayout) rootView, editText, sendTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

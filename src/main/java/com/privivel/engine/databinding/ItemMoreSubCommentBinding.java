/*
 * Inflates item_more_sub_comment and returns a binding for its LinearLayout root once bind has
 * found the TextView more_tv inside it. The single-argument inflate passes a null parent and no
 * attach, and both paths finish in bind.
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

public final class ItemMoreSubCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMoreSubCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself, which is what bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_more_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSubCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView moreTv = rootView.findViewById(R.id.more_tv);
      if (moreTv == null) {
        missingId = "moreTv";
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new ItemMoreSubCommentBinding((LinearLayout) rootView, moreTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

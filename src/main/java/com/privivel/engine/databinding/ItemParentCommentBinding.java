/*
 * Inflates item_parent_comment and binds its LinearLayout root after bind has found nine children:
 * the TextViews content_tv, favor_count_tv, name_tv and time_tv, the ImageViews favor_iv and
 * head_iv, and the LinearLayouts favor_ll, left_ll and right_ll. Both inflate overloads pass
 * through bind, which checks the IDs one after another and throws at the first miss, so a binding
 * is returned only when all nine are present.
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

public final class ItemParentCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemParentCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView favorCountTv, @NonNull ImageView favorIv, @NonNull LinearLayout favorLl,
      @NonNull ImageView headIv, @NonNull LinearLayout leftLl, @NonNull TextView nameTv,
      @NonNull LinearLayout rightLl, @NonNull TextView timeTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent only supplies layout params, and the returned view is the
    // item's own root.
    View root = inflater.inflate(R.layout.item_parent_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        missingId = "contentTv";
        break missingId;
      }
      TextView favorCountTv = rootView.findViewById(R.id.favor_count_tv);
      if (favorCountTv == null) {
        missingId = "favorCountTv";
        break missingId;
      }
      ImageView favorIv = rootView.findViewById(R.id.favor_iv);
      if (favorIv == null) {
        missingId = "favorIv";
        break missingId;
      }
      // The generic findViewById takes its type from the variable, so a view of a different class
      // under this ID throws ClassCastException here instead of returning null.
      LinearLayout favorLl = rootView.findViewById(R.id.favor_ll);
      if (favorLl == null) {
        missingId = "favorLl";
        break missingId;
      }
      ImageView headIv = rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        missingId = "headIv";
        break missingId;
      }
      LinearLayout leftLl = rootView.findViewById(R.id.left_ll);
      if (leftLl == null) {
        missingId = "leftLl";
        break missingId;
      }
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      LinearLayout rightLl = rootView.findViewById(R.id.right_ll);
      if (rightLl == null) {
        missingId = "rightLl";
        break missingId;
      }
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        missingId = "timeTv";
        break missingId;
      }
      // The root cast to LinearLayout is the last step, so it runs only after all nine lookups
      // succeed.
      return new ItemParentCommentBinding((LinearLayout) rootView, contentTv, favorCountTv, favorIv,
          favorLl, headIv, leftLl, nameTv, rightLl, timeTv);
    }
    // Because the order is fixed, a layout missing both head_iv and time_tv reports "headIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

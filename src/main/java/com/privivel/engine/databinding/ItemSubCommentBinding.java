/*
 * Inflates or binds the item_sub_comment layout, exposing its LinearLayout root through
 * ViewBinding. inflate creates the view detached, adds it to the parent only on request, and
 * passes it to bind. bind requires six child views, contentTv, headIv, leftLl, nameTv, rightLl and
 * timeTv, checked in that order, and builds the binding only when every one is found.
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

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ItemSubCommentBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contentTv,
      @NonNull ImageView headIv, @NonNull LinearLayout leftLl, @NonNull TextView nameTv,
      @NonNull LinearLayout rightLl, @NonNull TextView timeTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so layout attributes on
    // it in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "contentTv";
      TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingName = "headIv";
      ImageView headIv = (ImageView) rootView.findViewById(R.id.headIv);
      if (headIv == null) {
        break missingId;
      }

      missingName = "leftLl";
      // leftLl and rightLl must be LinearLayouts; a view with either ID of another class throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout leftLl = (LinearLayout) rootView.findViewById(R.id.leftLl);
      if (leftLl == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // Because missingName is set just before each lookup, the exception names the earliest
      // missing view in this order, for example rightLl even if timeTv is absent too.
      missingName = "rightLl";
      LinearLayout rightLl = (LinearLayout) rootView.findViewById(R.id.rightLl);
      if (rightLl == null) {
        break missingId;
      }

      missingName = "timeTv";
      TextView timeTv = (TextView) rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemSubCommentBinding((LinearLayout) rootView, contentTv, headIv, leftLl, nameTv,
          rightLl, timeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Inflates layout_seach_list, optionally adds it to a parent, and checks that close_iv, rec_view
 * and title_tv exist before wrapping the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutSeachListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSeachListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView recView, @NonNull TextView titleTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root.
   */
  @NonNull
  public static LayoutSeachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, and the root is added by hand only on request. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static LayoutSeachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeachListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress, so the throw names the first absent
    // view. For example, close_iv found but rec_view absent gives "Missing required view with ID:
    // recView".
    missingId: {
      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "recView";
      RecyclerView recView = rootView.findViewById(R.id.rec_view);
      if (recView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutSeachListBinding((LinearLayout) rootView, closeIv, recView, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the layout_filter_brand layout and exposes its LinearLayout root. inflate
 * creates the view detached, adds it to the parent only when attachToParent is set, then calls
 * bind. bind requires confirmTv, recView and resetTv in that order and builds the binding only
 * when all three are present.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutFilterBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutFilterBrandBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView confirmTv, @NonNull RecyclerView recView, @NonNull TextView resetTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, so its XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_brand, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "confirmTv";
      TextView confirmTv = (TextView) rootView.findViewById(R.id.confirmTv);
      if (confirmTv == null) {
        break missingId;
      }

      missingName = "recView";
      RecyclerView recView = (RecyclerView) rootView.findViewById(R.id.recView);
      if (recView == null) {
        break missingId;
      }

      // With recView and resetTv both absent, the block breaks at recView, so the message names
      // recView.
      missingName = "resetTv";
      TextView resetTv = (TextView) rootView.findViewById(R.id.resetTv);
      if (resetTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutFilterBrandBinding((LinearLayout) rootView, confirmTv, recView, resetTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

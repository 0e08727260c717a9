/*
 * Inflates or binds the item_special_product layout and exposes its RelativeLayout root. The
 * inflate overloads create the view detached, optionally add it to a parent, and pass it to bind.
 * bind checks five child views in a fixed order, companyTv, coverIv, dateTv, nameTv, priceTv, and
 * throws on the first one that is missing.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;
import com.privivel.engine.widget.BorderImageView;

public final class ItemSpecialProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSpecialProductBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView companyTv, @NonNull BorderImageView coverIv, @NonNull TextView dateTv,
      @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_product, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialProductBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "companyTv";
      TextView companyTv = (TextView) rootView.findViewById(R.id.companyTv);
      if (companyTv == null) {
        break missingId;
      }

      missingName = "coverIv";
      // coverIv must be a BorderImageView; a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      BorderImageView coverIv = (BorderImageView) rootView.findViewById(R.id.coverIv);
      if (coverIv == null) {
        break missingId;
      }

      missingName = "dateTv";
      TextView dateTv = (TextView) rootView.findViewById(R.id.dateTv);
      if (dateTv == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss: with both dateTv and priceTv absent, missingName is still
      // dateTv when the block breaks, giving "Missing required view with ID: dateTv".
      missingName = "priceTv";
      TextView priceTv = (TextView) rootView.findViewById(R.id.priceTv);
      if (priceTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSpecialProductBinding((RelativeLayout) rootView, companyTv, coverIv, dateTv,
          nameTv, priceTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

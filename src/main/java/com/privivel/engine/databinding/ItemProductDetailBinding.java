/*
 * Inflates item_product_detail and wraps its RelativeLayout root in a binding after bind has found
 * company_tv, cover_iv and name_tv. The inflate overloads take a parent and an attach choice, then
 * defer to bind, which throws for the first child it cannot find.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyTv,
      @NonNull ImageView coverIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this labeled block is the only way to reach the throw; a successful walk
    // returns from inside it.
    missingId: {
      TextView companyTv = rootView.findViewById(R.id.company_tv);
      if (companyTv == null) {
        missingId = "companyTv";
        break missingId;
      }
      ImageView coverIv = rootView.findViewById(R.id.cover_iv);
      if (coverIv == null) {
        missingId = "coverIv";
        break missingId;
      }
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemProductDetailBinding((RelativeLayout) rootView, companyTv, coverIv, nameTv);
    }
    // For example, a layout lacking cover_iv gives "Missing required view with ID: coverIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

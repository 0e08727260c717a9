/*
 * Inflates item_product and returns a binding around its RelativeLayout root after bind confirms
 * that a TextView name_tv exists under it; both inflate overloads end in bind.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the item root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      // addView is called on the parent without a check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      return new ItemProductBinding((RelativeLayout) rootView, nameTv);
    }
    // With a single lookup, the only possible message is "Missing required view with ID: nameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

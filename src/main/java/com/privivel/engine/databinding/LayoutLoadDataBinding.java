/*
 * Attaches the layout_load_data views to a given parent and confirms that all seven required
 * children are present before returning a binding; only the root view is kept on the binding.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutLoadDataBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutLoadDataBinding(@NonNull View rootView, @NonNull ImageView emptyIconIv,
      @NonNull LinearLayout emptyLl, @NonNull TextView emptyTipTv, @NonNull ImageView errorIconIv,
      @NonNull LinearLayout errorLl, @NonNull LinearLayout loadingLl, @NonNull TextView tryTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check means a null parent fails here, with message "parent", before any inflation
   * happens.
   */
  @NonNull
  public static LayoutLoadDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views and returns parent, so bind
    // searches parent and parent becomes the root.
    inflater.inflate(R.layout.layout_load_data, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadDataBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order from empty_icon_iv to try_tv, and missingId is reassigned
    // before each one. The exception therefore names the first absent id: if all earlier views are
    // found but error_ll is missing, it reports "errorLl".
    missingId: {
      missingId = "emptyIconIv";
      ImageView emptyIconIv = rootView.findViewById(R.id.empty_icon_iv);
      if (emptyIconIv == null) {
        break missingId;
      }

      missingId = "emptyLl";
      LinearLayout emptyLl = rootView.findViewById(R.id.empty_ll);
      if (emptyLl == null) {
        break missingId;
      }

      missingId = "emptyTipTv";
      TextView emptyTipTv = rootView.findViewById(R.id.empty_tip_tv);
      if (emptyTipTv == null) {
        break missingId;
      }

      missingId = "errorIconIv";
      ImageView errorIconIv = rootView.findViewById(R.id.error_icon_iv);
      if (errorIconIv == null) {
        break missingId;
      }

      missingId = "errorLl";
      LinearLayout errorLl = rootView.findViewById(R.id.error_ll);
      if (errorLl == null) {
        break missingId;
      }

      missingId = "loadingLl";
      LinearLayout loadingLl = rootView.findViewById(R.id.loading_ll);
      if (loadingLl == null) {
        break missingId;
      }

      missingId = "tryTv";
      TextView tryTv = rootView.findViewById(R.id.try_tv);
      if (tryTv == null) {
        break missingId;
      }

      return new LayoutLoadDataBinding((View) rootView, emptyIconIv, emptyLl, emptyTipTv,
          errorIconIv, errorLl, loadingLl, tryTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

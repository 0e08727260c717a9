/*
 * Inflates item_head and binds it after confirming that expanded_menu, tv_count and tv_title are
 * found under the RelativeLayout root, then wraps that root. The inflate overloads delegate to
 * bind, which stops at the first missing child and throws. The expanded_menu ID is taken from the
 * imported androidx.appcompat R class, which is why the app's own layout and IDs are written with
 * the full com.privivel.engine.R name.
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
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView expandedMenu,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.privivel.engine.R.layout.item_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView expandedMenu = rootView.findViewById(R.id.expanded_menu);
      if (expandedMenu == null) {
        missingId = "expandedMenu";
        break missingId;
      }
      TextView tvCount = rootView.findViewById(com.privivel.engine.R.id.tv_count);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(com.privivel.engine.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      return new ItemHeadBinding((RelativeLayout) rootView, expandedMenu, tvCount, tvTitle);
    }
    // The message carries the field name rather than the XML ID, so an absent tv_count is reported
    // as "tvCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the item_search_history layout and exposes its RelativeLayout root through
 * ViewBinding. The one-argument inflate delegates to the three-argument form, which inflates
 * detached, optionally adds the view to the parent, then passes it to bind, where the nameTv
 * TextView must be found before a binding is built.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSearchHistoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView nameTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSearchHistoryBinding((RelativeLayout) rootView, nameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Inflates or binds the item_search_history_head layout and exposes its RelativeLayout root as a
 * ViewBinding. Both inflate overloads end in bind: the short one passes a null parent and no
 * attachment, while the long one inflates detached and adds the view to the parent itself when
 * asked. bind requires a clearTv TextView under the root.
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

public final class ItemSearchHistoryHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSearchHistoryHeadBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView clearTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout params to the root, so its XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "clearTv";
      TextView clearTv = (TextView) rootView.findViewById(R.id.clearTv);
      if (clearTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchHistoryHeadBinding((RelativeLayout) rootView, clearTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

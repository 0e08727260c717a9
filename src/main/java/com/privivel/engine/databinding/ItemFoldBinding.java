/*
 * Inflates the item_fold layout and builds a binding around its LinearLayout root after confirming
 * that an ImageView iv_file and a TextView tv_fileName exist inside it. Both inflate overloads end
 * in bind, which checks the children in order and throws on the first one that is absent.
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

public final class ItemFoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFile,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root and uses the parent
    // only for layout params.
    View root = inflater.inflate(R.layout.item_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoldBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView ivFile = rootView.findViewById(R.id.iv_file);
      if (ivFile == null) {
        missingId = "ivFile";
        break missingId;
      }
      TextView tvFileName = rootView.findViewById(R.id.tv_fileName);
      if (tvFileName == null) {
        missingId = "tvFileName";
        break missingId;
      }
      return new ItemFoldBinding((LinearLayout) rootView, ivFile, tvFileName);
    }
    // Reached only through a break; a root lacking tv_fileName yields "Missing required view with
    // ID: tvFileName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

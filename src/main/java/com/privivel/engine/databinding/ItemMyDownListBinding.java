/*
 * Inflates item_my_down_list and confirms seven children under its RelativeLayout root (class_tv,
 * company_tv, cover_iv, fileName_tv, name_tv, state_tv, suffix_tv) before returning a binding
 * around that root. Each inflate overload ends in bind, which walks the IDs in a fixed order and
 * throws for the first one it cannot find.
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

public final class ItemMyDownListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMyDownListBinding(@NonNull RelativeLayout rootView, @NonNull TextView classTv,
      @NonNull TextView companyTv, @NonNull ImageView coverIv, @NonNull TextView fileNameTv,
      @NonNull TextView nameTv, @NonNull TextView stateTv, @NonNull TextView suffixTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_down_list, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than inside inflate, so the returned root is the item
      // itself; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView classTv = rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        missingId = "classTv";
        break missingId;
      }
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
      // This ID mixes case (fileName_tv) and must match the layout exactly; otherwise findViewById
      // returns null and bind reports fileNameTv.
      TextView fileNameTv = rootView.findViewById(R.id.fileName_tv);
      if (fileNameTv == null) {
        missingId = "fileNameTv";
        break missingId;
      }
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      TextView stateTv = rootView.findViewById(R.id.state_tv);
      if (stateTv == null) {
        missingId = "stateTv";
        break missingId;
      }
      TextView suffixTv = rootView.findViewById(R.id.suffix_tv);
      if (suffixTv == null) {
        missingId = "suffixTv";
        break missingId;
      }
      return new ItemMyDownListBinding((RelativeLayout) rootView, classTv, companyTv, coverIv,
          fileNameTv, nameTv, stateTv, suffixTv);
    }
    // Only the first gap is reported: with state_tv and suffix_tv both absent, the message ends in
    // "stateTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates item_my_download and builds a binding once bind has found class_tv, company_tv,
 * icon_iv, name_tv, path_tv and time_tv beneath its RelativeLayout root. The two inflate overloads
 * share one path into bind. bind either returns a binding after every lookup succeeds or throws,
 * and never returns one that is only partly checked.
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

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMyDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView classTv,
      @NonNull TextView companyTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull TextView pathTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only informs the layout params, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null check assigns the Java field name to missingId and breaks out, so missingId is
    // always set before the throw runs.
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
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        missingId = "iconIv";
        break missingId;
      }
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }
      TextView pathTv = rootView.findViewById(R.id.path_tv);
      if (pathTv == null) {
        missingId = "pathTv";
        break missingId;
      }
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        missingId = "timeTv";
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all six lookups have succeeded.
      return new ItemMyDownloadBinding((RelativeLayout) rootView, classTv, companyTv, iconIv,
          nameTv, pathTv, timeTv);
    }
    // The thrown exception is a NullPointerException whose text names the first field found
    // missing, for example "pathTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

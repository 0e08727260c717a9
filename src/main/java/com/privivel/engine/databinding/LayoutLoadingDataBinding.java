/*
 * Inflates layout_loading_data, whose root is cast to LoadDataView, and optionally adds it to a
 * parent. No child lookups are made; bind only checks that the root is non-null.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;
import com.privivel.engine.widget.LoadDataView;

public final class LayoutLoadingDataBinding implements ViewBinding {
  @NonNull
  public final LoadDataView rootView;

  public LayoutLoadingDataBinding(@NonNull LoadDataView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadDataView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The root is added
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LoadDataView fails here with ClassCastException.
    return new LayoutLoadingDataBinding((LoadDataView) rootView);
  }
}

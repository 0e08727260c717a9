/*
 * Inflates the layout_choose_view layout directly into a required parent and binds that parent as
 * the root, so the root is a plain View and no cast is made. bind requires arrowIv, expandLl,
 * recView, selectTv and titleTv, checked in that order, and throws on the first one it cannot
 * find.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutChooseViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutChooseViewBinding(@NonNull View rootView, @NonNull ImageView arrowIv,
      @NonNull LinearLayout expandLl, @NonNull RecyclerView recView, @NonNull TextView selectTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call because parent is non-null, so the views bind looks up
    // are children of parent.
    inflater.inflate(R.layout.layout_choose_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChooseViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "arrowIv";
      ImageView arrowIv = (ImageView) rootView.findViewById(R.id.arrowIv);
      if (arrowIv == null) {
        break missingId;
      }

      missingName = "expandLl";
      LinearLayout expandLl = (LinearLayout) rootView.findViewById(R.id.expandLl);
      if (expandLl == null) {
        break missingId;
      }

      missingName = "recView";
      // recView must be a RecyclerView; a view with this ID of another class throws
      // ClassCastException.
      RecyclerView recView = (RecyclerView) rootView.findViewById(R.id.recView);
      if (recView == null) {
        break missingId;
      }

      missingName = "selectTv";
      TextView selectTv = (TextView) rootView.findViewById(R.id.selectTv);
      if (selectTv == null) {
        break missingId;
      }

      // If only titleTv is missing, the four earlier lookups pass and the message reads "Missing
      // required view with ID: titleTv".
      missingName = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutChooseViewBinding(rootView, arrowIv, expandLl, recView, selectTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

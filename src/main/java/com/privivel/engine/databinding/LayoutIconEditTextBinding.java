/*
 * Inflates the layout_icon_edit_text layout directly into a required parent and binds that parent
 * as the root. bind requires an editText EditText and then an iconIv ImageView; with both missing,
 * the exception names editText.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutIconEditTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutIconEditTextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check a null parent would leave the inflated view detached and bind would fail
    // on null instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the children bind searches for
    // live under parent.
    inflater.inflate(R.layout.layout_icon_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "editText";
      EditText editText = (EditText) rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      missingName = "iconIv";
      ImageView iconIv = (ImageView) rootView.findViewById(R.id.iconIv);
      if (iconIv == null) {
        break missingId;
      }

      return new LayoutIconEditTextBinding(rootView, editText, iconIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

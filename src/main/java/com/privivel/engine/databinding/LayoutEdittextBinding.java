/*
 * Inflates or binds the layout_edittext layout and exposes its LinearLayout root. The one-argument
 * inflate passes a null parent with no attachment; the three-argument form inflates detached, adds
 * the view to the parent when asked, and calls bind, which requires an EditText with ID editText.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class LayoutEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutEdittextBinding(@NonNull LinearLayout rootLayout, @NonNull EditText editText) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edittext, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "editText";
      // A view with this ID that is not an EditText throws ClassCastException rather than the
      // missing-view exception.
      EditText editText = (EditText) rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      return new LayoutEdittextBinding((LinearLayout) rootView, editText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

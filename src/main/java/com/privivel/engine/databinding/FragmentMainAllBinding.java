/*
 * Wraps the fragment_main_all layout: it inflates that layout or takes an already inflated view,
 * checks that nine required child views exist, and returns an object whose getRoot gives the
 * top-level LinearLayout. Both inflate overloads end in bind, so the presence check runs on every
 * path. A missing view ends in a NullPointerException that names it, rather than in a half-built
 * binding.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivel.engine.R;

public final class FragmentMainAllBinding implements ViewBinding {

    /**
     * The layout's top-level view; bind fills it with the view it was given, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    public FragmentMainAllBinding(@NonNull LinearLayout root,
        @NonNull LinearLayout activityMain, @NonNull ImageView imageView1,
        @NonNull ImageView imageView2, @NonNull ImageView imageView3,
        @NonNull RelativeLayout rlExtendedMemory, @NonNull RelativeLayout rlMobileMemory,
        @NonNull RelativeLayout rlSdCard, @NonNull TextView tvAllSize, @NonNull TextView tvSend)
    {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied and
     * the caller must add the returned root itself.
     */
    @NonNull
    public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMainAllBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because attaching there would make it return the
        // parent; addView below attaches instead, so bind always receives the inflated layout
        // root. With attachToParent true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_main_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FragmentMainAllBinding.bind(view);
    }

    @NonNull
    public static FragmentMainAllBinding bind(@NonNull View rootView) {
        int id;
        // name of the first required view that could not be found
        String viewName;
        // Each step sets id and viewName before its lookup, so a break out of this labeled block
        // leaves viewName naming the first view not found. For example, if image_view1 exists but
        // image_view2 does not, the message reads "Missing required view with ID: imageView2".
        // Lookups run in a fixed order and stop at the first failure.
        missingId: {
            id = R.id.activity_main;
            viewName = "activityMain";
            LinearLayout activityMain = rootView.findViewById(id);
            if (activityMain == null) {
                break missingId;
            }

            id = R.id.image_view1;
            viewName = "imageView1";
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.image_view2;
            viewName = "imageView2";
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            viewName = "imageView3";
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.rl_extended_memory;
            viewName = "rlExtendedMemory";
            RelativeLayout rlExtendedMemory = rootView.findViewById(id);
            if (rlExtendedMemory == null) {
                break missingId;
            }

            id = R.id.rl_mobile_memory;
            viewName = "rlMobileMemory";
            RelativeLayout rlMobileMemory = rootView.findViewById(id);
            if (rlMobileMemory == null) {
                break missingId;
            }

            id = R.id.rl_sd_card;
            viewName = "rlSdCard";
            RelativeLayout rlSdCard = rootView.findViewById(id);
            if (rlSdCard == null) {
                break missingId;
            }

            id = R.id.tv_all_size;
            viewName = "tvAllSize";
            TextView tvAllSize = rootView.findViewById(id);
            if (tvAllSize == null) {
                break missingId;
            }

            id = R.id.tv_send;
            viewName = "tvSend";
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FragmentMainAllBinding((LinearLayout) rootView, activityMain, imageView1,
                imageView2, imageView3, rlExtendedMemory, rlMobileMemory, rlSdCard, tvAllSize,
                tvSend);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}

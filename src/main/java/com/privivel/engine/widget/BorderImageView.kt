/*
 * Frame that inflates layout_border_image_view into itself and loads a URL into its picIv image
 * with Glide.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutBorderImageViewBinding

/**
 * Picture with a thin border (layout_border_image_view), loaded from a URL.
 */
class BorderImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val picIv: ImageView

    init {
        LayoutBorderImageViewBinding.inflate(LayoutInflater.from(context), this)
        picIv = findViewById(R.id.picIv)
        // The grey background shows wherever picIv does not cover the frame.
        setBackgroundColor(0xFFE5E5E5.toInt())
    }

    fun loadUrl(url: String?) {
        // Placeholder and error both use ic_cover_default, so a loading, failed or null URL all
        // show that drawable.
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.drawable.ic_cover_default).error(R.drawable.ic_cover_default))
            .into(picIv)
    }
}

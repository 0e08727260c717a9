/*
 * Horizontal row with a title text and a circular head image, both found in the root of the
 * layout_img_content binding. setTitle sets the text, and loadHead loads a URL with Glide.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutImgContentBinding

/**
 * 个人信息页的头像行：标题 + 头像
 */
class ImgContentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Property initializers run in order before init, so root exists before the two lookups below.
     */
    private val root = LayoutImgContentBinding.inflate(LayoutInflater.from(context), this).root
    private val titleTv: TextView = root.findViewById(R.id.content_tv)
    private val headIv: ImageView = root.findViewById(R.id.icon_iv)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTitle(title: String?) {
        titleTv.text = title
    }

    fun loadHead(url: String?) {
        // Placeholder and error are both icon_def_head, so a missing or failing URL ends on the
        // default head.
        Glide.with(context).load(url)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.icon_def_head).error(R.drawable.icon_def_head))
            .into(headIv)
    }
}

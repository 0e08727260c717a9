/*
 * Horizontal row with an icon, a text and a red dot, filled from the android:src and android:text
 * attributes. setContent replaces the text later, and the companion startCount shows or hides the
 * dot, which starts hidden.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutMineImgContentBinding

/**
 * “我的”页的一行：图标 + 文字 + 红点（有新版本时显示）
 */
class MineIconContentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val root = LayoutMineImgContentBinding.inflate(LayoutInflater.from(context), this).root
    private val contentTv: TextView = root.findViewById(R.id.content_tv)
    private val redIv: ImageView = root.findViewById(R.id.red_iv)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.MineIconContentView)
        // Only a supplied drawable replaces the icon; without android:src, the layout's own image
        // stays.
        a.getDrawable(R.styleable.MineIconContentView_android_src)?.let {
            root.findViewById<ImageView>(R.id.icon_iv).setImageDrawable(it)
        }
        // A missing android:text yields null, which leaves the text empty.
        contentTv.text = a.getString(R.styleable.MineIconContentView_android_text)
        // recycle releases the TypedArray for reuse, so it must come after the last read.
        a.recycle()
        redIv.visibility = View.GONE
    }

    fun setContent(content: String?) {
        contentTv.text = content
    }

    companion object {
        /** 显示或隐藏红点 */
        @JvmStatic
        fun startCount(view: MineIconContentView, show: Boolean) {
            view.redIv.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}

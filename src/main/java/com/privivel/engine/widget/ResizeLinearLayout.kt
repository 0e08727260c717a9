package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout that reports its size changes (the soft keyboard resizing the window shows up here).
 */
class ResizeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onResizeListener: OnResizeListener? = null

    fun setOnResizeListener(listener: OnResizeListener?) {
        onResizeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onResizeListener?.onResize(w, h, oldw, oldh)
    }

    interface OnResizeListener {
        fun onResize(w: Int, h: Int, oldw: Int, oldh: Int)
    }
}

package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Thin loading bar above a WebView: shows the page's load progress and hides itself when the page is loaded.
 */
class WebProgress(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    init {
        max = 100
    }

    fun setWebProgress(newProgress: Int) {
        show()
        progress = newProgress
        if (newProgress >= 100) {
            hide()
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}

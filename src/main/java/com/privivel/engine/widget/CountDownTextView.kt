/*
 * Text button whose label and enabled state come from a single count. A negative count shows 获取验证码
 * and enables the button; zero or more shows the count with an s suffix, for example "0s", and
 * disables it. The constructor passes -1, so the button starts enabled.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 获取验证码按钮：count 为 -1 时可点击，否则显示剩余秒数
 */
class CountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        startCount(this, -1)
    }

    companion object {
        @JvmStatic
        fun startCount(view: CountDownTextView, count: Int) {
            if (count < 0) {
                view.text = "获取验证码"
                view.isEnabled = true
            } else {
                view.text = "${count}s"
                view.isEnabled = false
            }
        }
    }
}

/*
 * Hides the soft keyboard for a view or an activity through InputMethodManager. The activity
 * overload uses the focused view, or the window's decor view when nothing has focus, so a window
 * token is still available.
 */
package com.privivel.engine.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏软键盘
 */
object InputUtils {

    fun hideInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideInput(view)
    }

    fun hideInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

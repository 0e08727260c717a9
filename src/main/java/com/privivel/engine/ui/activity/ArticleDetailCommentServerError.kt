/*
 * Shows the server's error message as a toast and ignores the code.
 */
package com.privivel.engine.ui.activity

import me.goldze.mvvmhabit.utils.ToastUtils

object ArticleDetailCommentServerError : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showShort(msg)
    }
}

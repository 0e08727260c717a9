/*
 * Shows a fixed toast for any non-server failure when commenting fails.
 */
package com.privivel.engine.ui.activity

import me.goldze.mvvmhabit.utils.ToastUtils

object ArticleDetailCommentOtherError : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ToastUtils.showShort("文章评论失败")
    }
}

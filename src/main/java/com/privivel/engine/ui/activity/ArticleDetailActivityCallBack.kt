/*
 * Relays the comment dialog's actions on an article detail screen to that screen's view model, and
 * applies like results back to the dialog. Commenting and liking a parent comment first check
 * isNeedLogin and stop if it returns true. A parent comment's like is applied locally only in the
 * request's onNext: the flag and count are changed and then the comment fragment is told to redraw
 * that item.
 */
package com.privivel.engine.ui.activity

import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.widget.bottomdialog.ArticleCommentDialogFragment
import me.goldze.mvvmhabit.utils.ToastUtils

class ArticleDetailActivityCallBack(val activity: ArticleDetailActivity) : ArticleCommentDialogFragment.CallBack {
    override fun likeArticle() {
        activity.viewModel.likeArticle()
    }

    fun comment(articleComment: String, parentId: Int) {
        if (activity.viewModel.isNeedLogin()) {
            return
        }
        activity.viewModel.comment(articleComment, parentId, ArticleDetailCommentCallBack(this))
    }

    override fun likeParentComment(articleParentComment: ArticleParentComment) {
        if (activity.viewModel.isNeedLogin()) {
            return
        }
        // An already-liked comment sends no request.
        if (articleParentComment.isLiked) {
            return
        }
        activity.viewModel.likeParentComment(articleParentComment) {
            onNext {
                // Checked again when the response arrives so one comment is not counted twice.
                if (articleParentComment.isLiked) {
                    return@onNext
                }
                articleParentComment.isLike = 1
                articleParentComment.commentLikeCount += 1
                activity.commentFragment?.updateData(articleParentComment)
            }
            // Server exceptions get an empty handler here; the toast is set only through
            // onAllException.
            onServerException { _, _ -> }
            onAllException { ToastUtils.showShort("点赞失败") }
        }
    }

    override fun loadComment(refresh: Boolean) {
        activity.viewModel.getCommentList(refresh)
    }

    override fun onViewCreate() {
        // If the count loaded before the dialog's view existed, it is pushed in here; a null count
        // is skipped.
        activity.viewModel.articleCountResult.value?.let { activity.commentFragment?.updateCount(it) }
    }

    override fun shareArticle() {
        activity.viewModel.shareArticle(activity)
    }
}

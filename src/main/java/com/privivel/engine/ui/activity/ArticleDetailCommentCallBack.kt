/*
 * Handles a comment submission: on success it adds the comment to the open dialog, raises the
 * count and shows a toast, and errors go to the shared handlers.
 */
package com.privivel.engine.ui.activity

import com.privivel.engine.bean.network.CommentArticleResult

import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver

class ArticleDetailCommentCallBack(val callBack: ArticleDetailActivityCallBack) : (ApiObserver<CommentArticleResult>) -> Unit {

    override fun invoke(observer: ApiObserver<CommentArticleResult>) {
        observer.onNext(fun(result) {
            callBack.activity.commentFragment?.addComment(result)
            callBack.activity.viewModel.addCommentCount()
            ToastUtils.showShort("评论成功")
        })
        observer.onServerException(ArticleDetailCommentServerError)
        observer.onOtherException(ArticleDetailCommentOtherError)

    }


}

/*
 * Reply to a parent comment, linked back to it through parentId and shown as a TYPE_CHILD list
 * row.
 */
package com.privivel.engine.bean.network

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArticleSubComment(
    val subCommentId: Int,                      // 评论ID
    val parentId: Int,                          // 主评论ID
    val articleSubCommentMemberId: String,      // 子评论人Id
    val articleSubComment: String,              // 子评论内容
    val articleSubCommentMemberName: String?,   // 子评论人 姓名(为null表示匿名用户）
    val subUpdateTime: String,                  // 更新时间
    val subCreateTime: String,                  // 创建时间
    val headImage: String                       // 评论人头像
):MultiItemEntity, GsonModel(){

    /**
     * Uses the anonymous-user label when the member name is null or empty, so the !! never sees
     * null; for example, "" shows as 匿名用户.
     */
    val displayName: String
        get() = if (TextUtils.isEmpty(articleSubCommentMemberName))"匿名用户"
        else articleSubCommentMemberName!!

    override val itemType: Int
        get() = TYPE_CHILD
}

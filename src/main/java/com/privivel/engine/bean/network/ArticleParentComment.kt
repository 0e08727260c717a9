/*
 * Top-level article comment, parsed from the network, that carries its own mutable sub-comment
 * list and also acts as a TYPE_PARENT list row. The constants at the end are the row type codes it
 * shares with ArticleSubComment and ArticleMoreComment.
 */
package com.privivel.engine.bean.network

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArticleParentComment(
    val id: Int,                        // 主评论ID
    val articleId: String,              // 所属文章ID
    val articleComment: String,         // 文章评论内容
    val memberId: String,               // 评论人ID
    val updateTime: String,             // 更新时间
    val createTime: String,             // 创建时间
    val memberName: String?,            // 评论人姓名，为null时显示为匿名用户
    var commentLikeCount: Int,          // 评论点赞数
    var isLike: Int,                    // 是否点赞
    val subCommentList: MutableList<ArticleSubComment>,   // 子评论列表
    val headImage: String               // 评论人 头像
) : MultiItemEntity, GsonModel(){
    companion object {
        const val NONE_PARENT_ID: Int = 0
    }

    /**
     * Prints only the id, unlike the generated data class text, which would list every field.
     */
    override fun toString(): String {
        return "id=$id"
    }

    /**
     * Falls back to the anonymous-user label when memberName is null or empty, so the !! is
     * reached only with a non-null name.
     */
    val displayName: String
        get() =
            if (TextUtils.isEmpty(memberName)) "匿名用户" else memberName!!

    override val itemType: Int
        get() = TYPE_PARENT

    /**
     * Only the value 1 counts as liked; any other value reads as not liked.
     */
    val isLiked: Boolean
        get() = isLike == 1
}

const val TYPE_PARENT = 0
const val TYPE_CHILD = 1
const val TYPE_MORE = 2

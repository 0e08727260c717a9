/*
 * List row of type TYPE_MORE that keeps a reference to its parent comment.
 */
package com.privivel.engine.bean.network

import com.chad.library.adapter.base.entity.MultiItemEntity

class ArticleMoreComment(val parentComment: ArticleParentComment) : MultiItemEntity {

    override val itemType: Int
        get() = TYPE_MORE

}

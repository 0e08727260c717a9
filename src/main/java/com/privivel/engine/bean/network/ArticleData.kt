/*
 * Article record parsed as a GsonModel that can also serve as a multi-type list row.
 */
package com.privivel.engine.bean.network

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArticleData(
    val articleTitle: String,                 // 文章标题
    val createTime: String,                   // 发布日期
    val articleMainImg: String,               // 封面图
    val articleResume: String,                // 文章简介
    val id: String                            // 文章ID
):MultiItemEntity, GsonModel(){
    /**
     * itemType returns this value, so changing it switches the row layout; it defaults to 0.
     */
    var showType: Int = 0

    override val itemType: Int
        get() = showType
}

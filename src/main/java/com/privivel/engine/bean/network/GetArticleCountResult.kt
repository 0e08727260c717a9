/*
 * Holds like, comment and share counts; isLike is true only when hasLike equals 1.
 */
package com.privivel.engine.bean.network

data class GetArticleCountResult(var likeCount: Int = 0,var hasLike:Int , var commentCount: Int = 0,var shareCount:Int): GsonModel(){
    val isLike:Boolean get() = hasLike == 1
}

/*
 * Holds a total count and a nullable, mutable list of parent comments.
 */
package com.privivel.engine.bean.network

data class GetArticleCommentResult(val total:Int,val rows:MutableList<ArticleParentComment>?) :GsonModel(){
}

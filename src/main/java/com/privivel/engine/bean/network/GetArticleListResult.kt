package com.privivel.engine.bean.network

//获取动向列表数据
data class GetArticleListResult(val total:Int,val rows:MutableList<ArticleData>?): GsonModel(){
}

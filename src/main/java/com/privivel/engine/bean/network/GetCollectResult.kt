/*
 * Holds one page of products: total, pageSize, page and a nullable rows list.
 */
package com.privivel.engine.bean.network

class GetCollectResult(
        val total:Int,
        val pageSize:Int,
        val page:Int,
        val rows:MutableList<ProductDetail>?) : GsonModel(){


}

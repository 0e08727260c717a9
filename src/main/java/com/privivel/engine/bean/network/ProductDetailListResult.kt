/*
 * Holds one page of product details with the total count and the page size.
 */
package com.privivel.engine.bean.network

class ProductDetailListResult(val total: Int,
    val pageSize: Int,
    val rows: List<ProductDetail>) : GsonModel()

/*
 * Holds one page of special-product rows together with the total, the page size and the page
 * number.
 */
package com.privivel.engine.bean.network

data class GetSpecialProductResult(val total: Int,
    val pageSize: Int,
    val page:Int,val rows: List<SpecialProductModel>)

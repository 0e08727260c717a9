/*
 * Holds an index, a company name and an optional submenu list for one classification.
 */
package com.privivel.engine.bean.network

data class ProductClassificationResult(val index: Int,
    val companyName: String,
    val subordinateMenus: List<SubordinateMenus>?) : GsonModel()

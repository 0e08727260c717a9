/*
 * Holds search counts, product rows and an optional list of distinct strings that become child
 * filters one level below a parent.
 */
package com.privivel.engine.bean.network

import com.privivel.engine.bean.ui.FilterModel

class ProductSearchResultModel(val totalNum: Int,
    val totalPages: Int,
    val distinctList: List<String>?,
    val rows: List<ProductDetail>) : GsonModel() {
    public fun getSubFilterList(filterModel: FilterModel): List<FilterModel> {
        val list = arrayListOf<FilterModel>()
        distinctList?.let {
            it.forEach {
                list.add(FilterModel(it, filterModel, filterModel.level + 1))
            }
        }
        // The result is capped at the first 500 entries, and a null distinctList gives an empty
        // list.
        return list.take(500).toMutableList()
    }
}

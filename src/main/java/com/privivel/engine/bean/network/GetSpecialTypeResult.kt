/*
 * Turns the optional submenu list into child FilterModel entries, each one level below the given
 * parent filter.
 */
package com.privivel.engine.bean.network

import com.privivel.engine.bean.ui.FilterModel

class GetSpecialTypeResult(val subordinateMenus: List<SpecialType>?,) {
    fun getSubFilterList(filterModel: FilterModel): List<FilterModel> {
        val list = arrayListOf<FilterModel>()
        subordinateMenus?.forEach {
            list.add(FilterModel(it.className, filterModel, filterModel.level + 1).apply {
               // The flag is true only when hasNext equals 1, and any other value gives false.
               hasNext = (it.hasNext == 1)
            })
        }
        return list
    }
}

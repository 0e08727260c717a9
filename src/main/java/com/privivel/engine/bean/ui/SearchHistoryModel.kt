/*
 * Serializable holder for a mutable list of search history strings, starting empty; toString
 * prints the list.
 */
package com.privivel.engine.bean.ui

import java.io.Serializable

/**
 *   @desc:搜索历史记录
 */
class SearchHistoryModel : Serializable {
    var list: MutableList<String> = ArrayList()

    override fun toString(): String {
        return "SearchHistoryModel(list=$list)"
    }


}

/*
 * Shows each saved search keyword as one row, writing the string directly into the title view; the
 * list starts empty.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R

/**
 * @Description 搜索记录
 */
class SearchHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history_keyword,
    mutableListOf()
) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_title, item)
    }
}

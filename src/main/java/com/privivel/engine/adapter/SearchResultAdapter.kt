/*
 * Lists search results by writing each ProductModel's displaySpaceName into a row title; the
 * adapter starts with an empty list.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import unnamed.ProductModel

class SearchResultAdapter : BaseQuickAdapter<ProductModel, BaseViewHolder>(R.layout.item_search_key_word, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: ProductModel) {
        helper.setText(R.id.tv_title, item.displaySpaceName)
    }
}

/*
 * Binds product rows for an AZBaseQuickAdapter, which wraps each ProductModel in an ItemWrapper.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.widget.azlist.AZBaseQuickAdapter
import unnamed.ItemWrapper
import unnamed.ProductModel

class ProductAdapter : AZBaseQuickAdapter<ProductModel>(R.layout.view_item_product, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<ProductModel>) {
        // The text comes from the wrapped model, so it must be read through item.value.
        helper.setText(R.id.title, item.value.displaySpaceName);
    }
}

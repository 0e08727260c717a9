/*
 * Renders a product navigation trail: the first row is prefixed with "当前位置：", and every row except
 * the last shows an arrow.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import unnamed.ProductModel

class ProductNavigationAdapter : BaseQuickAdapter<ProductModel, BaseViewHolder>(
    R.layout.view_item_product_navigation,
    ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: ProductModel) {
        val text =
            if (helper.layoutPosition == 0) {
                "当前位置：${item.name}"
            } else {
                item.name
            }

        helper.setText(R.id.title, text)

        // The arrow is hidden only when the row's position equals data.size - 1 at bind time.
        helper.setVisible(R.id.arrow, helper.layoutPosition != data.size - 1)

    }
}

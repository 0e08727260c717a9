/*
 * Binds special-product rows: the title, brand, delivery range and price range go into text views
 * as labelled strings, and the cover is loaded through BorderImageView.loadUrl. No initial list is
 * passed to the adapter.
 */
package com.privivel.engine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.network.SpecialProductModel
import com.privivel.engine.widget.BorderImageView

class SpecialProductAdapter : BaseQuickAdapter<SpecialProductModel, BaseViewHolder>(R.layout.item_special_product) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SpecialProductModel) {
        helper.setText(R.id.tv_title, item.productName)
        helper.setText(R.id.tv_model, "品牌：${item.brand}")
        // Each range prints as from - to; if either field is null, the template writes the text
        // null in its place.
        helper.setText(R.id.tv_goods_type, "货期：${item.deliveryFrom} - ${item.deliveryTo}")
        helper.setText(R.id.tv_price, "价位：${item.priceFrom}-${item.priceTo}")
        helper.itemView.findViewById<BorderImageView>(R.id.coverIv).loadUrl(item.pic1)
    }
}

/*
 * Binds each ProductDetail to a search-detail row by writing the product name and brand label into
 * two text views and loading the product image with Glide into the cover view. The list starts
 * empty and rows appear once data is set on the adapter.
 */
package com.privivel.engine.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.network.ProductDetail

/**
 * @Description 搜索详情
 */
class ProductSearchDetailAdapter: BaseQuickAdapter<ProductDetail, BaseViewHolder>(R.layout.item_product_search_detail,
        mutableListOf()
) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductDetail) {
        helper.setText(R.id.name_tv, item.proName)
        // The brand text is built by concatenating a fixed label with companyName, which is why
        // the SetTextI18n lint warning is suppressed; a null companyName would show as the text
        // null.
        helper.setText(R.id.company_tv,"品牌名："+item.companyName)
        val itemView = helper.itemView
        // The same loading image serves as the placeholder while fetching and as the fallback when
        // the load fails.
        Glide.with(itemView.context).load(item.proImgUrl)
                .apply(RequestOptions().placeholder(R.mipmap.loading_image).error(R.mipmap.loading_image))
                .into(helper.getView<ImageView>(R.id.cover_iv))
    }
}

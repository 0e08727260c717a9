/*
 * Lists collected products with name, labelled category and labelled brand, plus a product image
 * loaded through Glide.
 */
package com.privivel.engine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.network.ProductDetail

class MyCollectAdapter : BaseQuickAdapter<ProductDetail, BaseViewHolder>(
    R.layout.view_item_my_collect,
    ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: ProductDetail) {
        helper.setText(R.id.title, item.proName)
        helper.setText(R.id.classStr, "类别:" + item.classStr);
        helper.setText(R.id.company, "品牌名：" + item.companyName)

        // moren_image is shown while the image loads and stays in place if loading fails.
        Glide.with(helper.itemView.context).load(item.proImgUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image)
            )
            .into(helper.getView<ImageView>(R.id.image))
    }
}

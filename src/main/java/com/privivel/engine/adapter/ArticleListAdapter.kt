package com.privivel.engine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.network.ArticleData

class ArticleListAdapter : BaseMultiItemQuickAdapter<ArticleData, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(0, R.layout.view_item_article1);
        addItemType(1, R.layout.view_item_article2);
    }

    override fun convert(helper: BaseViewHolder, item: ArticleData) {
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.articleTitle, item.articleTitle)
                Glide.with(helper.itemView.context).load(item.articleMainImg)
                    .apply(RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image))
                    .into(helper.getView<ImageView>(R.id.image))
            }
            1 -> {
                helper.setText(R.id.articleTitle, item.articleTitle)
                Glide.with(helper.itemView.context).load(item.articleMainImg)
                    .apply(RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image))
                    .into(helper.getView<ImageView>(R.id.image))
            }
        }
    }
}

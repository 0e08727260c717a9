/*
 * Shows article rows in one of two layouts chosen by each ArticleData's itemType, one for list
 * entries and one for the head entry. Both branches bind the same title and main image, so the two
 * kinds differ only in the layout registered for them.
 */
package com.privivel.engine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.network.ArticleData
import com.privivel.engine.bean.network.TYPE_ARTICLE_HEAD
import com.privivel.engine.bean.network.TYPE_ARTICLE_LIST

class ArticleListAdapter : BaseMultiItemQuickAdapter<ArticleData, BaseViewHolder>(mutableListOf()) {

    /**
     * An item whose type matches neither constant falls through convert with nothing bound.
     */
    init {
        addItemType(TYPE_ARTICLE_LIST, R.layout.view_item_article1);
        addItemType(TYPE_ARTICLE_HEAD, R.layout.view_item_article2);
    }

    override fun convert(helper: BaseViewHolder, item: ArticleData) {
        when (item.itemType) {
            TYPE_ARTICLE_LIST -> {
                helper.setText(R.id.articleTitle, item.articleTitle)
                // moren_image stands in while the main image loads and replaces it if loading
                // fails.
                Glide.with(helper.itemView.context).load(item.articleMainImg)
                    .apply(RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image))
                    .into(helper.getView<ImageView>(R.id.image))
            }
            TYPE_ARTICLE_HEAD -> {
                helper.setText(R.id.articleTitle, item.articleTitle)
                Glide.with(helper.itemView.context).load(item.articleMainImg)
                    .apply(RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image))
                    .into(helper.getView<ImageView>(R.id.image))
            }
        }
    }
}

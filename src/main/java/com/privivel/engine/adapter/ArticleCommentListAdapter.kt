/*
 * Renders a flat comment list that mixes three row kinds: parent comments, sub-comments and an
 * "expand more" row, each with its own layout registered in init. convert casts every item to the
 * bean class that matches its itemType, so an item's type constant and its class must agree or the
 * cast throws ClassCastException. Taps on a parent's like area and on the expand row are forwarded
 * to the optional callBack; with no callBack set those taps do nothing.
 */
package com.privivel.engine.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.privivel.engine.R
import com.privivel.engine.bean.network.ArticleMoreComment
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.bean.network.ArticleSubComment
import com.privivel.engine.bean.network.TYPE_CHILD
import com.privivel.engine.bean.network.TYPE_MORE
import com.privivel.engine.bean.network.TYPE_PARENT

class ArticleCommentListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {
    /**
     * Receives like and expand taps; it is read at tap time, so it may be assigned after rows are
     * bound.
     */
    var callBack: ItemCallBack? = null;

    /**
     * Each type constant must be registered here before an item of that type is bound, or the
     * adapter has no layout for it.
     */
    init {
        addItemType(TYPE_PARENT, R.layout.view_item_article_comment1);
        addItemType(TYPE_CHILD, R.layout.view_item_article_comment2);
        addItemType(TYPE_MORE, R.layout.view_item_article_comment3);
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_PARENT -> {
                var model = item as ArticleParentComment;
                helper.setText(R.id.title, model.displayName);
                helper.setText(R.id.content, model.articleComment);
                helper.setText(R.id.createTime, model.createTime);
                helper.setText(R.id.likeCount, model.commentLikeCount.toString());
                // The icon reflects the model's isLiked flag as of this bind; it changes only when
                // the row is rebound.
                helper.setImageResource(R.id.likeIcon, if (model.isLiked) R.drawable.ic_like_2 else R.drawable.ic_like_1);
                helper.setOnClickListener(R.id.likeLayout, View.OnClickListener {
                    callBack?.likeParentComment(model);
                });
                // Avatar is cropped to a circle, and user_head is used both while loading and when
                // loading fails.
                Glide.with(helper.itemView.context).load(model.headImage).apply(RequestOptions.circleCropTransform()
                    .error(R.drawable.user_head).placeholder(R.drawable.user_head)).into(helper.getView<ImageView>(R.id.headIv));
            }
            TYPE_CHILD -> {
                var model = item as ArticleSubComment;
                helper.setText(R.id.title, model.displayName);
                helper.setText(R.id.content, model.articleSubComment);
                helper.setText(R.id.createTime, model.subCreateTime);
                Glide.with(helper.itemView.context).load(model.headImage).apply(RequestOptions.circleCropTransform()
                    .error(R.drawable.user_head).placeholder(R.drawable.user_head)).into(helper.getView<ImageView>(R.id.headIv));
            }
            TYPE_MORE -> {
                var model = item as ArticleMoreComment;
                // The shown count is the size of the parent's sub-comment list minus 5, so a
                // parent with 8 sub-comments gives "查看剩余3条评论".
                helper.setText(R.id.unfoldComment, "查看剩余" + (model.parentComment.subCommentList.size - 5) + "条评论");
                helper.getView<View>(R.id.unfoldComment).setOnClickListener {
                    // Passes the row's layoutPosition at tap time together with the more-row
                    // model, so the receiver gets both the position and the parent comment it
                    // belongs to.
                    callBack?.clickMoreSubComment(helper.layoutPosition, model)
                }
            }
        }
    }

    /**
     * Implemented by the screen hosting the list to handle like and expand actions.
     */
    interface ItemCallBack {
        fun likeParentComment(model: ArticleParentComment)

        fun clickMoreSubComment(position: Int, item: ArticleMoreComment)
    }
}

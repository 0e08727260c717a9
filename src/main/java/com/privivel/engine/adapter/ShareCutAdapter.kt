/*
 * Renders the share sheet's bottom buttons, each showing a title and an icon. Its initial data is
 * ShareDialogFragment.SHARE_LIST rather than an empty list.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import unnamed.ShareItem

/**
 * 分享底部按钮adapter
 */
class ShareCutAdapter :BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.item_share_buttom, ShareDialogFragment.SHARE_LIST) {

    override fun convert(helper: BaseViewHolder, item: ShareItem) {
        helper.setText(R.id.tv_title, item.title)
        // resId is passed to setImageResource, so it must be a drawable resource id.
        helper.setImageResource(R.id.iv_share_btn, item.resId)
    }
}

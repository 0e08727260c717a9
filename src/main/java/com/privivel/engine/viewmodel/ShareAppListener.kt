/*
 * Handles the share button on the Mine screen. It opens ShareDialogFragment in HomeActivity and,
 * for the chosen item, builds the share title from the member's name before calling
 * ShareHelper.wxShare. Only share types 0 and 1 are acted on; other choices close the dialog
 * without sharing. The cast means the view must sit inside HomeActivity.
 */
package com.privivel.engine.viewmodel

import android.text.TextUtils
import android.view.View
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import unnamed.ShareHelper

class ShareAppListener(
    private val model: MineViewModel
) : BindingConsumer<View> {
    override fun call(view: View) {
        val context = view.context
        (context as HomeActivity).supportFragmentManager.let { fragmentManager ->
            ShareDialogFragment.show(fragmentManager) { shareItem ->
                when (shareItem.shareType) {
                    // Both types use the same link, title and text, and differ only in the
                    // shareType passed on.
                    0,
                    1 -> {
                        // A null user or name becomes empty. A non-empty name gets 的 appended,
                        // making the title that member's share; an empty name leaves the title
                        // starting at 分享下载.
                        var nickName = model.userInfo.get()?.memberName ?: ""
                        if (!TextUtils.isEmpty(nickName)) {
                            nickName += "的"
                        }
                        ShareHelper.wxShare(
                            "http://api.portal.example/cloud/openArticleApi/shareApp",
                            nickName + "分享下载-工擎",
                            "下载工擎App，百万工业数据一键获取，体验生产力工具吧！",
                            shareType = shareItem.shareType
                        )
                    }
                }
            }
        }
    }
}

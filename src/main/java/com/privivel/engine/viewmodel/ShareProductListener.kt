/*
 * Click handler that shares a product detail. It returns early when AppContext.isNotLoginAndSwitch
 * reports true, when the view's context is not a FragmentActivity, or when no detail is loaded
 * yet. Otherwise it asks the view model for the product image and opens ShareDialogFragment, whose
 * callback passes the link, names and image bytes to ShareHelper.wxShare.
 */
package com.privivel.engine.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.privivel.engine.app.AppContext
import com.privivel.engine.utils.ILog
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import unnamed.ShareHelper

internal class ShareProductListener constructor(
    private val viewModel: ProductDetailViewModel
) : BindingConsumer<View> {
    override fun call(view: View) {

        if (AppContext.isNotLoginAndSwitch()) {
            return
        }

        val activity = view.context as? FragmentActivity ?: return
        val detail = viewModel.data.value ?: return
        ILog.d("INDEX_SHARE url=${ShareHelper.getShareUrl(detail.id)}")
        // The image bytes are read from viewModel.imgByte later, inside the dialog callback, not
        // at this point.
        viewModel.getProductImage()
        ShareDialogFragment.show(activity.supportFragmentManager) {
            // Only share types 0 and 1 do anything, and the chosen type is passed on unchanged;
            // other types are ignored.
            when (it.shareType) {
                0, 1 -> {
                    ShareHelper.wxShare(
                        ShareHelper.getShareUrl(detail.id), detail.companyName ?: "",
                        detail.proName ?: "", viewModel.imgByte,
                        "industry_weixin_share_web", it.shareType
                    )
                }
            }
        }
    }
}

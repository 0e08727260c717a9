package com.privivel.engine.ui.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.privivel.engine.bean.network.ProductDetail

class RenameDownloadListener(
    private val detail: ProductDetail,
    private val activity: WebActivity,
    builder: AlertDialog.Builder,
    private val firstText: String, private val secondText: String, private val thirdText: String
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.showRenameDownloadDialog(
            firstText,
            secondText,
            thirdText,
            detail,
        )
    }

}

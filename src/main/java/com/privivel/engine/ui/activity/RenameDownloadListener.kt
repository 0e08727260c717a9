/*
 * Reopens the activity's rename-download dialog with the stored URL, file name, path and product
 * detail when a dialog button is clicked.
 */
package com.privivel.engine.ui.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.privivel.engine.bean.network.ProductDetail

class RenameDownloadListener(
    private val detail: ProductDetail,
    private val activity: WebActivity,
    builder: AlertDialog.Builder,
    private val url: String, private val fileName: String, private val filePath: String
) :
    DialogInterface.OnClickListener {
    /**
     * The dialog and button index are ignored, so each button using this listener acts alike.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.showRenameDownloadDialog(
            url,
            fileName,
            filePath,
            detail,
        )
    }

}

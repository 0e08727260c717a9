/*
 * Dialog button handler that starts a download of its captured record through AppContext,
 * whichever button was pressed.
 */
package com.privivel.engine.viewmodel

import android.content.DialogInterface
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.ui.ProductDownRecord

internal class DownloadClickListener constructor(
    private val record: ProductDownRecord,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppContext.instance.download(record)
    }
}

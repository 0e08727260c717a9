/*
 * Dialog button handler that opens the captured file from the given activity through
 * FileUtils.viewFile, ignoring which button fired.
 */
package com.privivel.engine.viewmodel

import android.app.Activity
import android.content.DialogInterface
import com.privivel.engine.utils.FileUtils
import java.io.File

internal class FileViewClickListener constructor(
    private val activity: Activity,
    private val file: File,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        FileUtils.viewFile(activity, file)
    }
}

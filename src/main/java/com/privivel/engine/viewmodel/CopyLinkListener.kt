/*
 * Click handler that shows a confirmation dialog saying the portal link was copied, and copies
 * that link to the clipboard.
 */
package com.privivel.engine.viewmodel

import android.view.View
import androidx.appcompat.app.AlertDialog
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import unnamed.ClipboardUtils

object CopyLinkListener : BindingConsumer<View> {
    override fun call(view: View) {
        val context = view.context
        AlertDialog.Builder(context)
                .setMessage("http://www.portal.example，已复制到粘贴板")
                .setPositiveButton("确定", null)
                .show()
        // The dialog text and the copied link repeat the same literal, so change both together.
        ClipboardUtils.copy("http://www.portal.example")
    }
}

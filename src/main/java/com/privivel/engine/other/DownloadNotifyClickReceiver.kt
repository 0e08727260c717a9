/*
 * Listens for DownloadManager completion broadcasts, looks up the finished download's local file
 * path by its id, and shows a short toast with the file name when that file exists on disk. A
 * failed lookup is logged and ends without a toast.
 */
package com.privivel.engine.other

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.privivel.engine.utils.ILog
import java.io.File
import me.goldze.mvvmhabit.utils.ToastUtils

class DownloadNotifyClickReceiver : BroadcastReceiver() {

    companion object

    /**
     * Returns the local path of the download with this id, or null when no row matches or the
     * query throws; the cursor is closed in finally whenever it was obtained.
     */
    private fun getFilePath(context: Context, downloadId: Long): String? {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            cursor = manager.query(query)
            if (cursor.moveToFirst()) {
                val filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // Above API 23 the path comes from parsing the local URI; on older releases the
                // filename column is read directly.
                return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Uri.parse(filename).path
                } else {
                    cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
                }
            }
        } catch (e: Exception) {
            ILog.e("DownloadNotifyClickReceiver getFileName error", e)
        } finally {
            cursor?.close()
        }
        return null
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                // A broadcast without the id falls back to -1, which is queried like any other id.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                ILog.d("onReceive downloadId=$downloadId")
                getFilePath(context, downloadId)?.apply {
                    if (File(this).exists()) {
                        ILog.d("DownloadNotifyClickReceiver download complete file path=$this")
                        ToastUtils.showShort("${File(this).name}下载完成")
                    }
                }
            }
        }
    }
}

package unnamed

import android.os.Environment

/**
 * Root of the app's files on shared storage, the public Download directory: `<root>/industryEngine/download`
 * is where DownloadManager's `setDestinationInExternalPublicDir(DIRECTORY_DOWNLOADS, "industryEngine/download/...")`
 * puts files (WebActivity.DOWNLOAD_PATH); DownloadManager takes only the standard public directories.
 */
object StoragePaths {
    /**
     * File.path has no trailing separator.
     */
    @JvmStatic
    fun getFileDir(): String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
}

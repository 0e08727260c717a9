package unnamed

import android.os.Environment

/**
 * Root of the app's files on shared storage, the root of the public directories: `<root>/industryEngine/download`
 * is where DownloadManager's `setDestinationInExternalPublicDir("industryEngine/download", ...)` puts files
 * (WebActivity.DOWNLOAD_PATH).
 */
object StoragePaths {
    @JvmStatic
    fun getFileDir(): String = Environment.getExternalStoragePublicDirectory("").path
}

/** Obfuscated name of [StoragePaths] (UpdateResult). */
typealias y4 = StoragePaths

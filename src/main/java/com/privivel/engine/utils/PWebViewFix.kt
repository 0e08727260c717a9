/*
 * Gives each app process its own WebView data directory on Android 9 and later, where the platform
 * does not let processes share one. getInstance builds a single instance lazily. initPWebView must
 * run before the first WebView is created. It builds a suffix from the process name, which is null
 * for the UI process, and tests the directory's lock file. If the lock is held, it adds the pid to
 * the suffix and sets isWebViewLocked. clearInvalidDataDir runs later on a worker thread and uses
 * those flags to choose which sibling "dirName:*" directories to delete.
 */
package com.privivel.engine.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.annotation.WorkerThread
import java.io.File
import java.io.FilenameFilter
import java.io.RandomAccessFile
import unnamed.ProcessUtils

class PWebViewFix private constructor(private val context: Context) {

    /**
     * With dirName "app_webview_x" and own pid 1234, "app_webview_x:99" is accepted and
     * "app_webview_x:1234" is rejected, so this process's own directory survives.
     */
    class OtherProcessDirFilter(private val dirName: String) : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean {
            return dir.isDirectory &&
                    name.startsWith("$dirName:") &&
                    !name.endsWith(":${Process.myPid()}")
        }
    }

    /**
     * Used when this process is not locked, so it uses no pid-suffixed directory and every
     * "dirName:*" directory is left from earlier runs.
     */
    class ProcessDirFilter(private val dirName: String) : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean {
            return dir.isDirectory && name.startsWith("$dirName:")
        }
    }

    companion object {

        @Volatile
        private var instance: PWebViewFix? = null

        /**
         * Only the first caller's context is kept. Later contexts are ignored until release.
         */
        fun getInstance(context: Context): PWebViewFix {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PWebViewFix(context)
                    }
                }
            }
            return instance!!
        }

        @Synchronized
        fun release() {
            // The next getInstance builds a new instance with enabled false until initPWebView
            // runs again.
            instance = null
        }
    }

    private val processName by lazy { ProcessUtils.getCurrentProcessName() }

    // 是否开启 PWebView
    private var enabled = false

    // WebView 所需的 suffix
    private var suffix: String? = null

    // 当前是否被锁住
    var isWebViewLocked = false

    @SuppressLint("NewApi")
    fun initPWebView() {
        // Below P, enabled stays false, so both public methods do nothing.
        enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        if (enabled) {
            suffix = getOriginalSuffix(processName)
            // The lock must be tested with the plain suffix, before setDataDirectorySuffix changes
            // the directory.
            if (isDataDirLock(suffix)) {
                // 目录被锁，需要 hack 下
                isWebViewLocked = true
                // "com.x:remote" becomes "com.x:remote:1234". For the UI process, the null suffix
                // becomes "null:1234" through the string template.
                suffix = "$suffix:${Process.myPid()}"
            }
            // 设置 suffix，注意：在 WebView 第一次实例化之前调用
            if (!suffix.isNullOrEmpty()) {
                Log.d("ysz", "initPWebView suffix=$suffix")
                WebView.setDataDirectorySuffix(suffix!!)
            }
        }
    }

    // 清理 webview 没必要的进程目录，在后台线程中调用
    @WorkerThread
    fun clearInvalidDataDir() {
        if (!enabled) {
            return
        }
        try {
            val originalSuffix = getOriginalSuffix(processName)
            val dataDir = getDataDir(originalSuffix)
            // This matches the "null:<pid>" suffix from initPWebView. The UI process's dir
            // "app_webview" gives dirName "app_webview_null", and its locked directory is
            // "app_webview_null:1234".
            val dirName = if (originalSuffix != null) dataDir.name else dataDir.name + "_null"
            val parent = dataDir.parentFile
            val invalidDirs = if (parent != null) {
                if (isWebViewLocked) {
                    parent.listFiles(OtherProcessDirFilter(dirName)) // 过滤所有 lock 进程目录
                } else {
                    parent.listFiles(ProcessDirFilter(dirName)) // 过滤当前进程目录
                }
            } else null
            if (invalidDirs != null) {
                for (dir in invalidDirs) {
                    FileUtils.deleteFiles(dir)
                    Log.i("PWebViewHelper", "$dirName clearInvalidWebViewDir: $dir")
                }
            }
        } catch (e: Exception) {
            Log.e("PWebViewHelper", "clearInvalidDataDir(): maybe failed")
        }
    }

    // 获取 webview 目录
    private fun getDataDir(suffix: String?): File {
        // 如果不是 UI 进程的话会有 suffix
        var dirSuffix = ""
        if (!suffix.isNullOrEmpty()) {
            dirSuffix = "_$suffix"
        }
        // getDir creates the directory if it is missing and adds the "app_" prefix to the name.
        return context.getDir("webview$dirSuffix", Context.MODE_PRIVATE)
    }

    // 根据进程名获取原始的 suffix，即 WebView.setDataDirectorySuffix(suffix) 中的 suffix
    private fun getOriginalSuffix(processName: String?): String? {
        // 主结程没有设置 suffix
        return if (ProcessUtils.isUIProcess(processName)) {
            null
        } else processName
    }

    // 检查 WebView 的数据目录是否被加过，此检查在设置 webview 的 suffix 之前调用才准确。
    private fun isDataDirLock(suffix: String?): Boolean {
        // Checks the app's target SDK, not the SDK of the device.
        if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.P) {
            // Android 9 以上检查目录是否被锁
            val dataDir = getDataDir(suffix)
            val lockFile = File(dataDir.path, "webview_data.lock")
            try {
                val raf = RandomAccessFile(lockFile, "rw")
                raf.use {
                    // tryLock returns null when another process holds the lock. If this JVM
                    // already holds it, the exception goes to the catch.
                    val lock = it.channel.tryLock()
                    val isLocked = lock == null
                    lock?.close()
                    // Returning inside use still closes the file.
                    return isLocked
                }
            } catch (e: Exception) {
                // io exception
            }
        }
        // Errors and old target SDKs count as unlocked.
        return false
    }

}

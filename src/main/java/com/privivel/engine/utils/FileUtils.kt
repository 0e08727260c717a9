/*
 * Collects file helpers for the app: paths under the internal files directory, suffix checks that
 * choose an icon or MIME type, size and date formatting, recursive delete, copy and MD5 work moved
 * off the main thread, and opening a file in another app. All members live in the companion
 * object, so callers need no instance. Both async helpers build an RxJava chain that runs a mapper
 * on the io scheduler and hands the result or error to an ApiObserver on the Android main thread.
 * viewFile joins getMIMEType and getFileViewIntent, and getFileInfosFromFileArray passes each file
 * through getFileInfoFromFile before sorting.
 */
package com.privivel.engine.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import com.privivel.engine.R
import com.privivel.engine.androidfilemanage.bean.FileInfo
import com.privivel.engine.app.AppContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.InvocationTargetException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ActivityNavigator
import unnamed.ApiObserver
import unnamed.FileInfoComparator
import unnamed.Md5Utils

class FileUtils {
    companion object {
        /**
         * Computed on every read rather than stored, so each access goes back to
         * AppContext.instance; the logan, log and xlog paths below append to it.
         */
        val APP_PATH: String
            get() = fileDir.path + "/industryEngine"

        val fileDir: File
            get() = AppContext.instance.filesDir

        /**
         * Builds a bare ACTION_VIEW intent for the given uri and type; FLAG_ACTIVITY_NEW_TASK lets
         * it be started from a non-Activity context. It grants no read access itself, so viewFile
         * adds the grant flag afterwards.
         */
        fun getFileViewIntent(uri: Uri, type: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, type)
            return intent
        }

        /**
         * 获取日志地址
         */
        val loganPath: String
            get() = APP_PATH + "/logan"

        /*
         * 获取log4j 日志存放路径
         */
        val log4jPath: String
            get() = APP_PATH + "/log"

        /**
         * 获得播放文件夹 路径
         */
        val DISPLAY_DOWNLOAD_PATH: String
            get() = fileDir.path + "/industryEngine/FileDownload"


        /**
         * xlog存放缓存日志的地址
         */
        val xLogCachePath: String
            get() = APP_PATH + "/xlog"

        /**
         * xlog存放日志的地址
         */
        val xLogPath: String
            get() = APP_PATH + "/xlog"


        /**
         * The path is lowercased before comparing, so suffixes must be passed in lower case, and a
         * null path never matches. A suffix is matched as a plain string ending with no dot
         * required, so "clip.MP3" matches "mp3".
         */
        @JvmStatic
        fun checkSuffix(path: String?, fileSuffix: Array<String>): Boolean {
            for (suffix in fileSuffix) {
                if (path?.lowercase()?.endsWith(suffix) == true) {
                    return true
                }
            }
            return false
        }

        // 返回对应文件类型的图标资源 id
        @JvmStatic
        fun getFileTypeImageId(context: Context?, fileName: String?): Int {
            // Every branch below overwrites this starting value: mp3 and the wav/aac/amr group
            // give the audio icon, the four video suffixes the video icon, and anything else,
            // including a null name, the other icon. context is not read.
            var id = R.drawable.rc_ad_list_video_icon
            if (checkSuffix(fileName, arrayOf("mp3"))) {
                id = R.drawable.rc_ad_list_audio_icon
            } else if (checkSuffix(fileName, arrayOf("wmv", "rmvb", "avi", "mp4"))) {
                id = R.drawable.rc_ad_list_video_icon
            } else if (checkSuffix(fileName, arrayOf("wav", "aac", "amr"))) {
                id = R.drawable.rc_ad_list_audio_icon
            } else {
                id = R.drawable.rc_ad_list_other_icon
            }
            return id
        }

        /**
         * 根据文件对象获取文件详情
         */
        fun getFileInfoFromFile(file: File): FileInfo {
            val info = FileInfo()
            info.filePath = file.path
            info.fileName = file.name
            info.fileSize = file.length()
            info.isDirectory = file.isDirectory
            info.time = getFileLastModifiedTime(file)
            // The suffix is the text after the last dot, taken only when that dot is not the first
            // character: "a.tar.gz" gives "gz", while ".nomedia" or a name without a dot leaves
            // suffix unset.
            val lastIndexOf = file.name.lastIndexOf(".")
            if (lastIndexOf > 0) {
                info.suffix = file.name.substring(lastIndexOf + 1)
            }
            return info
        }

        /**
         * 文件大小转换
         */
        private fun formatFileSize(size: Long, format: Int): Double {
            // The value is rounded through a "#.00" string and parsed back, so at most two
            // decimals remain. format 1 to 4 selects B, KB, MB or GB; any other value returns 0.0.
            // Example: size 1536 with format 2 gives 1.5.
            val df = DecimalFormat("#.00") //设置保留位数
            var restSize = 0.0
            when (format) {
                1 -> restSize = df.format(size.toDouble()).toDouble() //B
                2 -> restSize = df.format(size.toDouble() / 1024).toDouble() //KB
                3 -> restSize = df.format(size.toDouble() / 1048576).toDouble() //MB
                4 -> restSize = df.format(size.toDouble() / 1073741824).toDouble() //GB
            }
            return restSize
        }

        /*** * 根据给的路径复制其内容到指定路径
         *
         * @param source 指定路径
         * @param target 结果路径
         */
        fun copyFileAsync(source: File, target: File) {
            // Observable.just emits the source once, but CopyFileMapper copies its own constructor
            // files and ignores that value. onNext does nothing and errors are only logged on the
            // main thread, so callers get no signal when the copy ends.
            Observable.just(source)
                .map(CopyFileMapper(source, target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ApiObserver<Any>().also {
                    it.onNext {}
                    it.onAllException { e: Throwable ->
                        ILog.e(
                            "copyFileAsync error " +
                                    "source path=" + source.path + ", target=" + target.path, e
                        )
                    }
                })
        }

        /**
         * Wraps customBufferCopy as an RxJava Function so the copy runs inside map on the io
         * scheduler.
         */
        internal class CopyFileMapper(private val source: File, private val target: File) : Function<File, Unit> {
            override fun apply(it: File) {
                return customBufferCopy(source, target)
            }
        }


        /*** 自定义流实现复制文件
         *
         * @throws IOException
         */
        fun customBufferCopy(source: File, target: File) {
            Log.d("ysz", "customBufferCopy source=" + source.path + ", target=" + target.path)
            // A missing source returns quietly, with nothing written beyond the debug line above.
            if (!source.exists()) {
                return
            }
            // The parent directories and an empty target are created first; an existing target is
            // opened by FileOutputStream in non-append mode, so its old content is replaced.
            if (!target.exists()) {
                target.parentFile.mkdirs()
                target.createNewFile()
            }
            var fis: BufferedInputStream? = null
            var fos: OutputStream? = null
            try {
                fis = BufferedInputStream(FileInputStream(source))
                fos = BufferedOutputStream(FileOutputStream(target))
                // Copies in 4096-byte chunks; read returns -1 at end of stream and write takes
                // only the i bytes actually read, so a 10000-byte file is written as 4096, 4096
                // and 1808 bytes.
                val bytes = ByteArray(4096)
                var i: Int
                while (fis.read(bytes).also { i = it } != -1) {
                    fos.write(bytes, 0, i)
                }
            } catch (e: Exception) {
                ILog.e("customBufferCopy error", e)
            } finally {
                // Both streams go through close, which accepts null when opening stopped partway;
                // closing the buffered output stream flushes the bytes still held in its buffer.
                close(fis)
                close(fos)
            }
        }

        /**
         * Closes if non-null and discards any exception thrown while closing.
         */
        fun close(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: Exception) {
                }
            }
        }

        /**
         * Lists the direct children that are not hidden, sharing one NonHiddenFileFilter; like
         * File.listFiles it returns null when file is not a directory or cannot be listed.
         */
        @JvmStatic
        fun fileFilter(file: File): Array<File>? {
            return file.listFiles(NonHiddenFileFilter.INSTANCE)
        }

        /*** * 根据给的路径删除其中的内容 , 这个会删除自己本身
         *
         * @param root 指定路径
         * @return 是否全部删除成功
         */
        @WorkerThread
        fun deleteFiles(root: File?): Boolean {
            // Depth-first: children are removed before root, since File.delete fails on a
            // non-empty directory. The first child that cannot be deleted stops the walk and
            // returns false, leaving later entries in place; a null root returns true.
            var ret = true
            if (root != null) {
                if (root.isDirectory) {
                    val files = root.list()
                    if (files != null) {
                        for (f in files) {
                            ret = ret and deleteFiles(File(root, f))
                            if (!ret) return false
                        }
                    }
                }
                // Reached for a plain file or for a directory whose children all went; false if
                // root itself could not be removed.
                ret = ret and root.delete()
            }
            return ret
        }

        /*** 判断是否过滤
         */
        private class NonHiddenFileFilter : FileFilter {
            /**
             * Hidden means whatever File.isHidden reports, which on Unix file systems such as
             * Android's is a name starting with a dot.
             */
            override fun accept(file: File): Boolean {
                return !file.isHidden
            }

            companion object {
                /**
                 * The filter holds no state, so one instance serves every fileFilter call.
                 */
                val INSTANCE = NonHiddenFileFilter()
            }
        }

        /**
         * 获取最新修改时间 格式：yyyy-MM-dd HH:mm:ss
         */
        @JvmStatic
        fun getFileLastModifiedTime(f: File): String {
            // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; the time
            // is rendered in the device's default time zone. A missing file has lastModified 0,
            // which formats as the epoch in local time.
            val cal = Calendar.getInstance()
            val time = f.lastModified()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            cal.timeInMillis = time
            return formatter.format(cal.time)
        }

        /**
         * KB,M...自定义单位转化
         *
         * @param fileS 文件大小
         * @return 文件大小（自动匹配合适单位）
         */
        @JvmStatic
        fun FormetFileSize(fileS: Long): String? {
            // Picks the largest unit the value reaches in binary steps of 1024. Example: 1536 is
            // under 1048576, so it becomes 1536 / 1024 = 1.5, printed by "#.00" as "1.50KB"; zero
            // is special-cased to "0B".
            val df = DecimalFormat("#.00")
            val fileSizeString: String
            if (fileS == 0L) {
                fileSizeString = "0B"
            } else if (fileS < 1024) {
                fileSizeString = df.format(fileS.toDouble()) + "B"
            } else if (fileS < 1048576) {
                fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
            } else if (fileS < 1073741824) {
                fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
            } else {
                fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
            }
            return fileSizeString
        }

        /**
         * 文件大小转换
         */
        fun formatFileSize(size: Long): String {
            // Same unit ladder as FormetFileSize, with "0B" preset and left in place by the empty
            // zero branch; a negative size falls into the bytes branch because it is below 1024.
            // Example: 3221225472 gives "3.00GB".
            val df = DecimalFormat("#.00") //设置保留位数
            var restSize = "0B"
            if (size == 0L) {
            } else if (size < 1024) {
                restSize = df.format(size.toDouble()) + "B"
            } else if (size < 1048576) {
                restSize = df.format(size.toDouble() / 1024) + "KB"
            } else if (size < 1073741824) {
                restSize = df.format(size.toDouble() / 1048576) + "MB"
            } else {
                restSize = df.format(size.toDouble() / 1073741824) + "GB"
            }
            return restSize
        }

        /**
         * Hashes the file with Md5Utils.fileMd5 on the io scheduler and calls callback on the main
         * thread with the digest, or with an empty string when any error occurs, so callers must
         * treat that as a failed hash.
         */
        fun getMd5(file: File, callback: (String) -> Unit) {
            Observable.just(file)
                .map(Md5Mapper(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ApiObserver<String>().also {
                    it.onNext(Md5Callback(callback))
                    it.onAllException(Md5ErrorCallback(callback))
                })
        }

        /**
         * As with CopyFileMapper, the emitted value is ignored and the constructor's file is
         * hashed.
         */
        internal class Md5Mapper(private val file: File) : Function<File, String> {
            override fun apply(it: File): String {
                return Md5Utils.fileMd5(file)
            }
        }

        class Md5Callback(val callback: (String) -> Unit) : (String) -> Unit {
            override fun invoke(md5: String) {
                callback.invoke(md5)
            }
        }

        /**
         * Maps any Throwable to an empty result so the caller's single callback serves both
         * success and failure.
         */
        class Md5ErrorCallback(val callback: (String) -> Unit) : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                callback.invoke("")
            }
        }

        /**
         * 根据父路径和文件名获取唯一文件名
         */
        fun getUniqueFileName(parentDir: String, fileName: String): String {
            val dir = File(parentDir)
            // When the directory is absent or not a directory no name can clash, so fileName is
            // returned unchanged.
            if (!dir.exists() || !dir.isDirectory) {
                return fileName
            }
            // A snapshot of existing names taken once before the loop; comparisons are exact and
            // case-sensitive.
            val fileNameList = dir.listFiles().map { it.name }.toHashSet()
            var i = 0
            while (true) {
                var temp = fileName
                // From the second attempt on, "(i)" goes before the last dot, or at the end when
                // there is none. Example: with "a.txt" and "a(1).txt" present, i=0 and i=1 clash
                // and i=2 returns "a(2).txt".
                if (i > 0) {
                    val index = fileName.lastIndexOf(".")
                    val suffix = "($i)"
                    temp = if (index >= 0) StringBuilder(fileName).insert(index, suffix).toString() else fileName + suffix
                }

                if (!fileNameList.contains(temp)) {
                    return temp
                }

                i++
            }
        }

        /**
         * Reaches StorageManager.getVolumeList and StorageVolume.getPath and isRemovable through
         * reflection, then returns the path of the first volume reported removable; null when none
         * is removable or a reflection step throws one of the four caught exceptions.
         */
        @JvmStatic
        fun getStoragePath(mContext: Context): String? {
            //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
            val mStorageManager = mContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            var storageVolumeClazz: Class<*>? = null
            try {
                storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
                //通过反射调用获取内置存储和外置sd卡的路径
                val getVolumeList = mStorageManager.javaClass.getMethod("getVolumeList")
                val getPath = storageVolumeClazz.getMethod("getPath")
                val isRemovable = storageVolumeClazz.getMethod("isRemovable")
                // 调用getVolumeList方法
                // 得到StorageVolumes数组
                val result = getVolumeList.invoke(mStorageManager)
                // The result's static type is unknown here, so java.lang.reflect.Array reads its
                // length and elements.
                val length = ReflectArray.getLength(result)
                for (i in 0 until length) {
                    val storageVolumeElement = ReflectArray.get(result, i)
                    // 得到路径
                    val path = getPath.invoke(storageVolumeElement) as String
                    // 如果是外置sd卡
                    val removable = isRemovable.invoke(storageVolumeElement) as Boolean
                    if (removable) {
                        return path
                    }
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取文件列表
         */
        @JvmStatic
        fun getFileInfosFromFileArray(files: Array<File>): List<FileInfo> {
            val fileInfos = ArrayList<FileInfo>()
            for (file in files) {
                fileInfos.add(getFileInfoFromFile(file))
            }
            // Sorted in place by FileInfoComparator, whose ordering is defined there; an empty
            // array yields an empty list.
            Collections.sort(fileInfos, FileInfoComparator())
            return fileInfos
        }

        /*** 获取文件mime type
         *
         * @param fileName
         */

        fun getMIMEType(fileName: String): String {
            var type: String
            if (TextUtils.isEmpty(fileName)) {
                return ""
            }
            val pos = fileName.lastIndexOf(".")
            val end = fileName.substring(pos + 1, fileName.length)
            // Matching is case-insensitive; docx, xlsx and pptx share the types listed with doc,
            // xls and ppt.
            when (end.lowercase()) {
                "mp3", "wav", "ogg", "mid", "xmf", "m4a" -> type = "audio/*"
                "3gp", "mp4" -> type = "video/*"
                "jpg", "gif", "png", "jpeg", "bmp" -> type = "image/*"
                "apk" -> type = "application/vnd.android.package-archive"
                "pdf" -> type = "application/pdf"
                "doc", "docx" -> type = "application/msword"
                "xls", "xlsx" -> type = "application/vnd.ms-excel"
                "ppt", "pptx" -> type = "application/vnd.ms-powerpoint"
                else -> type = "*/*"
            }
            return type
        }

        @JvmStatic
        fun viewFile(activity: Activity, file: File, isUseSysPdf: Boolean = false) {
            if (!file.exists()) {
                ToastUtils.showShort("文件不存在")
                return
            }
            //如果不使用系统pdf 查询方式 并且查看文件是pdf格式，使用 startPDFActivity 查看
            if (!isUseSysPdf && file.name.endsWith(".pdf")) {
                ActivityNavigator.startPDFActivity(activity, file.absolutePath)
                return
            }

            try {
                // 对于不同版本的系统对于 file:// URI 的暴露也不同
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        AppContext.instance,
                        "com.privivel.engine.fileprovider",
                        file)
                } else {
                    // 小于7.0就使用从前的方法获取Uri
                    Uri.fromFile(file)
                }
                val intent = getFileViewIntent(uri, getMIMEType(file.name))
                // 授予目标应用读取该 Uri 的权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Any failure here, such as no app handling the type or a file outside the
                // provider's configured paths, is logged and shown as a toast instead of
                // propagating.
                ILog.e("viewFile error file path=" + file.absoluteFile, e)
                ToastUtils.showShort("打开文件失败")
            }
        }
    }
}

/*
 * Checks the server for a newer version and asks the user whether to update. It then either opens
 * a package already on disk whose MD5 matches, or downloads it with FileDownloader while a
 * progress dialog tracks it. The update flags sit in the companion object, so they are shared
 * across instances. lastDownId ties the current download to progress queries and to the completion
 * callback, and checkUpdate supplies the UpdateResult that update() consumes.
 */
package com.privivel.engine.other

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.privivel.engine.bean.network.UpdateResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import java.io.File
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.AppEvents
import unnamed.AppHelper
import unnamed.ApiObserver

class UpdateManager(val activity: Activity) {

    /**
     * Process-wide flags set by checkUpdate; isForceUpdate is also read by the download listener
     * when a download finishes or fails.
     */
    companion object {
        var isNeedUpdate = false
        var hasCheckUpdate = false
        var isForceUpdate = false
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Id of the most recent download started by this instance; null until download() runs.
     */
    var lastDownId: Int? = null

    private fun download(url: String, path: String) {
        ILog.d("UpdateManager download path=$path")
        lastDownId = FileDownloader.getImpl()
                .create(url)
                .setPath(path)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask?) {
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        ILog.d("UpdateManager completed")
                        progressDialog?.progress = 100
                        // If a newer download replaced this one, the finished task is ignored and
                        // only the newer one opens the install dialog.
                        if (lastDownId != task?.id) {
                            return
                        }
                        progressDialog?.dismiss()
                        showFinishDialog(path, isForceUpdate)
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // Byte counts become a percentage, e.g. 512 of 2048 bytes gives 25.
                        progressDialog?.progress = (soFarBytes.toFloat() / totalBytes.toFloat() * 100).toInt()
                    }

                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        ILog.d("UpdateManager pending")
                        progressDialog = ProgressDialog(activity).apply {
                            setMessage("正在更新")
                            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                            show()
                        }
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        ILog.e("UpdateManager error", e)
                        // In force mode the progress dialog is left on screen after a failure;
                        // otherwise it is dismissed.
                        if (!isForceUpdate) {
                            progressDialog?.dismiss()
                        }
                        ToastUtils.showShort("应用更新失败")
                    }
                }).start()
    }

    /**
     * Compares the installed and remote dotted versions segment by segment and returns true only
     * when the first differing segment is larger remotely; for example 1.2.3 against 1.3.0 differs
     * at the second segment, 3 > 2, so true. Equal versions, different segment counts such as 1.2
     * versus 1.2.0, and non-numeric parts all give false.
     */
    fun checkNeedUpdate(remoteVersion: String): Boolean {
        val curVersion = AppHelper.instance.versionName
        ILog.d("checkNeedUpdate curVersion=$curVersion remoteVersion=$remoteVersion")
        try {
            val localVerList = curVersion.split(".")
            val remoteNums = remoteVersion.split(".")
            if (localVerList.size != remoteNums.size) return false
            for (i in localVerList.indices) {
                if (remoteNums[i].toInt() != localVerList[i].toInt()) {
                    return remoteNums[i].toInt() > localVerList[i].toInt()
                }
            }
        } catch (e: Exception) {
            ILog.e("checkNeedUpdate error curVersion=$curVersion remoteVersion=$remoteVersion", e)
        }
        return false
    }

    fun checkUpdate(needToast: Boolean = true) {
        // The request passes through ApiSchedulerTransformer, so the callbacks below run on the
        // main thread.
        HttpApi.instance.getVersion("2.1.0")
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<UpdateResult>()
                        .onNext {
                            hasCheckUpdate = true
                            val shouldUpdate = checkNeedUpdate(it.version)
                            isForceUpdate = it.isForce
                            if (shouldUpdate) {
                                val builder = AlertDialog.Builder(activity)
                                    .setMessage("检测到新版本，是否需要更新")
                                    .setCancelable(!it.isForce)
                                    .setPositiveButton("马上更新") { _, _ ->
                                        update(it)
                                    }
                                // A forced dialog is built without a negative button and, through
                                // setCancelable(false), cannot be closed by back press or outside
                                // touch.
                                val dialog = if (it.isForce) {
                                    builder.show()
                                } else {
                                    builder.setNegativeButton("下次再说", null).show()
                                }
                                // Replacing the positive button's listener after show() stops the
                                // dialog from dismissing itself on click, so a forced prompt stays
                                // visible while update() runs.
                                if (it.isForce) {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { _ ->
                                        update(it)
                                    }
                                }
                                // The flag and event are raised before, and regardless of, the
                                // user's answer.
                                isNeedUpdate = true
                                AppEvents.instance.postNeedUpdate()
                            } else {
                                if (needToast) {
                                    ToastUtils.showShort("当前已是最新版本")
                                }
                            }
                        }
                        .onAllException {
                            if (needToast) {
                                ToastUtils.showShort("检查更新失败")
                            }
                        }
                )
    }

    /**
     * Percentage of lastDownId's bytes received so far, read from FileDownloader; 0 when there is
     * no download or the total is still 0 bytes.
     */
    fun getDownloadProgress(): Int {
        lastDownId?.apply {
            val total = FileDownloader.getImpl().getTotal(this)
            return if (total == 0L) {
                0
            } else {
                (FileDownloader.getImpl().getSoFar(this).toFloat() / total.toFloat() * 100f).toInt()
            }
        }
        return 0
    }

    // status 2, 3, 1: connected, progress, pending
    fun isDownloading(filePath: String) = lastDownId?.let {
        // Status is looked up by the stored id and the given path; with no stored id the whole
        // call returns false.
        val status = FileDownloader.getImpl().getStatus(it, filePath)
        status == FileDownloadStatus.connected || status == FileDownloadStatus.progress || status == FileDownloadStatus.pending
    } ?: false


    fun showDialog(percent: Int = 0, isForce: Boolean) {
        // Returns early while a dialog is showing, so repeated update() calls do not stack
        // dialogs.
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(activity).apply {
            setCancelable(!isForce)
            setMessage("正在更新")
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progress = percent
            show()
        }
    }


    /**
     * Reuses a package on disk when its MD5 matches or the server sent none. Otherwise the
     * mismatching file is deleted, and the download is either shown in progress if it is already
     * running or started again. The hash arrives through a callback, so that decision runs inside
     * it.
     */
    fun update(updateResult: UpdateResult) {
        val filePath = updateResult.getFilePath()
        val file = File(filePath)
        if (file.exists()) {
            FileUtils.getMd5(file) {
                ILog.d("local md5=${it}. remote md5=${updateResult.md5}")
                if (updateResult.md5.isNullOrEmpty() || updateResult.md5 == it) {
                    FileUtils.viewFile(activity, file)
                } else {
                    file.delete()
                    if (isDownloading(file.absolutePath)) {
                        showDialog(getDownloadProgress(), updateResult.isForce)
                    } else {
                        download(updateResult.downloadUrl, filePath)
                    }
                }
            }
        } else {
            if (isDownloading(file.absolutePath)) {
                showDialog(getDownloadProgress(), updateResult.isForce)
            } else {
                download(updateResult.downloadUrl, filePath)
            }
        }
    }

    /**
     * Asks whether to install the downloaded file. In the non-forced case the positive button
     * opens it and a cancel button is added. In the forced case the button's listener is replaced
     * after show(), so clicking installs without closing the dialog.
     */
    fun showFinishDialog(filePath: String, isForce: Boolean) {
        AlertDialog.Builder(activity).setMessage("应用下载完成，是否现在安装？")
            .setPositiveButton("确定", null)
            .run {
                if (isForce) {
                    show()
                } else {
                    setPositiveButton("确定") { _, _ ->
                        FileUtils.viewFile(activity, File(filePath))
                    }.setNegativeButton("取消", null).show()
                }
            }.run {
                if (isForce) getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { FileUtils.viewFile(activity, File(filePath)) }
            }
    }
}

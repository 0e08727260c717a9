/*
 * Polls the server for log-upload requests and turns each request's time range into a list of
 * daily log file paths. Each existing file is uploaded with its own token, and the server is told
 * the start, any missing files and each result through finishLogEvent. checkUploadLog is the entry
 * point. handleIds is shared with checkNeedUpload and keeps a request id from being handled again
 * while it is still in the set.
 */
package com.privivel.engine.other

import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.CheckLogResult
import com.privivel.engine.bean.network.GetUploadTokenResult
import com.privivel.engine.bean.network.IntResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import java.io.File
import org.json.JSONObject
import unnamed.ApiObserver
import unnamed.DateUtils
import unnamed.ProgressHandlers
import unnamed.CancellationSignals
import unnamed.ResponseInfo
import unnamed.ThreadUtils
import unnamed.UploadCompleteHandler
import unnamed.UploadManager
import unnamed.UploadOptions

class UploadLogManager {

    val context: AppContext by lazy { AppContext.instance }

    // 已经处理过的check id
    var handleIds: HashSet<Int> = hashSetOf()

    /** 检测上传日志 */
    fun checkUploadLog() {
        // When no user is logged in, no request is sent and nothing changes.
        if (!AppContext.isLogin()) return
        val observer = ApiObserver<List<CheckLogResult>>()
        observer.onNext {
            ILog.d("UploadLogManager check log result=$it, handleIds=$handleIds")
            it.forEach { checkLogResult ->
                if (handleIds.contains(checkLogResult.id)) return@forEach
                handleIds.add(checkLogResult.id)
                checkNeedUpload(checkLogResult)
            }
        }
        // Failures of the check request are ignored, so a failed poll leaves handleIds unchanged.
        observer.onAllException { }
        HttpApi.instance.checkUploadLog().compose(ApiSchedulerTransformer()).subscribeWith(observer)
    }

    /** 检查是否需要上传，如果需要则上传 */
    private fun checkNeedUpload(result: CheckLogResult) {
        val paths = getFilePaths(result.timeFrom, result.timeTo)
        val id = result.id
        // getFilePaths returns an empty list only when timeFrom is later than timeTo, so this
        // branch reports a bad time range.
        if (paths.isEmpty()) {
            ILog.d("UploadLogManager checkNeedUpload paths=$paths")
            HttpApi.instance.finishLogEvent(id, "路径列表为空，时间有误")
                    .compose(ApiSchedulerTransformer())
                    .subscribeWith(ApiObserver<IntResult>())
            handleIds.remove(id)
            return
        } else {
            // 30s后移除
            ThreadUtils.runOnUiThread({
                handleIds.remove(id)
            }, 30 * 1000L)
        }
        HttpApi.instance.finishLogEvent(id, "日志开始上传，本地路径为$paths")
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<IntResult>())
        // Each path is handled on its own: existing files are uploaded, and each missing day is
        // reported separately.
        for (path in paths) {
            val file = File(path)
            ILog.d("UploadLogManager checkNeedUpload path = $path exist=${File(path).exists()}")
            if (file.exists()) {
                uploadLog(result, path)
            } else {
                HttpApi.instance.finishLogEvent(id, "文件不存在，路径为$path")
                        .compose(ApiSchedulerTransformer())
                        .subscribeWith(ApiObserver<IntResult>())
            }
        }
    }

    private fun uploadLog(result: CheckLogResult, path: String) {
        // The member id prefix makes the uploaded name differ per member for the same daily file,
        // and the temporary copy reuses that name.
        val uploadName = "${result.memberId}-${File(path).name}"
        val tmpPath = "${FileUtils.APP_PATH}/log/$uploadName"
        // 获取token
        HttpApi.instance.getCoverUploadToken(uploadName)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<GetUploadTokenResult>().apply {
                    onNext { token ->
                        val domainName: String = token.domainname
                        ILog.d("UploadLogManager uploadName =$uploadName")
                        val uploadOptions = UploadOptions(null,
                                null,
                                false,
                                ProgressHandlers.INSTANCE,
                                CancellationSignals.INSTANCE)
                        val upCompletionHandler = object : UploadCompleteHandler {
                            override fun complete(key: String, info: ResponseInfo, response: JSONObject) {
                                ILog.d("UploadLogManager uploadLog key=$key, info=$info, response=$response")
                                val resCode = info.statusCode
                                // The temporary copy is deleted whether the upload succeeded or
                                // failed.
                                File(tmpPath).delete()
                                // uploadName is appended to both messages, so on status 200 the
                                // report reads as domainName/uploadName.
                                val tip = if (resCode == 200) "成功，地址为${domainName}/" else "日志上传失败,，错误原因:${info.error}，文件名为"
                                HttpApi.instance.finishLogEvent(result.id, "$tip$uploadName").compose(ApiSchedulerTransformer()).subscribeWith(ApiObserver<IntResult>().apply {
                                    onNext { }
                                })
                            }
                        }
                        // 复制日志文件不占用主线程
                        Thread {
                            // Any leftover copy is removed first, and put is called on this thread
                            // only after the copy finishes.
                            File(tmpPath).delete()
                            val start = System.currentTimeMillis()
                            FileUtils.customBufferCopy(File(path), File(tmpPath))
                            ILog.d("UploadLogManager copy cost ${System.currentTimeMillis() - start} ms")
                            UploadManager.getSingleton()
                                    .put(tmpPath, uploadName, token.token, upCompletionHandler, uploadOptions)
                        }.start()
                    }
                })
    }

    /** LOG文件路径 */
    companion object {

        fun getFilePaths(start: Long, end: Long): List<String> {
            val files = mutableListOf<String>()
            var s = start
            // 结束时刻早于开始时刻的钟点时，最后一天也要上传
            while (s <= end || start <= end && getLog4JPath(s) == getLog4JPath(end)) {
                val filePath = getLog4JPath(s)
                files.add(filePath)
                // Steps by 86,400,000 ms, one day.
                s += 24 * 60 * 60 * 1000
            }
            return files
        }

        fun getLog4JPath(time: Long): String {
            // One file per calendar day, named after the formatted date.
            val filePathLog4j = "${DateUtils.getTime(time, "yyyy-MM-dd")}.log"
            return "${FileUtils.log4jPath}/${filePathLog4j}"
        }
    }


}

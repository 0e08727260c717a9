/*
 * Application object that keeps the signed-in user's session in memory, mirrors it to encrypted
 * settings, performs startup setup and runs product downloads whose records are saved per user.
 * onCreate does its setup only in the process named after the package, and there it sets the
 * companion's instance so the static helpers (getSp, getUserSp, isLogin) act on this object. The
 * login state must be restored before resetDownRecord, because the per-user settings are reached
 * through the logged-in id. A download creates a record in the downloading state, caches it by
 * file path and saves it through saveDownRecord. The download listener then updates that same
 * record, saves it again on completion or error, and posts a change event each time.
 */
package com.privivel.engine.app

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.multidex.MultiDex
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.bean.ui.ProductDownRecordResult
import com.privivel.engine.other.DownloadNotifyClickReceiver
import com.privivel.engine.other.NetWorkReceiver
import com.privivel.engine.other.UploadLogManager
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.PWebViewFix
import com.privivel.engine.widget.imagepicker.GlideImageLoader
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import java.io.File
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash
import okhttp3.OkHttpClient
import unnamed.AesUtils
import unnamed.AppEvents
import unnamed.BuildConfig
import unnamed.LifecycleCallbacks
import unnamed.LoginSettings
import unnamed.PrefsUtils
import unnamed.ProcessUtils
import unnamed.Treasure
import unnamed.UserSettings

class AppContext : BaseApplication() {

    var userLoginInfo: LoginResultModel? = null
    var userInfo: UserInfoResult? = null


    /**
     * Created on first registration and set back to null on unregistration, so a later register
     * call creates a new receiver.
     */
    var downloadNotifyClickReceiver: DownloadNotifyClickReceiver? = null

    /**
     * In-memory records of downloads still running, keyed by target file path; entries leave on
     * completion, on error or when the user logs out.
     */
    var productDownloadCache = hashMapOf<String, ProductDownRecord>()


    var netWorkReceiver: NetWorkReceiver? = null

    val uploadLogManager by lazy { UploadLogManager() }


    /**
     * Adding does not check for duplicates, so a callback added twice is stored twice and each
     * remove call drops only one occurrence.
     */
    val networkCallBacks = arrayListOf<NetWorkReceiver.NetWorkCallBack>()
    fun addNetworkCallBack(callback: NetWorkReceiver.NetWorkCallBack) {
        networkCallBacks.add(callback)
    }

    fun removeNetworkCallBack(callback: NetWorkReceiver.NetWorkCallBack) {
        networkCallBacks.remove(callback)
    }



    companion object {
        var instance: AppContext = AppContext()

        /**
         * One OkHttpClient, created on first use and shared by every caller.
         */
        val client: OkHttpClient by lazy { OkHttpClient() }

        fun getResourceColor(id: Int): Int {
            return instance.resources.getColor(id)
        }

        fun <T> getSp(interfaceClass: Class<T>): T {
            return Treasure.get(instance, interfaceClass)
        }

        /**
         * Returns null when nobody is logged in; otherwise the settings are looked up with the
         * logged-in user's id, so each user gets separate values.
         */
        fun <T> getUserSp(interfaceClass: Class<T>): T? {
            val model = instance.userLoginInfo
            return model?.run {
                return Treasure.get(instance, interfaceClass, id)
            }
        }

        fun isLogin(): Boolean {
            return instance.isLogin()
        }

        /**
         * Returns true after opening the login screen, so callers can stop their action. The
         * NEW_TASK flag is needed because the activity is started from the application context and
         * not from an activity.
         */
        fun isNotLoginAndSwitch(): Boolean {
            return if (instance.isLogin()) {
                false
            } else {
                val intent = Intent(instance, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                instance.startActivity(intent)
                true
            }
        }

    }



    /**
     * 获取UserId
     */
    val userId: String
        get() {
            // Gives an empty string both when no one is logged in and when the login model has no
            // id.
            return userLoginInfo?.let {
                if(it.id != null) {
                    return it.id
                }
                return ""
            } ?: ""
        }

    val pcUserId: String get() = userLoginInfo?.id ?: ""

    val token: String
        get() {
            userLoginInfo?.let {
                // Joins id and token with an underscore, for example id 42 and token abc give
                // "42_abc"; it is empty when logged out.
                return "${it.id}_${it.token}"
            }
            return ""
        }



    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The web view setup runs on the incoming base context before MultiDex.install.
        base?.let {
            Log.d("ysz", "initPWebView ")
            PWebViewFix.getInstance(it).initPWebView()
        }
        MultiDex.install(this)
    }

    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageLoader()) //设置图片加载器

        imagePicker.setShowCamera(true) //显示拍照按钮

        imagePicker.isCrop = true      //允许裁剪（单选才有效）

        imagePicker.setSaveRectangle(true) //是否按矩形区域保存

        imagePicker.setSelectLimit(9) //选中数量限制

        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.setFocusWidth(800)   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）

        imagePicker.setFocusHeight(800)  //裁剪框的高度。单位像素（圆形自动取宽高最小值）

        imagePicker.setOutPutX(1000)    //保存文件的宽度。单位像素

        imagePicker.setOutPutY(1000)    //保存文件的高度。单位像素

    }

    private fun initLoginInfo() {
        val loginSettings = Treasure.get(this, LoginSettings::class.java)
        // Both fields are reset first, so a value that fails to decrypt or parse is left null
        // instead of keeping older state.
        userLoginInfo = null
        userInfo = null
        val gson = Gson()
        try {
            val loginInfo = PrefsUtils.getStr(loginSettings.loginInfo)
            loginInfo?.let {
                userLoginInfo = gson.fromJson(AesUtils.decrypt(it), LoginResultModel::class.java)
            }
        } catch (e: Exception) {
            ILog.e("initLoginInfo userLoginInfo error")
        }

        // This read has its own try block, so a bad login record does not stop the user info from
        // loading, and the reverse also holds.
        try {
            val infoStr = PrefsUtils.getStr(loginSettings.userInfo)
            infoStr?.let {
                userInfo = gson.fromJson(AesUtils.decrypt(it), UserInfoResult::class.java)
            }
        } catch (e: Exception) {
            ILog.e("initLoginInfo userInfo error")
        }

        if (BuildConfig.NOT_RELEASE) {
            // 登录信息含token，只记录是否存在
            ILog.d("initLoginInfo userInfo =$userInfo, loginInfo=${userLoginInfo != null}")
        }

        // The login event is posted only when a saved session was restored.
        if (userLoginInfo != null) {
            AppEvents.instance.postLoginEvent()
        }
    }


    private fun preInitUmeng() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng")
    }

    object CrashHandler : Thread.UncaughtExceptionHandler {
        /**
         * Only logs the throwable; it does not rethrow it or end the process itself.
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            Log.e("yssz", "App error exit", ex)
            ILog.e("App error exit", ex)
        }
    }

    fun initExceptionHandler() {
        CustomActivityOnCrash.f = CrashHandler
    }

    override fun onCreate() {
        super.onCreate()

        val processName = ProcessUtils.getProcessName(this, Process.myPid())
        // Other processes of this app return here and skip all setup below, including the
        // assignment of instance.
        if (processName != packageName) {
            return
        }

        instance = this

        // Set up here, before any call to download uses FileDownloader.
        FileDownloader.setupOnApplicationOnCreate(this)

        // Must come before resetDownRecord: getUserSp needs userLoginInfo, and without it the
        // reset is skipped.
        initLoginInfo()

        resetDownRecord()

        initImagePicker()

        initExceptionHandler()

        initJPush()

        initOther()

        // Crash reporting starts only when NOT_RELEASE is false.
        if (!BuildConfig.NOT_RELEASE) {
            initBugly()
        }

        registerNetWorkReceiver()

    }


    private fun initBugly() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }


    private fun initJPush() {

    }


    private fun initOther() {
        registerActivityLifecycleCallbacks(

                object : LifecycleCallbacks {
                    override fun onStarted(activity: Activity) {
                        ILog.d("AppContext activity onStart name=${activity.javaClass.name}")
                    }

                    override fun onDestroyed(activity: Activity) {
                        ILog.d("AppContext activity onDestroy name=${activity.javaClass.name}")
                    }

                    override fun onCreated(activity: Activity, bundle: Bundle?) {
                        ILog.d("AppContext activity onCreate name=${activity.javaClass.name}")
                    }

                    override fun onPaused(activity: Activity) {
                        ILog.d("AppContext activity onPause name=${activity.javaClass.name}")
                    }

                    override fun onStopped(activity: Activity) {
                        ILog.d("AppContext activity onStop name=${activity.javaClass.name}")
                    }

                    // Each time the app returns to the foreground, the log upload check runs
                    // again.
                    override fun onEnterForeground() {
                        ILog.d("AppContext onEnterForeground")
                        uploadLogManager.checkUploadLog()
                    }

                    override fun onEnterBackground() {
                        ILog.d("AppContext onEnterBackground")
                    }
                }
            )
    }

    fun loginSuccess(model: LoginResultModel?) {
        setLoginInfo(model)
        AppEvents.instance.postLoginEvent()
    }

    /**
     * Persists the encrypted form, or clears it when model is null, but posts no event;
     * loginSuccess adds the login event.
     */
    fun setLoginInfo(model: LoginResultModel?) {
        val loginSettings = Treasure.get(instance, LoginSettings::class.java)
        loginSettings.loginInfo = model?.encryptInfo
        userLoginInfo = model
    }
    fun setUser(user: UserInfoResult?) {
        // User info is neither stored nor announced while no session exists.
        if (userLoginInfo == null) {
            return
        }

        Treasure.get(instance, LoginSettings::class.java).userInfo = user?.getEncryptInfo()
        userInfo = user
        AppEvents.instance.postUserInfoChange()
    }

    fun clearLoginInfo() {
        Treasure.get(this, LoginSettings::class.java).run {
            loginInfo = null
            userInfo = null
        }

        // The logout event is posted before the download cache is cleared, so listeners may still
        // see the old entries.
        userLoginInfo = null
        userInfo = null
        AppEvents.instance.postLogoutEvent()
        productDownloadCache.clear()
    }

    fun isLogin(): Boolean {
        return userLoginInfo != null
    }


    fun registerDownloadNotificationReceiver() {
        if (downloadNotifyClickReceiver == null) {
            downloadNotifyClickReceiver = DownloadNotifyClickReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registers the receiver for completed DownloadManager downloads; the existing receiver
        // object is reused if it is already set.
        registerReceiver(downloadNotifyClickReceiver, filter)
    }

    fun unregisterDownloadNotificationReceiver() {
        downloadNotifyClickReceiver?.let {
            unregisterReceiver(it)
            downloadNotifyClickReceiver = null
        }
    }

    fun registerNetWorkReceiver() {
        if (netWorkReceiver == null) {
            netWorkReceiver = NetWorkReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netWorkReceiver, filter)
    }

    fun unregisterNetWorkReceiver() {
        netWorkReceiver?.let {
            unregisterReceiver(it)
            netWorkReceiver = null
        }
    }

    /**
     * 进程重启后，之前下载应该失败。
     */
    fun resetDownRecord() {
        // A record still marked downloading at startup has no listener left to finish it, so it is
        // marked failed. Example: stored states [downloading, done] become [failed, done]. The
        // list is written back only if some record changed, and nothing happens while logged out.
        getUserSp(UserSettings::class.java)?.run {
            var hasChange = false
            val listResult = downloadModel
            listResult?.run {
                list.forEach {
                    // 下载中(2)的记录置为失败(1)
                    if (it.downInfo.state == ProductDownInfo.STATE_DOWNLOADING) {
                        it.downInfo.state = ProductDownInfo.STATE_FAILED
                        hasChange = true
                    }
                }
            }


            if (hasChange && listResult != null) {
                downloadModel = listResult
            }
        }
    }

    fun saveDownRecord(downRecord: ProductDownRecord) {
        // Replaces the first stored record that equals downRecord and appends the new one at the
        // end, so an updated record moves to the end of the list. Example: [A, B, C] saved with B'
        // equal to B gives [A, C, B']. The whole list is written back, and the call does nothing
        // while logged out.
        getUserSp(UserSettings::class.java)?.run {
            var listResult = downloadModel
            if (listResult == null) {
                listResult = ProductDownRecordResult()
            }

            var index = -1
            listResult.run {
                for ((i, r) in list.withIndex()) {
                    if (r.equal(downRecord)) {
                        index = i
                        break;
                    }
                }
                if (index >= 0) {
                    list.removeAt(index)
                }
                list.add(downRecord)
            }
            downloadModel = listResult
        }
    }

    fun download(downRecord: ProductDownRecord) {
        // Starts a fresh download with the stored URL, path, product and name; the progress and
        // state of the old record are not reused.
        download(downRecord.downInfo.downUrl, downRecord.downInfo.path, downRecord.detail, downRecord.downInfo.displayName)
    }

    /**
     * The default displayName is the last path segment, for example "/data/x/report.pdf" gives
     * "report.pdf".
     */
    fun download(url: String, filePath: String, productDetail: ProductDetail, displayName: String = File(filePath).name) {

        ILog.d("AppContext download filePath=$filePath, url=$url")
        // 状态：2 下载中，1 失败，0 已完成
        val downInfo = ProductDownInfo(filePath, System.currentTimeMillis(), ProductDownInfo.STATE_DOWNLOADING, url, 0, -99, displayName)

        val downRecord = ProductDownRecord(productDetail, downInfo)
        // Keyed by path, so a second download to the same path replaces the cached entry. The
        // record is saved and announced before the transfer starts, so it shows up at once in the
        // downloading state.
        productDownloadCache[downInfo.path] = downRecord
        saveDownRecord(downRecord)
        AppEvents.instance.postDownloadRecordChange(downRecord)

        // Asks the server for an uncompressed body, retries up to 3 times and reports progress no
        // more often than every 50 ms.
        FileDownloader.getImpl()
            .create(url)
            .addHeader("Accept-Encoding", "identity")
            .setPath(filePath)
            .setAutoRetryTimes(3)
            .setCallbackProgressMinInterval(50)
            .setListener(
                object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // Byte counts change only in memory and in events; they are not saved, and
                        // the stored record changes only on completion or error.
                        downRecord.downInfo.soFarBytes = soFarBytes
                        downRecord.downInfo.totalBytes = totalBytes
                        AppEvents.instance.postDownloadRecordChange(downRecord)
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        ILog.d("AppContext download completed ")
                        downRecord.downInfo.state = ProductDownInfo.STATE_SUCCESS
                        saveDownRecord(downRecord)
                        AppEvents.instance.postDownloadRecordChange(downRecord)
                        productDownloadCache.remove(downRecord.downInfo.path)

                        // 将文件复制一份
                        var fileDirectory = "default"
                        if (!(productDetail.companyName.isNullOrEmpty()))
                            fileDirectory = productDetail.companyName
                        val folderPath = FileUtils.DISPLAY_DOWNLOAD_PATH + "/" + fileDirectory
                        val dstPath = folderPath + "/" + FileUtils.getUniqueFileName(folderPath, displayName)

                        FileUtils.copyFileAsync(File(filePath), File(dstPath))
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        ILog.e("AppContext download error ", e)
                        // The record is saved as failed and removed from the cache, so
                        // resetDownRecord has nothing left to change for it later.
                        downRecord.downInfo.state = ProductDownInfo.STATE_FAILED
                        saveDownRecord(downRecord)
                        AppEvents.instance.postDownloadRecordChange(downRecord)
                        productDownloadCache.remove(downRecord.downInfo.path)
                    }

                    override fun warn(task: BaseDownloadTask?) {
                    }
                }).start()
    }


}

/*
 * Backs a product detail screen: it holds the current ProductDetail in data, loads its cover image
 * into bytes, checks and toggles the collected flag through HttpApi, and sends the product by
 * email. Download status comes from the records saved in UserSettings, overlaid with live entries
 * from AppContext's productDownloadCache on each resume, and is also pushed in through RxBus.
 * These feed productState, downInfoRecord and downRecordList. The open and fail commands read
 * those fields to choose a dialog, and each dialog built here offers a way back to download, which
 * reports the click and opens WebActivity on the product's file URL. data must be set before
 * onCreate, since the image load, collect query and enter report there are all skipped while it is
 * null.
 */
package com.privivel.engine.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.CheckCollectResult
import com.privivel.engine.bean.network.GsonModel
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.ui.activity.WebActivity
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.currentSearchContent
import com.privivel.engine.utils.report
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.AnalyticsHelper
import unnamed.AppEvents
import unnamed.BitmapUtils
import unnamed.ApiObserver
import unnamed.RxEvent
import unnamed.UserSettings
import java.io.File

class ProductDetailViewModel(app: Application) : CommonViewModel(app) {
    /**
     * Cover image bytes filled by getProductImage. While this is null, imgByte falls back to the
     * default cover, and once it is set getProductImage never loads again.
     */
    var imageByteArray: ByteArray? = null
    /**
     * Prevents overlapping Glide loads: it is set before the request and cleared in both the
     * failure and the success callback.
     */
    var isDownloadingImg = false
    var data = MutableLiveData<ProductDetail>()
    /**
     * Set to false in onCreate. Afterwards it changes only in the onNext callbacks of the check,
     * add and remove calls, so optCollect picks add or remove from the last value the server
     * confirmed.
     */
    var isCollect = MutableLiveData<Boolean>()
    // 下载状态：0 已完成，1 失败，3 未下载
    var productState = ObservableInt(ProductDownInfo.STATE_NOT_DOWNLOAD)
    /**
     * Record used by the fail button's dialog. It is either the first matching record found by
     * refreshDownloadState or the latest one pushed through RxBus for this product id.
     */
    var downInfoRecord = MutableLiveData<ProductDownRecord?>()
    var emailOnClick = MutableLiveData<Boolean?>()
    /**
     * Every stored record that matches the current product, rebuilt on each resume. openOnClick
     * narrows it to finished or failed entries.
     */
    var downRecordList = ArrayList<ProductDownRecord>()
    /**
     * Only ENTER_PRODUCT_LIST makes the report classes attach currentSearchContent; any other
     * value sends an empty search string.
     */
    var enterFrom: ProductEnter = ProductEnter.ENTER_DEFAULT

    /**
     * Only raises emailOnClick; the request itself is made by sendEmail.
     */
    var sendEmailOnClick = BindingCommand(BindingConsumer<View> {
        emailOnClick.value = true
    })

    var downloadOnClick = BindingCommand(BindingConsumer<View> {
        download(it.context)
    })

    /**
     * When isNotLoginAndSwitch returns true, only the pre-login download report is sent and
     * nothing opens. Otherwise the logged-in report and an analytics event go out, then
     * WebActivity starts on proFileUrl, with a null URL or name passed as an empty string. While
     * data is null nothing happens at all.
     */
    private fun download(context: Context) {
        if (AppContext.isNotLoginAndSwitch()) {
            data.value?.let {
                ReportType.PRODUCT_DOWNLOAD.report(ProductDownloadReportBeforeLogin(it, this))
            }
            return
        }
        data.value?.let {
            ReportType.PRODUCT_DOWNLOAD.report(
                ProductDownloadReport(
                    it,
                    this,
                    context
                )
            )
            AnalyticsHelper.onEventProductDownload(it.id)
            ILog.d("ProductDetailActivity start web url=" + it.proFileUrl)
            context.startActivity(
                WebActivity.getStartIntent(
                    context,
                    it.proFileUrl ?: "",
                    it,
                    it.proName ?: ""
                )
            )
        }
    }

    var openOnClick = BindingCommand(BindingConsumer<View> {
        openOnClick(it)
    })

    /**
     * Only records in the success or failed state are offered, so with none of them the click does
     * nothing. An Activity context is required because the dialogs are built on it.
     */
    private fun openOnClick(view: View) {
        val activity = (view.context as? Activity) ?: return
        val records = ArrayList<ProductDownRecord>()
        downRecordList.forEach {
            if (it.downInfo.state == ProductDownInfo.STATE_SUCCESS || it.downInfo.state == ProductDownInfo.STATE_FAILED) {
                records.add(it)
            }
        }
        if (records.isEmpty()) return
        if (records.size == 1) {
            val record = records[0]
            // A failed record also reaches this branch, so it is the file's presence on disk, not
            // the state, that chooses between the open dialog and the file-missing dialog.
            val file = File(record.downInfo.path)
            if (file.exists()) {
                AlertDialog.Builder(activity).setMessage("是否打开文件？")
                    .setPositiveButton(
                        "确定", FileViewClickListener(activity, file)
                    )
                    .setNeutralButton(
                        "前往下载页"
                    ) { _, _ -> download(activity) }
                    .setNegativeButton("取消", null).show()
            } else {
                showFileNotExistDialog(activity, record)
            }
        } else {
            // names keeps the order of records, so the tapped index selects the matching record;
            // for example, tapping the second name passes records[1] to clickDownloadRecord.
            val names = records.map { it.downInfo.displayName }
            AlertDialog.Builder(activity)
                .setItems(names.toTypedArray()) { dialog: DialogInterface?, which: Int -> clickDownloadRecord(activity, records[which]) }
                .setNeutralButton("前往下载页") { _, _ -> download(activity) }
                .setNegativeButton("取消", null).show()
        }
    }

    /**
     * Does nothing before login or without an Activity context. Otherwise it offers a retry for
     * downInfoRecord and is skipped while that is still null.
     */
    var failOnClick = BindingCommand(BindingConsumer<View> { view ->
        if (AppContext.isNotLoginAndSwitch()) {
            return@BindingConsumer
        }
        val activity = view.context as? Activity
        if (activity != null) {
            val downInfo = downInfoRecord.value
            if (downInfo != null) {
                showDownloadFailedDialog(activity, downInfo)
            }
        }
    })

    /**
     * Blocked before login the same way as the fail button; optCollect then decides between add
     * and remove.
     */
    var collectOnClick = BindingCommand(BindingConsumer<View> {
        if (AppContext.isNotLoginAndSwitch()) {
            return@BindingConsumer
        }
        optCollect()
    })

    var shareOnClick = BindingCommand(ShareProductListener(this))

    /**
     * Decodes R.drawable.ic_cover_default on every read while imageByteArray is null. The fallback
     * bytes are not stored, so each read decodes them again.
     */
    val imgByte: ByteArray?
        get() {
            var byteArray = imageByteArray
            if (byteArray == null) {
                val bitmap = BitmapFactory.decodeResource(
                    AppContext.instance.resources,
                    R.drawable.ic_cover_default
                )
                byteArray = BitmapUtils.bitmapToByte(bitmap)
            }
            return byteArray
        }

    /**
     * Only the failed and success states act; any other state passes through the when with no
     * effect. A success record opens directly through FileUtils.viewFile, with no confirm dialog,
     * unless the file is gone.
     */
    private fun clickDownloadRecord(activity: Activity, record: ProductDownRecord) {
        when (record.downInfo.state) {
            ProductDownInfo.STATE_FAILED -> {
                showDownloadFailedDialog(activity, record)
            }
            ProductDownInfo.STATE_SUCCESS -> {
                val file = File(record.downInfo.path)
                if (file.exists()) {
                    FileUtils.viewFile(activity, file)
                } else {
                    showFileNotExistDialog(activity, record)
                }
            }
        }
    }

    /**
     * Rebuilds downRecordList from the records saved in UserSettings. When productDownloadCache
     * holds a record's path, that record's downInfo is replaced by the cached one, so live state
     * wins over the saved copy. With no match, productState resets to not downloaded but
     * downInfoRecord keeps its old value. If data or the user settings are null, the method
     * returns before anything is cleared.
     */
    private fun refreshDownloadState() {
        data.value?.let {
            val userSp = AppContext.getUserSp(UserSettings::class.java) ?: return
            val list = userSp.downloadModel?.list
                ?: ArrayList()
            var findDownload = false
            downRecordList.clear()
            list.forEach { record ->
                val download =
                    AppContext.instance.productDownloadCache[record.downInfo.path]
                if (download != null) {
                    record.downInfo = download.downInfo
                }
                // Example: with saved records A for another product and B and C for this one, B
                // sets productState and downInfoRecord, and downRecordList ends as [B, C].
                if (record.equal(it)) {
                    if (!findDownload) {
                        productState.set(record.downInfo.state)
                        downInfoRecord.value = record
                    }
                    findDownload = true
                    downRecordList.add(record)
                }
            }
            if (!findDownload) {
                productState.set(ProductDownInfo.STATE_NOT_DOWNLOAD)
            }
        }
    }

    /**
     * The confirm button hands the record to DownloadClickListener. The neutral button goes
     * through download, which repeats the login check and the reporting.
     */
    private fun showDownloadFailedDialog(activity: Activity, record: ProductDownRecord) {
        AlertDialog.Builder(activity).setMessage("文件下载失败，是否重新下载？").setPositiveButton(
            "确定", DownloadClickListener(record)
        )
            .setNeutralButton(
                "前往下载页"
            ) { _, _ -> download(activity) }
            .setNegativeButton(
                "取消", null
            ).show()
    }

    /**
     * Same layout as the failed dialog, except that the confirm button uses DownloadRetryListener.
     */
    private fun showFileNotExistDialog(activity: Activity, record: ProductDownRecord) {
        AlertDialog.Builder(activity).setMessage("文件不存在，是否重新下载？").setPositiveButton(
            "确定", DownloadRetryListener(record)
        )
            .setNeutralButton("前往下载页") { _, _ -> download(activity) }
            .setNegativeButton("取消", null).show()
    }

    /**
     * isCollect gets a value before any query answers, and the query runs only when logged in. The
     * image load and the enter report both need data to be set already.
     */
    override fun onCreate() {
        super.onCreate()
        isCollect.value = false
        if (AppContext.instance.isLogin()) {
            queryIsCollect()
        }
        getProductImage()
        data.value?.let {
            ReportType.PRODUCT_DETAIL_ENTER.report(ProductEnterReport(it, this))
        }
    }

    /**
     * Rereads the stored download state each time the screen returns, so any state that changed
     * while it was hidden shows up.
     */
    override fun onResume() {
        super.onResume()
        refreshDownloadState()
    }

    /**
     * Returns early while a load is running, once bytes are held, or while data is null, so
     * repeated calls start at most one load. Glide loads with the application context, so the
     * request is not tied to an activity. On failure imageByteArray stays null, so a later call
     * can retry.
     */
    fun getProductImage() {
        if (isDownloadingImg || imageByteArray != null || data.value == null) {
            return
        }
        isDownloadingImg = true
        val simpleTarget = object : SimpleTarget<Bitmap?>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                isDownloadingImg = false
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                imageByteArray = BitmapUtils.bitmapToByte(resource)
                isDownloadingImg = false
                ILog.d("getProductImage onResourceReady bytes=" + imageByteArray!!.size)
            }
        }
        Glide.with(AppContext.instance).asBitmap().load(data.value!!.proImgUrl).into(simpleTarget)
    }

    // 收藏或取消收藏
    fun optCollect() {
        // On success the flag flips and a collect event is posted. Any error only shows a toast,
        // so isCollect keeps its value. Each disposable goes to addSubscribe.
        data.value?.let {
            if (isCollect.value == true) {
                val disposable = HttpApi.instance.removeCollect(it.id)
                    .compose(ApiSchedulerTransformer())
                    .subscribeWith(ApiObserver<GsonModel>().apply {
                        onNext {
                            isCollect.value = false
                            AppEvents.postCollectEvent()
                            ToastUtils.showShort("取消收藏成功")
                        }
                        onServerException(RemoveCollectServerError)
                        onOtherException(RemoveCollectFailure)
                    })
                addSubscribe(disposable)
            } else {
                val disposable = HttpApi.instance.collect(it.id).compose(ApiSchedulerTransformer())
                    .subscribeWith(ApiObserver<GsonModel>().apply {
                        onNext {
                            isCollect.value = true
                            ToastUtils.showShort("收藏成功")
                            AppEvents.postCollectEvent()
                        }
                        onServerException(CollectServerError)
                        onOtherException(CollectFailure)
                    })
                addSubscribe(disposable)
            }
        }
    }

    // 是否已经收藏
    fun queryIsCollect() {
        // A response data value of exactly 1 marks the product as collected; any other value, such
        // as 0 or 2, gives false.
        data.value?.let {
            val disposable = HttpApi.instance.checkHasCollect(it.id)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<CheckCollectResult>().apply {
                    onNext {
                        isCollect.value = (it.data == 1)
                    }
                    onAllException(QueryCollectErrorIgnored)
                })
            addSubscribe(disposable)
        }
    }

    /**
     * Receives every RxEvent but acts only on code 7, whose value is cast to ProductDownRecord.
     * Records for other product ids are ignored. Matching ones update productState and
     * downInfoRecord but leave downRecordList as it is.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        subscriptions = RxBus.getDefault().toObservable(
            RxEvent::class.java
        ).subscribe(Consumer<RxEvent<*>> {
            //接收信息
            when (it.code) {
                7 -> {
                    val record = it.value as ProductDownRecord //强转
                    data.value?.let { detail ->
                        if (record.detail.id == detail.id) {
                            productState.set(record.downInfo.state)
                            downInfoRecord.value = record
                        }
                    }
                }
            }
        })
        RxSubscriptions.add(subscriptions)
    }

    // 发送邮件
    fun sendEmail(email: String? = null) {
        // A null email is passed to the API as null, while null file and image URLs are sent as
        // empty strings. Success and both kinds of error end in a toast only, with no state
        // change.
        data.value?.let {
            val disposable = HttpApi.instance.sendEmail(
                it.id, it.proFileUrl ?: "", it.proImgUrl ?: "", email
            ).compose(ApiSchedulerTransformer())
                .subscribeWith(
                    ApiObserver<LoginResultModel>().apply {
                        onNext(SendEmailSuccess)
                        onServerException(SendEmailServerError)
                        onOtherException(SendEmailFailure)
                    }
                )
            addSubscribe(disposable)
        }
    }

    /**
     * Fills the download report sent before login. A null company or product name becomes an empty
     * string, and the search text is attached only for entries from the product list.
     */
    internal class ProductDownloadReportBeforeLogin constructor(
        private val detail: ProductDetail,
        private val viewModel: ProductDetailViewModel
    ) : Function1<ReportType, Unit> {
        override fun invoke(reportType: ReportType) {
            reportType.type = detail.companyName ?: ""
            reportType.resourceId = detail.id.toString()
            reportType.resourceName = detail.proName ?: ""
            reportType.searchContent =
                if (viewModel.enterFrom == ProductEnter.ENTER_PRODUCT_LIST) currentSearchContent else ""
        }
    }

    /**
     * Fills the logged-in download report; its fields are set exactly as in
     * ProductDownloadReportBeforeLogin.
     */
    internal class ProductDownloadReport constructor(
        private val detail: ProductDetail,
        private val viewModel: ProductDetailViewModel,
        private val context: Context,
    ) : Function1<ReportType, Unit> {
        override fun invoke(reportType: ReportType) {
            reportType.type = detail.companyName ?: ""
            reportType.resourceId = detail.id.toString()
            reportType.resourceName = detail.proName ?: ""
            reportType.searchContent =
                if (viewModel.enterFrom == ProductEnter.ENTER_PRODUCT_LIST) currentSearchContent else ""
        }
    }

    /**
     * Fills the detail-enter report that onCreate sends.
     */
    internal class ProductEnterReport constructor(
        private val detail: ProductDetail,
        private val viewModel: ProductDetailViewModel,
    ) : Function1<ReportType, Unit> {
        override fun invoke(reportType: ReportType) {
            reportType.type = detail.companyName ?: ""
            reportType.resourceId = detail.id.toString()
            reportType.resourceName = detail.proName ?: ""
            reportType.searchContent =
                if (viewModel.enterFrom == ProductEnter.ENTER_PRODUCT_LIST) currentSearchContent else ""
        }
    }

    /**
     * A server error on removal shows the server's own message, while RemoveCollectFailure shows a
     * fixed text for other errors.
     */
    internal object RemoveCollectServerError : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            ToastUtils.showShort(message)
        }
    }

    internal object RemoveCollectFailure : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            ToastUtils.showShort("取消收藏失败")
        }
    }

    /**
     * Same pattern for adding: the server's message here, and a fixed text in CollectFailure.
     */
    internal object CollectServerError : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            ToastUtils.showShort(message)
        }
    }

    internal object CollectFailure : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            ToastUtils.showShort("收藏失败")
        }
    }

    /**
     * queryIsCollect uses this for every kind of error, so a failed check keeps whatever isCollect
     * already held.
     */
    internal object QueryCollectErrorIgnored : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            // query errors are ignored
        }
    }

    internal object SendEmailSuccess : Function1<LoginResultModel, Unit> {
        /**
         * Only confirms with a toast; the LoginResultModel body is not read.
         */
        override fun invoke(it: LoginResultModel) {
            ToastUtils.showShort("发送邮件成功")
        }
    }

    /**
     * Shows the server's message; SendEmailFailure shows a fixed text for the errors passed to
     * onOtherException.
     */
    internal object SendEmailServerError : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            ToastUtils.showShort(message)
        }
    }

    internal object SendEmailFailure : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            ToastUtils.showShort("发送邮件失败")
        }
    }
}

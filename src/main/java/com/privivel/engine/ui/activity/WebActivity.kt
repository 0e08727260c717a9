/*
 * Shows a web page in a WebView and handles the files that page offers for download, optionally
 * tied to a ProductDetail passed in the intent. initData reads the extras, configures the WebView,
 * loads the URL and, when a product is present, checks the URL with an OkHttp request and reports
 * a non-200 status or a request-building exception through HttpApi. A download from the page goes
 * from the DownloadListener to checkAndDownload, which either opens a file already stored or asks
 * the user in a dialog. With a product, the file is handed to AppContext.instance.download;
 * without one, it is queued with the system DownloadManager. PageWebViewClient keeps currentUrl
 * and the error layout in step with page loads, and onDestroy tears down the WebView and the
 * download receiver.
 */
package com.privivel.engine.ui.activity

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.network.UpdateResult
import com.privivel.engine.databinding.ActivityWebBinding
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.WebViewModel

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

import me.goldze.mvvmhabit.utils.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import unnamed.ApiObserver
import unnamed.NetWorkUtils
import unnamed.StoragePaths
import unnamed.UserSettings
import unnamed.hide
import unnamed.show
import unnamed.showIf

/**
 * 加载网页
 */
class WebActivity : BaseToolBarActivity<ActivityWebBinding, WebViewModel>() {

    /**
     * URL from the intent extra, empty when missing; checkUrlValid builds its check request from
     * this value, not from currentUrl.
     */
    private var url = ""
    /**
     * Overwritten in onPageStarted for every page the WebView starts, so after navigation the
     * reload button reloads the last started page, not the original url.
     */
    private var currentUrl = ""
    /**
     * When non-empty, titles reported by the page in onReceivedTitle are ignored.
     */
    private var customTitle = ""//自己定义的标题

    //判断 url 是否和产品再次相关联
    private var productDetail: ProductDetail? = null
    /**
     * Set in onReceivedError and cleared when the next page starts.
     */
    private var isPageError = false//页面加载错误
    /**
     * progress receives the 0-100 load percentage; progressBar is shown on reload for product
     * pages and hidden on page finish, error, download start or a tap on it.
     */
    private val progressBar get() = binding.progressBar
    private val progress get() = binding.progress
    private val webView get() = binding.webView

    /**
     * Extra keys have private setters, so only this class can change them.
     */
    companion object {
        var EXTRA_URL = "url"
            private set
        var EXTRA_PRODUCT_DETAIL = "prodructDetail"
            private set
        var EXTRA_TITLE = "title"
            private set
        /**
         * Computed on every access from StoragePaths.getFileDir(); used for the existence check,
         * the product download path and the directory created in download().
         */
        val DOWNLOAD_PATH get() =
            "${StoragePaths.getFileDir()}/industryEngine/download"

        /**
         * A null detail is still put as an extra, so getSerializableExtra returns null and the
         * activity runs without product behaviour; an empty title lets page titles fill the
         * toolbar.
         */
        fun getStartIntent(
            context: Context,
            url: String,
            detail: ProductDetail? = null,
            title: String = ""
        ): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_PRODUCT_DETAIL, detail)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    /**
     * Layout and binding variable id supplied to the base activity for data binding.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Must run before the first loadUrl so the clients below receive the first page's events.
        binding.webView.run {
            settings.run {
                loadWithOverviewMode = false//加载网页是否按照全屏加载
                saveFormData = true//保存表单数据
                setSupportZoom(true)//支持缩放
                builtInZoomControls = true //显示缩放工具
                displayZoomControls = false //是否显示缩放按钮
                setAppCacheEnabled(true)//缓存
                cacheMode = WebSettings.LOAD_DEFAULT
                useWideViewPort = true//双击变大变小
                // Starts at 100 percent scale together with the wide viewport set above.
                setInitialScale(100)
                javaScriptEnabled = true //是否支持js
                blockNetworkImage = false //不阻止加载图片
                domStorageEnabled = true

                // 排版适应
                layoutAlgorithm =
                    WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //混合内容只加载图片等，不加载不安全的脚本和框架
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // Fixes text zoom at 100 percent of the page's own sizes.
                textZoom = 100
            }

            webViewClient = PageWebViewClient()
            setDownloadListener(object : DownloadListener {
                override fun onDownloadStart(
                    url: String?,
                    userAgent: String?,
                    contentDisposition: String?,
                    mimetype: String?,
                    contentLength: Long
                ) {
                    // A download does not finish a page load, so onPageFinished may never hide the
                    // bar.
                    progressBar.hide()

                    //获取文件名称
                    var fileName = URLUtil.guessFileName(
                        url,
                        contentDisposition,
                        MimeTypeMap.getFileExtensionFromUrl(url)
                    )
                    ILog.d("WebActivity down fileName=${fileName}, contentDisposition=${contentDisposition} mimetype=${mimetype}")
                    // Falls back to the last URL path segment when no name could be guessed.
                    if(TextUtils.isEmpty(fileName)){
                        fileName = getDownloadFileName(url!!)
                    }
                    // url is forced non-null here, so a null download URL throws instead of
                    // downloading.
                    checkAndDownload(url!!, fileName!!)
                    ILog.d("WebActivity down url=${url}")
                }
            })

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    this@WebActivity.progress.setWebProgress(newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A title passed in the intent always wins over the page's title.
                    if (TextUtils.isEmpty(customTitle))
                        setToolBarTitle(title ?: "")
                }
            }
        }

        // Hides the error layout and retries currentUrl; the progress bar is shown again only for
        // product pages.
        binding.reloadButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showError(false)
                loadUrl(currentUrl)
                if(productDetail!=null)
                    progressBar.show()
            }
        })

        progressBar.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                progressBar.hide()
            }
        })
    }

    /**
     * The web container and the error layout are always shown exclusively of each other.
     */
    private fun showError(isError: Boolean) {
        binding.webRl.showIf(!isError)
        binding.errorLl.showIf(isError)
    }

    /**
     * Order matters: the WebView is configured before the first load, extras are read before
     * loadUrl uses them, and the URL check runs alongside the page load.
     */
    override fun initData() {
        super.initData()
        initWebView()
        productDetail = intent.getSerializableExtra(EXTRA_PRODUCT_DETAIL) as ProductDetail?
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        customTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (!TextUtils.isEmpty(customTitle))
            setToolBarTitle(customTitle)
        currentUrl = url
        loadUrl(currentUrl)
        checkUrlValid()
    }

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
        ILog.d("WebActivity loadUrl url=${url}")
    }

    //文件已下载过则直接打开，否则提示下载
    private fun checkAndDownload(url: String, fileName: String) {
        // With a product, the name is prefixed with its id, e.g. id 12 and "a.pdf" give
        // "12_a.pdf"; without one, FileUtils picks a unique name inside DOWNLOAD_PATH.
        var finalFileName = if (productDetail != null)
            "${productDetail!!.id}_" + fileName
        else
            FileUtils.getUniqueFileName(DOWNLOAD_PATH, fileName)
        var filePath = "$DOWNLOAD_PATH/$finalFileName"
        // A file that counts as already downloaded is opened directly and no dialog is shown.
        if (checkFileExist(url, filePath)) {
            FileUtils.viewFile(this, File(filePath))
            return
        }
        // The dialog gets the unprefixed fileName for display and the DownloadManager path, while
        // filePath keeps the prefixed name.
        doubtToDownload(url, fileName, filePath)
    }

    //统计文件是否存在
    private fun checkFileExist(url: String, path: String): Boolean {
        ILog.d("WebActivity checkFileExist url=${url}, path=${path}, exist=${File(path).exists()}")
        if (File(path).exists()) {
            if (productDetail != null) {
                var isExist = false
                AppContext.getUserSp(UserSettings::class.java)
                    ?.downloadModel?.list?.forEach {
                        ILog.d("WebActivity checkFileExist it.downInfo=${it.downInfo}")
                        if (url == it.downInfo.downUrl && path == it.downInfo.path)
                            isExist = true
                    }
                return isExist
            } else {
                var isExist = true
                ILog.d("WebActivity checkFileExist isExist=${isExist}")
                return isExist
            }
        }
        return false
    }

    //检测是否是有效的下载连接
    private fun checkUrlValid() {
        try {
            var detail = productDetail
            if (detail != null) {
                val request = Request.Builder().url(url).build()
                AppContext.client.newCall(request).enqueue(UrlCheckCallback(detail, this))
            }
        } catch (e: Exception) {
            // The report is posted through runOnUiThread, and only if a product is still set.
            runOnUiThread {
                productDetail?.run {
                    //webView 加载无效
                    HttpApi.instance.reportDownloadError(this.id.toLong(), "90001").compose(
                        ApiSchedulerTransformer()
                    ).subscribeWith(ApiObserver<Any>().apply {
                        onNext { }
                    })
                }
            }
            ILog.e("WebActivity checkUrlValid error url=${url}", e)
        }
    }

    object UrlCheckFailedReportHandler : (UpdateResult) -> Unit {
        override fun invoke(result: UpdateResult) {
            // The update result is not used here
        }

    }

    /**
     * onResponse runs on an OkHttp background thread, so the report is posted to the UI thread; it
     * uses the activity's productDetail at that moment, not the detail field.
     */
    class UrlCheckCallback(val detail: ProductDetail, val activity: WebActivity) : Callback {
        /**
         * Network failures are only logged, with no error report.
         */
        override fun onFailure(call: Call, e: IOException) {
            ILog.e("check checkUrlValid error", e)
        }

        override fun onResponse(call: Call, response: Response) {
            ILog.d("check checkUrlValid id=${detail.id} code=${response.code}")
            // Only exactly 200 counts as valid; for example a 404 is reported as
            // reportDownloadError(id, "404").
            if (response.code != 200) {
                activity.runOnUiThread {
                    activity.productDetail?.run {
                        //错误回报
                        HttpApi.instance.reportDownloadError(this.id.toLong(), "${response.code}").compose(
                            ApiSchedulerTransformer()
                        ).subscribeWith(ApiObserver<Any>().apply {
                            onNext { }
                        })
                    }
                }
            }
            // Closes the response for every status code, including 200, without reading the body.
            response.close()
        }
    }

    object UrlCheckResponseReportHandler : (UpdateResult) -> Unit {
        override fun invoke(result: UpdateResult) {
            // The update result is not used here
        }

    }

    /**
     * Positive button: with a product, the file is handed to AppContext and the activity finishes;
     * without one, download() queues it. Negative button finishes the activity.
     */
    private fun doubtToDownload(url: String, fileName: String, filePath: String) {
        var builder = AlertDialog.Builder(this).setTitle("下载提示")
            .setMessage("确定下载${fileName}？")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if(productDetail!=null) {
                        AppContext.instance.download(url, filePath, productDetail!!)
                        ToastUtils.showShort("请在我的下载中查看")
                        finish()
                        return
                    }
                    download(url, fileName)
                }
            })
            .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    finish()
                }
            })
        // Copied to a val so the rename listener holds a non-null product even if the field
        // changes.
        val detail = productDetail
        if(detail!=null)
            builder.setNeutralButton("重命名", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    showRenameDownloadDialog(url, fileName, filePath, detail)
                }
            })
        builder.show()
    }

    /**
     * Prefills the guessed name and trims the input. A blank name shows a toast and returns, and
     * the dialog still closes because AlertDialog buttons dismiss it, leaving the activity open
     * with nothing downloaded.
     */
    fun showRenameDownloadDialog(url: String, fileName: String, filePath: String, detail: ProductDetail) {
        var view = View.inflate(this, R.layout.dialog_rename_download, null)
        var editText = view.findViewById<EditText>(R.id.edittext)
        editText.setText(fileName)
        var builder = AlertDialog.Builder(this).setTitle("请输入名称").setView(view)
        builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                var newName = editText.text.toString().trim()
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort("名称不能为空")
                    return
                }
                // The target path stays the id-prefixed filePath; the new name is passed as a
                // separate argument.
                AppContext.instance.download(url, filePath, detail, newName)
                ToastUtils.showShort("请在我的下载中查看")
                finish()
            }
        })
        builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                finish()
            }
        })
        builder.show()
    }

    //下载文件
    fun download(url: String, fileName: String) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort("无效文件路径或者文件名")
            return
        }
        AppContext.instance.registerDownloadNotificationReceiver()
        ToastUtils.showShort("开始下载")
        val downloadManager: DownloadManager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request: DownloadManager.Request =
            DownloadManager.Request(Uri.parse(url))
        // Creates DOWNLOAD_PATH when it is missing or is not a directory.
        var file = File(DOWNLOAD_PATH)
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs()
        }
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "industryEngine/download/$fileName"
        )
        request.setDescription(fileName)
        request.setMimeType(FileUtils.getMIMEType(fileName))
        //在通知栏中显示，下载完成后也显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadId: Long = downloadManager.enqueue(request)
        ILog.d("download downloadId=${downloadId}")
    }

    //获取下载文件名称
    fun getDownloadFileName(url: String): String {
        var filename: String = url.substring(url.lastIndexOf("/") + 1)
        try {
            filename = URLDecoder.decode(filename, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ILog.e("getDownloadFileName error", e)
        }
        // Keeps the last 1024 characters so the extension survives, e.g. a 1030-character name has
        // surplus 6 and drops its first 6 characters.
        val max = 1024
        val surplus = filename.length - max
        if (surplus > 0) {
            filename = filename.substring(surplus)
        }
        return filename
    }

    /**
     * The WebView is detached from its parent and its clients and download listener are cleared
     * before destroy().
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.run {
            clearHistory()
            (parent as ViewGroup?)?.removeView(this)
            removeAllViews()
            stopLoading()
            webChromeClient = null
            setDownloadListener(null)
            destroy()
        }
        AppContext.instance.unregisterDownloadNotificationReceiver()
    }

    /**
     * Inner class so it can update currentUrl, the progress views and the error layout of the
     * activity.
     */
    inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ILog.d("WebActivity onPageFinished url=${url}")
            // The progress view is hidden here only when there is no network; the progress bar is
            // always hidden.
            if (!NetWorkUtils.isNetWorkConnect())
                progress.hide()
            progressBar.hide()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            ILog.d("WebActivity onPageStarted url=${url}")
            this@WebActivity.currentUrl = url ?: ""
            isPageError = false
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Switches to the error layout; the reload button switches back.
            isPageError = true
            showError(true)
            progressBar.hide()
            ILog.e("WebActivity onReceivedError error code=$errorCode, description=$description, failingUrl=$failingUrl")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any SSL error cancels the load and is only logged; the error layout is not shown.
            handler?.cancel()
            ILog.e("WebActivity onReceivedSslError error sslError=$error")
        }

        /**
         * URLs starting with "http" in any case are left to the WebView. "intent:" URIs, matched
         * case-sensitively, are parsed with component and selector cleared and BROWSABLE added,
         * and started only if an activity resolves. Other schemes are opened with ACTION_VIEW.
         * Every non-null non-http URL returns true, so the WebView never loads it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            ILog.d("WebActivity shouldOverrideUrlLoading url=$url")
            if (url != null) {
                if (url.lowercase(Locale.getDefault()).startsWith("http")) {
                    return super.shouldOverrideUrlLoading(webView, url)
                } else if (url.startsWith("intent:")) {
                    try {
                        val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        ILog.e("WebActivity shouldOverrideUrlLoading parse intent error url=" + url)
                    }
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        ILog.e("WebActivity shouldOverrideUrlLoading url action view error url=" + url)
                    }
                }
                return true
            } else
                return super.shouldOverrideUrlLoading(webView, url as String?)
        }
    }
}

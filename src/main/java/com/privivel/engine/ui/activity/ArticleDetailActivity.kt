/*
 * Shows one article in a WebView and lets the user download linked files and read or write
 * comments. initData reads the ArticleData extra and sets up the WebView through initWebView
 * before loading the URL from getArticleUrl; it then wires the keyboard and comment-button
 * listeners. initViewObservable forwards view-model results into the comment dialog. Downloads run
 * checkAndDownload, then doubtToDownload, then download, and go through DownloadManager. The two
 * dialog fragments are created lazily and reused, and submitted comments are passed to callBack.
 */
package com.privivel.engine.ui.activity

import android.app.DownloadManager
import android.content.Context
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
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ArticleData
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.databinding.ActivityArticleDetailBinding
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.ArticleDetailViewModel
import com.privivel.engine.widget.ResizeLinearLayout
import com.privivel.engine.widget.bottomdialog.ArticleCommentDialogFragment
import com.privivel.engine.widget.bottomdialog.InputCommentDialogFragment

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.AnalyticsHelper
import unnamed.NetWorkUtils

//文章详情
class ArticleDetailActivity : BaseToolBarActivity<ActivityArticleDetailBinding, ArticleDetailViewModel>() {

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, articleData: ArticleData): Intent {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("article_data", articleData)
            return intent
        }

        fun getArticleUrl(id: String): String {
            // The host comes from the "engine.web.host" system property when it is set, otherwise
            // from the fallback; the id is appended without escaping, so id "42" ends in
            // "open?id=42".
            return System.getProperty("engine.web.host", "http://articles.example/") + "cloud/openArticleApi/open?id=$id"
        }
    }

    /**
     * Both fragments stay null until first needed and are then reused for the activity's lifetime.
     */
    var commentFragment: ArticleCommentDialogFragment? = null
    var inputCommentFragment: InputCommentDialogFragment? = null
    @JvmField
    val callBack = ArticleDetailActivityCallBack(this)

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article_detail
    }

    //布局中绑定的ViewModel变量id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private fun initWebView() {
        binding.webView.settings.apply {
            loadWithOverviewMode = false
            saveFormData = true
            //支持缩放，默认为true。是下面那个的前提。
            setSupportZoom(true)
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            builtInZoomControls = true
            //隐藏内置控件
            displayZoomControls = false
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT

            //将图片调整到适合webView的大小
            setUseWideViewPort(true)
            // Starts at 100 percent scale; the user can still pinch-zoom because zoom support and
            // built-in controls are enabled above.
            binding.webView.setInitialScale(100)

            //webView如果不是设置Javascript，基本上网页你都打不开 ，除了那些顶级的导航。
            javaScriptEnabled = true
            blockNetworkImage = false
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            // mixedContentMode exists only from Lollipop on; compatibility mode lets some HTTP
            // resources load inside HTTPS pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // 字体大小的设置
            textZoom = 100
        }

        // The custom client keeps http and https navigation inside the WebView and hands other
        // schemes to the system.
        binding.webView.webViewClient = ArticleWebViewClient()
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            run {
                // The name is derived from the URL, the Content-Disposition header and the MIME
                // type; checkAndDownload falls back to the URL's last segment if this is empty.
                var fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
                ILog.d(
                    "WebActivity",
                    "WebActivity down fileName=" + fileName + ", contentDisposition=" + contentDisposition + " mimetype=" + mimetype
                )
                checkAndDownload(url, fileName)
                ILog.d("WebActivity", "WebActivity down url=" + url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressView.setWebProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title becomes an empty string, so the toolbar shows the page's own title.
                setToolBarTitle(title ?: "")
            }
        }
    }

    /**
     * If a file with the resolved name already exists in WebActivity.DOWNLOAD_PATH, it is opened
     * instead of being downloaded again; otherwise the user is asked to confirm.
     */
    fun checkAndDownload(url: String, fileName: String) {
        var fileName = fileName
        if (TextUtils.isEmpty(fileName)) {
            fileName = getDownloadFileName(url)
        }


        var file = File(WebActivity.DOWNLOAD_PATH, fileName)
        if (file.exists()) {
            FileUtils.viewFile(this, file)
        } else {
            doubtToDownload(url, fileName)
        }

    }

    fun doubtToDownload(url: String, fileName: String) {
        // Only the positive button starts the download; the negative button just closes the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle("下载提示")
            .setMessage("确定下载${fileName}？")
            .setPositiveButton("确定") { dialog, which ->
                download(url, fileName)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 在industryEngine/download目录下，以[fileName]作为文件名进行下载
     */
    fun download(url: String, fileName: String): Unit {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort("无效文件路径或者文件名")
            return
        }
        //先注册广播接收者，监听下载状态
        AppContext.instance.registerDownloadNotificationReceiver()
        ToastUtils.showShort("开始下载")
        // 创建下载请求
        val systemService = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The request targets a public Downloads subfolder named by fileName, and the MIME type is
        // taken from the file name's extension via FileUtils.
        val down = DownloadManager.Request(Uri.parse(url))
        var dir = File(WebActivity.DOWNLOAD_PATH)

        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "industryEngine/download/$fileName");

        down.setDescription(fileName)
        down.setMimeType(FileUtils.getMIMEType(fileName))
        //下载在通知栏可见
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // enqueue returns the download id, which is only logged here.
        val downloadId = down.run {
            systemService.enqueue(down)
        }
        ILog.d("download downloadId=$downloadId")
    }

    fun getDownloadFileName(url: String): String {
        // Takes the text after the last '/'; with no '/' the index is -1, so the whole URL is
        // kept. The name is then URL-decoded, so "files/report%20v2.pdf" gives "report v2.pdf".
        var fileName = url.substring(url.lastIndexOf("/") + 1)
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ILog.e("getDownloadFileName error", e)
        }
        val length = fileName.length
        // Keeps only the last 1024 characters, which preserves the extension. A 1500-character
        // name becomes substring(476).
        if (length - 1024 > 0) {
            fileName = fileName.substring(length - 1024)
        }
        return fileName
    }

    override fun initData() {
        super.initData()
        //隐藏评论条
        binding.bottomLl.visibility = View.GONE
        // The WebView must be configured before loadUrl so that the first load uses these settings
        // and clients. articleData must be set before it is read; the cast throws if the extra is
        // missing.
        initWebView()
        viewModel.articleData = intent.getSerializableExtra("article_data") as ArticleData
        binding.webView.loadUrl(getArticleUrl(viewModel.articleData.id))
        //监听虚拟键盘显示隐藏
        binding.resizeLayout.setOnResizeListener(object : ResizeLinearLayout.OnResizeListener {
            override fun onResize(w: Int, h: Int, oldw: Int, oldh: Int) {
                //监听键盘显示和隐藏
                if (h != 0 && oldh != 0) {
                    val show = h < oldh
                    inputCommentFragment?.showKeyboard(show)
                }
            }
        })
        binding.commentBtn.setOnClickListener {
            //写评论
            showInputCommentDialog(0)
        }
        AnalyticsHelper.onEventArticleDetail(viewModel.articleData.id)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // On the first click the dialog is built and given callBack; every click re-shows it under
        // tag "11" and asks the view model for the comment list again.
        viewModel.commentClick.observe(this, Observer {
            //弹出评论窗口
            if (commentFragment == null) {
                commentFragment = ArticleCommentDialogFragment()
                commentFragment?.setCallBack(callBack)
            }
            commentFragment?.show(supportFragmentManager, "11")
            viewModel.getCommentList(true)
            ILog.d("binding.commentLl show")
        })
        viewModel.getCommentResult.observe(this, Observer {
            // If the dialog was never created, the results are dropped.
            commentFragment?.run {
                ILog.d("getCommentResult it=" + it)
                addData(it.isRefresh, it.hasMoreData, it.isSuccess, it.data)
            }
        })
        viewModel.articleCountResult.observe(this, Observer {
            commentFragment?.updateCount(it)
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent and its clients and listener are cleared before
        // destroy().
        binding.webView.run {
            //清空加载历史
            clearHistory()
            //viewGroup移除该webView控件
            (parent as ViewGroup?)?.removeView(this)
            removeAllViews()
            stopLoading()
            webChromeClient = null
            setDownloadListener(null)
            destroy()
        }
        // Pairs with the registration made in download().
        AppContext.instance.unregisterDownloadNotificationReceiver()
    }

    inner class ArticleWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            ILog.d("ArticleDetailActivity shouldOverrideUrlLoading url=" + url)
            if (url != null) {
                // Matches "http" case-insensitively, so it covers both http and https; returning
                // the default result lets the WebView load the page itself.
                if (url.lowercase(Locale.getDefault()).startsWith("http")) {
                    return super.shouldOverrideUrlLoading(findViewById(R.id.webView), url)
                }

                // Clearing the component and selector leaves resolution to intent filters, and
                // BROWSABLE limits the target to browsable activities. The intent starts only if
                // an activity resolves it, and parse failures are logged.
                if (url.startsWith("intent:")) {
                    try {
                        var intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        var resolveInfo = packageManager.resolveActivity(intent, 0)
                        if (resolveInfo != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        ILog.e("ArticleDetailActivity shouldOverrideUrlLoading parse intent error url=" + url)
                    }

                } else {
                    // Any other scheme, such as mailto: or tel:, is opened with ACTION_VIEW; if no
                    // app handles it, the exception is logged.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        ILog.e("ArticleDetailActivity shouldOverrideUrlLoading url action view error url=" + url)
                    }

                }
                // Returning true stops the WebView from loading non-http URLs itself.
                return true
            }
            // A null URL falls back to the default handling.
            return super.shouldOverrideUrlLoading(findViewById(R.id.webView), url as String?)
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            ILog.d("WebActivity onPageStarted url=" + url)
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            // The progress bar is hidden on finish only when there is no network connection.
            if (!NetWorkUtils.isNetWorkConnect()) {
                binding.progressView.hide()
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            ILog.e("ArticleDetailActivity", "ArticleDetailActivity onReceivedError error code=" + errorCode + ", description=" + description + ", failingUrl=" + failingUrl)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
            //证书校验失败时不继续加载
            handler?.cancel()
        }
    }


    fun showInputCommentDialog(type: Int, parentId: String? = null) {
        // Returns at once when the login check reports that the user is not logged in.
        if (AppContext.isNotLoginAndSwitch()) return
        if (inputCommentFragment == null) {
            inputCommentFragment = InputCommentDialogFragment()
        }
        inputCommentFragment?.show(supportFragmentManager, type, parentId, object : InputCommentDialogFragment.CommentCallBack {
            override fun comment(articleComment: String, type: Int) {
                // parentId is parsed as an Int, so "17" gives 17, while null or a non-numeric
                // value gives NONE_PARENT_ID. The type passed back to this callback is not
                // forwarded.
                callBack.comment(articleComment, parentId?.toIntOrNull() ?: ArticleParentComment.NONE_PARENT_ID)
            }
        })
    }
}

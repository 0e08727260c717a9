/*
 * Drives ProductDetailActivity and WebActivity under Robolectric against Host.server, as a test
 * member who is logged in: opening a product, downloading its file, retrying a broken link,
 * collecting, sharing, emailing, and the redirects when logged out. A product download runs from
 * the detail's 下载 button to a WebActivity, whose download listener opens a confirm dialog. Each
 * outcome is then read back from the downloadModel list stored in UserSettings. detailScreen holds
 * the controller of the detail opened last, so its pause, stop and restart steps only make sense
 * after openDetail. FileDownloader's service is unbound after every test.
 */
package com.privivel.engine

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.liulishuo.filedownloader.FileDownloader
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.PDFActivity
import com.privivel.engine.ui.activity.ProductDetailActivity
import com.privivel.engine.ui.activity.WebActivity
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSettings
import java.io.File
import java.time.Duration

/** The product detail (download, collect, share, email) and the web screen's downloads. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    /**
     * One member serves every test in this class. logIn registers this phone with password pd1234
     * only when the server does not know it yet.
     */
    private val phone = "13900006001"
    /**
     * A getter, so every use reads AppContext.instance afresh instead of keeping one from
     * construction.
     */
    private val app get() = AppContext.instance

    @Before
    fun server() {
        Host.server
    }

    /** The app's process ends with each test: FileDownloader lets its service go. */
    @After
    fun unbind() {
        FileDownloader.getImpl().unBindService()
    }

    /**
     * Runs every task already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logIn() {
        // Registration needs a verify code from the server first. The member check keeps a later
        // test from registering the same phone a second time.
        if (Host.server.member(phone) == null) {
            val code = HttpApi.instance.getVerifyCode(phone).blockingFirst()
            HttpApi.instance.register(phone, phone, code.id, code.verifyCode, "pd1234", "产品测试").blockingFirst()
        }
        // The screens opened after this see a logged-in member. The last test skips logIn and gets
        // LoginActivity instead.
        app.loginSuccess(HttpApi.instance.login(phone, "pd1234").blockingFirst())
    }

    /** A product as the class list answers it. */
    private fun product(id: Int, classString: String = "低压配电_\$_断路器_\$_微型断路器"): ProductDetail =
        HttpApi.instance.findProductByCondition("施耐德电气", classString, 1).blockingFirst().rows!!.single { it.id == id }

    /**
     * Assigned by openDetail. startDownload and the tests pause, stop and restart this controller,
     * so it always refers to the detail opened last.
     */
    private lateinit var detailScreen: ActivityController<ProductDetailActivity>

    private fun openDetail(detail: ProductDetail): ProductDetailActivity {
        // setup drives create, start, resume and visible. The idle that follows lets the work
        // these posted on the main looper run before the caller reads any views.
        detailScreen = Robolectric.buildActivity(
            ProductDetailActivity::class.java,
            ProductDetailActivity.getStartIntent(app, detail, ProductEnter.ENTER_PRODUCT_LIST)
        ).setup()
        idle()
        return detailScreen.get()
    }

    private fun click(view: View) {
        // Moves the main looper's clock one second forward and runs whatever falls due before the
        // click. It idles again afterwards, so the click's posted work finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    /** The bottom bar's button that says [text]. */
    private fun bar(a: Activity, text: String): View = find(a.window.decorView) { it is TextView && it.text.toString() == text }!!

    /**
     * Depth-first search, checking the parent before its children in child order. It returns the
     * first match or null, and bar's !! turns a missing button into a NullPointerException.
     */
    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /**
     * The latest dialog shown in this test, cast to the AndroidX AlertDialog. A dialog of any
     * other class fails the cast.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun dialogButton(which: Int) {
        // which is one of the DialogInterface.BUTTON_ constants. The idle lets the button's
        // handler run what it posts.
        dialog().getButton(which).performClick()
        idle()
    }

    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** 下载 on the detail, then the web screen's download of the product's file. */
    private fun startDownload(detail: ProductDetailActivity): WebActivity {
        // Tapping 下载 makes the detail start a web screen. Pausing and stopping the detail puts it
        // in the background the way that launch would.
        click(bar(detail, "下载"))
        detailScreen.pause().stop()
        // nextStartedActivity pops the intent the detail started, so the web screen is built from
        // exactly what the detail sent.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Read from the detail's view model after it loaded. The web view must have loaded this
        // same URL.
        val url = detail.viewModel.data.value!!.proFileUrl!!
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Fires the WebView's download event for that URL with a PDF mime type and zero length, as
        // the page would. The screen answers with the confirm dialog that the callers then read.
        shadowOf(webView).downloadListener.onDownloadStart(url, "", "", "application/pdf", 0)
        idle()
        return web
    }

    /**
     * Reads the stored list afresh on every call. It returns null while no record for the id
     * exists, and also when more than one matches.
     */
    private fun record(id: Int): ProductDownRecord? =
        AppContext.getUserSp(UserSettings::class.java)!!.downloadModel?.list?.singleOrNull { it.detail.id == id }

    @Test
    fun detailShowsTheProductAndThatItIsNotDownloaded() {
        logIn()
        val p = product(4)
        val a = openDetail(p)
        // Texts 1 to 5 of the screen in view order. The category is the company followed by the
        // class string split on _$_, so 低压配电_$_断路器_$_微型断路器 becomes 施耐德电气/低压配电/断路器/微型断路器.
        assertEquals(
            listOf(p.proName, "品牌：施耐德电气", "类别：施耐德电气/低压配电/断路器/微型断路器", "格式：PDF", "日期：${p.proDate}"),
            texts(a.window.decorView).subList(1, 6)
        )
        assertTrue(bar(a, "下载").isShown)
        // Before any download only 下载 shows, while 打开, 失败 and the progress text stay hidden.
        assertTrue(!bar(a, "打开").isShown && !bar(a, "失败").isShown && !a.binding.progressTv.isShown)
        // Opening the detail also sends a usage report that carries the product id as the string
        // "4" and the product's name.
        waitUntil { Host.server.reports().any { it["resourceId"] == "4" && it["resourceName"] == p.proName } }
    }

    @Test
    fun downloadSavesTheServerFileAndItsCopyThenOpenOffersIt() {
        logIn()
        hostFileDownloader()
        val detail = openDetail(product(1))
        val web = startDownload(detail)
        assertEquals("确定下载p1.pdf？", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("请在我的下载中查看", ShadowToast.getTextOfLatestToast())
        assertTrue(web.isFinishing)
        // The web screen finished after the confirm. The detail is brought back through restart,
        // start and resume, which is the state in which the test then expects 打开.
        detailScreen.restart().start().resume()

        // Waits until the stored record for product 1 reports STATE_SUCCESS.
        waitMoving { record(1)?.downInfo?.state == ProductDownInfo.STATE_SUCCESS }
        val served = Host.server.file("p1.pdf")
        assertArrayEquals(served, File(record(1)!!.downInfo.path).readBytes())
        // Besides the file at downInfo.path, a copy appears under DISPLAY_DOWNLOAD_PATH. It sits
        // in a folder named for the company and is named id_filename, here 1_p1.pdf for product 1.
        val copy = File(FileUtils.DISPLAY_DOWNLOAD_PATH + "/施耐德电气/1_p1.pdf")
        // The copy may still be growing when the state already says success, so the test waits for
        // the full length before comparing bytes.
        waitUntil { copy.exists() && copy.length() == served.size.toLong() }
        assertArrayEquals(served, copy.readBytes())

        assertTrue(bar(detail, "打开").isShown)
        click(bar(detail, "打开"))
        assertEquals("是否打开文件？", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, open.component!!.className)
        assertEquals(record(1)!!.downInfo.path, open.getStringExtra("path"))
    }

    @Test
    fun brokenLinkIsReportedAndAFailedDownloadOffersARetry() {
        logIn()
        hostFileDownloader()
        // Product 19 is listed under 低压配电_$_接触器, so it needs that class string instead of the
        // default one.
        val detail = openDetail(product(19, "低压配电_\$_接触器"))
        startDownload(detail)
        // The server sees a load-error report for product 19 with errorCode 404 before the confirm
        // dialog is answered.
        waitUntil { Host.server.loadErrors().any { it["proId"] == "19" && it["errorCode"] == "404" } }

        // The confirm dialog is still open. Accepting it starts the download, which then fails.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        detailScreen.restart().start().resume()
        waitMoving { record(19)?.downInfo?.state == ProductDownInfo.STATE_FAILED }
        assertTrue(bar(detail, "失败").isShown)
        click(bar(detail, "失败"))
        assertEquals("文件下载失败，是否重新下载？", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // Right after the retry is confirmed, the record is back to STATE_DOWNLOADING. It then
        // fails again because the link is still broken.
        assertEquals(ProductDownInfo.STATE_DOWNLOADING, record(19)!!.downInfo.state)
        waitMoving { record(19)?.downInfo?.state == ProductDownInfo.STATE_FAILED }
    }

    @Test
    fun collectThenUncollectChangesWhatTheServerAnswers() {
        logIn()
        val a = openDetail(product(2))
        // Asks the server directly, apart from the screen, whether product 2 is collected: 1 means
        // collected and 0 means not.
        fun collected() = HttpApi.instance.checkHasCollect(2).blockingFirst().data
        // The label reads 收藏 only after the screen's own collect check has answered.
        waitUntil { a.binding.collectTv.text == "收藏" }
        click(a.binding.collectTv)
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(1, collected())
        assertEquals("已收藏", a.binding.collectTv.text.toString())

        // A new detail for the same product must get its collected state from the server, which
        // shows the state was kept.
        val again = openDetail(product(2))
        waitUntil { again.binding.collectTv.text == "已收藏" }
        click(again.binding.collectTv)
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertEquals(0, collected())
    }

    @Test
    fun shareOpensTheShareSheet() {
        logIn()
        val a = openDetail(product(3))
        click(bar(a, "分享"))
        // The share sheet is a fragment rather than a dialog, so the test looks for it in the
        // activity's fragment manager.
        val sheet = a.supportFragmentManager.fragments.single { it is ShareDialogFragment } as ShareDialogFragment
        waitUntil { texts(sheet.requireView()) == listOf("微信好友", "朋友圈", "取消") }
    }

    @Test
    fun emailSendsTheLinkToTheAddressAndShowsTheServerError() {
        logIn()
        val a = openDetail(product(3))
        fun send(address: String) {
            click(bar(a, "邮件"))
            // The email dialog's field is R.id.editText. The positive button submits whatever
            // address was set in it.
            dialog().findViewById<EditText>(R.id.editText)!!.setText(address)
            dialogButton(DialogInterface.BUTTON_POSITIVE)
        }
        send("me@example.com")
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送邮件成功" }
        val mail = Host.server.mails().last()
        // The server keeps the mail's recipient, the product id as a string and the file URL from
        // the view model.
        assertEquals(listOf("me@example.com", "3", a.viewModel.data.value!!.proFileUrl), listOf(mail["to"], mail["productId"], mail["downloadUrl"]))

        // An invalid address is still sent, and the server's error comes back as the toast text.
        send("not-an-address")
        waitUntil { ShadowToast.getTextOfLatestToast() == "邮箱格式错误" }
    }

    @Test
    fun loggedOutDownloadAndCollectOpenTheLoginScreen() {
        // There is no logIn here, so the test needs that no member is logged in when it starts.
        val a = openDetail(product(5))
        click(bar(a, "下载"))
        // The login screen is started through the application, so it shows up on shadowOf(app).
        // The detail itself starts nothing.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(a.binding.collectTv)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun webPageDownloadGoesToDownloadManagerAndItsEndIsReported() {
        // A page on Host.server rather than a product. This test neither logs in nor uses
        // FileDownloader.
        val page = Host.server.url() + "cloud/openArticleApi/open?id=1"
        val web = Robolectric.buildActivity(WebActivity::class.java, WebActivity.getStartIntent(app, page)).setup().get()
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val fileUrl = Host.server.url() + "files/a2.png"
        shadowOf(webView).downloadListener.onDownloadStart(fileUrl, "", "", "image/png", 0)
        idle()
        // The confirm text names the last segment of the file URL, here a2.png.
        assertEquals("确定下载a2.png？", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        // The first row of the query gives the id the request was queued under. The completion
        // broadcast must carry this same id.
        val id = (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(DownloadManager.Query())
            .run { moveToFirst(); getLong(getColumnIndex(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(manager.getRequest(id))
        assertEquals(fileUrl, request.uri.toString())

        // the host's part: the system downloads the file, then announces it
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(Host.server.file("a2.png"))
        // The broadcast for that id makes the app show a toast with the file name followed by
        // 下载完成.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        assertEquals("a2.png下载完成", ShadowToast.getTextOfLatestToast())
    }
}

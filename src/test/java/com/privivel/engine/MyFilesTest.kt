/*
 * Covers the collection, download and upload lists reached from the Mine tab, the file manager,
 * and opening local files by type, against HttpApi and Host.server. Downloads go through
 * AppContext.download into WebActivity.DOWNLOAD_PATH. The test reads the download records the app
 * keeps in UserSettings through records() and waits until the record for a file reaches the
 * success state. hostDownloads() empties that folder and sets up the downloader before each test
 * that downloads, and unbind() lets the downloader's service go after every test. Rows are
 * compared by their joined texts and scrolled into view before their holders are used.
 */
package com.privivel.engine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.FileDownloader
import com.privivel.engine.androidfilemanage.activity.SDCardActivity
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.databinding.FragmentMineBindingImpl
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.MyCollectActivity
import com.privivel.engine.ui.activity.MyDownloadActivity
import com.privivel.engine.ui.activity.MyUploadActivity
import com.privivel.engine.ui.activity.PDFActivity
import com.privivel.engine.ui.activity.ProductDetailActivity
import com.privivel.engine.ui.activity.WebActivity
import com.privivel.engine.ui.fragment.MineFragment
import com.privivel.engine.utils.FileUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSettings
import java.io.File

/** My collections, my downloads and the file manager, my uploads, and opening a local file. */
@RunWith(RobolectricTestRunner::class)
class MyFilesTest {
    @Before
    fun server() {
        // Only evaluates Host.server, whose members and files the tests read.
        Host.server
        // each test is a new process of the app: FileProvider reads its roots (this test's folders) again
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    /** The app's process ends with each test: FileDownloader lets its service go. */
    @After
    fun unbind() {
        FileDownloader.getImpl().unBindService()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The caller can name the password, so an account the server already holds can log in with its
     * own.
     */
    private fun logIn(phone: String, password: String = "pw$phone") {
        val api = HttpApi.instance
        // Registers only a phone the server doesn't know yet.
        if (Host.server.member(phone) == null) {
            val code = api.getVerifyCode(phone).blockingFirst()
            api.register(phone, phone, code.id, code.verifyCode, password, "用户$phone").blockingFirst()
        }
        AppContext.instance.loginSuccess(api.login(phone, password).blockingFirst())
    }

    /** Taps [row] of the Mine tab and opens the screen it starts. */
    private fun <T : Activity> fromMine(cls: Class<T>, row: (FragmentMineBindingImpl) -> View): T {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The fourth child of the tab bar is the Mine tab.
        home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(3).performClick()
        // the start's update check offers the server's newer version: put it away
        waitUntil { ShadowDialog.getLatestDialog() != null }
        // The dismissed offer stays as ShadowDialog's latest dialog, which is why dialogSaying
        // checks isShowing as well as the text.
        ShadowDialog.getLatestDialog().dismiss()
        val mine = home.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        // Clicks the row the caller picks out of the binding.
        row(mine.binding as FragmentMineBindingImpl).performClick()
        idle()
        return started(home, cls)
    }

    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The texts of each row [list] shows. */
    private fun rows(list: RecyclerView): List<String> {
        idle()
        // childCount counts only attached children, so only rows laid out on screen are read.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first lays the row out so its view holder exists; otherwise the !! fails.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun search(a: Activity, text: String) {
        // The screen searches as the text changes; idle lets the result show.
        a.findViewById<EditText>(R.id.searchEt).setText(text)
        idle()
    }

    /** The dialog showing [text], once it shows. */
    private fun dialogSaying(text: String): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(text) } == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.tap(button: Int) {
        getButton(button).performClick()
        idle()
    }

    /** Picks [item] of the list dialog on screen. */
    private fun pick(item: String) {
        val list = dialogSaying(item).listView
        // Clicks the first position whose item equals [item]; first throws if no position does.
        shadowOf(list).performItemClick((0 until list.count).first { list.getItemAtPosition(it) == item })
        idle()
    }

    /** The device's part (hostFileDownloader), with the app's download folder empty at the start of each test. */
    private fun hostDownloads() {
        File(WebActivity.DOWNLOAD_PATH).deleteRecursively()
        hostFileDownloader()
    }

    /**
     * getUserSp must return settings (the !!), while a missing model or list reads as no records.
     */
    private fun records() = AppContext.getUserSp(UserSettings::class.java)!!.downloadModel?.list.orEmpty()

    /** A product as the class list answers it. */
    private fun product(id: Int, company: String, classString: String): ProductDetail =
        HttpApi.instance.findProductByCondition(company, classString, 1).blockingFirst().rows!!.single { it.id == id }

    /** Downloads [detail]'s file the way the web screen hands it to the app, and waits for it to finish. */
    private fun downloaded(detail: ProductDetail): File {
        // Named by product id and the URL's last segment: id 20 with a URL ending in p20.pdf gives
        // 20_p20.pdf.
        val file = File(WebActivity.DOWNLOAD_PATH, "${detail.id}_" + detail.proFileUrl!!.substringAfterLast('/'))
        AppContext.instance.download(detail.proFileUrl!!, file.path, detail)
        // Done once the stored record for this path reaches the success state.
        waitMoving { records().any { it.downInfo.path == file.path && it.downInfo.state == ProductDownInfo.STATE_SUCCESS } }
        return file
    }

    /**
     * The class is given as its levels joined by "_$_", as the class list expects.
     */
    private fun s7() = product(20, "西门子", "自动化系统_\$_PLC_\$_S7-1200")

    @Test
    fun collectionsArePagedSearchedOpenedAndGoneAfterUncollect() {
        logIn("13762000011")
        (1..15).forEach { HttpApi.instance.collect(it).blockingFirst() }
        val a = fromMine(MyCollectActivity::class.java) { it.collectLayout }
        // The fifteen collections made through the API all show after loading.
        waitUntil { a.adapter.data.size == 15 }
        // one more from the detail screen: the list reloads, and a second page follows the first
        val intent = ProductDetailActivity.getStartIntent(a, product(17, "施耐德电气", "低压配电_\$_断路器_\$_塑壳断路器"), ProductEnter.ENTER_PRODUCT_LIST)
        // The detail screen is built straight from its start intent for product 17.
        val sixteenth = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // Waits until the detail shows the not-collected state before clicking collect.
        waitUntil { sixteenth.binding.collectTv.text == "收藏" }
        sixteenth.binding.collectTv.performClick()
        // Scrolling to the last item on each check lets the list load its next page; the wait ends
        // at sixteen.
        waitUntil { a.binding.recView.scrollToPosition(a.adapter.itemCount - 1); a.adapter.data.size == 16 }
        assertTrue(a.adapter.data.any { it.id == 17 })

        search(a, "C63A")
        // Three collected products match the search text.
        waitUntil { a.searchAdapter.data.size == 3 }
        assertTrue(rows(a.binding.searchRecView).all { it.contains("C63A") && it.contains("类别:施耐德电气/低压配电/断路器/微型断路器") })
        row(a.binding.searchRecView, 0).performClick()
        // A search hit opens the detail of that same product.
        assertEquals(a.searchAdapter.data[0].id, started(a, ProductDetailActivity::class.java).viewModel.data.value!!.id)
        search(a, "")
        // With the search cleared, the first row of the full list is opened.
        row(a.binding.recView, 0).performClick()
        val detail = started(a, ProductDetailActivity::class.java)
        waitUntil { detail.binding.collectTv.text == "已收藏" }
        detail.binding.collectTv.performClick()
        // Uncollecting from the detail takes that product off the list, back to fifteen.
        waitUntil { a.adapter.data.size == 15 }
        assertFalse(a.adapter.data.any { it.id == detail.viewModel.data.value!!.id })
    }

    @Test
    fun aDownloadIsListedOpensIsRenamedAndItsRecordDeleted() {
        hostDownloads()
        logIn("13762000012")
        // The download finishes before the list screen opens, so the screen shows exactly this
        // record.
        val file = downloaded(s7())
        val a = fromMine(MyDownloadActivity::class.java) { it.downloadLayout }
        val list = a.binding.recView
        assertTrue(rows(list).single().contains("SIMATIC S7-1200 CPU 1214C"))
        row(list, 0).performClick()
        // Confirming opens PDFActivity with the downloaded file's path.
        dialogSaying("是否打开文件？").tap(AlertDialog.BUTTON_POSITIVE)
        assertEquals(file.path, started(a, PDFActivity::class.java).intent.getStringExtra("path"))

        // A long click shows the row's list of actions.
        row(list, 0).performLongClick()
        pick("修改文件名")
        val rename = dialogSaying("请输入名称")
        rename.findViewById<EditText>(R.id.edit)!!.setText("S7 接线.pdf")
        rename.tap(AlertDialog.BUTTON_POSITIVE)
        // The new name shows on the row at once.
        assertTrue(rows(list).single().contains("文件名：S7 接线.pdf"))
        // A new screen reads the stored records, so the rename was saved.
        val again = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        assertTrue(rows(again.binding.recView).single().contains("文件名：S7 接线.pdf"))

        row(list, 0).performLongClick()
        pick("删除下载记录")
        // Deleting the record also deletes the file and leaves no records.
        dialogSaying("是否删除下载记录？").tap(AlertDialog.BUTTON_POSITIVE)
        assertFalse(rows(list).any { it.contains("S7-1200") })
        assertFalse(file.exists())
        assertTrue(records().isEmpty())
    }

    @Test
    fun downloadsSearchShareRenameRuleRedownloadAndEditsDuringASearch() {
        hostDownloads()
        logIn("13762000013")
        downloaded(product(1, "施耐德电气", "低压配电_\$_断路器_\$_微型断路器"))
        val s7 = downloaded(s7())
        downloaded(product(22, "西门子", "驱动技术_\$_变频器"))
        val a = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        val list = a.binding.recView
        // All three downloads are listed.
        assertEquals(3, list.adapter!!.itemCount)
        search(a, "G120")
        // Only one record matches the search.
        assertTrue(rows(list).single().contains("SINAMICS G120C 变频器"))
        search(a, "")
        assertEquals(3, list.adapter!!.itemCount)

        // The S7 row is found by its text, since its position follows the stored order.
        val s7Row = rows(list).indexOfFirst { it.contains("S7-1200") }
        row(list, s7Row).performLongClick()
        pick("分享")
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the file's content
        // URI as its stream.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content://com.privivel.engine.fileprovider/external/Download/industryEngine/download/${s7.name}",
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        row(list, s7Row).performLongClick()
        pick("修改文件名")
        val rename = dialogSaying("请输入名称")
        // A name made only of a space is refused.
        rename.findViewById<EditText>(R.id.edit)!!.setText(" ")
        rename.tap(AlertDialog.BUTTON_POSITIVE)
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast())

        // With the file behind the record gone, a click offers to download it again.
        s7.delete()
        row(list, s7Row).performClick()
        dialogSaying("文件不存在，是否重新下载？").tap(AlertDialog.BUTTON_POSITIVE)
        // Waits until the file is back and every record has succeeded.
        waitMoving { s7.exists() && records().all { it.downInfo.state == ProductDownInfo.STATE_SUCCESS } }
        // The downloaded-again bytes match the server's file.
        assertArrayEquals(Host.server.file("p20.pdf"), s7.readBytes())

        // a delete and a rename made during a search keep every other record, on screen and stored
        search(a, "G120")
        // Inside the G120 search, the single hit is the record to delete.
        row(list, 0).performLongClick()
        pick("删除下载记录")
        dialogSaying("是否删除下载记录？").tap(AlertDialog.BUTTON_POSITIVE)
        // Inside the S7 search, the single hit is the record to rename.
        search(a, "S7-1200")
        row(list, 0).performLongClick()
        pick("修改文件名")
        val renameHit = dialogSaying("请输入名称")
        renameHit.findViewById<EditText>(R.id.edit)!!.setText("S7 接线.pdf")
        renameHit.tap(AlertDialog.BUTTON_POSITIVE)
        search(a, "")
        // Both the open screen and a new one built from stored records show the two remaining
        // records: the renamed S7 file and the untouched breaker.
        for (screen in listOf(a, Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get())) {
            val shown = rows(screen.binding.recView)
            assertEquals(2, screen.binding.recView.adapter!!.itemCount)
            assertTrue(shown.any { it.contains("文件名：S7 接线.pdf") } && shown.any { it.contains("iC65N 1P C6A 微型断路器") })
        }
    }

    @Test
    fun fileManagerListsTheDownloadFolder() {
        hostDownloads()
        logIn("13762000014")
        downloaded(s7())
        // The finished download is also copied into the display folder under the brand's name; the
        // wait ends when the copy has the server file's full length.
        val copy = File(FileUtils.DISPLAY_DOWNLOAD_PATH, "西门子/20_p20.pdf")
        waitUntil { copy.length() == Host.server.file("p20.pdf")!!.size.toLong() }
        val downloads = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        // The toolbar's file-manage item starts SDCardActivity.
        downloads.toolBar!!.menu.performIdentifierAction(R.id.menu_file_manage, 0)
        val manager = started(downloads, SDCardActivity::class.java)
        val list = manager.binding.recView
        // The part before the double space holds the folder name and its item count; whatever
        // follows is dropped.
        assertEquals(listOf("FileDownload 1项", "西门子 1项"), rows(list).map { it.substringBefore("  ") })
        // Opening the brand folder lists its path as the first row, then the file with its
        // formatted size.
        row(list, 1).performClick()
        val shown = rows(list)
        assertEquals("FileDownload/西门子 1项", shown[0])
        assertTrue(shown[1].startsWith("20_p20.pdf " + FileUtils.FormetFileSize(copy.length())))
        (manager.findViewById<View>(R.id.tv_title).parent as View).performClick()
        // Tapping the title bar goes back up to the first listing.
        assertEquals(listOf("FileDownload 1项", "西门子 1项"), rows(list).map { it.substringBefore("  ") })
    }

    @Test
    fun myUploadsAreListedSearchedAndDownloadedThroughTheWebScreen() {
        hostDownloads()
        // This account is already on the server and has its own password.
        logIn("13800000001", "abc123")
        val a = fromMine(MyUploadActivity::class.java) { it.uploadLayout }
        // The account has four uploads.
        waitUntil { a.uploadAdapter.data.size == 4 }
        assertTrue(rows(a.binding.recView).any { it.contains("配电柜选型清单") && it.contains("品牌名：施耐德电气") })
        search(a, "S7")
        // Only one upload's name matches the search.
        waitUntil { a.searchAdapter.data.map { it.proName } == listOf("S7-1200 接线图") }

        row(a.binding.searchRecView, 0).performClick()
        // Picking the download option opens WebActivity on the upload's file.
        pick("下载")
        val web = started(a, WebActivity::class.java)
        val url = Host.server.url() + "files/u9002.pdf"
        val webView = web.findViewById<WebView>(R.id.webView)
        // The web view loaded the file's URL on the server.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Fires the web view's download listener as the page would, with a PDF mime type.
        shadowOf(webView).downloadListener.onDownloadStart(url, "", "", "application/pdf", 0)
        idle()
        dialogSaying("确定下载u9002.pdf？").tap(AlertDialog.BUTTON_POSITIVE)
        // The file name starts with the upload's id, 9002, the same scheme downloaded() uses.
        val file = File(WebActivity.DOWNLOAD_PATH, "9002_u9002.pdf")
        waitMoving { records().any { it.downInfo.path == file.path && it.downInfo.state == ProductDownInfo.STATE_SUCCESS } }
        assertArrayEquals(Host.server.file("u9002.pdf"), file.readBytes())
        // The record carries the upload's product details.
        assertEquals("S7-1200 接线图", records().single().detail.proName)
    }

    @Test
    fun aPdfOpensInThePdfScreenOtherTypesGoToAnotherApp() {
        // The display folder gets three files made here; none of them comes from a download.
        val dir = File(FileUtils.DISPLAY_DOWNLOAD_PATH).apply { mkdirs() }
        File(dir, "手册.pdf").writeBytes(Host.server.file("p1.pdf")!!)
        File(dir, "清单.docx").writeText("docx")
        val gone = File(dir, "旧.txt").apply { writeText("txt") }
        // SDCardActivity is opened on that folder.
        val manager = Robolectric.buildActivity(SDCardActivity::class.java, SDCardActivity.getStartIntent(AppContext.instance, dir.path)).setup().get()
        val list = manager.binding.recView
        // Looks up, at call time, the row that starts with the given name.
        val position = { name: String -> rows(list).indexOfFirst { it.startsWith(name) } }

        row(list, position("手册.pdf")).performClick()
        // A PDF opens PDFActivity, titled by the file name.
        val viewer = started(manager, PDFActivity::class.java)
        assertEquals("手册.pdf", viewer.toolBar!!.title.toString())
        // From the viewer's more menu, the other-app option sends ACTION_VIEW with the PDF type
        // and a content URI, decoded here for comparison.
        viewer.toolBar!!.menu.performIdentifierAction(R.id.action_more, 0)
        pick("使用其他方式打开")
        val other = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("application/pdf", other.type)
        assertEquals("content://com.privivel.engine.fileprovider/files/industryEngine/FileDownload/手册.pdf", Uri.decode(other.dataString))

        // A docx goes straight to another app as ACTION_VIEW with the Word type and the read-grant
        // flag set.
        row(list, position("清单.docx")).performClick()
        val word = shadowOf(manager).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, word.action)
        assertEquals("application/msword", word.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, word.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The position is taken while the file is still listed; after the file is deleted,
        // clicking that row shows the file-missing toast.
        val goneAt = position("旧.txt")
        gone.delete()
        row(list, goneAt).performClick()
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
    }
}

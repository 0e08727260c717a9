/*
 * Drives the article screens end to end under Robolectric against the server at Host.server: the
 * article tab in HomeActivity, ArticleDetailActivity's web page and file download, and the like,
 * comment, reply and share actions in its comment dialog. Calls made outside the app go through
 * post, and the member behind phone is registered lazily the first time logIn reads it. Helpers
 * open an article and wait for its counts, open the comment dialog and type into the input dialog.
 * Each step that queues UI work calls idle so the paused main looper runs that work before the
 * next assertion.
 */
package com.privivel.engine

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privivel.engine.adapter.ArticleCommentListAdapter
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ArticleData
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.bean.network.ArticleSubComment
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.network.TYPE_ARTICLE_HEAD
import com.privivel.engine.bean.network.TYPE_ARTICLE_LIST
import com.privivel.engine.ui.activity.ArticleDetailActivity
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.PDFActivity
import com.privivel.engine.ui.fragment.ArticleListFragment
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The 资讯 list, an article's page and linked file, likes, comments and sharing. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    companion object {
        /** A member of this test class, registered once per JVM. */
        private val phone: String by lazy {
            // Builds an 11-digit number from "1391" and the last seven digits of nanoTime,
            // zero-padded: a remainder of 4321 gives "13910004321", so the number varies between
            // runs.
            val phone = "1391" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
            // The verify-code response carries both the code's id and the code itself, and
            // register needs both.
            val code = post("athcloud/member/getVerifyCode", "mobile" to phone).getAsJsonObject("data")
            post("athcloud/member/register", "memberAccount" to phone, "mobile" to phone, "memberPassword" to "abc123",
                "memberName" to "文章读者", "verifyCodeId" to code["id"].asString, "verifyCode" to code["verifyCode"].asString)
            phone
        }

        /**
         * Posts form fields and returns the parsed JSON body, failing the test unless its code
         * field is 1000. The whole reply is the assertion message, so a refusal shows what the
         * server said.
         */
        private fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
            val c = URL(Host.server.url() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Only the values are URL-encoded; the keys are written as given, which works for the
            // plain ASCII names passed here.
            c.outputStream.use { out -> out.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
            // An HTTP error status makes inputStream throw before the code check is reached.
            val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
            assertEquals(answer.toString(), 1000, answer["code"].asInt)
            return answer
        }
    }

    /**
     * Reads Host.server and discards the value, so whatever its first access sets up happens
     * before any test body runs.
     */
    @Before
    fun server() {
        Host.server
    }

    private fun logIn() {
        // Reading phone registers the member on first use, so the login finds the account; the
        // login's data is mapped to LoginResultModel and handed to the app as its own login.
        val data = post("athcloud/member/login", "memberAccount" to phone, "memberPassword" to "abc123")["data"]
        AppContext.instance.loginSuccess(Gson().fromJson(data, LoginResultModel::class.java))
    }

    /**
     * Starts ArticleDetailActivity for the article id through the activity's own start intent. It
     * returns once articleCountResult has arrived, so callers can read the like, comment and share
     * counts at once.
     */
    private fun open(id: String): ArticleDetailActivity {
        val intent = ArticleDetailActivity.getStartIntent(AppContext.instance, ArticleData("文章$id", "", "", "简介", id))
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.articleCountResult.value != null }
        return activity
    }

    /**
     * Runs the tasks queued on the main looper, which Robolectric's paused looper otherwise leaves
     * waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens the comment dialog through the view model's command and returns the dialog's view.
     * idle lets the fragment commit, and !! fails the test if no dialog came up.
     */
    private fun commentDialog(activity: ArticleDetailActivity): View {
        activity.viewModel.commentOnClick.execute()
        idle()
        return activity.commentFragment!!.requireView()
    }

    /**
     * The adapter's data list, with parents and replies in one list.
     */
    private fun commentRows(dialog: View) =
        (dialog.findViewById<RecyclerView>(R.id.recView).adapter as ArticleCommentListAdapter).data

    /** Types into the open input dialog and sends. */
    private fun send(activity: ArticleDetailActivity, text: String) {
        // Idles first so the input dialog opened by the preceding click is attached before its
        // view is looked up.
        idle()
        val input = activity.inputCommentFragment!!.requireView()
        input.findViewById<EditText>(R.id.edit_text).setText(text)
        input.findViewById<View>(R.id.send_tv).performClick()
    }

    @Test
    fun articleTabListsThePagesAndOpensAnArticle() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The third tab and the third fragment are the article list.
        home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(2).performClick()
        idle()
        val fragment = home.fragments[2] as ArticleListFragment
        // The first page holds 15 rows: the first uses the head type and the rest use the list
        // type.
        waitUntil { fragment.adapter.data.size == 15 }
        assertEquals("2024 工业自动化市场展望", fragment.adapter.data[0].articleTitle)
        assertEquals(TYPE_ARTICLE_HEAD, fragment.adapter.data[0].itemType)
        assertEquals(TYPE_ARTICLE_LIST, fragment.adapter.data[1].itemType)

        val recView = fragment.requireView().findViewById<RecyclerView>(R.id.recView)
        // Scrolling to the last row loads the next page, bringing the list to 20. A second scroll
        // to the new end finds no further page, and the end text shows last.
        recView.scrollToPosition(fragment.adapter.itemCount - 1)
        waitUntil { fragment.adapter.data.size == 20 }
        recView.scrollToPosition(fragment.adapter.itemCount - 1)
        idle()
        assertEquals("没有更多数据了", texts(recView).last())

        recView.scrollToPosition(0)
        idle()
        // Row 1 is article id 2. Robolectric only records the started activity, so the page-view
        // report awaited below comes from the tap itself, not from a running detail screen.
        recView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", (next.getSerializableExtra("article_data") as ArticleData).id)
        waitUntil { Host.server.reports().any { it["eventCode"] == "ndp_pv" && it["resourceId"] == "2" } }
    }

    @Test
    fun articlePageLoadsAndItsFileDownloadsThenOpens() {
        val activity = open("1")
        val web = shadowOf(activity.binding.webView)
        // The web view loads the article page from the server, and the test reads the same page to
        // find the file link in it.
        assertEquals(Host.server.url() + "cloud/openArticleApi/open?id=1", web.lastLoadedUrl)
        val page = URL(web.lastLoadedUrl).readText()
        val fileUrl = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        assertEquals(Host.server.url() + "files/a1.pdf", fileUrl)

        // the page's link: the WebView hands it to the download listener
        web.downloadListener.onDownloadStart(fileUrl, "", "", "application/pdf", 0)
        // The first download start asks for confirmation; accepting queues exactly one
        // DownloadManager request for the link.
        val ask = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals(fileUrl, request.uri.toString())

        // DownloadManager (the host) writes the file; the next tap opens it
        val file = File(request.destination.path!!)
        file.writeBytes(URL(fileUrl).readBytes())
        // With the file now at the request's destination, the same download start opens
        // PDFActivity on that path without asking again, and the request count stays at 1.
        web.downloadListener.onDownloadStart(fileUrl, "", "", "application/pdf", 0)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, view.component!!.className)
        assertEquals(file.absolutePath, view.getStringExtra("path"))
        assertEquals(1, manager.requestCount)
    }

    @Test
    fun likeRaisesTheCountOnce() {
        logIn()
        val activity = open("2")
        val before = activity.viewModel.articleCountResult.value!!
        // hasLike 0 needs a member that has not yet liked article 2.
        assertEquals(0, before.hasLike)
        val dialog = commentDialog(activity)
        // The like in the dialog updates the shared count result and the dialog's count label
        // together.
        dialog.findViewById<View>(R.id.likeLl).performClick()
        waitUntil { activity.viewModel.articleCountResult.value!!.hasLike == 1 }
        assertEquals(before.likeCount + 1, activity.viewModel.articleCountResult.value!!.likeCount)
        assertEquals((before.likeCount + 1).toString(), dialog.findViewById<TextView>(R.id.likeCountTv).text.toString())
        // A second like from the bottom bar leaves the count where it was.
        activity.viewModel.likeOnClick.execute()
        idle()
        assertEquals(before.likeCount + 1, activity.viewModel.articleCountResult.value!!.likeCount)
        // Reopening fetches the counts again, showing that the single like was stored on the
        // server and not only on screen.
        val again = open("2").viewModel.articleCountResult.value!!
        assertEquals(before.likeCount + 1, again.likeCount)
        assertEquals(1, again.hasLike)
    }

    @Test
    fun commentReplyAndCommentLike() {
        logIn()
        val activity = open("3")
        val comments = activity.viewModel.articleCountResult.value!!.commentCount
        val dialog = commentDialog(activity)
        // Waits for the first comment fetch, so the dialog's list is loaded before anything is
        // added to it.
        waitUntil { activity.viewModel.getCommentResult.value != null }

        // Tapping the input line opens the input dialog with no reply target, so the comment sent
        // goes in at the top as a parent.
        dialog.findViewById<View>(R.id.inputTv).performClick()
        send(activity, "写得好")
        waitUntil { commentRows(dialog).firstOrNull().let { it is ArticleParentComment && it.articleComment == "写得好" } }
        assertEquals(comments + 1, activity.viewModel.articleCountResult.value!!.commentCount)
        // parent is the object held in the adapter; the like below is checked on this same
        // instance.
        val parent = commentRows(dialog)[0] as ArticleParentComment

        val rows = dialog.findViewById<RecyclerView>(R.id.recView)
        idle()
        // Tapping a parent row opens the input dialog as a reply to that parent. The reply lands
        // right under it at position 1, carrying its parentId.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        send(activity, "同意")
        waitUntil { commentRows(dialog).getOrNull(1) is ArticleSubComment }
        assertEquals(parent.id, (commentRows(dialog)[1] as ArticleSubComment).parentId)

        idle()
        // The like button inside row 0 marks the held parent as liked and sets its count to 1 in
        // place.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.likeLayout).performClick()
        waitUntil { parent.isLiked }
        assertEquals(1, parent.commentLikeCount)

        // the server's list: the reply under its parent, the like recorded for this member
        activity.viewModel.getCommentList(true)
        // The !== check waits until the reload has replaced the rows with new objects, so the
        // asserts below read the server's data and not the instance edited on screen.
        waitUntil { commentRows(dialog).size >= 2 && commentRows(dialog)[0] !== parent }
        val fresh = commentRows(dialog)[0] as ArticleParentComment
        assertEquals(parent.id, fresh.id)
        assertEquals(listOf("同意"), fresh.subCommentList.map { it.articleSubComment })
        assertTrue(fresh.isLiked)
        assertEquals(1, fresh.commentLikeCount)
    }

    @Test
    fun shareIsCounted() {
        logIn()
        val activity = open("4")
        val shares = activity.viewModel.articleCountResult.value!!.shareCount
        // The share sheet is found by its tag "share". The first child of its root is the list of
        // share targets, and item 0 is tapped.
        commentDialog(activity).findViewById<View>(R.id.shareTv).performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("share") as ShareDialogFragment
        val items = (sheet.requireView() as LinearLayout).getChildAt(0) as RecyclerView
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap raises the shown share count by one, and reopening the article shows that the
        // server counted it.
        waitUntil { activity.viewModel.articleCountResult.value!!.shareCount == shares + 1 }
        assertEquals(shares + 1, open("4").viewModel.articleCountResult.value!!.shareCount)
    }

    @Test
    fun emptyCommentIsRefusedAndTheServersRefusalIsShown() {
        logIn()
        // Built directly rather than through open, so the test does not wait for
        // articleCountResult.
        val intent = ArticleDetailActivity.getStartIntent(AppContext.instance, ArticleData("已删除的文章", "", "", "", "999"))
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        commentDialog(activity).findViewById<View>(R.id.inputTv).performClick()
        // Whitespace-only text is refused without sending: a toast appears and the input dialog
        // stays added.
        send(activity, "  ")
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.inputCommentFragment!!.isAdded)
        // Real text is sent, and the server's refusal for this id comes back as a toast.
        send(activity, "好")
        waitUntil { ShadowToast.getTextOfLatestToast() == "文章不存在" }
    }

    @Test
    fun loggedOutLikeAndCommentOpenLogin() {
        // No logIn here, so both the like and the comment input start LoginActivity instead of
        // acting.
        val activity = open("5")
        activity.viewModel.likeOnClick.execute()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        commentDialog(activity).findViewById<View>(R.id.inputTv).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

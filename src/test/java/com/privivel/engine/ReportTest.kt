/*
 * Checks that three actions each leave one usage report on Host.server for member 10001: a
 * password login, opening a product detail, and tapping the first article in the home screen's
 * third tab. Reports count from the number present when the test starts, so earlier tests' reports
 * are ignored. Each expected event code must appear exactly once after that point. Only the listed
 * fields are compared, so a report may carry more fields than expected.
 */
package com.privivel.engine

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.privivel.engine.app.AppContext
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.ProductDetailActivity
import com.privivel.engine.ui.fragment.ArticleListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logging in, opening a product and reading an article reach the server as usage reports. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before
    fun server() {
        Host.server
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The one report of [eventCode] the seeded member sent since [from], waited for. */
    private fun report(from: Int, eventCode: String): Map<String, String> {
        // A lambda, so every call reads the server's list anew. drop(from) skips the reports that
        // came before this test.
        val mine = { Host.server.reports().drop(from).filter { it["memberId"] == "10001" && it["eventCode"] == eventCode } }
        waitUntil { mine().isNotEmpty() }
        // single fails if the event was reported more than once after from.
        return mine().single()
    }

    /**
     * Keeps only the expected keys from the report, so an expected key the report lacks makes the
     * maps differ.
     */
    private fun assertFields(expected: Map<String, String>, report: Map<String, String>) =
        assertEquals(expected, report.filterKeys { it in expected })

    @Test
    fun loginProductAndArticleAreReported() {
        val from = Host.server.reports().size
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The checkbox is ticked and both fields are filled before the click. The idle lets these
        // changes settle first.
        login.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        login.findViewById<EditText>(R.id.userNameEditText).setText("13800000001")
        login.findViewById<EditText>(R.id.passwordEditText).setText("abc123")
        idle()
        login.findViewById<View>(R.id.loginView).performClick()
        // The login report is waited for right after the click, and the click posts no idle of its
        // own.
        assertFields(mapOf("eventId" to "1000", "eventSubId" to "10002", "pageCode" to "app_detail_page", "pageName" to "用户登录页",
            "eventName" to "用户登录成功", "category" to "app", "type" to "pwd-账密登录", "channel" to "1", "source" to "2",
            "system" to "Android", "appVersion" to "V2.1.0"), report(from, "adp_login_pv"))

        // The product comes straight from the API. When companyName is null, the expected type is
        // an empty string.
        val product = HttpApi.instance.findProductByCondition(page = 1).blockingFirst().rows[0]
        Robolectric.buildActivity(ProductDetailActivity::class.java, ProductDetailActivity.getStartIntent(AppContext.instance, product)).setup()
        assertFields(mapOf("eventId" to "2000", "eventSubId" to "20003", "category" to "product", "type" to (product.companyName ?: ""),
            "resourceId" to product.id.toString(), "resourceName" to product.proName!!, "searchContent" to ""), report(from, "pdp_search_pv"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Child 2 of tabLayout selects fragments[2], the article list, which fills its adapter
        // later. That is why the next step waits.
        home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(2).performClick()
        idle()
        val articles = home.fragments[2] as ArticleListFragment
        waitUntil { articles.adapter.data.isNotEmpty() }
        // Tapping row 0 must report that row's article id and title, with event ndp_pv.
        home.findViewById<RecyclerView>(R.id.recView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = articles.adapter.data[0]
        assertFields(mapOf("eventId" to "2000", "pageCode" to "news_detail_page", "category" to "news",
            "resourceId" to article.id, "resourceName" to article.articleTitle), report(from, "ndp_pv"))
    }
}

/*
 * Robolectric tests that drive the 专辑 tab of HomeActivity against the server in Host, then open an
 * album product's detail and a supplier's page. Each test builds its own HomeActivity through
 * specialTab and waits for the first ten products, which Tab reads from the fragment's adapter.
 * Filters open as popup windows found through popup(), so the view that opens one is clicked and
 * the looper idled before the popup is read. Answers arrive on other threads, so list checks go
 * through waitUntil rather than a single idle.
 */
package com.privivel.engine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privivel.engine.bean.network.SpecialProductModel
import com.privivel.engine.ui.activity.DeptInfoActivity
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.SimpleImageActivity
import com.privivel.engine.ui.activity.SpecialProductDetailActivity
import com.privivel.engine.ui.fragment.SpecialFragment
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The 专辑 tab with its filters, an album product's detail, the supplier's certificates. */
@RunWith(RobolectricTestRunner::class)
class SpecialTest {
    @Before
    fun server() {
        // Reading the lazy property starts the server once per JVM, before this test builds any
        // activity and its HTTP clients.
        Host.server
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the fragment at index 1 of home.fragments; requireView throws while it has no view, so
     * a Tab is built only after the tab was clicked and the looper idled.
     */
    private class Tab(val home: HomeActivity) {
        val view: View = (home.fragments[1] as SpecialFragment).requireView()
        val recView: RecyclerView = view.findViewById(R.id.recView)

        @Suppress("UNCHECKED_CAST")
        fun names() = (recView.adapter as BaseQuickAdapter<SpecialProductModel, *>).data.map { it.productName }
    }

    private fun specialTab(): Tab {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Child 1 of tabLayout is the 专辑 tab; the idle lets the switch to its fragment run before
        // Tab reads the view.
        home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(1).performClick()
        idle()
        val tab = Tab(home)
        // Ten is the first page; the paging test shows that reaching the end brings the list to
        // twelve.
        waitUntil { tab.names().size == 10 }
        return tab
    }

    /**
     * The popup shown most recently in the app, even after it was dismissed, which is what lets
     * range check isShowing after its click.
     */
    private fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** Waits until the list shows exactly [names]. */
    private fun Tab.shows(vararg names: String) = waitUntil { names().sorted() == names.sorted() }

    /**
     * Opens the popup under the view with id [tab], then either resets it (from null, to is
     * ignored) or types both ends and confirms; either way the popup must close.
     */
    private fun Tab.range(tab: Int, from: String?, to: String?) {
        view.findViewById<View>(tab).performClick()
        idle()
        val content = popup().contentView
        if (from == null) {
            content.findViewById<View>(R.id.resetTv).performClick()
        } else {
            content.findViewById<EditText>(R.id.leftEt).setText(from)
            content.findViewById<EditText>(R.id.rightEt).setText(to)
            content.findViewById<View>(R.id.confirmTv).performClick()
        }
        assertTrue(!popup().isShowing)
    }

    /** Picks [title] in the last level of the open class filter. */
    private fun pickClass(title: String) {
        // Retried until the title is on screen, since a level appears only after the previous
        // pick; the last level's holder carries its own list of titles.
        waitUntil {
            val levels = popup().contentView.findViewById<RecyclerView>(R.id.recView)
            val last = levels.findViewHolderForAdapterPosition(levels.adapter!!.itemCount - 1)?.itemView
            val items = last?.findViewById<RecyclerView>(R.id.recView)
            val hit = (0 until (items?.childCount ?: 0)).map { items!!.getChildAt(it) }
                .firstOrNull { texts(it) == listOf(title) }
            hit?.performClick()
            hit != null
        }
        idle()
    }

    @Test
    fun albumShowsBannerAndProductsAndEachFilterNarrowsIt() {
        val tab = specialTab()
        assertEquals(3, tab.view.findViewById<Banner<*, *>>(R.id.banner).realCount)

        // The class filter: pick a first level, then a title in the level it opens, confirm, and
        // only 伺服电机 SM-100 stays.
        tab.view.findViewById<View>(R.id.filterLl).performClick()
        pickClass("运动控制")
        pickClass("伺服电机")
        popup().contentView.findViewById<View>(R.id.confirmTv).performClick()
        tab.shows("伺服电机 SM-100")
        tab.view.findViewById<View>(R.id.filterLl).performClick()
        idle()
        popup().contentView.findViewById<View>(R.id.resetTv).performClick()
        popup().contentView.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { tab.names().size == 10 }

        tab.view.findViewById<View>(R.id.priceLl).performClick()
        idle()
        // Only the lower price is typed, so confirm refuses it with a toast and leaves the popup
        // open.
        popup().contentView.findViewById<EditText>(R.id.leftEt).setText("100")
        popup().contentView.findViewById<View>(R.id.confirmTv).performClick()
        assertEquals("请输入完整的范围", ShadowToast.getTextOfLatestToast())
        assertTrue(popup().isShowing)
        popup().contentView.performClick()
        tab.range(R.id.priceLl, "100", "300")
        tab.shows("步进电机 ST-57", "开关电源 PS-24V")
        assertEquals("100 - 300", tab.view.findViewById<TextView>(R.id.priceTv).text.toString())
        tab.range(R.id.priceLl, null, null)
        waitUntil { tab.names().size == 10 }
        assertEquals("价格", tab.view.findViewById<TextView>(R.id.priceTv).text.toString())

        // The ends are given reversed: the filter still keeps three products and its label shows
        // them ordered as 20 - 30.
        tab.range(R.id.dateLl, "30", "20")
        tab.shows("伺服驱动器 SD-200", "工业触摸屏 HMI-7", "工业交换机 SW-8")
        assertEquals("20 - 30", tab.view.findViewById<TextView>(R.id.dateTv).text.toString())

        val search = tab.view.findViewById<EditText>(R.id.searchEt)
        // The date filter is still set, so the search narrows those three to the one whose name
        // holds 伺服.
        search.setText("伺服")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tab.shows("伺服驱动器 SD-200")

        // tapping the tab again resets every filter
        tab.home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(1).performClick()
        waitUntil { tab.names().size == 10 }
        assertEquals("货期", tab.view.findViewById<TextView>(R.id.dateTv).text.toString())
        assertEquals("", search.text.toString())
    }

    @Test
    fun albumListLoadsItsLastPageAtTheEnd() {
        val tab = specialTab()
        // Each round scrolls to the last row so the next page can be asked for, until the footer
        // text for no more data shows.
        waitUntil {
            tab.recView.scrollToPosition(tab.recView.adapter!!.itemCount - 1)
            "没有更多数据了" in texts(tab.recView)
        }
        // Twelve: the first ten plus two more from later loads.
        assertEquals(12, tab.names().size)
        assertTrue("工业交换机 SW-5" in texts(tab.recView))
    }

    @Test
    fun productDetailShowsItsFieldsAndPictures() {
        val tab = specialTab()
        idle()
        tab.recView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity hands over and removes the intent the click started; Robolectric
        // starts nothing itself, so the detail is built from it here.
        val intent = shadowOf(tab.home).nextStartedActivity
        val detail = Robolectric.buildActivity(SpecialProductDetailActivity::class.java, intent).setup().get()
        idle()
        val shown = texts(detail.binding.root)
        for (text in listOf("伺服电机 SM-100", "型号：SM-100-400W", "品牌：示例动力", "姓名：王经理", "电话：021-5555-0101", "上海示例动力科技有限公司"))
            assertTrue("$text in $shown", text in shown)
        val pics = listOf(detail.binding.ivPic1, detail.binding.ivPic2, detail.binding.ivPic3, detail.binding.ivPic4)
        assertTrue(pics.all { it.visibility == View.VISIBLE })

        detail.binding.ivPic3.performClick()
        val full = shadowOf(detail).nextStartedActivity
        assertEquals(SimpleImageActivity::class.java.name, full.component!!.className)
        // The third picture opens the image viewer with that picture's address on the server.
        assertEquals(Host.server.url() + "files/sp101-3.png", full.getStringExtra("url"))
        Robolectric.buildActivity(SimpleImageActivity::class.java, full).setup()

        val supplier = ArrayList<View>()
        detail.binding.root.findViewsWithText(supplier, "供应商：", View.FIND_VIEWS_WITH_TEXT)
        (supplier.single().parent as View).performClick()
        val dept = shadowOf(detail).nextStartedActivity
        assertEquals(DeptInfoActivity::class.java.name, dept.component!!.className)
        assertEquals(1L, dept.getLongExtra("id", -1))
    }

    @Test
    fun supplierShowsItsCertificates() {
        val activity = Robolectric.buildActivity(DeptInfoActivity::class.java, DeptInfoActivity.getStartIntent(1)).setup().get()
        waitUntil { activity.viewModel.deptInfo.value != null }
        idle()
        val b = activity.binding
        assertEquals(View.VISIBLE, b.picIv1.visibility)
        val others = listOf(b.picIv2, b.picIv3, b.picIv4, b.picIv5, b.picIv6, b.picIv7)
        // Four certificate pictures in all: picIv1 and the next three show, the last three stay
        // hidden.
        assertEquals(listOf(true, true, true, false, false, false), others.map { it.visibility == View.VISIBLE })
        b.picIv4.performClick()
        val full: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleImageActivity::class.java.name, full.component!!.className)
        assertEquals(Host.server.url() + "files/dept1-c.png", full.getStringExtra("url"))
    }
}

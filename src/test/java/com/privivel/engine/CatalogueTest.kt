/*
 * Walks the product catalogue against the server at Host.server. It covers HomeActivity's product
 * tab drilled from brand through class levels and back, a class's paged product list with its
 * inner search, and SearchActivity's keyword search with brand suggestions and the brand-and-class
 * filter. The rows and tap helpers find list rows by the text they show, reaching into nested
 * lists. idle runs the main looper after each tap so the next check sees the result. mcb is the
 * request that the deepest class taps produce, and it is reused to open the class list directly.
 */
package com.privivel.engine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.ui.ProductRequestBean
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.ProductDetailActivity
import com.privivel.engine.ui.activity.ProductDetailListActivity
import com.privivel.engine.ui.activity.SearchActivity
import com.privivel.engine.ui.fragment.ProductFragment
import com.privivel.engine.utils.currentSearchContent
import com.privivel.engine.viewmodel.EsSearchViewModel
import com.privivel.engine.widget.azlist.AZBaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SearchHistorySp

/** The product catalogue by brand and class, a class's product list, keyword search with the filter. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val schneider = "施耐德电气"
    /**
     * Levels are joined with "_$_". The backslash keeps the dollar sign literal instead of
     * starting a Kotlin string template. Tapping 低压配电, 断路器 and 微型断路器 under this brand builds the
     * same path.
     */
    private val mcb = ProductRequestBean(schneider, "低压配电_\$_断路器_\$_微型断路器")

    /**
     * Reads Host.server and discards the value, so its setup happens before each test.
     */
    @Before
    fun server() {
        Host.server
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown rows of every list under [root], outer rows before their inner ones. */
    private fun rows(root: View): List<View> = when {
        // Hidden views and their children yield nothing, so rows on a page that is not shown are
        // never tapped.
        !root.isShown -> emptyList()
        // Each row of a RecyclerView is followed by the rows of any lists inside it: an outer row
        // R holding rows a and b gives [R, a, b], so the last match is the innermost row.
        root is RecyclerView -> (0 until root.childCount).map { root.getChildAt(it) }.flatMap { listOf(it) + rows(it) }
        root is ViewGroup -> (0 until root.childCount).flatMap { rows(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the innermost shown list row that shows [text]. */
    private fun tap(root: View, text: String) {
        // last throws if no shown row shows the text, which fails the test at that point.
        rows(root).last { text in texts(it) }.performClick()
        idle()
    }

    private fun data(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    private fun openProductTab(): Pair<HomeActivity, ProductFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.first { it is ProductFragment } as ProductFragment
        // Waits until the brand list shows exactly these three brands in this order, so the first
        // load is done before the fragment is read.
        waitUntil { texts(fragment.requireView().findViewById(R.id.activity_product)) == listOf("ABB", schneider, "西门子") }
        return home to fragment
    }

    @Test
    fun browseBrandThenClassesToALeafStepBackAndSearchALevel() {
        val (home, fragment) = openProductTab()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.activity_product)
        // The brand list is also saved to the search preferences, in the same order.
        assertEquals(listOf("ABB", schneider, "西门子"), AppContext.getSp(SearchHistorySp::class.java).searchCompanyModel.list)
        // the A-Z bar: a letter jumps to the first brand under it
        assertEquals(listOf("A", "S", "X"), fragment.viewModel.currentData.value!!.letterList)
        // 西门子 is the first brand under X, at position 2 after ABB and 施耐德电气.
        assertEquals(2, (list.adapter as AZBaseQuickAdapter<*>).getSortLettersFirstPosition("X"))

        tap(list, schneider)
        waitUntil { texts(list) == listOf("低压配电") }
        tap(list, "低压配电")
        waitUntil { texts(list) == listOf("断路器", "接触器") }
        tap(list, "断路器")
        waitUntil { texts(list) == listOf("塑壳断路器", "微型断路器") }
        // Joined, the breadcrumb's texts give the path of the levels opened so far.
        assertEquals("当前位置：施耐德电气 > 低压配电 > 断路器", texts(fragment.binding.negationView).joinToString(""))
        // A leaf class opens the product list screen with the full path as its request, equal to
        // mcb.
        tap(list, "微型断路器")
        val leaf = shadowOf(home).nextStartedActivity
        assertEquals(ProductDetailListActivity::class.java.name, leaf.component!!.className)
        assertEquals(mcb, leaf.getSerializableExtra("data"))

        // Back takes the list up one level, from 断路器's children to 低压配电's, and drops the
        // breadcrumb's last part.
        home.onBackPressed()
        idle()
        assertEquals(listOf("断路器", "接触器"), texts(list))
        assertEquals("当前位置：施耐德电气 > 低压配电", texts(fragment.binding.negationView).joinToString(""))

        // typed a letter at a time: the word goes to the history once a result is picked
        view.findViewById<EditText>(R.id.searchEt).setText("接")
        view.findViewById<EditText>(R.id.searchEt).setText("接触")
        idle()
        // Search runs inside the current level, 低压配电, with a header row before the match.
        assertEquals(listOf("搜索结果", "接触器"), texts(fragment.binding.searchResultRecView))
        tap(fragment.binding.searchResultRecView, "接触器")
        // Only the last typed text is kept, and only after a result was tapped.
        assertEquals(listOf("接触"), AppContext.getSp(SearchHistorySp::class.java).historyModel.list)
        // The picked result's request appends it to the current level's path.
        assertEquals(ProductRequestBean(schneider, "低压配电_\$_接触器"), shadowOf(home).nextStartedActivity.getSerializableExtra("data"))
    }

    @Test
    fun classListPagesOnScrollSearchesInsideAndOpensAProduct() {
        val activity = Robolectric.buildActivity(
            ProductDetailListActivity::class.java, ProductDetailListActivity.getStartIntent(AppContext.instance, mcb)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recView)
        // Pages hold 15 products. The first scroll brings the 16th, and the second finds no more
        // and shows the end text; the ids run from 1 to 16 in order.
        waitUntil { data(list).size == 15 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { data(list).size == 16 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { "没有更多数据了" in texts(list) }
        assertEquals((1..16).toList(), data(list).map { (it as ProductDetail).id })

        // with no connection the search shows its failure; 重试 searches again
        val found = activity.findViewById<RecyclerView>(R.id.searchRecView)
        // The search text is set while offline, so the search fails and shows its retry row; the
        // retry then runs online.
        offline { activity.findViewById<EditText>(R.id.searchEt).setText("iC65") }
        assertTrue("加载失败，点击重试" in texts(found))
        found.findViewById<View>(R.id.try_tv).performClick()
        waitUntil { data(found).size == 15 }
        // While results show, the class list is hidden.
        assertTrue(!list.isShown)
        found.scrollToPosition(found.adapter!!.itemCount - 1)
        waitUntil { data(found).size == 16 }
        assertEquals((1..16).toList(), data(found).map { (it as ProductDetail).id })
        // The typed text is also kept in currentSearchContent.
        assertEquals("iC65", currentSearchContent)

        tap(found, "iC65N 3P C63A 微型断路器")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
        // The tapped product carries id 13 into ProductDetailActivity.
        assertEquals(13, (next.getSerializableExtra("data") as ProductDetail).id)
    }

    @Test
    fun keywordSearchSuggestsBrandsFiltersByBrandAndClassResetsAndShowsEmpty() {
        // the search model fetches the brands when it is created
        val brands = EsSearchViewModel(AppContext.instance).apply { onCreate() }
        // companyList is compared as a set, so its order does not matter.
        waitUntil { brands.companyList.toSet() == setOf("ABB", schneider, "西门子") }
        val (home, fragment) = openProductTab()
        // The toolbar's search action starts SearchActivity, which is then built from the recorded
        // intent.
        fragment.getToolBar()!!.menu.performIdentifierAction(R.id.action_search, 0)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recView)
        val query = search.findViewById<SearchView>(R.id.toolSearchView)

        // A typed letter brings brand suggestions. Tapping one puts the whole brand name in the
        // query and searches it: 15 results, then 19 after one scroll.
        query.setQuery("施", false)
        idle()
        tap(search.findViewById(R.id.searchCompanyView), schneider)
        assertEquals(schneider, query.query.toString())
        waitUntil { data(list).size == 15 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { data(list).size == 19 }

        // The filter narrows level by level, brand then class then leaf, and confirming leaves
        // only product 19.
        search.findViewById<View>(R.id.filterTv).performClick()
        val filter = search.filterView!!.contentView
        waitUntil { schneider in texts(filter) }
        tap(filter, schneider)
        waitUntil { "低压配电" in texts(filter) }
        tap(filter, "低压配电")
        waitUntil { "接触器" in texts(filter) }
        tap(filter, "接触器")
        filter.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { data(list).map { (it as ProductDetail).id } == listOf(19) }
        tap(list, "TeSys LC1D09 交流接触器")
        assertEquals(ProductDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        search.findViewById<View>(R.id.filterTv).performClick()
        val again = search.filterView!!.contentView
        idle()
        // Reset clears the picks, and confirming brings back the first page of 15 for the brand
        // query.
        again.findViewById<View>(R.id.resetTv).performClick()
        again.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { data(list).size == 15 }

        // the text is edited, and not sent, while the search is on its way
        query.setQuery("不存在的型号", true)
        query.setQuery("不存在的", false)
        // The submitted text matches nothing, so the list ends with no data and shows its empty
        // text.
        waitUntil { "暂无数据" in texts(list) }
        assertTrue(data(list).isEmpty())
    }
}

/*
 * Hosts four tab pages in one container and builds a tab view for each title. Switching tabs hides
 * or shows fragments tagged with their title. The fragments array reuses any fragment the fragment
 * manager restored under that tag, so a recreated activity does not add a second copy.
 * currentIndex tracks the visible tab: selecting it again asks the page to reset, and the back key
 * goes to the product page first. An update check starts after the first tab is shown.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.databinding.ActivityHomeBinding
import com.privivel.engine.databinding.LayoutTabBinding
import com.privivel.engine.other.UpdateManager
import com.privivel.engine.ui.fragment.ArticleListFragment
import com.privivel.engine.ui.fragment.MineFragment
import com.privivel.engine.ui.fragment.ProductFragment
import com.privivel.engine.ui.fragment.SpecialFragment

/**
 * 首页：产品库、专辑、资讯、我的
 */
class HomeActivity : BaseAppActivity<ActivityHomeBinding, CommonViewModel>() {

    /**
     * Titles double as fragment tags, and their indices line up with icons, fragments and the tab
     * views' child order.
     */
    private val titles = arrayOf("产品库", "专辑", "资讯", "我的")
    /**
     * Each row holds the unselected drawable at index 0 and the selected one at index 1.
     */
    private val icons = arrayOf(
        intArrayOf(R.drawable.ic_product_tab_unselect, R.drawable.ic_product_tab_select),
        intArrayOf(R.drawable.ic_special_tab_unselect, R.drawable.ic_special_tab_select),
        intArrayOf(R.drawable.ic_news_tab_unselect, R.drawable.ic_news_tab_select),
        intArrayOf(R.drawable.ic_mine_tab_unselect, R.drawable.ic_mine_tab_select)
    )
    // 重建时沿用系统恢复的页面，不再新加一份
    val fragments: Array<Fragment> by lazy {
        arrayOf<Fragment>(ProductFragment(), SpecialFragment(), ArticleListFragment(), MineFragment())
            .mapIndexed { i, fragment -> supportFragmentManager.findFragmentByTag(titles[i]) ?: fragment }.toTypedArray()
    }
    /**
     * -1 means nothing is shown yet, so the first selectTab(0) always runs the transaction.
     */
    var currentIndex = -1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        titles.forEachIndexed { index, title ->
            val tab = LayoutTabBinding.inflate(layoutInflater, binding.tabLayout, true).root
            tab.findViewById<TextView>(R.id.content_tv).text = title
            tab.setOnClickListener { selectTab(index) }
        }
        selectTab(0)
        UpdateManager(this).checkUpdate(false)
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab does not touch the fragments: the product page moves to its
        // root, the special page resets, and the other pages do nothing.
        if (index == currentIndex) {
            when (val fragment = fragments[index]) {
                is ProductFragment -> fragment.moveToRoot()
                is SpecialFragment -> fragment.reset()
            }
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = fragments[index]
        // Every other added page is hidden, so only the chosen one is visible.
        fragments.filter { it !== fragment && it.isAdded }.forEach { transaction.hide(it) }
        // The title tag is what findFragmentByTag looks up when the activity is recreated.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.container, fragment, titles[index])
        // commitNow applies the change at once, so isAdded is already correct on the next
        // selection.
        transaction.commitNow()
        currentIndex = index
        // For example, with index 2, tab 2 gets icons[2][1] and every other tab gets icons[i][0].
        for (i in titles.indices) {
            binding.tabLayout.getChildAt(i).findViewById<ImageView>(R.id.icon_iv)
                .setImageResource(icons[i][if (i == index) 1 else 0])
        }
    }

    fun checkUpdate() {
        UpdateManager(this).checkUpdate()
    }

    override fun onBackPressed() {
        // Relies on initData's selectTab(0) having set currentIndex, which starts at -1.
        val fragment = fragments[currentIndex]
        // The product page gets the back key first; when onBackKey returns true, the activity
        // stays open.
        if (fragment is ProductFragment && fragment.onBackKey()) {
            return
        }
        super.onBackPressed()
    }
}

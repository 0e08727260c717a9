/*
 * Base for data-binding activities that have a toolbar. initData sets up the toolbar's back icon
 * and tints the status bar; helpers read menu items and set titles. Subclasses override
 * initToolBar and call super first, then add their title.
 */
package com.privivel.engine.ui.activity

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.widget.WordIcon
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.StatusBarHelper

/**
 *
 * 包含toolbar的[Activity]基类
 */
abstract class BaseToolBarActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseAppActivity<V, VM>() {

    /**
     * Looked up again on every read, not cached; null when the layout has no R.id.toolbar.
     */
    val toolBar get() = findViewById<Toolbar>(R.id.toolbar)

    /**
     * Returns null when there is no toolbar or no item with that id.
     */
    fun getMenuItem(id: Int): MenuItem? {
        var item: MenuItem? = null
        toolBar?.let {
            item = it.menu.findItem(id)
        }
        return item
    }

    open fun initToolBar() {
        val toolbar = toolBar
        if (toolbar != null) {
            //设置导航icon点击事件
            toolbar.navigationIcon = WordIcon(this, R.mipmap.ic_back, "返回")
            // The back icon goes through onBackKeyDown, so an override of it changes what both the
            // icon and the back key do.
            toolbar.setNavigationOnClickListener { onBackKeyDown() }
        }
    }

    override fun initData() {
        super.initData()
        initToolBar()
        StatusBarHelper.setColor(this, AppContext.getResourceColor(R.color.status_bar), 0)
    }

    override fun onBackKeyDown(): Boolean {
        finish()
        return true
    }

    fun setToolBarTitle(resId: Int) {
        toolBar?.setTitle(resId)
    }

    fun setToolBarTitle(title: String) {
        toolBar?.title = title
    }
}

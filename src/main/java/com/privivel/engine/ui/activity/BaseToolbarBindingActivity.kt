/*
 * ViewBinding version of the toolbar base. Once the binding's root is the content view, it tints
 * the status bar and gives the toolbar a back icon that finishes the activity.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.widget.WordIcon
import unnamed.StatusBarHelper

abstract class BaseToolbarBindingActivity<T : ViewBinding> : BaseBindingActivity<T>() {
    /**
     * The lazy keeps its first lookup result, even null, so it must not be read before the content
     * view is set.
     */
    private val toolBarLazy = lazy { findViewById<Toolbar>(R.id.toolbar) }
    val toolBar by toolBarLazy
    open fun initToolBar() {
        toolBar?.let { toolbar->
            toolbar.navigationIcon = WordIcon(this, R.mipmap.ic_back, "返回")
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets the content view first, so the toolbar lookup below can find
        // R.id.toolbar.
        super.onCreate(savedInstanceState)
        StatusBarHelper.setColor(this, AppContext.getResourceColor(R.color.status_bar), 0)
        initToolBar()
    }
}

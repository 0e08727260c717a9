/*
 * Base for fragments whose layout holds a toolbar with id common_toolbar. After the parent
 * initData runs, initToolBar sets a back icon whose click calls onBackKeyDown. Subclasses override
 * initToolBar to set titles or replace the icon. Each toolbar lookup searches the binding root
 * again and does nothing when the toolbar is absent.
 */
package com.privivel.engine.ui.fragment

import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.privivel.engine.R
import com.privivel.engine.widget.WordIcon
import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class BaseToolBarFragment<V : ViewDataBinding, VM : BaseViewModel<*>> :
    BaseFragment<V, VM>() {

    override fun initData() {
        super.initData()
        initToolBar()
    }

    open fun initToolBar() {
        getToolBar()?.run {
            navigationIcon = WordIcon(context, R.drawable.common_icon_back, "返回")
            setNavigationOnClickListener {
                onBackKeyDown()
            }
        }
    }

    fun getMenuItem(id: Int): MenuItem? = getToolBar()?.menu?.findItem(id)
    /**
     * Returns null when the layout has no view with that id.
     */
    fun getToolBar() = binding.root.findViewById<Toolbar>(R.id.common_toolbar)
    fun setToolBarTitle(title: String) {
        binding.root.findViewById<Toolbar>(R.id.common_toolbar)?.run {
            this.title = title
        }
    }

    fun setToolBarTitle(@StringRes title: Int) {
        binding.root.findViewById<Toolbar>(R.id.common_toolbar)?.run {
            this.setTitle(title)
        }
    }

    fun onBackKeyDown(): Boolean {
        return true
    }
}

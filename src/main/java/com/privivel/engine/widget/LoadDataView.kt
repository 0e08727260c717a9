/*
 * Empty-list frame with three state panels, loading_ll, empty_ll and error_ll, of which showState
 * keeps exactly one visible; it starts in the loading state. Tapping try_tv does nothing unless
 * retry is set. When it is set, the view switches to loading before calling retry.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.databinding.LayoutLoadDataBinding
import com.privivel.engine.databinding.LayoutLoadingDataBinding

/**
 * 列表的空布局：加载中 / 暂无数据 / 加载失败（点击重试）
 */
class LoadDataView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val root = LayoutLoadDataBinding.inflate(LayoutInflater.from(context), this).root

    var retry: (() -> Unit)? = null

    init {
        root.findViewById<View>(R.id.try_tv).setOnClickListener {
            retry?.let {
                // Loading is shown first, so a retry that sets a new state synchronously is not
                // overwritten.
                showState(R.id.loading_ll)
                it.invoke()
            }
        }
        showState(R.id.loading_ll)
    }

    /** Shows one of loading_ll / empty_ll / error_ll and hides the others. */
    fun showState(stateId: Int) {
        // An id outside these three hides all of them.
        for (id in intArrayOf(R.id.loading_ll, R.id.empty_ll, R.id.error_ll)) {
            root.findViewById<View>(id).visibility = if (id == stateId) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun createView(retry: (() -> Unit)? = null): View {
            val view = LayoutLoadingDataBinding.inflate(LayoutInflater.from(AppContext.instance)).root
            view.retry = retry
            return view
        }
    }
}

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
    private val loadingLl: View = root.findViewById(R.id.loading_ll)
    private val emptyLl: View = root.findViewById(R.id.empty_ll)
    private val errorLl: View = root.findViewById(R.id.error_ll)

    var retry: (() -> Unit)? = null

    init {
        root.findViewById<View>(R.id.try_tv).setOnClickListener {
            retry?.let {
                show(loadingLl)
                it.invoke()
            }
        }
        show(loadingLl)
    }

    private fun show(view: View) {
        for (v in arrayOf(loadingLl, emptyLl, errorLl)) {
            v.visibility = if (v == view) View.VISIBLE else View.GONE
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

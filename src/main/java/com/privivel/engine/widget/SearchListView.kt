/*
 * Vertical suggestion panel with a title, a close icon and a list of strings shown through a
 * BaseQuickAdapter. setData swaps in a new list. A tap passes the tapped string to the callback
 * set by setItemClickCallBack, and does nothing before one is set. The close icon hides the whole
 * view, and nothing in this class shows it again.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R

/**
 * 搜索联想列表：标题、关闭按钮和一列候选词，点中一项回调该词
 */
class SearchListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_list, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.nameTv, item)
        }
    }
    private var itemClickCallBack: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        val root = LayoutInflater.from(context).inflate(R.layout.layout_seach_list, this, true)
        root.findViewById<RecyclerView>(R.id.rec_view).adapter = adapter
        root.findViewById<ImageView>(R.id.close_iv).setOnClickListener { visibility = GONE }
        adapter.setOnItemClickListener { _, _, position ->
            itemClickCallBack?.invoke(adapter.data[position])
        }
    }

    fun setTitle(title: String) {
        // Looks title_tv up on every call instead of caching it.
        findViewById<TextView>(R.id.title_tv).text = title
    }

    fun setItemClickCallBack(callBack: (String) -> Unit) {
        itemClickCallBack = callBack
    }

    fun setData(list: MutableList<String>) {
        adapter.setNewData(list)
    }
}

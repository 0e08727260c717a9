/*
 * One level of a filter choice: a title, the chosen item, an expand arrow and a three-column grid
 * of the current FilterModel's children. refresh copies every visible value from filterModel. It
 * runs when filterModel is replaced, when an item is tapped and when the arrow is tapped. Tapping
 * an item stores it as filterModel.selectModel before callBack receives it.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.engine.R
import com.privivel.engine.adapter.ChooseBrandAdapter
import com.privivel.engine.bean.ui.FilterModel

/**
 * 筛选弹窗中的一级：标题、已选项、展开箭头和可选项网格。
 * 点中一项即成为该级的选中项，并把它回调给筛选弹窗（作为下一级）。
 */
class ChooseBrandView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleTv: TextView
    private val selectTv: TextView
    private val arrowIv: ImageView
    private val expandLl: LinearLayout
    private val adapter = ChooseBrandAdapter()

    var callBack: ((FilterModel) -> Unit)? = null

    /**
     * The initial value goes straight into the backing field, so neither the setter nor refresh
     * runs at construction. The views keep their layout defaults until a model is assigned.
     */
    var filterModel: FilterModel = FilterModel.createRootModel()
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_choose_view, this, true)
        titleTv = findViewById(R.id.titleTv)
        selectTv = findViewById(R.id.selectTv)
        arrowIv = findViewById(R.id.arrowIv)
        expandLl = findViewById(R.id.expandLl)
        val recView = findViewById<RecyclerView>(R.id.recView)
        recView.layoutManager = GridLayoutManager(context, 3)
        recView.adapter = adapter
        // The lambda reads filterModel on every call, so it follows later replacements of the
        // model.
        adapter.getSelectModel = { filterModel.selectModel }
        adapter.setOnItemClickListener { _, _, position ->
            val child = adapter.data[position]
            filterModel.selectModel = child
            refresh()
            callBack?.invoke(child)
        }
        arrowIv.setOnClickListener {
            filterModel.oppositeExpand()
            refresh()
        }
    }

    private fun refresh() {
        titleTv.text = filterModel.title
        selectTv.text = filterModel.selectModel?.title ?: ""
        arrowIv.setImageResource(if (filterModel.isExpand) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down)
        expandLl.visibility = if (filterModel.isExpand) VISIBLE else GONE
        // toMutableList hands the adapter a new list, so the adapter never holds the model's
        // childList itself.
        adapter.setNewData(filterModel.childList.toMutableList())
    }
}

/*
 * Shows a full-screen popup listing a chain of filter levels, one row per level, seeded from
 * lastFilterModel. When an option is picked, the rows after that option's parent level are cut off
 * and the option is added as the new last level. If that option has deeper levels that have not
 * been fetched yet, the host is asked through queryFilterModel and later calls updateFilterModel
 * to redraw the matching row. Reset clears the choice on every row, and confirm tells the host
 * before closing.
 */
package com.privivel.engine.ui.menu

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.engine.R
import com.privivel.engine.adapter.FilterAdapter
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.utils.ILog
import unnamed.BasePopupWindow
import unnamed.removeAnim

class FilterView(context: Context, val lastFilterModel: FilterModel, val callback: FilterCallback)
     : BasePopupWindow(context, R.layout.layout_filter) {
    private val adapter by lazy { FilterAdapter() }
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        contentView.findViewById<RecyclerView>(R.id.recView).adapter=adapter
        contentView.findViewById<RecyclerView>(R.id.recView).removeAnim()

        // Tapping the root content view closes the popup.
        contentView.setOnClickListener{
            dismiss()
        }
        adapter.setNewData(lastFilterModel.allFilterModelList)
        ILog.d("lastFilterModel size=${lastFilterModel.allFilterModelList}")
        setListener()
    }


    private fun setListener() {
        adapter.callBack = { model ->
            if (model != null) {
                model.parent?.let { parent ->
                    val indexOfChild = adapter.data.indexOf(parent)
                    // A parent that is not among the shown rows adds nothing, but the query check
                    // below still runs.
                    if (indexOfChild>=0){
                        if (indexOfChild==adapter.data.size-1){
                            adapter.addData(model)
                        }else{
                            // keep the levels up to the parent and append the chosen child level
                            val filterModels = adapter.data.subList(0, indexOfChild + 1)
                            filterModels.add(model)
                            adapter.setNewData(filterModels)
                        }

                    }
                    // A server query is only asked for options that still have deeper levels and
                    // have not been queried yet.
                    if (!model.isQueryServer && model.hasNext) {
                        callback.queryFilterModel(model)
                    }
                }
            }
        }
        contentView.findViewById<TextView>(R.id.resetTv).setOnClickListener {
            adapter.data.forEach {
                it.selectModel =null
            }
            adapter.notifyDataSetChanged()
        }
        contentView.findViewById<TextView>(R.id.confirmTv).setOnClickListener {
            callback.confirm()
            dismiss()
        }
    }

    /**
     * Kotlin's last() throws if no rows are shown.
     */
    val lastData: FilterModel get() = adapter.data.last()

    fun updateFilterModel(filterModel: FilterModel){
        // indexOf matches by equality, so a model not shown in the list is ignored.
        val indexOfChild = adapter.data.indexOf(filterModel)
        if (indexOfChild>-1){
            adapter.notifyItemChanged(indexOfChild)
        }
    }

    interface FilterCallback{
        fun confirm()
        fun queryFilterModel(filterModel: FilterModel)
    }


}

/*
 * Shows job names as chips and highlights the name equal to selectJob, switching the background
 * drawable and text colour.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.app.AppContext

class ChooseJobAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.view_item_choose_brand,
    ArrayList()
) {
    /**
     * Starts empty; after changing it, rows show the new selection only once they are rebound, for
     * example through a notify call.
     */
    var selectJob: String = ""
    override fun convert(helper: BaseViewHolder, item: String) {
        with(helper) {
            val isSelect = item == selectJob
            setBackgroundRes(R.id.title, if (isSelect) R.drawable.shap3 else R.drawable.shap4)
            setText(R.id.title, item)
            setTextColor(
                R.id.title,
                AppContext.getResourceColor(if (isSelect) R.color.colorWhite else R.color.color7)
            )
        }

    }
}

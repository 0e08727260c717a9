/*
 * Shows brand filter options as chips and highlights the one that getSelectModel reports as
 * selected, switching the background drawable and text colour.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.ui.FilterModel

class ChooseBrandAdapter : BaseQuickAdapter<FilterModel, BaseViewHolder>(
    R.layout.view_item_choose_brand,
    ArrayList()
) {
    /**
     * Must be assigned before the first bind, otherwise reading it throws
     * UninitializedPropertyAccessException; it returns the selected model or null.
     */
    lateinit var getSelectModel: (Unit) -> FilterModel?;

    override fun convert(helper: BaseViewHolder, item: FilterModel) {
        with(helper) {
            // Selection is matched by title rather than by identity, so any item with the same
            // title as the selected model is highlighted.
            val isSelect = item.title == getSelectModel(Unit)?.title
            setBackgroundRes(R.id.title, if (isSelect) R.drawable.shap1 else R.drawable.shap6)
            setText(R.id.title, item.title)
            setTextColor(
                R.id.title,
                AppContext.getResourceColor(if (isSelect) R.color.colorWhite else R.color.color2)
            )
        }

    }
}

/*
 * Each row hosts a ChooseBrandView that is given its FilterModel and the adapter's shared
 * callBack.
 */
package com.privivel.engine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.widget.ChooseBrandView
import unnamed.LoadingHelper

class FilterAdapter : BaseQuickAdapter<FilterModel, BaseViewHolder>(
    R.layout.layout_item_filter,
    ArrayList()
) {
    var callBack: ((FilterModel) -> Unit)? = null;
    override fun convert(helper: BaseViewHolder, item: FilterModel) {
        var filter = helper.getView<ChooseBrandView>(R.id.filterView);
        filter.filterModel = item;
        filter.callBack = callBack;
        // The flag passed to LoadingHelper.showIf is true only when the model has at least one
        // child.
        LoadingHelper.showIf(filter, item.childList.size > 0)
    }
}

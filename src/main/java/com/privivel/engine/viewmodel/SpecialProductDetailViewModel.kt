/*
 * Holds the special product shown on a detail screen and turns a click on the department view into
 * opening that department's info screen.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.SpecialProductModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import unnamed.ActivityNavigator

class SpecialProductDetailViewModel(application: Application) : CommonViewModel(application) {
    val productDetail = MutableLiveData<SpecialProductModel>()

    var deptOnClick = BindingCommand(BindingConsumer<View> {
        // Clicks before a product with a department id is posted, or without a context, are
        // ignored.
        val deptId = productDetail.value?.deptId ?: return@BindingConsumer
        val ctx = it.context ?: return@BindingConsumer
        ActivityNavigator.startDeptInfoActivity(ctx, deptId)
    })
}

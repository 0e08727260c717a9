package com.privivel.engine.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.SpecialProductModel
import unnamed.ActivityNavigator
import unnamed.BindingAction
import unnamed.ClickCommand

class SpecialProductDetailViewModel(application: Application) : CommonViewModel(application) {
    val productDetail = MutableLiveData<SpecialProductModel>()

    var deptOnClick = ClickCommand(BindingAction<View> {
        val deptId = productDetail.value?.deptId ?: return@BindingAction
        val ctx = it.context ?: return@BindingAction
        ActivityNavigator.startDeptInfoActivity(ctx, deptId)
    })
}

package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

class UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x2(
        private val observer: UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1,
        private val head: String
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        ToastUtils.showShort(message)
        observer.outer.viewModel.dismissUploadDialog()
    }

}

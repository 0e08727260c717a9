package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

class UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x3(
        private val observer: UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1,
        private val head: String
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        ToastUtils.showShort("图片上传失败")
        observer.outer.viewModel.dismissUploadDialog()
    }

}

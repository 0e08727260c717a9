package com.privivel.engine.viewmodel

import com.privivel.engine.app.AppContext

class UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x1(
        private val observer: UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1,
        private val head: String
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        observer.outer.viewModel.userInfo.value?.let {
            it.headImage = head
            observer.outer.viewModel.userInfo.value = it
            AppContext.instance.setUser(it)
        }
        observer.outer.viewModel.dismissUploadDialog()
    }

}

package com.privivel.engine.viewmodel

import com.privivel.engine.bean.network.GetUploadTokenResult
import unnamed.UploadManager

/**
 * 拿到上传token后：上传头像图片，完成后由 [UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1] 更新头像地址
 */
class UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1(
        val viewModel: UserInfoViewModel,
        private val path: String
) : (GetUploadTokenResult) -> Unit {

    override fun invoke(token: GetUploadTokenResult) {
        val key = "head_${System.currentTimeMillis()}.jpg"
        UploadManager.getSingleton().put(
                viewModel.getDataFromPath(path),
                key,
                token.token,
                UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1(this, token.domainname + "/" + key),
                null
        )
    }

}

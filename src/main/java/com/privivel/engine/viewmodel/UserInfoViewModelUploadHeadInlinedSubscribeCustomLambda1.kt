package com.privivel.engine.viewmodel

import com.privivel.engine.bean.network.GetUploadTokenResult
import me.goldze.mvvmhabit.utils.ToastUtils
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
        // 图片读不出时不上传
        val data = viewModel.getDataFromPath(path) ?: run {
            ToastUtils.showShort("图片上传失败")
            viewModel.dismissUploadDialog()
            return
        }
        UploadManager.getSingleton().put(
                data,
                key,
                token.token,
                UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1(this, token.domainname + "/" + key),
                null
        )
    }

}

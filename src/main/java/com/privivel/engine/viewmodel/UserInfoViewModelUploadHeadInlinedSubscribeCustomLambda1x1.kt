package com.privivel.engine.viewmodel

import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import me.goldze.mvvmhabit.utils.ToastUtils
import org.json.JSONObject
import unnamed.ApiObserver
import unnamed.ResponseInfo
import unnamed.UploadCompleteHandler

/**
 * 头像图片上传完成：成功则把头像地址 [head] 提交到服务端
 */
class UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1(
        val outer: UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1,
        private val head: String
) : UploadCompleteHandler {

    override fun complete(key: String, info: ResponseInfo, response: JSONObject) {
        if (!info.isOK) {
            ToastUtils.showShort("图片上传失败")
            outer.viewModel.dismissUploadDialog()
            return
        }
        outer.viewModel.addSubscribe(
                HttpApi.instance.updateHeadImage(head).compose(ApiSchedulerTransformer<Int>())
                        .subscribeWith(ApiObserver<Int>().apply {
                            onNext(UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x1(this@UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1, head))
                            onServerException(UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x2(this@UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1, head))
                            onOtherException(UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1x3(this@UserInfoViewModelUploadHeadInlinedSubscribeCustomLambda1x1, head))
                        })
        )
    }

}

package com.privivel.engine.viewmodel

import com.privivel.engine.bean.network.LoginResultModel
import me.goldze.mvvmhabit.utils.ToastUtils

internal object ProductDetailViewModelSendEmailClosure1x1x1 : Function1<LoginResultModel, Unit> {
    override fun invoke(it: LoginResultModel) {
        ToastUtils.showShort("发送邮件成功")
    }
}

package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

internal object ProductDetailViewModelSendEmailClosure1x1x2 : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        ToastUtils.showShort(message)
    }
}

package com.privivel.engine.viewmodel

import unnamed.ToastUtils

internal object ProductDetailViewModelOptCollectClosure1x1x3 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("取消收藏失败")
    }
}

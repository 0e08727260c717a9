package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

internal object ProductDetailViewModelOptCollectClosure1x1x3 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("取消收藏失败")
    }
}

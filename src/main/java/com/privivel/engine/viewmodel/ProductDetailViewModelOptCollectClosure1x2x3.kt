package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

internal object ProductDetailViewModelOptCollectClosure1x2x3 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("收藏失败")
    }
}

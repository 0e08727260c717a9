package com.privivel.engine.viewmodel

import me.goldze.mvvmhabit.utils.ToastUtils

object MineViewModelAccountSubscribeClosure1x2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("账号注销失败")
    }
}

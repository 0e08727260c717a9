package com.privivel.engine.viewmodel

import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.LogoutResult
import me.goldze.mvvmhabit.utils.ToastUtils

object MineViewModelAccountSubscribeClosure1x1 : (LogoutResult) -> Unit {
    override fun invoke(it: LogoutResult) {
        ToastUtils.showShort("账号注销成功")
        AppContext.instance.clearLoginInfo()
    }
}

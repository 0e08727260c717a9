package com.privivel.engine.app

import android.app.Application
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.DisposableUtils

open class CommonViewModel(app: Application) : BaseViewModel<BaseModel>(app) {
    var subscriptions: Disposable? = null

    override fun removeRxBus() {
        super.removeRxBus()
        DisposableUtils.remove(subscriptions)
    }
}

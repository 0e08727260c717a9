/*
 * Adds one extra Rx subscription slot to the base view model, and removeRxBus removes whatever is
 * stored there from RxSubscriptions after the base cleanup.
 */
package com.privivel.engine.app

import android.app.Application
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.RxSubscriptions

open class CommonViewModel(app: Application) : BaseViewModel<BaseModel>(app) {
    var subscriptions: Disposable? = null

    override fun removeRxBus() {
        super.removeRxBus()
        RxSubscriptions.remove(subscriptions)
    }
}

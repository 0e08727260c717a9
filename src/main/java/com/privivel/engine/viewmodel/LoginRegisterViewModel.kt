package com.privivel.engine.viewmodel

import android.app.Application
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.RegisterActivity
import unnamed.Action0
import unnamed.ClickCommand
import unnamed.DisposableUtils
import unnamed.RxBus
import unnamed.RxEvent

class LoginRegisterViewModel(app: Application) : CommonViewModel(app) {
    var loginOnClick = ClickCommand<Any>(Action0 { startActivity(LoginActivity::class.java) })

    var registerOnClick = ClickCommand<Any>(Action0 { startActivity(RegisterActivity::class.java) })

    override fun registerRxBus() {
        super.registerRxBus()
        // Close this screen when an event with code 0 arrives
        subscriptions =
            RxBus.getDefault().toObservable(RxEvent::class.java)
                .subscribe { loginEvent ->
                    if (loginEvent.code == 0) {
                        finish()
                    }
                }
    }

    override fun removeRxBus() {
        super.removeRxBus()
        DisposableUtils.remove(subscriptions)
    }
}

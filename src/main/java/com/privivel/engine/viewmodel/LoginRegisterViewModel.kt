/*
 * Offers two bound commands that open the login and register activities. It also listens on RxBus
 * so that an RxEvent with code 0 closes this screen, for example after a login elsewhere sends
 * one.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.RegisterActivity
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import unnamed.RxEvent

class LoginRegisterViewModel(app: Application) : CommonViewModel(app) {
    var loginOnClick = BindingCommand<Any>(BindingAction { startActivity(LoginActivity::class.java) })

    var registerOnClick = BindingCommand<Any>(BindingAction { startActivity(RegisterActivity::class.java) })

    /**
     * The listener is kept in subscriptions, and removeRxBus passes that same instance to
     * RxSubscriptions.remove.
     */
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
        RxSubscriptions.remove(subscriptions)
    }
}

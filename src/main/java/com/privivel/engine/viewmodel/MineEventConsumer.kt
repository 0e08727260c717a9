/*
 * Maps RxEvent codes onto MineViewModel state: re-running initUserInfo, setting the login flag, or
 * raising the update flag. Code 0 also fetches the user from the server before touching the model,
 * so that branch changes state only once the request succeeds. Codes other than 0, 1, 6 and 10 are
 * ignored.
 */
package com.privivel.engine.viewmodel

import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import io.reactivex.functions.Consumer
import unnamed.ApiObserver
import unnamed.RxEvent

class MineEventConsumer(
    private val model: MineViewModel
) : Consumer<RxEvent<*>> {
    override fun accept(rxEvent: RxEvent<*>) {
        when (rxEvent.code) {
            // Code 1 refreshes user info and marks the model as logged out.
            1 -> {
                model.initUserInfo()
                model.isLogin().set(false)
            }
            // Code 6 refreshes user info without changing the login flag.
            6 -> model.initUserInfo()
            0 -> {
                model.addSubscribe(
                        HttpApi.instance
                                .getUserInfo()
                                .compose(ApiSchedulerTransformer<UserInfoResult>())
                                .subscribeWith(ApiObserver<UserInfoResult>().apply {
                                    // AppContext gets the new user before initUserInfo and the
                                    // login flag run, and only when the request delivers a result.
                                    onNext { userInfo ->
                                        AppContext.instance.setUser(userInfo)
                                        model.initUserInfo()
                                        model.isLogin().set(true)
                                    }
                                })
                )
            }
            10 -> {
                // Code 10 only sets the update flag to true; nothing in this consumer sets it back
                // to false.
                model.isNeedUpdate().set(true)
            }
        }
    }
}

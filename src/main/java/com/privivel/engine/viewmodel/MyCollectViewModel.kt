/*
 * Loads a paged collect list and a keyword search of it through HttpApi, and publishes each
 * outcome as a CollectState in LiveData. getMyCollect resets pageIndex to 1 on refresh and
 * advances it only after a successful page, so a failed load leaves the counter where it was.
 * onCreate loads the first page, and an RxBus event with code 2 triggers the same reload. Every
 * subscription is registered through addSubscribe or RxSubscriptions.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetCollectResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import unnamed.ApiObserver
import unnamed.RxEvent

class MyCollectViewModel(app: Application) : CommonViewModel(app) {

    /**
     * Page number for the next request; it starts at 1 and is not moved by search calls.
     */
    var pageIndex = 1

    /**
     * Receives one CollectState per finished request; on failure, result is null and isSuccess is
     * false.
     */
    var getMyCollectList = MutableLiveData<CollectState>()

    fun getMyCollect(isRefresh: Boolean) {

        if (isRefresh) {
            pageIndex = 1
        }

        val disposable =
            HttpApi.instance.getCollect(pageIndex)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<GetCollectResult>().apply {
                    onNext {
                        getMyCollectList.value = CollectState(isRefresh, it, true)
                        // Incremented only after a success: after pages 1 and 2 load, the value is
                        // 3, while a failure keeps it, so the next non-refresh call asks for the
                        // same page again.
                        pageIndex++
                    }
                    onAllException {
                        getMyCollectList.value = CollectState(isRefresh, null, false)
                    }
                })

        addSubscribe(disposable)
    }

    var getMySearchCollectList = MutableLiveData<CollectState>()

    /**
     * Search is not paged, so every outcome, success or failure, is published with isRefresh set
     * to true.
     */
    fun getMySearchCollect(keyword: String) {

        val disposable =
            HttpApi.instance.getCollectSearch(keyword)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<GetCollectResult>().apply {
                    onNext {
                        getMySearchCollectList.value = CollectState(true, it, true)
                    }
                    onAllException {
                        getMySearchCollectList.value = CollectState(true, null, false)
                    }
                })

        addSubscribe(disposable)
    }

    override fun onCreate() {
        super.onCreate()
        getMyCollect(true)
    }


    /**
     * Carries the request kind, the response (null on failure) and the success flag together.
     */
    class CollectState(val isRefresh: Boolean, val result: GetCollectResult?, val isSuccess: Boolean) {

    }

    override fun registerRxBus() {
        super.registerRxBus()

        // Event code 2 reloads the collect list from the first page
        subscriptions = RxBus.getDefault()
                .toObservable(RxEvent::class.java)
                .subscribe { t: RxEvent<*> ->
                    if (t.code == 2) {
                        getMyCollect(true)
                    }
                }

        RxSubscriptions.add(subscriptions)
    }

}

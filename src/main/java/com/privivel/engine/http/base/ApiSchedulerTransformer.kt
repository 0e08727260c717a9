/*
 * Runs an Observable's subscription on a shared thread pool and delivers its emissions on the
 * Android main thread; apply it with compose().
 */
package com.privivel.engine.http.base

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ApiSchedulerTransformer<R> : ObservableTransformer<R, R> {

    override fun apply(upstream: Observable<R>): ObservableSource<R> = upstream
            //指定 被观察者在执行异步任务的时候 所工作在的线程
            //ApiSchedulerTransformer  所工作在的线程
            .subscribeOn(Schedulers.from(executor))

            //执行完任务 响应回调事件的时候 工作在Android主线程
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        // Held in the companion object, so every transformer instance shares one pool of five
        // threads, created on first use.
        val executor: Executor by lazy {
            Executors.newFixedThreadPool(5)
        }
    }
}

// RxJava 2 / RxAndroid classes under the names the app's files import (served libraries: io.reactivex.*).
package unnamed

typealias ApiObservable<T> = io.reactivex.Observable<T>
typealias Observable<T> = io.reactivex.Observable<T>
typealias ObservableSource<T> = io.reactivex.ObservableSource<T>
typealias ObservableTransformer<Upstream, Downstream> = io.reactivex.ObservableTransformer<Upstream, Downstream>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
typealias Disposable = io.reactivex.disposables.Disposable
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers

/** `IoScheduler.io()` = `Schedulers.io()`. */
object IoScheduler {
    @JvmStatic
    fun io(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
}

/** `MainScheduler.mainThread()` = `AndroidSchedulers.mainThread()`. */
object MainScheduler {
    @JvmStatic
    fun mainThread(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
}

package unnamed

import com.privivel.engine.http.api.ResponseException
import io.reactivex.observers.DisposableObserver

/**
 * Observer of an API call, configured with builder callbacks:
 * `onNext {}` gets the result; a [ResponseException] (the server answered with another code than success)
 * goes to `onServerException { code, msg -> }`, any other error to `onOtherException {}`;
 * `onAllException {}` runs for every error, after the two above.
 */
open class ApiObserver<T> : DisposableObserver<T>() {

    private var next: ((T) -> Unit)? = null
    private var serverException: ((Int, String) -> Unit)? = null
    private var otherException: ((Throwable) -> Unit)? = null
    private var allException: ((Throwable) -> Unit)? = null

    fun onNext(block: (T) -> Unit): ApiObserver<T> {
        next = block
        return this
    }

    fun onServerException(block: (code: Int, msg: String) -> Unit): ApiObserver<T> {
        serverException = block
        return this
    }

    fun onOtherException(block: (Throwable) -> Unit): ApiObserver<T> {
        otherException = block
        return this
    }

    fun onAllException(block: (Throwable) -> Unit): ApiObserver<T> {
        allException = block
        return this
    }

    override fun onNext(t: T & Any) {
        next?.invoke(t)
    }

    override fun onError(e: Throwable) {
        if (e is ResponseException) {
            serverException?.invoke(e.code, e.serverMsg)
        } else {
            otherException?.invoke(e)
        }
        allException?.invoke(e)
    }

    override fun onComplete() {
    }
}

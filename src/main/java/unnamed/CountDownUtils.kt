package unnamed

import androidx.databinding.ObservableInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Verify-code count-down: sets the [ObservableInt] to 60, then one less each second on the main thread, ending at -1 (idle). */
object CountDownUtils {

    private val running = HashMap<ObservableInt, Disposable>()

    @JvmStatic
    fun startCountDownVerify(count: ObservableInt) {
        // A restart on the same field drops its old timer first, so only one timer ever counts
        // that field down.
        running.remove(count)?.dispose()
        count.set(60)
        var left = 60
        // one timer after the other (a periodic interval drifts against the main looper's clock);
        // a count set to -1 meanwhile stops it
        running[count] = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .repeat(61)
            .subscribe({
                // 61 ticks take it from 60 to -1: 59 after the first second, -1 (idle) after the
                // last.
                if (count.get() < 0) running.remove(count)?.dispose() else count.set(--left)
            }, {}, { running.remove(count) })
    }
}

package com.privivel.engine

import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.privivel.engine.app.AppContext
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.StandInServer
import java.io.IOException
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The stand-in server, started once for the test JVM before the app's HTTP clients are built. */
object Host {
    /**
     * Lazy, so the first read starts the server, and the object keeps one server for the whole
     * JVM.
     */
    val server: StandInServer by lazy { StandInServer.start() }
}

/** Runs the main looper until [done] holds; network answers come from other threads, so the wait is bounded. */
fun waitUntil(done: () -> Boolean) {
    // 500 rounds of 20 ms each: about 10 s of sleep at most before failing.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}

/** The texts a person sees in a view tree. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, children included.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped. EditText is a TextView, so typed text counts.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The device's part for FileDownloader: free space, and its download service bound as the system would bind it.
 * The public directories lie in the external storage root (FileProvider's external-path) as on a device. The
 * service's process and the app's are one JVM here: the app's side keeps receiving the service's messages.
 * A test that uses it lets the service go in @After (FileDownloader.getImpl().unBindService()).
 */
fun hostFileDownloader() {
    val app = AppContext.instance
    ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath())
    val cls = FileDownloadService.SeparateProcessService::class.java
    // The service's own binder is handed to bindService, so binding connects in-process right
    // away.
    val binder = Robolectric.buildService(cls).create().get().onBind(Intent(app, cls))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, cls), binder)
    MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
}

/** FileDownloader hands its callbacks to the main thread with a short delay: the clock moves while waiting. */
fun waitMoving(done: () -> Boolean) =
    waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** The device has no connection while [block] runs: each API call it makes fails; returns once the failures reached the app. */
fun offline(block: () -> Unit) {
    val made = AtomicInteger()
    val failed = AtomicInteger()
    RxJavaPlugins.setOnObservableAssembly { call ->
        if (!call.javaClass.name.startsWith("retrofit2.")) return@setOnObservableAssembly call
        made.incrementAndGet()
        Observable.error<Any>(IOException("offline")).doAfterTerminate { failed.incrementAndGet() }
    }
    try {
        block()
    } finally {
        // Removed in finally, so calls made after block, even if it threw, reach the server again.
        RxJavaPlugins.setOnObservableAssembly(null)
    }
    // Errors may arrive after block returns. A call assembled but never subscribed never
    // terminates, so this wait then times out.
    waitUntil { failed.get() == made.get() }
    shadowOf(Looper.getMainLooper()).idle()
}

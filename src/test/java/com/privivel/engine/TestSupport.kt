package com.privivel.engine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The stand-in server, started once for the test JVM before the app's HTTP clients are built. */
object Host {
    val server: StandInServer by lazy { StandInServer.start() }
}

/** Runs the main looper until [done] holds; network answers come from other threads, so the wait is bounded. */
fun waitUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}

/** The texts a person sees in a view tree. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/*
 * Runs the start path once and prints each screen: the privacy dialog LoadingActivity shows, a tap
 * on 同意, then HomeActivity built from the intent the loader started. Reading Host.server first
 * starts the server and prints its address.
 */
package com.privivel.engine

import android.os.Looper
import android.view.View
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The README's start command: the launcher activity against the stand-in server, printing what each screen holds. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in server: " + Host.server.url())
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        println("== LoadingActivity, first start: privacy dialog ==")
        texts(dialog.window!!.decorView).forEach { println("  $it") }
        println("-- tap 同意")
        dialog.findViewById<View>(R.id.agreeTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        // Waits for more than five visible texts, so the home screen shows content beyond its four
        // tab labels before printing.
        waitUntil { texts(home.window.decorView).size > 5 }
        println("== HomeActivity ==")
        texts(home.window.decorView).forEach { println("  $it") }
    }
}

/*
 * Starts three screens directly under Robolectric and checks that each builds and reacts.
 * MainActivity's content root is a FrameLayout. TestInputActivity passes the typed text to
 * WebActivity as the url extra. LoginRegisterActivity shows 登录 and 注册, which start LoginActivity
 * and RegisterActivity. nextStartedActivity pops each intent as it is read, so every click is
 * checked right after it.
 */
package com.privivel.engine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.LoginRegisterActivity
import com.privivel.engine.ui.activity.RegisterActivity
import com.privivel.engine.ui.activity.TestInputActivity
import com.privivel.engine.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens nothing routes to open when started: MainActivity, TestInputActivity, LoginRegisterActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Reads Host.server before the test, so its getter runs before any screen is built.
     */
    @Before
    fun server() {
        Host.server
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unroutedScreensOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first child of android.R.id.content is the root of the layout MainActivity set.
        assertTrue(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is FrameLayout)

        val input = Robolectric.buildActivity(TestInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.et_content).setText("https://example.com/a")
        input.findViewById<View>(R.id.tv_add).performClick()
        val web = shadowOf(input).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/a", web.getStringExtra("url"))

        val chooser = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        // Lets the chooser's posted work run, so both button texts are in the view tree.
        idle()
        // containsAll allows the screen to show other texts besides these two.
        assertTrue(texts(chooser.window.decorView).containsAll(listOf("登录", "注册")))
        chooser.findViewById<View>(R.id.loginView).performClick()
        idle()
        // Popping this intent here means the register check reads only the intent from its own
        // click.
        assertEquals(LoginActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
        chooser.findViewById<View>(R.id.registerView).performClick()
        idle()
        assertEquals(RegisterActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
    }
}

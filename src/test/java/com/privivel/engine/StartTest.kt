/*
 * Robolectric tests of the app's start: LoadingActivity shows the privacy dialog on a first
 * launch. Agreeing clears isShowPrivacy in PrivacyConfig, starts HomeActivity and finishes the
 * loader; refusing finishes it and leaves the flag set. The first test then checks the four home
 * tabs, a tab switch and recreation, and launches again to see the dialog skipped, so its last
 * step depends on the consent given earlier in the same test.
 */
package com.privivel.engine

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.LoadingActivity
import com.privivel.engine.ui.fragment.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrivacyConfig

/** The launcher, the privacy consent and the home screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() {
        Host.server
    }

    private fun launch(): LoadingActivity {
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // Runs the queued start work, so the dialog is up before a test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstStartAgreeOpensHomeAndLaterStartSkipsTheDialog() {
        val loading = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.agreeTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrivacyConfig.getInstance().isShowPrivacy)
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(loading.isFinishing)

        val homeController = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val home = homeController.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.findViewById<LinearLayout>(R.id.tabLayout)
        assertEquals(listOf("产品库", "专辑", "资讯", "我的"), texts(tabs))
        // Only the first tab's fragment is visible at first.
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible } is ProductFragment)
        tabs.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, home.currentIndex)
        // recreated (a rotation): the restored tabs are reused, and one of them shows
        val rotated = homeController.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabFragments = rotated.supportFragmentManager.fragments.filter { it.id == R.id.container }
        // Two fragments sit in the container after recreation, so none were added anew; the
        // visible one is ProductFragment, though index 3 was chosen before.
        assertEquals(2, tabFragments.size)
        assertTrue(tabFragments.single { it.isVisible } is ProductFragment)

        // Clears the recorded dialogs, so a null below means the second launch showed none.
        ShadowDialog.reset()
        val again = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun refuseClosesTheApp() {
        val loading = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.refuseTv).performClick()
        assertTrue(loading.isFinishing)
        assertTrue(PrivacyConfig.getInstance().isShowPrivacy)
    }
}

/*
 * Tests ScreenCheckActivity's timed colour sequence under Robolectric by advancing the main
 * looper's fake clock. The screen shows nine colours one second apart, then a toast, and finishes
 * one second later. A tap on the colour view moves on early, and the top bar's left button closes
 * the screen.
 */
package com.zenreria.zdzq.activty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.tools.checker.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenCheckActivityTest {
    /**
     * Reads the current colour from the colour view's background, which must be a ColorDrawable or
     * the cast fails.
     */
    private fun colorOf(activity: ScreenCheckActivity) =
        (activity.binding.colorView.background as ColorDrawable).color

    /**
     * The order the activity must show; the first colour is on screen right after setup, with no
     * time advanced.
     */
    private val expected = intArrayOf(Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY,
        Color.GREEN, Color.LTGRAY, Color.MAGENTA, Color.RED)

    @Test
    fun showsTheNineColoursOneASecondThenToastsAndCloses() {
        val activity = Robolectric.buildActivity(ScreenCheckActivity::class.java).setup().get()
        for (color in expected) {
            assertEquals(color, colorOf(activity))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals("检测完成", ShadowToast.getTextOfLatestToast())
        // The toast appears after the ninth colour's second, but finishing waits one more second.
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapMovesOnByOneColourAndTheChainGoesOnFromThereAndBackCloses() {
        val activity = Robolectric.buildActivity(ScreenCheckActivity::class.java).setup().get()
        // Half a second in, before the first timed change, the tap moves from black to blue. The
        // remaining colours then follow at one-second steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.binding.colorView.performClick()
        for (color in expected.drop(1)) {
            assertEquals(color, colorOf(activity))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two extra seconds let the sequence run out; a count of exactly one toast shows the tap
        // did not start a second chain.
        assertEquals(1, ShadowToast.shownToastCount())
        val back = Robolectric.buildActivity(ScreenCheckActivity::class.java).setup().get()
        // The back button is found through the checker library's R id, not through the binding.
        back.findViewById<android.view.View>(R.id.topbar_left_btn).performClick()
        assertTrue(back.isFinishing)
    }
}

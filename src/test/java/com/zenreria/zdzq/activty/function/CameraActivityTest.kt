/*
 * Tests the full camera screen under Robolectric. Choices of size, countdown, grid, lens and
 * filter are written to the sp_camear preferences and restored at the next start. The shutter
 * counts down one tick a second, then saves, finishes and starts PsActivity with the picture path.
 * start builds the activity and drains the main looper before any check.
 */
package com.zenreria.zdzq.activty.function

import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.activty.awaitMain
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.SpUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Declared as a getter, so each use opens the preferences again and sees what the activity has
     * written.
     */
    private val sp get() = SpUtils(RuntimeEnvironment.getApplication(), "sp_camear")
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun start() = Robolectric.buildActivity(CameraActivity::class.java).setup().get().also { idle() }
    /**
     * The aspect ratio is read back as the container's ConstraintLayout dimensionRatio string,
     * such as "3:4".
     */
    private fun ratio(a: CameraActivity) =
        (a.binding.flCameraContainer.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
    /**
     * Depth-first search for the first RecyclerView, used on the popup's content so the test does
     * not depend on that view's structure.
     */
    private fun findRecycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }

    @Test
    fun choicesAreKeptAndTheShutterCountsDownSavesAndOpensTheEditor() {
        val a = start()
        val b = a.binding
        b.qibSize.performClick()
        idle()
        // The quick action's second entry is 3:4.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Taps the item at adapter position 1 in the size popup's list.
        findRecycler(popup.contentView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("3:4", ratio(a))
        b.qibCountDown.performClick()
        b.grid.performClick()
        // The grid tap shows the overlay image view with a drawable set.
        assertTrue(b.ivWg.visibility == View.VISIBLE && b.ivWg.drawable != null)
        // Switching the lens is what stores camera_is_back as false, as asserted below.
        b.qibSwitch.performClick()
        b.qibFilter.performClick()
        idle()
        // Picking filter position 2 hides the check mark on the original, unfiltered entry.
        b.recyclerCameraFilter.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(View.GONE, b.qivFilterOriginalCheck.visibility)
        // Expected stored values: size 2 for the popup's position 1, a countdown of 3 seconds,
        // filter 2, and the front lens.
        assertEquals(listOf(2, 3, 2, false), listOf(sp.getInt("camera_size", 0), sp.getInt("camera_count_down", 0),
            sp.getInt("camera_filter", -1), sp.getBoolean("camera_is_back", true)))
        b.qibTakePhoto.performClick()
        // With the 3-second countdown on, the shutter first shows 3 instead of shooting at once.
        assertEquals("3", b.countDown.text.toString())
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } // one tick a second
        awaitMain { a.isFinishing }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PsActivity::class.java.name, next.component!!.className)
        // The first photo, decoded so it can be compared with the one from a second run.
        val first = BitmapFactory.decodeFile(next.getStringExtra("Picture"))
        // A second opening takes its photo with the saved filter too.
        val again = start()
        again.binding.qibTakePhoto.performClick()
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        awaitMain { again.isFinishing }
        val second = BitmapFactory.decodeFile(shadowOf(again).nextStartedActivity.getStringExtra("Picture"))
        assertEquals(first.getPixel(0, 0), second.getPixel(0, 0))
    }

    @Test
    fun sizeCountdownAndFilterAreRestoredAtStart() {
        // The values are written before the activity is built, so the restore at start-up reads
        // them.
        sp.putInt("camera_size", 3)
        sp.putInt("camera_count_down", 3)
        sp.putInt("camera_filter", 4)
        val a = start()
        val b = a.binding
        // A stored size of 3 gives 1:1, while 2 gives 3:4 in the test above.
        assertEquals("1:1", ratio(a))
        assertEquals("3", b.countDown.text.toString())
        // The filter adapter's checkPosition holds the restored index 4.
        assertEquals(4, (b.recyclerCameraFilter.adapter as CameraFilterAdapter).checkPosition)
        assertEquals(View.GONE, b.qivFilterOriginalCheck.visibility)
    }

    @Test
    fun countdownTogglesBetweenOffAndThreeSeconds() {
        val b = start().binding
        b.qibCountDown.performClick()
        // One tap turns the countdown on, showing 3 and storing 3; a second tap clears the text
        // and stores 0.
        assertEquals("3" to 3, b.countDown.text.toString() to sp.getInt("camera_count_down", 0))
        b.qibCountDown.performClick()
        assertEquals("" to 0, b.countDown.text.toString() to sp.getInt("camera_count_down", 0))
    }

    @Test
    fun backFirstClosesTheFilterPanel() {
        val a = start()
        a.binding.qibFilter.performClick()
        // The first back only hides the filter panel that qibFilter opened; the second reaches the
        // activity and finishes it.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, a.binding.clFilter.visibility)
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun flashIsOffAfterAPhoto() {
        val a = start()
        // Flash on is shown by qibFlash's selected state, which must be cleared by the time the
        // activity finishes after the photo.
        a.binding.qibFlash.performClick()
        assertTrue(a.binding.qibFlash.isSelected)
        a.binding.qibTakePhoto.performClick()
        awaitMain { a.isFinishing }
        assertFalse(a.binding.qibFlash.isSelected)
    }
}

/*
 * Checks the edit hub, which is opened through PsActivity.start with a picture path and loads that
 * picture into ivPreview in the background. Each tool row starts a tool for result. The tool gets
 * a copy of the picture in BitmapCache.editBitmap, and an OK result adds what the tool left there
 * to a step history walked with btnPrev and btnNext. Save puts the current picture in
 * BitmapCache.saveBitmap and opens PsSaveActivity, whose OK closes the hub. The test stands in for
 * the tool screens by setting editBitmap and answering each result itself.
 */
package com.zenreria.zdzq.activty.function

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import cache.BitmapCache
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.zenreria.zdzq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PsActivityTest {
    private fun solid(color: Int) = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun start(): PsActivity {
        val app = RuntimeEnvironment.getApplication()
        // PNG is lossless, so the decoded pixel is exactly red whatever the quality argument.
        val file = File(app.cacheDir, "in.png")
        file.outputStream().use { solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A plain host activity makes the launch, and its recorded intent is then used to build
        // PsActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PsActivity.start(host, file.path)
        val a = Robolectric.buildActivity(PsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The loop polls about 300 × 10 ms for the background load and returns the screen either
        // way, so a load that never finishes fails in later assertions.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (a.binding.ivPreview.drawable != null) return a
            Thread.sleep(10)
        }
        return a
    }

    private fun shown(a: PsActivity) = (a.binding.ivPreview.drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    /**
     * The click goes to the qib_item button inside the row, not to the row itself.
     */
    private fun tool(a: PsActivity, position: Int): View =
        a.binding.recyclerTools.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.qib_item)

    /** The crop tool returns a picture of color. */
    private fun step(a: PsActivity, color: Int) {
        tool(a, 0).performClick()
        // The tool's launch intent is answered with a solid picture, which the hub takes as a new
        // step.
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        BitmapCache.editBitmap = solid(color)
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null)
    }

    private fun touch(v: View, action: Int) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))

    @Test
    fun editsThePictureWithAToolAndSavesIt() {
        val a = start()
        assertEquals(Color.RED, shown(a))
        // Tool buttons are sized to 34 dp.
        assertEquals(QMUIDisplayHelper.dp2px(a, 34), tool(a, 1).layoutParams.width)
        tool(a, 1).performClick()
        val filter = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(PsFilterActivity::class.java.name, filter.component!!.className)
        // The tool receives a separate red copy, not the bitmap on screen.
        assertNotSame((a.binding.ivPreview.drawable as BitmapDrawable).bitmap, BitmapCache.editBitmap)
        assertEquals(Color.RED, BitmapCache.editBitmap.getPixel(0, 0))
        BitmapCache.editBitmap = solid(Color.BLUE)
        shadowOf(a).receiveResult(filter, Activity.RESULT_OK, null)
        assertEquals(Color.BLUE, shown(a))

        // Holding the preview shows the unedited red original in ivOrigin. Release brings the
        // edited preview back.
        touch(a.binding.flPreview, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, a.binding.ivOrigin.visibility)
        assertEquals(Color.RED, (a.binding.ivOrigin.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        touch(a.binding.flPreview, MotionEvent.ACTION_UP)
        assertEquals(View.VISIBLE, a.binding.ivPreview.visibility)

        a.binding.topBar.btnSave.performClick()
        assertEquals(Color.BLUE, BitmapCache.saveBitmap.getPixel(0, 0))
        val save = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(PsSaveActivity::class.java.name, save.component!!.className)
        shadowOf(a).receiveResult(save, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
    }

    @Test
    fun saveAndToolsWaitForThePicture() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The path does not exist, so the picture never loads, and neither save nor a tool may
        // start anything.
        PsActivity.start(host, "missing.png")
        val a = Robolectric.buildActivity(PsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        a.binding.topBar.btnSave.performClick()
        tool(a, 0).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun closesWithoutAPicture() {
        assertTrue(Robolectric.buildActivity(PsActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aStepAfterPrevDropsTheNewerStepsAndPrevNextStopAtBothEnds() {
        val a = start()
        val prev = a.binding.btnPrev
        val next = a.binding.btnNext
        // The history holds only the loaded picture, so neither direction is enabled.
        assertFalse(prev.isEnabled || next.isEnabled)
        // The history is now red, green, blue, yellow. Two prevs land on green.
        for (c in intArrayOf(Color.GREEN, Color.BLUE, Color.YELLOW)) step(a, c)
        prev.performClick()
        prev.performClick()
        assertEquals(Color.GREEN, shown(a))
        // isShown also needs every ancestor to be visible.
        assertTrue(prev.isEnabled && next.isShown && next.isEnabled)
        // A step taken from green drops blue and yellow, which leaves red, green, cyan with
        // nothing after it.
        step(a, Color.CYAN)
        assertEquals(Color.CYAN, shown(a))
        assertTrue(prev.isEnabled)
        assertFalse(next.isEnabled)
        // Two prevs reach red, the first entry, where prev is disabled. Two nexts return to cyan.
        prev.performClick()
        prev.performClick()
        assertEquals(Color.RED, shown(a))
        assertFalse(prev.isEnabled)
        next.performClick()
        next.performClick()
        assertEquals(Color.CYAN, shown(a))
        assertFalse(next.isEnabled)
    }
}

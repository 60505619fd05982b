/*
 * Exercises the cut-out screen, which reads its picture from BitmapCache.editBitmap and hands its
 * result on through BitmapCache.saveBitmap. stroke turns picture coordinates into touch events on
 * mattingView, choose selects a brush row, and save runs the whole PsSaveActivity round trip. The
 * alphas in the second test show how the rows differ. Row 0 keeps the area its outline encloses,
 * row 1 removes along its path, and row 2 keeps a narrow band along its path. The undo and redo
 * buttons are read as a pair to follow the stroke history.
 */
package com.zenreria.zdzq.activty.function

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import cache.BitmapCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MattingActivityTest {
    @Before
    fun picture() {
        // A 100 by 100 picture lets stroke points and getPixel coordinates refer to the same
        // pixels.
        BitmapCache.editBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    }

    private fun start() = Robolectric.buildActivity(MattingActivity::class.java).setup().get().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MattingActivity.choose(position: Int) {
        binding.recyclerPictureMatting.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A finger stroke through points given in picture pixels (x, y, x, y, ...). */
    private fun MattingActivity.stroke(vararg points: Float) {
        val view = binding.mattingView
        // This assumes the square picture is centred with its side equal to the view's short side.
        // For a 1000 by 800 view the scale is 8, and point (20, 20) lands at (500 - 30 × 8, 400 -
        // 30 × 8) = (260, 160).
        val scale = minOf(view.width, view.height) / 100f
        val time = SystemClock.uptimeMillis()
        // This is the index of the last point. Four points give DOWN, MOVE, MOVE, UP, and two
        // points give only DOWN and UP.
        val last = points.size / 2 - 1
        for (i in 0..last) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == last) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // All events share one down time and event time, which the tests never depend on.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                view.width / 2f + (points[2 * i] - 50) * scale, view.height / 2f + (points[2 * i + 1] - 50) * scale, 0))
        }
    }

    /** Saves and returns the cut-out PsSaveActivity is handed; PsSaveActivity saves it and answers RESULT_OK. */
    private fun MattingActivity.save(): Bitmap {
        // The start of PsSaveActivity follows background work, so the loop sleeps and idles until
        // it appears. There is no limit, so a save that never starts hangs the test.
        binding.topBar.btnSave.performClick()
        val shadow = shadowOf(this)
        var started = shadow.nextStartedActivityForResult
        while (started == null) {
            Thread.sleep(10)
            idle()
            started = shadow.nextStartedActivityForResult
        }
        assertEquals(PsSaveActivity::class.java.name, started.intent.component!!.className)
        // Robolectric does not chain activities, so PsSaveActivity is run on the real intent, and
        // its RESULT_OK is then handed back to the matting screen by hand.
        val saver = Robolectric.buildActivity(PsSaveActivity::class.java, started.intent).setup().get()
        saver.binding.topBar.btnSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(saver).resultCode)
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null)
        return BitmapCache.saveBitmap
    }

    /**
     * The list holds undo, then redo.
     */
    private fun MattingActivity.buttons() = listOf(binding.qibUndo.isEnabled, binding.qibRedo.isEnabled)
    private fun alpha(bitmap: Bitmap, x: Int, y: Int) = Color.alpha(bitmap.getPixel(x, y))

    @Test
    fun marksUndoesRedoesAndSavesTheCutOut() {
        val activity = start()
        val view = activity.binding.mattingView
        // Rendering the view off screen shows that the red picture fills the centre.
        val shown = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shown))
        assertEquals(Color.RED, shown.getPixel(view.width / 2, view.height / 2))
        assertEquals(listOf(false, false), activity.buttons())

        activity.choose(0)
        activity.stroke(20f, 20f, 80f, 20f, 80f, 80f, 20f, 80f)
        assertEquals(listOf(true, false), activity.buttons())
        // With a stroke present, back clears the marks and empties the history instead of closing
        // the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(listOf(false, false), activity.buttons())

        activity.choose(0)
        activity.binding.topBar.btnSave.performClick()
        idle()
        // Saving with a tool chosen but nothing drawn only raises the toast.
        assertEquals("请先绘制抠图区域", ShadowToast.getTextOfLatestToast())

        // Two stroke records are put on the history. One undo enables both buttons, and a second
        // undo leaves only redo.
        activity.stroke(20f, 20f, 50f, 20f, 50f, 50f, 20f, 50f)
        activity.stroke(50f, 50f, 80f, 50f, 80f, 80f, 50f, 80f)
        activity.binding.qibUndo.performClick()
        assertEquals(listOf(true, true), activity.buttons())
        activity.binding.qibUndo.performClick()
        assertEquals(listOf(false, true), activity.buttons())
        activity.binding.qibRedo.performClick()
        activity.binding.qibRedo.performClick()
        assertEquals(listOf(true, false), activity.buttons())

        // (30, 30) lies inside the first quarter square and stays red. (10, 10) lies outside every
        // mark and becomes transparent.
        val cutOut = activity.save()
        assertEquals(Color.RED, cutOut.getPixel(30, 30))
        assertEquals(0, alpha(cutOut, 10, 10))
        assertTrue(activity.isFinishing)

        // On a new screen with no tool chosen, save closes the screen instead of warning.
        val unchosen = start()
        unchosen.binding.topBar.btnSave.performClick()
        idle()
        assertTrue(unchosen.isFinishing)
    }

    @Test
    fun theCutOutKeepsOnlyWhatIsMarkedAndNotErased() {
        val activity = start()
        activity.choose(0)
        activity.stroke(20f, 20f, 80f, 20f, 80f, 80f, 20f, 80f)
        activity.choose(1)
        // The eraser runs across the marked square at y = 50, so (30, 50) loses its alpha while
        // (30, 30) keeps it.
        activity.stroke(10f, 50f, 90f, 50f)
        activity.choose(2)
        // The row 2 line at y = 92 keeps (50, 92) but not (50, 97), five pixels below it.
        activity.stroke(10f, 92f, 90f, 92f)
        val cutOut = activity.save()
        assertEquals(255, alpha(cutOut, 30, 30))
        assertEquals(0, alpha(cutOut, 30, 50))
        assertEquals(255, alpha(cutOut, 50, 92))
        assertEquals(0, alpha(cutOut, 5, 5))
        assertEquals(0, alpha(cutOut, 50, 97))
    }

    @Test
    fun aNewStrokeDropsWhatCouldBeRedone() {
        val activity = start()
        activity.choose(2)
        activity.stroke(10f, 10f, 90f, 90f)
        activity.binding.qibUndo.performClick()
        assertEquals(listOf(false, true), activity.buttons())
        // A new stroke after an undo empties the redo side, so only undo stays enabled.
        activity.stroke(10f, 90f, 90f, 10f)
        assertEquals(listOf(true, false), activity.buttons())
    }
}

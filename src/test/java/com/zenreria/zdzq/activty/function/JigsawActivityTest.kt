/*
 * Tests JigsawActivity under Robolectric with a type 0, theme 0 layout of two pieces, which is two
 * side-by-side strips. Each picture is a temporary PNG made of four coloured quarters, so flips
 * and rotations can be read from four pixels of a view snapshot. Touches are synthetic
 * MotionEvents. The first test goes from loading through the edit tools, then replaces a picture
 * through the picker, sets the border and colour, and saves into BitmapCache and PsSaveActivity.
 * The second test checks the slider's range for each tool.
 */
package com.zenreria.zdzq.activty.function

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color.BLUE
import android.graphics.Color.GREEN
import android.graphics.Color.RED
import android.graphics.Color.YELLOW
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import cache.BitmapCache
import com.doris.media.picker.model.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JigsawActivityTest {
    /** A side×side PNG whose quarters, in reading order, take the colours. */
    private fun png(vararg colors: Int, side: Int = 40) = File.createTempFile("img", ".png", getApplication().cacheDir).also { f ->
        f.outputStream().use { Bitmap.createScaledBitmap(Bitmap.createBitmap(colors, 2, 2, Bitmap.Config.ARGB_8888), side, side, false)
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * Builds the activity with its intent extras (type, piece count, theme, and the paths wrapped
     * as MediaModel parcelables) and returns its binding.
     */
    private fun open(vararg paths: String) = Robolectric.buildActivity(JigsawActivity::class.java,
        Intent().putExtra("Type", 0).putExtra("PieceSize", 2).putExtra("ThemeId", 0)
            .putParcelableArrayListExtra("MediaModel", paths.mapTo(ArrayList()) { MediaModel(it) })).setup().get().binding

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike awaitMain, this gives up silently after about ten seconds, leaving the next assertion
     * to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(1000) { idle(); if (done()) return; Thread.sleep(10) }
    }

    /**
     * Draws the view as it is now into a bitmap of the view's size.
     */
    private fun snapshot(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /** The colours at the quarter points of a piece (0 the left half, 1 the right half). */
    private fun quarters(v: View, piece: Int) = snapshot(v).let { b ->
        listOf(1 to 1, 3 to 1, 1 to 3, 3 to 3).map { (x, y) -> b.getPixel((4 * piece + x) * v.width / 8, y * v.width / 4) }
    }

    /** Touches v at height y: down at the first x, moves through the rest, up at the last. */
    private fun gesture(v: View, y: Float, vararg xs: Float) = xs.forEachIndexed { i, x ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
        // Every event uses 0 for both its down time and event time, and goes through
        // dispatchTouchEvent so the view's own touch handling runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    /**
     * A horizontal drag along the top edge from x 0 to dx; 5000 or -5000 pushes a seek bar past
     * either end.
     */
    private fun slide(v: View, dx: Float) = gesture(v, 0f, 0f, dx, dx)

    @Test
    fun fillsThePiecesEditsTheSelectedOneAndSavesTheCollage() {
        // The first picture is 1600 px on each side, so it loads slowest; the second path does not
        // exist, so its load fails.
        val b = open(png(RED, GREEN, BLUE, YELLOW, side = 1600), "/missing.png")
        val puzzle = b.puzzleView
        // Waits until the left piece's first quarter point no longer has the colour 0xFFDDDDDD.
        waitUntil { quarters(puzzle, 0)[0] != 0xFFDDDDDD.toInt() }
        // Pieces fill in the order picked, though the large first picture loads last; the failed load shows ic_qs.
        assertEquals(listOf(RED, GREEN, BLUE, YELLOW), quarters(puzzle, 0))
        // The right piece, whose load failed, must show 0xFF8E7CC3 at its first quarter point.
        assertEquals(0xFF8E7CC3.toInt(), quarters(puzzle, 1)[0])
        // With no piece selected, each of the four tools only shows a toast naming its action.
        mapOf(b.qtvPuzzle1 to "替换", b.qtvPuzzle2 to "旋转", b.qtvPuzzle3 to "镜像", b.qtvPuzzle4 to "翻转").forEach { (tool, verb) ->
            tool.performClick()
            assertEquals("请先选中要${verb}的图片", ShadowToast.getTextOfLatestToast())
        }
        val x = puzzle.width / 4f
        // A tap a quarter of the width across and half the width down is the centre of the left
        // piece, which selects it.
        gesture(puzzle, puzzle.width / 2f, x, x)
        // Mirror swaps the left and right quarters: red, green, blue, yellow becomes green, red,
        // yellow, blue.
        b.qtvPuzzle3.performClick()
        assertEquals(listOf(GREEN, RED, YELLOW, BLUE), quarters(puzzle, 0))
        // Flip then swaps top and bottom, which gives yellow, blue, green, red.
        b.qtvPuzzle4.performClick()
        assertEquals(listOf(YELLOW, BLUE, GREEN, RED), quarters(puzzle, 0))
        // Rotate turns the picture a quarter turn clockwise: yellow and blue over green and red
        // become green and yellow over red and blue.
        b.qtvPuzzle2.performClick()
        assertEquals(listOf(GREEN, YELLOW, RED, BLUE), quarters(puzzle, 0))
        // Replace asks for media permissions first; granting them here lets the tap go straight to
        // the picker.
        shadowOf(getApplication()).grantPermissions(READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE)
        b.qtvPuzzle1.performClick()
        val activity = b.root.context as JigsawActivity
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // Answers the picker with an all-blue picture, which must replace the selected piece.
        shadowOf(activity).receiveResult(picker, RESULT_OK, Intent().setData(Uri.fromFile(File(png(BLUE, BLUE, BLUE, BLUE)))))
        waitUntil { quarters(puzzle, 0) == List(4) { BLUE } }
        // Widest lines, round corners, then the swatches black, red, white with red chosen.
        b.qtvPuzzle5.performClick()
        // After qtvPuzzle5 the slider sets line size, here pushed to its maximum.
        slide(b.degreeSeekBar, 5000f)
        b.qtvPuzzle6.performClick()
        // After qtvPuzzle6 the same slider sets corner radius, also pushed to its maximum.
        slide(b.degreeSeekBar, 5000f)
        b.qtvPuzzle7.performClick()
        idle()
        // colorPicker gets a tap at x 0, and colorList gets one at its middle, where red sits
        // among the three swatches.
        gesture(b.colorPicker, 1f, 0f, 0f)
        gesture(b.colorList, 1f, b.colorList.width / 2f, b.colorList.width / 2f)
        b.topBar.btnSave.performClick()
        idle()
        // The centre of the saved bitmap is the red line between the pieces, the point (33, 33)
        // near the corner is red too, and a point a quarter across and half down lies in the blue
        // picture.
        val saved = BitmapCache.saveBitmap
        val side = saved.width
        assertEquals(listOf(RED, RED, BLUE), listOf(saved.getPixel(side / 2, side / 2), saved.getPixel(33, 33),
            saved.getPixel(side / 4, side / 2)))
        // The save screen is started for a result, and a RESULT_OK answer makes the jigsaw screen
        // finish.
        val save = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PsSaveActivity::class.java.name, save.component!!.className)
        shadowOf(activity).receiveResult(save, RESULT_OK, null)
        assertTrue(activity.isFinishing)
        // Started without any extras, the activity finishes at once.
        assertTrue(Robolectric.buildActivity(JigsawActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theSliderSetsLineSizeUpTo30OrRadiusUpTo100AsTheChosenToolSays() {
        // Paths that do not exist are enough here, since only the slider is checked.
        val b = open("/a.png", "/b.png")
        // Each case gives a tool, a slide and the expected line size and radius. Line size tops
        // out at 30 and radius at 100, and sliding left drops line size to 0. The value the tool
        // does not control keeps what it had.
        listOf(Triple(b.qtvPuzzle5, 5000f, listOf(30f, 0f)), Triple(b.qtvPuzzle6, 5000f, listOf(30f, 100f)),
            Triple(b.qtvPuzzle5, -5000f, listOf(0f, 100f))).forEach { (tool, dx, sizes) ->
            tool.performClick()
            slide(b.degreeSeekBar, dx)
            // lineSize is an Int, so it is converted to Float to compare alongside pieceRadian.
            assertEquals(sizes, listOf(b.puzzleView.lineSize.toFloat(), b.puzzleView.pieceRadian))
        }
    }
}

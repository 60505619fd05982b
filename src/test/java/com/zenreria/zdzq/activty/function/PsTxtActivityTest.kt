/*
 * Tests the text sticker screen over a grey 200 by 100 picture in BitmapCache.editBitmap. Fonts
 * load in the background into typefaceRecycler. Text comes in through InputTextDialog and becomes
 * the current sticker, and the font rows, rbTxt2 with colorShadePicker, and sizeSeekBar restyle
 * that sticker. Save renders the picture with its stickers into BitmapCache.saveBitmap and opens
 * PsSaveActivity, whose OK closes the screen. With no sticker, save closes the screen without
 * opening it.
 */
package com.zenreria.zdzq.activty.function

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import cache.BitmapCache
import com.zenreria.zdzq.R
import com.zenreria.zdzq.adapter.TypefaceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sticker.InputTextDialog

@RunWith(RobolectricTestRunner::class)
class PsTxtActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): PsTxtActivity {
        // A grey picture makes black text pixels easy to tell apart from the picture.
        BitmapCache.editBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val a = Robolectric.buildActivity(PsTxtActivity::class.java).setup().get()
        // The loop polls about 300 × 10 ms until the font list has entries, then returns the
        // screen even if it is still empty.
        repeat(300) {
            idle()
            if (a.binding.typefaceRecycler.adapter!!.itemCount > 0) return a
            Thread.sleep(10)
        }
        return a
    }

    private fun addText(a: PsTxtActivity, text: String): InputTextDialog {
        a.binding.btnAddText.performClick()
        // Clicking add text opens the dialog, which is found as the latest one shown.
        val dialog = ShadowDialog.getLatestDialog() as InputTextDialog
        dialog.findViewById<EditText>(R.id.et_input).setText(text)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        return dialog
    }

    private fun tap(v: View, x: Float, y: Float) {
        // A tap is a down and an up at the same point, both at time zero.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun addsStyledTextAndSavesThePictureWithIt() {
        val a = start()
        val fonts = a.binding.typefaceRecycler.adapter as TypefaceAdapter
        assertEquals(2, fonts.itemCount)
        assertSame(Typeface.DEFAULT, fonts.getItem(0))
        // Non-empty text dismisses the dialog and makes the new sticker the current one.
        assertFalse(addText(a, "文字 Text").isShowing)
        val sticker = a.binding.stickerView.currentSticker!!
        assertEquals("文字 Text", sticker.text)
        a.binding.typefaceRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(fonts.getItem(1), sticker.getTypeface())
        a.binding.rbTxt2.performClick()
        idle()
        tap(a.binding.colorShadePicker, 0f, 5f) // the left end of black, cyan, white
        a.binding.topBar.btnSave.performClick()
        idle()
        // Any black pixel in the saved picture shows the sticker was drawn in the colour picked
        // from the shade bar.
        val pixels = IntArray(200 * 100).also { BitmapCache.saveBitmap.getPixels(it, 0, 200, 0, 0, 200, 100) }
        assertTrue(pixels.any { it == Color.BLACK })
        val save = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(PsSaveActivity::class.java.name, save.component!!.className)
        shadowOf(a).receiveResult(save, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
    }

    @Test
    fun emptyTextToastsAndKeepsTheDialogAndSaveWithNoStickerCloses() {
        val a = start()
        // Empty text keeps the dialog open, raises the toast and adds no sticker.
        assertTrue(addText(a, "").isShowing)
        assertEquals("请输入文字！", ShadowToast.getTextOfLatestToast())
        assertTrue(a.binding.stickerView.isEmpty())
        a.binding.topBar.btnSave.performClick()
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }

    @Test
    fun theSliderSizesTheStickerOnReleaseAndSelectingTheStickerSetsTheSlider() {
        val a = start()
        addText(a, "A")
        val bar = a.binding.sizeSeekBar
        val sticker = a.binding.stickerView.currentSticker!!
        // Setting the progress alone leaves the size at its default of 105, which is 55 + 2 × 25.
        // Only onStopTrackingTouch applies 55 + 2 × 30 = 115.
        bar.progress = 30
        assertEquals(55 + 2 * 25, sticker.getTextSize())
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(115, sticker.getTextSize())
        // The bar is reset to 0 first. Selecting the sticker by a tap at its position then sets it
        // back to 30, which maps 115 back to a progress.
        bar.progress = 0
        tap(a.binding.stickerView, sticker.x, sticker.y)
        assertSame(sticker, a.binding.stickerView.currentSticker)
        assertEquals(30, bar.progress)
    }
}

/*
 * Runs the three tool screens on their own. Each takes its picture from BitmapCache (editBitmap
 * for crop and filter, saveBitmap for save) and reports through its result code. Crop and filter
 * write their output back into editBitmap, and save writes a file under the app's image path.
 */
package com.zenreria.zdzq.activty.function

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import cache.BitmapCache
import com.zenreria.zdzq.App
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.filter.utils.MagicFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PsToolsTest {
    private fun solid(color: Int, w: Int = 40, h: Int = 30) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun cropCutsTheChosenRatioFromTheCentreAndBackReturnsNothing() {
        // The 200 by 100 picture is red on the left half and blue on the right. A centred 100 by
        // 100 crop covers source columns 50 to 149, so output column 49 is source 99 (red) and
        // column 50 is source 100 (blue).
        val source = solid(Color.RED, 200, 100).apply { for (x in 100 until 200) for (y in 0 until 100) setPixel(x, y, Color.BLUE) }
        BitmapCache.editBitmap = source
        val left = Robolectric.buildActivity(PsCropActivity::class.java).setup().get()
        left.binding.llOptions.getChildAt(0).performClick()
        // Back after picking a ratio cancels and leaves the very same bitmap in the cache.
        left.binding.topBar.btnBack.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
        assertSame(source, BitmapCache.editBitmap)

        val a = Robolectric.buildActivity(PsCropActivity::class.java).setup().get()
        a.binding.llOptions.getChildAt(0).performClick() // 1:1
        a.binding.topBar.btnSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val out = BitmapCache.editBitmap
        assertEquals(100, out.width)
        assertEquals(100, out.height)
        assertEquals(Color.RED, out.getPixel(49, 0))
        assertEquals(Color.BLUE, out.getPixel(50, 99))
    }

    @Test
    fun filterAppliesTheChosenFilter() {
        // An uneven colour makes sure the filter visibly changes the pixel.
        val source = solid(Color.rgb(200, 120, 40))
        BitmapCache.editBitmap = source
        val a = Robolectric.buildActivity(PsFilterActivity::class.java).setup().get()
        // Idling lets the option rows lay out before one is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        a.binding.recyclerOptions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.binding.topBar.btnSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val pixel = BitmapCache.editBitmap.getPixel(5, 5)
        assertNotEquals(source.getPixel(5, 5), pixel)
        // The first option is expected to be the ANTIQUE filter, so its output must equal
        // MagicFilters.apply on the same source.
        assertEquals(MagicFilters.apply(source, MagicFilterType.ANTIQUE).getPixel(5, 5), pixel)
    }

    @Test
    fun saveWritesThePictureAndReturnsOk() {
        BitmapCache.saveBitmap = solid(Color.GREEN)
        val a = Robolectric.buildActivity(PsSaveActivity::class.java).setup().get()
        a.binding.topBar.btnSave.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // single() fails unless exactly one file is in the image directory.
        val file = File(App.instance().getImagePath()).listFiles()!!.single()
        assertEquals(Color.GREEN, file.inputStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0))
    }
}

/*
 * Covers the two border screens and the ParamsModel that passes between them. SpaceActivity loads
 * the picture named by the Picture extra into BitmapCache.bitmap, pads it from sbPosition and
 * sends the padding on in a Model extra to SpaceCanvasActivity. That screen fits the cached
 * picture into a box of the model's ratio, sets mask and background, renders into
 * BitmapCache.saveBitmap and goes through PsSaveActivity. It then returns RESULT_FIRST_USER (1)
 * with the model, and that 1 is the code SpaceActivity closes on. Loads and renders happen off the
 * main thread, so the tests wait with await.
 */
package com.zenreria.zdzq.activty.function

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cache.BitmapCache
import com.zenreria.zdzq.entity.ParamsModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.min

@RunWith(RobolectricTestRunner::class)
class SpaceActivitiesTest {
    /**
     * AWT writes a black 200 by 100 PNG to a temporary file, which is removed when the JVM exits.
     */
    private fun png() = File.createTempFile("pic", ".png")
        .apply { deleteOnExit(); ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", this) }

    /** Idles the main looper until [done] holds (Glide decodes off the main thread). */
    private fun await(done: () -> Boolean) = repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }

    /**
     * fill adds extras to an explicit intent before the activity is built.
     */
    private fun <A : Activity> open(cls: Class<A>, fill: Intent.() -> Unit = {}): A =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(fill)).setup().get()

    private fun space(): SpaceActivity {
        // Clearing the cache first makes await wait for this load and not a bitmap left by an
        // earlier test.
        BitmapCache.bitmap = null
        return open(SpaceActivity::class.java) { putExtra("Picture", png().path) }.also { await { BitmapCache.bitmap != null } }
    }

    private fun canvas(model: ParamsModel?, w: Int, h: Int): SpaceCanvasActivity {
        // A width of zero or less leaves no picture, to test the closing path. saveBitmap is
        // cleared so the later wait sees only a new render.
        BitmapCache.bitmap = if (w > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) else null
        BitmapCache.saveBitmap = null
        // await { true } only idles the looper once.
        return open(SpaceCanvasActivity::class.java) { if (model != null) putExtra("Model", model) }.also { await { true } }
    }

    /**
     * Only x varies, while y stays at 1.
     */
    private fun touch(view: View, x: Float, vararg actions: Int) =
        actions.forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, 1f, 0)) }

    /**
     * A depth-first search returns the first TextView whose text matches exactly, or null.
     */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun spaceShowsThePicturePadsItComparesAndGoesOn() {
        val activity = space()
        val b = activity.binding
        assertSame(BitmapCache.bitmap, (b.imageUpdate.drawable as BitmapDrawable).bitmap)
        // Progress 40 is shown as 40, and the original image gets the same padding as the edited
        // one.
        b.sbPosition.progress = 40
        assertEquals("40", b.tvPosition.text.toString())
        assertEquals(b.imageUpdate.paddingTop, b.imageOriginal.paddingLeft)
        // Pressing compare swaps in the original, and release hides it again.
        touch(b.qibContrast, 1f, MotionEvent.ACTION_DOWN)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.imageOriginal.visibility, b.imageUpdate.visibility))
        touch(b.qibContrast, 1f, MotionEvent.ACTION_UP)
        assertEquals(View.GONE, b.imageOriginal.visibility)
        b.topBar.btnSave.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SpaceCanvasActivity::class.java.name, next.component!!.className)
        assertEquals(b.imageUpdate.paddingTop, next.getParcelableExtra<ParamsModel>("Model")!!.paddingV)
        // A result code of 1 equals RESULT_FIRST_USER, which the canvas screen returns, and it
        // closes this screen.
        shadowOf(activity).receiveResult(next, 1, null)
        assertTrue(activity.isFinishing)
        // Without a Picture extra the screen closes at once.
        assertTrue(open(SpaceActivity::class.java).isFinishing)
    }

    @Test
    fun canvasFitsThePictureSetsTheMaskTakesABackgroundAndSaves() {
        val activity = canvas(ParamsModel().apply { paddingV = 6; paddingH = 6 }, 200, 100)
        val b = activity.binding
        // A 2:1 picture fills the container's width at half that height, and the model's padding
        // of 6 is applied.
        assertEquals(listOf(b.flContainer.width, b.flContainer.width / 2, 6), listOf(b.flPicture.width, b.flPicture.height, b.flPicture.paddingTop))
        assertSame(BitmapCache.bitmap, (b.image.drawable as BitmapDrawable).bitmap)
        val mask = { (b.vMask.background as ColorDrawable).color }
        // Touching the picker at x = 60 copies its colour to the mask, and the colour list does
        // the same.
        touch(b.colorPicker, 60f, MotionEvent.ACTION_DOWN)
        assertEquals(b.colorPicker.color, mask())
        touch(b.colorList, 1f, MotionEvent.ACTION_DOWN)
        assertEquals(b.colorList.color, mask())

        b.qibPicture.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png())))
        await { b.ivBg.visibility == View.VISIBLE }
        // Once a background picture shows, the mask drops to 0.3 alpha.
        assertEquals(0.3f, b.vMask.alpha)
        b.qibPicture.performClick()
        (find(ShadowDialog.getLatestDialog().window!!.decorView, "移除当前背景")!!.parent as View).performClick()
        assertEquals(listOf(View.GONE, 1f), listOf(b.ivBg.visibility, b.vMask.alpha))

        b.topBar.btnSave.performClick()
        await { BitmapCache.saveBitmap != null }
        // The render has the container's width.
        assertEquals(b.flContainer.width, BitmapCache.saveBitmap.width)
        val save = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PsSaveActivity::class.java.name, save.component!!.className)
        shadowOf(activity).receiveResult(save, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        assertNotNull(shadowOf(activity).resultIntent.getParcelableExtra<ParamsModel>("Model"))
        assertTrue(activity.isFinishing)
        // A missing model or a missing picture closes the canvas screen at once.
        assertTrue(canvas(null, 2, 2).isFinishing)
        assertTrue(canvas(ParamsModel(), 0, 0).isFinishing)
    }

    @Test
    fun paddingIsASixthOfTheShortSideAtZeroAndNoneAtAHundred() {
        val b = space().binding
        b.sbPosition.progress = 0
        // At progress 0 the padding is the short side / 6, truncated. A 600 by 300 box gives 50.
        assertEquals((min(b.flPicture.width, b.flPicture.height) / 6f).toInt(), b.imageUpdate.paddingLeft)
        assertTrue(b.imageUpdate.paddingLeft > 0)
        b.sbPosition.progress = 100
        assertEquals(0, b.imageUpdate.paddingLeft)
    }

    @Test
    fun aTallPictureFillsTheHeightOfABoxOfTheModelsRatio() {
        val b = canvas(ParamsModel().apply { ratio = "3:4" }, 100, 200).binding
        // A 3:4 model gives a box 0.75 as wide as it is high. The 1:2 picture fills its height at
        // half that width.
        assertEquals(0.75f, b.flContainer.width / b.flContainer.height.toFloat(), 0.01f)
        assertEquals(listOf(b.flContainer.height, b.flContainer.height / 2), listOf(b.flPicture.height, b.flPicture.width))
    }

    @Test
    fun paramsModelSurvivesAParcel() {
        // The model is written to a new parcel, and the raw bytes are returned.
        fun bytes(m: ParamsModel) = Parcel.obtain().run { m.writeToParcel(this, 0); marshall() }
        val model = ParamsModel().apply {
            ratio = "3:4"; paddingV = 1; paddingH = 2; paddingPercentage = 3; bg = "b"
            // Every field gets a distinct non-default value, so a field read into the wrong slot
            // changes the bytes.
            maskColor = 4; frame = 5; framePosition = 6; mask = 7; maskPosition = 8
        }
        // The bytes are copied into a new parcel, which is rewound to 0 before createFromParcel
        // reads it.
        val parcel = Parcel.obtain().apply { bytes(model).let { unmarshall(it, 0, it.size) }; setDataPosition(0) }
        assertArrayEquals(bytes(model), bytes(ParamsModel.createFromParcel(parcel)))
    }
}

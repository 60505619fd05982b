/*
 * Runs the app's list adapters under Robolectric inside a real RecyclerView and checks what each
 * row shows, along with the entity lists that feed those rows. Each test builds its data and hands
 * it to rows(). rows() attaches the adapter to a RecyclerView, sets that as the content of the
 * test's Activity, lays it out at 1080 by 5000 pixels and returns the child views for inspection.
 * Image rows read small PNG files that imageFile() writes to the cache directory, and awaitImage()
 * polls them because a drawable may still be missing when layout ends.
 */
package com.zenreria.zdzq.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.databinding.ActivityWhiteBalanceDetectionBinding
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.LightModel
import com.zenreria.zdzq.entity.Tab1Entity1
import com.zenreria.zdzq.entity.Tab3Entity
import com.zenreria.zdzq.entity.Video
import com.zero.magicshow.core.filter.utils.MagicFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Activity, and every
     * rows() call replaces that Activity's content view.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Shows the adapter in a laid-out RecyclerView and returns the view of each row. */
    private fun <T> rows(adapter: BaseQuickAdapter<T, *>, items: List<T>): List<View> {
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        activity.setContentView(recycler)
        // The explicit measure and layout are what create the child views. LinearLayoutManager
        // builds only the rows that fit in the 5000-pixel height, so a very long list returns
        // fewer views than items.
        adapter.setList(items)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun imageFile(name: String): String {
        // Writes a real 4x4 PNG so the loader has a decodable file; the returned absolute path is
        // what the entities carry.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.absolutePath
    }

    private fun awaitImage(view: ImageView) {
        // Polls for up to ten seconds. Each pass runs the tasks queued on the main looper and then
        // sleeps 20 ms to give other threads time. The assertion fails if the drawable is still
        // null at the deadline.
        val end = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
    }

    @Test
    fun tab1RowsPairTheImagesAndLoadBoth() {
        val images = (1..5).map { Images(imageFile("p$it.png")) }
        // Five images make two pairs. Because images[3] is the second image of pair 1, the pairs
        // are (0,1) and (2,3), and the odd fifth image forms no row.
        val pairs = Tab1Entity1.getData(images)
        assertEquals(2, pairs.size)
        assertEquals(images[3], pairs[1].img2)
        val row = rows(Tab1Adapter1(), pairs)[0]
        awaitImage(row.findViewById(R.id.img))
        awaitImage(row.findViewById(R.id.img2))
        // Tab1Adapter3 binds the plain Images list directly; only the first row's image is
        // awaited.
        awaitImage(rows(Tab1Adapter3(), images)[0].findViewById(R.id.img))
    }

    @Test
    fun tab1Adapter2MarksOnlyTheCheckedRow() {
        val adapter = Tab1Adapter2()
        // checkPosition reports whether the checked position changed: choosing 1 the first time
        // gives true, and choosing it again gives false.
        assertTrue(adapter.checkPosition(1))
        assertFalse(adapter.checkPosition(1))
        // The position was checked before any row existed, and binding must still honour it. The
        // checked row shows bold text and a drawable; the other row shows normal text and no
        // drawable.
        val views = rows(adapter, listOf("a", "b"))
        assertEquals(Typeface.BOLD, views[1].findViewById<TextView>(R.id.tv).typeface.style)
        assertNotNull(views[1].findViewById<ImageView>(R.id.img).drawable)
        assertEquals(Typeface.NORMAL, views[0].findViewById<TextView>(R.id.tv).typeface.style)
        assertEquals(null, views[0].findViewById<ImageView>(R.id.img).drawable)
        assertEquals("b", adapter.getCheckedItem())
    }

    @Test
    fun tab3VideoAndWhiteBalanceRowsBindTheirItems() {
        val tab3 = rows(Tab3Adapter(), Tab3Entity.getData())
        // getData() is called a second time here, so the test expects each call to build the same
        // list, with ANTIQUE first.
        assertEquals(MagicFilterType.ANTIQUE, Tab3Entity.getData()[0].type)
        // createdFromResId on the shadow tells which resource the drawable came from: tab3_img7
        // for the first entry.
        assertEquals(R.mipmap.tab3_img7, shadowOf(tab3[0].findViewById<ImageView>(R.id.img).drawable).createdFromResId)

        val video = rows(VideoAdapter(), listOf(Video("标题", imageFile("v.png"), "", "", "3:20")))[0]
        // The duration "3:20" is shown after a fixed prefix, while the title is shown unchanged.
        assertEquals("时长:3:20", video.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("标题", video.findViewById<TextView>(R.id.tv_title).text.toString())

        // The row parses the hex string into the swatch's background colour and also shows the
        // string as text; "#FF0000" must parse to Color.RED.
        val white = rows(WhiteBalanceDetectionAdapter(), listOf("#FF0000"))[0]
        assertEquals(Color.RED, (white.findViewById<View>(R.id.img).background as ColorDrawable).color)
        assertEquals("#FF0000", white.findViewById<TextView>(R.id.tv_color).text.toString())
    }

    @Test
    fun cameraFilterRowsShowTheCheckedFilterAndTheBindingsInflate() {
        assertNotNull(ActivityWhiteBalanceDetectionBinding.inflate(activity.layoutInflater).topBar)
        // NONE is filtered out, so ANTIQUE becomes row 0 and its label is the enum name. With 0
        // passed to the constructor, row 0 shows iv_item2 and row 1 hides it.
        val views = rows(CameraFilterAdapter(0), MagicFilterType.values().filter { it != MagicFilterType.NONE })
        assertEquals("ANTIQUE", views[0].findViewById<TextView>(R.id.tv_item).text.toString())
        assertEquals(View.VISIBLE, views[0].findViewById<View>(R.id.iv_item2).visibility)
        assertEquals(View.GONE, views[1].findViewById<View>(R.id.iv_item2).visibility)
    }

    @Test
    fun lightModelsPointAtExistingArt() {
        // Expects 24 frame models and 17 light models. Every icon, checked icon and big icon must
        // be nonzero, because 0 is never a valid Android resource id.
        val frames = LightModel.getFrameModel()
        assertEquals(24, frames.size)
        (frames + LightModel.getLightModel()).forEach {
            assertTrue(it.icon != 0 && it.checkIcon != 0 && it.bigIcon != 0)
        }
        assertEquals(17, LightModel.getLightModel().size)
    }
}

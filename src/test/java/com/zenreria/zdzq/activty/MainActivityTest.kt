/*
 * Checks that each entry on MainActivity starts the right screen with the right extras. Plain
 * buttons start their screen directly. The filter list's first item starts CameraActivity with
 * filter type and title extras. The picture entries first start a GET_CONTENT picker, and the test
 * answers it with a small PNG before reading the next started intent.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cache.BitmapCache
import com.zenreria.zdzq.activty.function.JigsawModelActivity
import com.zenreria.zdzq.activty.function.MattingActivity
import com.zenreria.zdzq.activty.function.PsActivity
import com.zenreria.zdzq.activty.function.SpaceActivity
import com.zero.magicshow.core.filter.utils.MagicFilterType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.zenreria.zdzq.activty.function.CameraActivity as FullCameraActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh activity and an
     * empty queue of started intents.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val shadow = shadowOf(activity)

    private fun started(view: View): Intent {
        view.performClick()
        // Takes the oldest unread started intent, so calls must follow taps in the same order.
        return shadow.nextStartedActivity
    }

    /** Taps the entry, answers the picker with a real picture and returns what was started. */
    private fun startedOnPicture(view: View): Intent {
        val file = File(activity.cacheDir, "main.png")
        // A 3×2 PNG is written so the picker's answer points at a file that decodes; its width of
        // 3 is what the matting check reads at the end.
        file.outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = started(view)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Delivers RESULT_OK with the file URI to the activity's pending request, which then
        // starts the editing screen.
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return shadow.nextStartedActivity
    }

    @Test
    fun eachEntryStartsItsScreen() {
        val recycler = activity.binding.rvFilters
        // The RecyclerView has no children until it is measured and laid out; 1080×2000 bounds
        // leave room for at least the first item.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 2000)
        val camera = started(recycler.getChildAt(0))
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        assertEquals(MagicFilterType.ANTIQUE, camera.getSerializableExtra(CameraActivity.TYPE_KEY))
        assertEquals("动漫滤镜", camera.getStringExtra(CameraActivity.TITLE_KEY))

        // FullCameraActivity is the function package's CameraActivity, aliased to tell it apart
        // from the activty package's CameraActivity checked above.
        val plain = mapOf(activity.binding.btnCamera to FullCameraActivity::class.java,
            activity.binding.btnUnsharpened to UnSharpenedCameraActivity::class.java,
            activity.binding.btnScreenCheck to ScreenCheckActivity::class.java,
            activity.binding.btnJigsaw to JigsawModelActivity::class.java)
        plain.forEach { (button, screen) -> assertEquals(screen.name, started(button).component!!.className) }

        val ps = startedOnPicture(activity.binding.btnPs)
        assertEquals(PsActivity::class.java.name, ps.component!!.className)
        // The Picture extra is a path ending in the picked file's name, so the picked URI reaches
        // the editor as a file path.
        assertEquals(true, ps.getStringExtra("Picture")!!.endsWith("main.png"))
        val space = startedOnPicture(activity.binding.btnSpace)
        assertEquals(SpaceActivity::class.java.name, space.component!!.className)
        // Space receives the same path that Ps received for the same file.
        assertEquals(ps.getStringExtra("Picture"), space.getStringExtra("Picture"))
        val matting = startedOnPicture(activity.binding.btnMatting)
        assertEquals(MattingActivity::class.java.name, matting.component!!.className)
        // For matting, the test checks BitmapCache.editBitmap rather than an extra: a width of 3
        // shows the picked file was decoded into it.
        assertEquals(3, BitmapCache.editBitmap.width)
    }
}

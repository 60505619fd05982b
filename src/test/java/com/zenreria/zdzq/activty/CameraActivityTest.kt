/*
 * Tests the filter camera and the unsharpened camera screens under Robolectric. Each test drives
 * the binding's buttons, shoots, and waits with awaitMain until the activity finishes itself. It
 * then checks the latest toast and decodes the single file in App's image path. awaitMain is
 * internal, and the camera test in the function package imports it too.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import com.zenreria.zdzq.App
import com.zero.magicshow.core.filter.utils.MagicFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Runs the main looper until cond holds (the camera stand-in delivers photos on a worker thread). */
internal fun awaitMain(cond: () -> Boolean) {
    // Polls at most 500 times with a 10 ms sleep between tries, so it allows about five seconds of
    // wall time plus looper work before failing.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** The photos saved so far. */
internal fun savedPhotos(): List<File> = File(App.instance().getImagePath()).listFiles()!!.toList()

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    @Test
    fun filterCameraShowsItsTitleTogglesFilterAndPanelAndSavesAFilteredPhoto() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start is called from a plain host activity, and the intent it started is replayed into a
        // new CameraActivity. This way the filter type and title extras arrive the same way they
        // do in the app.
        CameraActivity.start(host, MagicFilterType.ANTIQUE, "复古相机")
        val a = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = a.binding
        assertEquals("复古相机", b.tvTitle.text.toString())
        // Advances the main looper by half a second of fake time, so any work posted at creation
        // with a delay up to that has run before the panel is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        b.btnTogglePanel.performClick()
        assertEquals(View.VISIBLE, b.filterSwitch.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, the panel's height matches the height of the switch's parent.
        assertEquals((b.filterSwitch.parent as View).height, b.filterPanel.height)
        // Two switch taps turn the filter off and then back on, so the photo taken below must
        // still carry the filter.
        b.filterSwitch.performClick()
        assertEquals("关闭", b.filterStateText.text.toString())
        b.filterSwitch.performClick()
        assertEquals("开启", b.filterStateText.text.toString())
        b.btnTogglePanel.performClick()
        assertEquals(View.GONE, b.filterPanel.visibility)
        // The lens is switched before shooting; the test only checks that the shot still succeeds
        // and is saved.
        b.btnSwitchCamera.performClick()
        b.btnTakePhoto.performClick()
        // The activity finishing is the sign that the photo was saved.
        awaitMain { a.isFinishing }
        assertEquals("拍照成功，已保存到相册", ShadowToast.getTextOfLatestToast())
        // The intent's sepia filter is on again: red >= green >= blue in every pixel.
        val bytes = savedPhotos().single().readBytes()
        val photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Each pixel is packed ARGB: shifting by 16 and masking with 255 gives red, shifting by 8
        // gives green, and the low byte is blue.
        val px = IntArray(photo.width * photo.height).also { photo.getPixels(it, 0, photo.width, 0, 0, photo.width, photo.height) }
        assertTrue(px.all { (it shr 16 and 255) >= (it shr 8 and 255) && (it shr 8 and 255) >= (it and 255) })
        // The photo has the laid-out container's shape.
        assertEquals(photo.width * b.cameraContainer.height / b.cameraContainer.width.toFloat(), photo.height.toFloat(), 1f)
    }

    @Test
    fun backClosesTheFilterCamera() {
        // Built with no intent extras, so there is no filter type or title; back must still close
        // the screen.
        val a = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        a.binding.btnBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun unsharpenedCameraSlidersLabelThemselvesAndThePhotoIsSaved() {
        val a = Robolectric.buildActivity(UnSharpenedCameraActivity::class.java).setup().get()
        val b = a.binding
        // qibTop toggles the slider area: the first tap shows the seek bars, and the second hides
        // them along with their labels.
        b.qibTop.performClick()
        assertEquals(View.VISIBLE, b.sharpenSeekBar.visibility)
        // Setting progress in code fires the change listeners, which rewrite each label with the
        // new percentage.
        b.sharpenSeekBar.progress = 70
        b.denoiseSeekBar.progress = 20
        assertEquals("无锐化 HEIC:70%", b.sharpenLabel.text.toString())
        assertEquals("质量压缩-深度无锐化   HEIC：20%", b.denoiseLabel.text.toString())
        b.qibTop.performClick()
        assertEquals(View.GONE, b.denoiseLabel.visibility)
        b.takePictureButton.performClick()
        awaitMain { a.isFinishing }
        assertEquals("拍照成功，已保存到相册", ShadowToast.getTextOfLatestToast())
        val photo = BitmapFactory.decodeFile(savedPhotos().single().path)
        // Same shape check with flCamera: the height must equal width times the container's height
        // over its width, within one pixel. For example, a 1080×1440 container means a 900-wide
        // photo must be 1200 high.
        assertEquals(photo.width * b.flCamera.height / b.flCamera.width.toFloat(), photo.height.toFloat(), 1f)
    }
}

/*
 * Checks shared utilities under Robolectric: BitmapUtils combining and saving, ActivityStarter's
 * extras, the media picker contract's limits, ColorPickerView's colour at a touch, and
 * PermissionUtils asking only when a permission is missing. Each test builds its own input and
 * calls the utility once or twice. It then reads the outcome through a Robolectric shadow or a
 * file: the started intent, the last permission request, or the decoded image.
 */
package util

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.view.ColorPickerView
import com.zero.magicshow.core.filter.utils.MagicFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SharedPartsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun saveBitmapWritesARealImageAndCombineDrawsTheOverlay() {
        // The base is 4x2 and blue; the overlay is 2x1 with only its top-left pixel red. The
        // overlay is expected at the base's top-left, so (0,0) turns red, while (3,0), outside the
        // overlay, stays blue.
        val base = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val overlay = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        overlay.setPixel(0, 0, Color.RED)
        val combined = BitmapUtils.combine(base, overlay)
        assertEquals(Color.RED, combined.getPixel(0, 0))
        assertEquals(Color.BLUE, combined.getPixel(3, 0))

        // The third argument names a directory, and the returned path must decode back to the same
        // width and red corner. An existing plain file given as that directory must yield null.
        val path = BitmapUtils.saveBitmap(context, combined, context.filesDir.resolve("out").path)!!
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(4, saved.width)
        assertEquals(Color.RED, saved.getPixel(0, 0))
        val notADir = File(context.filesDir, "plain").apply { writeText("x") }
        assertNull(BitmapUtils.saveBitmap(context, combined, notADir.path))
    }

    @Test
    fun starterPutsEachKindOfExtra() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The pairs cover an Int, a String, an enum (which is Serializable) and an ArrayList of
        // Parcelable, and each must come back through its matching Intent getter.
        navigation.ActivityStarter.start(activity, Activity::class.java, arrayOf(
            "i" to 3, "s" to "x", "e" to MagicFilterType.RISE, "l" to arrayListOf(MediaModel("/a"))))
        // nextStartedActivity is the intent Robolectric recorded in place of launching the
        // activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(3, intent.getIntExtra("i", 0))
        assertEquals("x", intent.getStringExtra("s"))
        assertEquals(MagicFilterType.RISE, intent.getSerializableExtra("e"))
        assertEquals("/a", intent.getParcelableArrayListExtra<MediaModel>("l")!![0].path)
    }

    @Test
    fun pickerResultKeepsAtMostMaxAndNeedsMin() {
        val contract = MediaPickerContract()
        // max(2) makes the intent allow multiple selection. Three returned Uris are then cut to
        // the first two. A single Uri passed through setData gives one item, which is below min 2,
        // so isPicker is false, as it is for a cancelled result.
        val intent = contract.createIntent(context, MediaPickerParameter().image().min(2).max(2))
        assertTrue(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val three = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.parse("content://a/1")).apply {
                addItem(ClipData.Item(Uri.parse("content://a/2")))
                addItem(ClipData.Item(Uri.parse("content://a/3")))
            }
        }
        val result = contract.parseResult(Activity.RESULT_OK, three)
        assertTrue(result.isPicker)
        assertEquals(listOf("content://a/1", "content://a/2"), result.data.map { it.path })
        assertFalse(contract.parseResult(Activity.RESULT_OK, Intent().setData(Uri.parse("content://a/1"))).isPicker)
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null).isPicker)
    }

    @Test
    fun colourPickerGivesTheColourAtTheMark() {
        val picker = ColorPickerView(context, null)
        picker.setColors(Color.BLACK, Color.RED, Color.WHITE)
        // Before any touch, the test expects RED, the middle of the three colours.
        assertEquals(Color.RED, picker.color)
        // The expected rgb(128, 0, 0) fits a linear blend across the 400-pixel width. x=100 is a
        // quarter of the way along, which is halfway from BLACK at 0 to RED at the middle, and
        // half of 255 rounds to 128.
        picker.layout(0, 0, 400, 40)
        var picked = 0
        picker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) { picked = color }
            override fun onStartTrackingTouch(picker: ColorPickerView) {}
            override fun onStopTrackingTouch(picker: ColorPickerView) {}
        })
        val time = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent. The listener must fire on it, and the view's colour must then
        // equal the reported one.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 20f, 0))
        assertEquals(Color.rgb(128, 0, 0), picked)
        assertEquals(picked, picker.color)
    }

    @Test
    fun permissionsAskOnlyWhenNotHeld() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = ArrayList<String>()
        val callback = object : PermissionUtils.Callback {
            override fun onGranted() { answers.add("granted") }
            override fun onDenied() { answers.add("denied") }
        }
        // CAMERA is not held at first, so the request goes to the system. The answer -1
        // (PackageManager.PERMISSION_DENIED) is fed back and must call onDenied. Once the shadow
        // grants CAMERA, the second request must call onGranted.
        PermissionUtils.request(activity, "camera", callback, android.Manifest.permission.CAMERA)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        PermissionUtils.request(activity, "camera", callback, android.Manifest.permission.CAMERA)
        assertEquals(listOf("denied", "granted"), answers)
    }
}

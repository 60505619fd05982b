/*
 * Drives the template screen under Robolectric from template choice to the hand-off to
 * JigsawActivity. Each test opens the screen, picks a row with choose (row click, then next), gets
 * the image permission and answers the image picker through answer. Then it reads the Type,
 * PieceSize and ThemeId extras and the MediaModel list from the intent that starts next. Calls
 * must come in that order: the picker only exists after next is clicked with a template chosen,
 * and the permission has to be granted before its result is delivered, or before the screen opens.
 */
package com.zenreria.zdzq.activty.function

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import com.doris.media.picker.model.MediaModel
import com.zenreria.zdzq.adapter.JigsawModelAdapter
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
import org.robolectric.shadows.ShadowToast
import puzzle.PuzzleUtils

@RunWith(RobolectricTestRunner::class)
class JigsawModelActivityTest {
    /**
     * setup runs create, start and resume. Idling the main looper then runs posted work, so that
     * recycler rows exist before choose looks them up.
     */
    private fun open() = Robolectric.buildActivity(JigsawModelActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun choose(activity: JigsawModelActivity, index: Int) {
        // The view holder is null when the row is not laid out, and the !! then fails the test at
        // this point rather than later.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        activity.binding.topBar.btnNext.performClick()
    }

    /** Answers the open picker with count images; returns the intent started next, if any. */
    private fun answer(activity: JigsawModelActivity, count: Int): Intent? {
        // The picker launch is read from the for-result records, and the next line reads it again
        // from the plain started records. This clears that record, so the value returned below is
        // only what starts after the result.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        // The first item is 0.png and the loop adds 1 up to count-1. So count 3 gives 0.png, 1.png
        // and 2.png, in that order.
        val clip = ClipData.newRawUri("", Uri.parse("file:///0.png"))
        for (i in 1 until count) clip.addItem(ClipData.Item(Uri.parse("file:///$i.png")))
        // The result carries several images in clipData, which is how a multi-select picker
        // answers.
        shadowOf(activity).receiveResult(picker, RESULT_OK, Intent().apply { clipData = clip })
        // This is null when nothing starts, which is how a rejected image count shows.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Granting on the application shadow makes the permission check pass. The screen then skips
     * the request.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES)

    @Test
    fun nextNeedsATemplateThenPicksOneImagePerPieceAndOpensTheJigsaw() {
        // No permission is granted here, so the request path is exercised.
        val activity = open()
        // Clicking next with no template chosen must only raise the toast.
        activity.binding.topBar.btnNext.performClick()
        assertEquals("请先选择模板", ShadowToast.getTextOfLatestToast())
        // Row 4 needs three pictures, as the count passed to answer and the PieceSize of 3 below
        // show.
        choose(activity, 4)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        grant()
        // Robolectric shows no system dialog, so the grant is applied first and the callback is
        // called by hand with the recorded request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        val jigsaw = answer(activity, 3)!!
        assertEquals(JigsawActivity::class.java.name, jigsaw.component!!.className)
        // Each extra defaults to -1 when read, so a missing extra fails as -1 instead of passing
        // as 0.
        assertEquals(listOf(1, 3, 0), listOf("Type", "PieceSize", "ThemeId").map { jigsaw.getIntExtra(it, -1) })
        // The paths arrive in the clip's order.
        assertEquals(List(3) { "file:///$it.png" }, jigsaw.getParcelableArrayListExtra<MediaModel>("MediaModel")!!.map { it.path })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePickerTakesNeitherFewerNorMoreImagesThanPieces() {
        grant()
        val activity = open()
        choose(activity, 4)
        // Two images for three pieces start nothing and keep the screen open.
        assertNull(answer(activity, 2))
        assertFalse(activity.isFinishing)
        // Next reopens the picker without a new permission request. Four images are cut down to
        // three, one per piece.
        activity.binding.topBar.btnNext.performClick()
        assertEquals(3, answer(activity, 4)!!.getParcelableArrayListExtra<MediaModel>("MediaModel")!!.size)
    }

    @Test
    fun everyTemplateIsRebuiltAndAcceptedByTheJigsaw() {
        grant()
        // Six templates are checked, each on a new screen, because a successful hand-off finishes
        // the screen.
        for (index in 0 until 6) {
            val activity = open()
            choose(activity, index)
            val chosen = (activity.binding.recyclerView.adapter as JigsawModelAdapter).getCheckedItem()!!
            val sent = answer(activity, chosen.pieceCount)!!
            // The three extras must be enough for PuzzleUtils to rebuild a layout of the same
            // class with equal area for each piece.
            val rebuilt = PuzzleUtils.getPuzzleLayout(sent.getIntExtra("Type", -1),
                sent.getIntExtra("PieceSize", -1), sent.getIntExtra("ThemeId", -1))
            assertEquals(chosen.javaClass, rebuilt.javaClass)
            assertEquals((0 until chosen.pieceCount).map { chosen.area(it) }, (0 until rebuilt.pieceCount).map { rebuilt.area(it) })
            // JigsawActivity accepts the intent if it is not finishing right after setup.
            assertFalse(Robolectric.buildActivity(JigsawActivity::class.java, sent).setup().get().isFinishing)
        }
    }
}

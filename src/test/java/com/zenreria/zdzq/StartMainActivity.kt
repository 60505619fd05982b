/*
 * Uses a Robolectric test as a launcher. start builds MainActivity through setup and walks its
 * decor view depth-first, printing the text of every shown TextView. It then reports how many
 * children the filter RecyclerView has laid out and saves a PNG capture of the whole window.
 */
package com.zenreria.zdzq

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenreria.zdzq.activty.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.BitmapUtils
import java.io.File

/**
 * The start command (`mvn -B -q test -Pstart`): runs MainActivity in Robolectric, prints the
 * texts it shows and writes a screenshot to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartMainActivity {
    /**
     * Recurses into every ViewGroup child. isShown also counts hidden ancestors, so text inside a
     * hidden container is skipped.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        println("MainActivity shows:")
        printTexts(root)
        println("  and ${activity.binding.rvFilters.childCount} filter cameras")
        val file = File("target/main-activity.png")
        // captureView draws the decor view into a bitmap of its current size. The target directory
        // must already exist, because outputStream creates no directories.
        file.outputStream().use { BitmapUtils.captureView(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

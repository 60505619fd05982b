package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Writes bitmap as a PNG file into dir and returns the file's path, or null when it cannot be
     * written.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, dir: String): String? {
        val file = File(dir, "IMG_${System.currentTimeMillis()}.png")
        return try {
            // The result of mkdirs is ignored. A missing directory shows up as the IOException
            // from opening the stream.
            file.parentFile?.mkdirs()
            // use closes the stream even when compress throws. PNG is lossless, so the quality of
            // 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }

    /** A copy of base with overlay drawn over it, stretched to base's size. */
    fun combine(base: Bitmap, overlay: Bitmap): Bitmap {
        // A mutable ARGB_8888 copy, so base itself is never drawn on.
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        // A null source rect takes the whole overlay, scaled to fill the destination.
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), null)
        return result
    }

    /** Blurs by scaling down to an eighth and back up with filtering. */
    fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
        // maxOf(1, …) keeps each side at least one pixel: a 10×4 bitmap shrinks to 1×1.
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /** What view shows now, drawn into a bitmap of its size. */
    fun captureView(view: View): Bitmap {
        // A view that has not been laid out has width or height 0, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

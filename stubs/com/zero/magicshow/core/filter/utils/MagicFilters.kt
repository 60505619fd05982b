// Stand-in for the camera/filter library's renderer (not served): each filter is a plain colour matrix.
package com.zero.magicshow.core.filter.utils

import android.graphics.Bitmap
import android.graphics.ColorMatrix

object MagicFilters {
    /** A new bitmap: source with the filter's colour matrix applied to every pixel (NONE: a copy). */
    fun apply(source: Bitmap, type: MagicFilterType): Bitmap {
        val m = matrix(type).array
        val w = source.width
        val h = source.height
        val px = IntArray(w * h)
        source.getPixels(px, 0, w, 0, 0, w, h)
        val v = FloatArray(4)
        for (i in px.indices) {
            val c = px[i]
            v[0] = (c shr 16 and 255).toFloat(); v[1] = (c shr 8 and 255).toFloat()
            v[2] = (c and 255).toFloat(); v[3] = (c ushr 24).toFloat()
            px[i] = (row(m, v, 3) shl 24) or (row(m, v, 0) shl 16) or (row(m, v, 1) shl 8) or row(m, v, 2)
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(px, 0, w, 0, 0, w, h) }
    }

    private fun row(m: FloatArray, v: FloatArray, r: Int) =
        (m[r * 5] * v[0] + m[r * 5 + 1] * v[1] + m[r * 5 + 2] * v[2] + m[r * 5 + 3] * v[3] + m[r * 5 + 4])
            .toInt().coerceIn(0, 255)

    private fun matrix(type: MagicFilterType) = when (type) {
        MagicFilterType.NONE -> ColorMatrix()
        MagicFilterType.ANTIQUE -> ColorMatrix(floatArrayOf( // sepia
            .393f, .769f, .189f, 0f, 0f, .349f, .686f, .168f, 0f, 0f, .272f, .534f, .131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f))
        MagicFilterType.TENDER -> ColorMatrix().apply { setSaturation(.5f); postConcat(shift(30f, 20f, 25f)) }
        MagicFilterType.FREUD -> ColorMatrix().apply { setSaturation(0f) }
        MagicFilterType.FAIRYTALE -> ColorMatrix().apply { setScale(.85f, .9f, 1.2f, 1f); postConcat(shift(0f, 0f, 30f)) }
        MagicFilterType.ROMANCE -> ColorMatrix().apply { setScale(1.15f, .85f, 1.05f, 1f); postConcat(shift(25f, 0f, 15f)) }
        MagicFilterType.RISE -> ColorMatrix().apply { setScale(1.1f, 1.05f, .85f, 1f); postConcat(shift(30f, 20f, 0f)) }
    }

    private fun shift(r: Float, g: Float, b: Float) =
        ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, r, 0f, 1f, 0f, 0f, g, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f))
}

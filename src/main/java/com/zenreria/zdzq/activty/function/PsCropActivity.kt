package com.zenreria.zdzq.activty.function

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView

/**
 * Crops BitmapCache.editBitmap to the chosen aspect ratio, cut from the centre.
 */
class PsCropActivity : PsToolActivity("裁剪") {
    override fun initOptions(source: Bitmap) {
        for ((w, h) in listOf(1 to 1, 4 to 3, 3 to 4, 16 to 9, 9 to 16)) {
            binding.llOptions.addView(TextView(this).apply {
                text = "$w:$h"
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
                // Every crop is cut from source, not from the last result, so choices do not
                // stack.
                setOnClickListener { result = cropCentre(source, w, h) }
            })
        }
    }

    /** The largest w:h rectangle in the middle of bitmap. */
    private fun cropCentre(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        // Integer math rounds down. A 400x300 bitmap at 16:9 gives width min(400, 533) = 400,
        // height min(300, 225) = 225, and offsets 0 and 37.
        val width = minOf(bitmap.width, bitmap.height * w / h)
        val height = minOf(bitmap.height, bitmap.width * h / w)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2,
            width, height)
    }
}

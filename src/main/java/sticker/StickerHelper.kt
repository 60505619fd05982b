package sticker

import android.graphics.Typeface

object StickerHelper {
    /** Adds a text sticker in the middle of view and selects it. */
    fun addTextSticker(view: StickerView, text: String, color: Int, typeface: Typeface?, size: Int) {
        // Size goes last: only setTextSize measures the text, so it must run after the typeface is
        // set.
        view.addSticker(TextSticker(text).apply {
            setTextColor(color)
            setTypeface(typeface)
            setTextSize(size)
        })
    }
}

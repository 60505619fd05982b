package sticker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import kotlin.math.abs

/** One line of text drawn by StickerView; x, y is its centre in the view. */
class TextSticker(val text: String) {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var x = 0f
    var y = 0f
    /**
     * Stays 0 until setTextSize or resizeText runs, so contains misses until then.
     */
    var width = 0f
        private set
    var height = 0f
        private set

    fun getTypeface(): Typeface = paint.typeface ?: Typeface.DEFAULT

    fun setTypeface(tf: Typeface?) {
        paint.typeface = tf
    }

    fun setTextColor(color: Int) {
        paint.color = color
    }

    fun setTextSize(size: Int) {
        paint.textSize = size.toFloat()
        resizeText()
    }

    fun getTextSize(): Int = paint.textSize.toInt()

    /** Measures the text again, after its typeface or size changed. */
    fun resizeText() {
        width = paint.measureText(text)
        height = paint.fontMetrics.let { it.descent - it.ascent }
    }

    /**
     * The hit box is the measured text box centred on x, y. Points on the edge count as inside.
     */
    fun contains(px: Float, py: Float) = abs(px - x) <= width / 2 && abs(py - y) <= height / 2

    fun draw(canvas: Canvas) {
        val fm = paint.fontMetrics
        // The baseline centres the ascent-to-descent box on y. Ascent is negative: with ascent -40
        // and descent 10, the baseline is y + 15.
        canvas.drawText(text, x - width / 2, y - (fm.ascent + fm.descent) / 2, paint)
    }
}

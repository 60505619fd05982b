package sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import util.BitmapUtils

/** A layer of text stickers over a picture: a touch selects the sticker under it and drags it. */
class StickerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Kept in draw order: the last added is drawn on top and wins a touch.
     */
    private val stickers = ArrayList<TextSticker>()
    private val border = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 3f }
    private var listener: ((TextSticker) -> Unit)? = null
    private var locked = false
    private var lastX = 0f
    private var lastY = 0f
    var currentSticker: TextSticker? = null

    fun setOnCheckStickerListener(l: (TextSticker) -> Unit) {
        listener = l
    }

    /** A locked view ignores touches and draws no selection border. */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        invalidate()
    }

    fun addSticker(sticker: TextSticker) {
        // Centred on the view's current size. Before layout, width and height are 0, so the
        // sticker lands at the top-left corner.
        sticker.x = width / 2f
        sticker.y = height / 2f
        stickers.add(sticker)
        // The new sticker is selected without calling the check listener.
        currentSticker = sticker
        invalidate()
    }

    /** The sticker layer as a bitmap of the view's size. */
    fun createBitmap(): Bitmap = BitmapUtils.captureView(this)

    /** True when there is no sticker. */
    fun isEmpty() = stickers.isEmpty()

    override fun onDraw(canvas: Canvas) {
        stickers.forEach { it.draw(canvas) }
        val s = currentSticker ?: return
        // The border is the sticker's measured box, x ± width/2 by y ± height/2.
        if (!locked) canvas.drawRect(s.x - s.width / 2, s.y - s.height / 2, s.x + s.width / 2, s.y + s.height / 2, border)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while locked leaves the touch unconsumed, so views below can take it.
        if (locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The topmost hit wins. A down on empty space clears the selection.
                currentSticker = stickers.lastOrNull { it.contains(event.x, event.y) }
                currentSticker?.let { listener?.invoke(it) }
            }
            MotionEvent.ACTION_MOVE -> currentSticker?.apply {
                // Moves by the change since the last event. lastX and lastY are also set on down,
                // so the first move is measured from the touch point.
                x += event.x - lastX
                y += event.y - lastY
            }
        }
        lastX = event.x
        lastY = event.y
        invalidate()
        // Every event is consumed, so the move events keep coming after the down.
        return true
    }
}

// Stand-in for the matting library's view (not served): the finger marks the area to keep; the rest is cut away.
package com.zero.magicshow.matting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows the picture fitted to the view with the marked area tinted over it. In a mode (setLassoMode(),
 * setEraserMode(), setBrushMode(width)) each finger stroke adds to or erases from the mask; strokes undo and redo.
 */
class MattingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private class Stroke(val path: Path, val paint: Paint)

    private var bitmap: Bitmap? = null
    private var mask: Bitmap? = null
    private var mode = NONE
    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var listener: (() -> Unit)? = null
    private val tint = Paint().apply { colorFilter = PorterDuffColorFilter(0x80EC9FEB.toInt(), PorterDuff.Mode.SRC_IN) }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        redraw()
    }

    fun setLassoMode() { mode = LASSO }
    fun setEraserMode() { mode = ERASER }
    fun setBrushMode(width: Int) { mode = width }

    fun undo() { if (strokes.isNotEmpty()) undone.add(strokes.removeAt(strokes.lastIndex)); redraw() }
    fun redo() { if (undone.isNotEmpty()) strokes.add(undone.removeAt(undone.lastIndex)); redraw() }
    fun canUndo() = strokes.isNotEmpty()
    fun canRedo() = undone.isNotEmpty()

    /** Whether any part of the picture is marked. */
    fun hasMattingArea(): Boolean {
        val m = mask ?: return false
        val pixels = IntArray(m.width * m.height)
        m.getPixels(pixels, 0, m.width, 0, 0, m.width, m.height)
        return pixels.any { it ushr 24 != 0 }
    }

    /** The picture with everything outside the marked area transparent. */
    fun getMattingImage(): Bitmap {
        val out = mask!!.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(out).drawBitmap(bitmap!!, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        return out
    }

    /** Back may leave only when no mode is chosen. */
    fun canGoBack() = mode == NONE

    fun reset() {
        mode = NONE
        strokes.clear()
        undone.clear()
        redraw()
    }

    fun release() {
        reset()
        mask?.recycle()
        mask = null
        bitmap = null
    }

    fun setOnActionListener(listener: () -> Unit) { this.listener = listener }

    private fun toView() = Matrix().apply {
        val b = bitmap!!
        setRectToRect(RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null || mode == NONE) return false
        val matrix = toView()
        val point = floatArrayOf(event.x, event.y)
        Matrix().also { matrix.invert(it) }.mapPoints(point)
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> current = Stroke(Path().apply { moveTo(x, y); lineTo(x, y) }, paintFor(matrix.mapRadius(1f)))
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP -> current?.let {
                it.path.lineTo(x, y)
                strokes.add(it)
                undone.clear()
                current = null
            }
            MotionEvent.ACTION_CANCEL -> current = null
        }
        redraw()
        if (event.actionMasked == MotionEvent.ACTION_UP) listener?.invoke()
        return true
    }

    /** Paint of a stroke in the current mode; widths are in view pixels, [scale] maps the picture to the view. */
    private fun paintFor(scale: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        if (mode == LASSO) {
            style = Paint.Style.FILL
        } else {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = (if (mode == ERASER) ERASER_WIDTH else mode.toFloat()) / scale
            if (mode == ERASER) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /** Replays the strokes (and the one being drawn) into the mask. */
    private fun redraw() {
        val m = mask ?: return
        m.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(m)
        (strokes + listOfNotNull(current)).forEach { canvas.drawPath(it.path, it.paint) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.save()
        canvas.concat(toView())
        canvas.drawBitmap(b, 0f, 0f, null)
        canvas.drawBitmap(mask!!, 0f, 0f, tint)
        canvas.restore()
    }

    private companion object {
        const val NONE = Int.MIN_VALUE
        const val LASSO = -2
        const val ERASER = -1
        const val ERASER_WIDTH = 40f
    }
}

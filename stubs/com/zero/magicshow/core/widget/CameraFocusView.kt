// Stand-in for the camera library's focus mark view (not served): a square at the tapped point until hidden.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraFocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val half = 36 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var shown = false
    private var focusX = 0f
    private var focusY = 0f

    fun showFocus(x: Float, y: Float) {
        shown = true
        focusX = x
        focusY = y
        invalidate()
    }

    fun hideFocus() {
        shown = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (shown) canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint)
    }
}

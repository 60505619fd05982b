// Stand-in for the zoomable image view library (not served): an ImageView that zooms with a pinch; attacher.resetZoom() resets it.
package zoom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** Takes a gesture from its first touch only when clickable, like any view; a pinch scales it 1x to 4x. */
class ZoomImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    val attacher = Attacher()
    private val detector = ScaleGestureDetector(context, attacher)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.onTouchEvent(event) || detector.isInProgress
    }

    inner class Attacher : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleY = scaleX
            return true
        }

        /** Resets the zoom. */
        fun resetZoom() {
            scaleX = 1f
            scaleY = 1f
        }
    }
}

// Stand-in for the camera library's preview view and engine (not served): a plain SurfaceView with no sensor.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.filter.utils.MagicFilters
import kotlin.concurrent.thread
import kotlin.math.roundToInt

/**
 * The camera preview. Its engine ([cameraEngine2], set once the view is attached) "takes" a photo
 * of a fixed test scene at the preview's ratio with the current filter, and hands it to the
 * photo listener on a worker thread, as a real engine does.
 */
class MagicCameraView2(context: Context) : SurfaceView(context) {
    private var ratio = 0f
    private var isBack = true
    private var filter = MagicFilterType.NONE
    private var photoListener: ((Bitmap) -> Unit)? = null
    private var initFilterListener: (() -> Unit)? = null
    var cameraEngine2: Engine? = null
        private set

    /** Height over width of the pictures. */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setIsBackCamera(back: Boolean) {
        isBack = back
    }

    fun setFilter(type: MagicFilterType) {
        filter = type
    }

    /** Switches to the other camera; returns whether the back camera was on before. */
    fun switchCamera(): Boolean {
        isBack = !isBack
        return !isBack
    }

    fun setTakePhotoListener(listener: (Bitmap) -> Unit) {
        photoListener = listener
    }

    /** [listener] runs once the view is ready, posted after attaching, as a real view reports once its surface exists. */
    fun setInitFilterListener(listener: () -> Unit) {
        initFilterListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cameraEngine2 = Engine()
        post { initFilterListener?.invoke() }
    }

    inner class Engine {
        /** Focuses at (x, y) of a w by h area; [done] runs on the main thread once focused. */
        fun focusOnTouch(w: Int, h: Int, x: Float, y: Float, done: () -> Unit) {
            postDelayed(done, FOCUS_MILLIS)
        }

        fun takePhoto() {
            val w = PHOTO_WIDTH
            val h = (w * ratio).roundToInt()
            val type = filter
            val listener = photoListener
            thread {
                // The scene: a colour gradient, so every filter changes it visibly.
                val px = IntArray(w * h) { (255 shl 24) or (it % w * 255 / w shl 16) or (it / w * 255 / h shl 8) or 128 }
                listener?.invoke(MagicFilters.apply(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888), type))
            }
        }

        /** Reports whether the flash is on now: on only when asked on. */
        fun setFlashOn(on: Boolean): Boolean = on
    }

    private companion object {
        const val PHOTO_WIDTH = 240
        const val FOCUS_MILLIS = 300L
    }
}

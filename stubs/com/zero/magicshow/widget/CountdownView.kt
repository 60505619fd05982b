// Stand-in for the camera library's countdown view (not served): shows the seconds left, then calls its listener.
package com.zero.magicshow.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class CountdownView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setSecond(text: String) {
        setText(text)
    }

    /** Shows [seconds], counts down once a second on the main looper, then calls the listener. */
    fun startCountDown(seconds: Int) {
        setSecond(seconds.toString())
        postDelayed({ if (seconds > 1) startCountDown(seconds - 1) else listener?.invoke() }, 1000)
    }
}

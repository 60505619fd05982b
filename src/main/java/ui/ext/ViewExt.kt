/*
 * Kotlin view helpers: a debounced click listener, layout-manager setters that return the
 * RecyclerView for chaining, and a top-bar setup that sets a title and a back button.
 */
package ui.ext

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Shared by every view that uses setDebouncedClickListener, so a click on one view also blocks
 * clicks on the others within the delay. For example, with the default 500 ms, two taps on
 * different buttons 300 ms apart run only the first.
 */
private var lastClickTime: Long = 0L

fun View.setDebouncedClickListener(delay: Long = 500L, action: (View) -> Unit) {
    val listener = View.OnClickListener { v ->
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && (now - lastClickTime) < delay) return@OnClickListener
        lastClickTime = now

        action(v)
    }

    setOnClickListener(listener)
}

fun RecyclerView.setGridLayoutManager(spanCount: Int): RecyclerView {
    this.layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.setHorizontalLinearLayoutManager(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    return this
}

fun QMUITopBarLayout.init(title: String, onBack: (QMUITopBarLayout) -> Unit): QMUITopBarLayout {
    this.setTitle(title)
    this.addLeftBackImageButton().setOnClickListener {
        onBack(this)
    }
    return this
}

fun RecyclerView.setLinearLayoutManager(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context)
    return this
}

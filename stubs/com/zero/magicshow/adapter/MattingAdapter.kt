// Stand-in for the matting library's action list (not served): lists the marking actions, one selectable.
package com.zero.magicshow.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Actions: -2 lasso (keeps what the finger encircles), -1 eraser, any other type a brush of that width. */
class MattingAdapter : RecyclerView.Adapter<MattingAdapter.Holder>() {
    class Action(val type: Int, val name: String)
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val actions = listOf(Action(-2, "圈选"), Action(-1, "擦除"), Action(20, "细笔"), Action(50, "粗笔"))
    private var selectedColor = Color.BLACK
    private var normalColor = Color.GRAY
    private var selected = -1
    private var listener: ((Action) -> Unit)? = null

    fun setSelectedColor(color: Int) = apply { selectedColor = color }
    fun setNormalColor(color: Int) = apply { normalColor = color }
    fun setOnActionListener(listener: (Action) -> Unit) = apply { this.listener = listener }

    /** Selects the row at [position]; -1 clears the selection. */
    fun select(position: Int) {
        val old = selected
        selected = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount() = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(40, 24, 40, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = actions[position].name
        holder.text.setTextColor(if (position == selected) selectedColor else normalColor)
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            select(pos)
            listener?.invoke(actions[pos])
        }
    }
}

package com.zenreria.zdzq.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R

/** The text tool's typefaces: a sample in each, the checked one in red. */
class TypefaceAdapter : BaseCheckPositionAdapter<Typeface, BaseViewHolder>(R.layout.item_typeface) {
    override fun convert(holder: BaseViewHolder, item: Typeface) {
        holder.getView<TextView>(R.id.tv_typeface).apply {
            typeface = item
            // Both colours are set on every bind, so a recycled row does not stay red.
            setTextColor(if (holder.adapterPosition == checkPosition) Color.RED else Color.BLACK)
        }
    }
}

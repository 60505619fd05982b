package com.zenreria.zdzq.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.zenreria.zdzq.R

/** The photo editor's tools grid: one icon button (qib_item) per tool. */
class PsAdapter(icons: ArrayList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_ps, icons) {
    /**
     * Icon size in dp, 48 until setIconSize is called.
     */
    private var iconSize = 48

    /** Sets the size of the icon buttons in dp. */
    fun setIconSize(sizeDp: Int) {
        iconSize = sizeDp
        // Every row is rebound, since every icon changes size.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.qib_item, item)
        holder.getView<View>(R.id.qib_item).layoutParams.apply {
            width = QMUIDisplayHelper.dp2px(holder.itemView.context, iconSize)
            // Square: the height takes the width already converted to pixels.
            height = width
        }
    }
}

/*
 * Shows a list of strings in which only the row whose adapter position equals checkPosition gets
 * the tab1_img8 marker and bold text.
 */
package com.zenreria.zdzq.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Tab1Adapter2 : BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_tab1_2) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val img: ImageView = holder.getView(R.id.img)
        val tv: TextView = holder.getView(R.id.tv)
        if (holder.adapterPosition == checkPosition) {
            img.setImageResource(R.mipmap.tab1_img8)
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            // Resource id 0 clears the image, and the normal typeface is set again, because a
            // recycled holder may still carry the marked row's look.
            img.setImageResource(0)
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tv.text = item
    }
}

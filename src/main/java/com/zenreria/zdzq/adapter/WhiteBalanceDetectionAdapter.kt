/*
 * Each item is a colour string that fills the img background and is shown as text;
 * Color.parseColor throws on strings it cannot parse.
 */
package com.zenreria.zdzq.adapter

import android.graphics.Color
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WhiteBalanceDetectionAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_white_balance_detection)
{
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setBackgroundColor(R.id.img,Color.parseColor(item))
        holder.setText(R.id.tv_color,item)
    }
}

/*
 * Binds each Images item to an item_tab1_3 row, with Glide loading its url into the img view when
 * the row is bound.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Images

class Tab1Adapter3 : BaseQuickAdapter<Images, BaseViewHolder>(R.layout.item_tab1_3) {
    override fun convert(holder: BaseViewHolder, item: Images) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.img))
    }
}

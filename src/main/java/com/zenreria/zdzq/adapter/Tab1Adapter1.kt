/*
 * Binds each Tab1Entity1 to one item_tab1 row, with Glide loading the URLs of its two Images into
 * the img and img2 views, so each row shows a pair.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Tab1Entity1

class Tab1Adapter1 : BaseQuickAdapter<Tab1Entity1, BaseViewHolder>(R.layout.item_tab1) {
    override fun convert(holder: BaseViewHolder, item: Tab1Entity1) {
        Glide.with(context).load(item.img.url).into(holder.getView<ImageView>(R.id.img))
        Glide.with(context).load(item.img2.url).into(holder.getView<ImageView>(R.id.img2))
    }
}

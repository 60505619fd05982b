/*
 * Fills each item_video row from a Video record, with Glide loading the image URL string and the
 * title and time going into text views.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Video

class VideoAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.tv_title,item.title)
        // The time string is shown unchanged after a fixed label prefix.
        holder.setText(R.id.tv_time,"时长:${item.time}")
    }
}

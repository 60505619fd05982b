/*
 * Binds each Tab3Entity to an item_tab3 row by setting only its local imgRes drawable, so name and
 * type are not shown.
 */
package com.zenreria.zdzq.adapter

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Tab3Entity

class Tab3Adapter : BaseQuickAdapter<Tab3Entity, BaseViewHolder>(R.layout.item_tab3) {
    override fun convert(holder: BaseViewHolder, item: Tab3Entity) {
        holder.setImageResource(R.id.img,item.imgRes)
    }
}

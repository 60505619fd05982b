/*
 * Adapter for the filter list: every MagicFilterType except NONE, in enum order, with a check mark
 * on the checked row.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import com.app.camera.res.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.databinding.ItemCameraFilterBinding
import com.zero.magicshow.core.filter.utils.MagicFilterType

/**
 * The filters to choose from (every type but NONE), with initialIndex checked.
 */
class CameraFilterAdapter(initialIndex: Int) : BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder>(
    R.layout.item_camera_filter, MagicFilterType.values().filter { it != MagicFilterType.NONE }.toMutableList()
) {
    init {
        // Sets the field directly without notifying, since no rows are bound yet.
        checkPosition = initialIndex
    }

    override fun convert(holder: BaseViewHolder, item: MagicFilterType) {
        // Binds to the view the quick adapter already inflated from item_camera_filter instead of
        // inflating a new one.
        val binding = ItemCameraFilterBinding.bind(holder.itemView)
        binding.tvItem.text = item.name
        // The ivItem2 mark shows only on the row whose position equals checkPosition.
        binding.ivItem2.visibility = if (holder.adapterPosition == checkPosition) View.VISIBLE else View.GONE
    }
}

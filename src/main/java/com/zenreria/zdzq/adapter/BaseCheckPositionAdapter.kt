package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list with at most one checked row; checkPosition is -1 when none is checked.
 */
abstract class BaseCheckPositionAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    var checkPosition = -1
        protected set

    /**
     * Checks position (-1 clears) and redraws the old and new rows; false when it was already
     * the checked one.
     */
    fun checkPosition(position: Int): Boolean {
        if (position == checkPosition) return false
        val old = checkPosition
        checkPosition = position
        // notifyItemChanged takes adapter positions, which count header rows.
        if (old != -1) notifyItemChanged(old + headerLayoutCount)
        if (position != -1) notifyItemChanged(position + headerLayoutCount)
        return true
    }

    /**
     * null when none is checked or the position is past the data.
     */
    fun getCheckedItem(): T? = data.getOrNull(checkPosition)

    fun checkItem(item: T) {
        // An item not in the list gives -1, which clears the check.
        checkPosition(data.indexOf(item))
    }
}

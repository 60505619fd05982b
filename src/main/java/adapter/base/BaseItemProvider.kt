package adapter.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewutils.inflate

abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before convert or any callback uses it; reading it earlier throws.
     */
    lateinit var context: Context

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    /**
     * Not synchronized, so these lists are meant to be touched from one thread only. They are
     * created on first access.
     */
    private val childClickViewIds: Lazy<ArrayList<Int>> = lazy(mode = LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val longClickViewIds: Lazy<ArrayList<Int>> = lazy(mode = LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    /**
     * Each access returns the same mutable list, so ids added through it persist for this
     * provider.
     */
    val childClickViewIdsList get() = childClickViewIds.value
    val longClickViewIdsList get() = longClickViewIds.value

    /**
     * Called when the type of ItemView in the list is the current ItemProvider type
     * Replenish other settings or operations for the view of the BaseViewHolder
     *
     * 当列表中ItemView的类型是当前 ItemProvider 类型时调用
     * 补充 BaseViewHolder 的 view 的其他设置或操作
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 当列表中ItemView的类型是当前 ItemProvider 类型时调用
     * 带 payload 参数的刷新，比如 notifyItemChanged(position, payload) or notifyItemRangeChanged(position, itemCount, payload)
     *
     * @param helper A fully initialized helper.
     * @param item The item that needs to be displayed.
     * @param payloads payload
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * called onCreateViewHolder
     * when viewHolder is just created, the method can be override
     * to do something
     *
     * @param viewType viewType
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * Called when the viewHolder is attached to the window, the method can be override
     * to do something
     *
     * @param holder viewHolder
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * Called when the viewHolder is detached from the window, the method can be override
     * to do something
     *
     * @param holder viewHolder
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * Click callbacks default to doing nothing, so a provider only overrides the ones it handles.
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false leaves the long click unconsumed; return true to consume it.
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    /**
     * Inflates getItemLayoutId() against parent. viewType is ignored here, so each provider serves
     * one layout.
     */
    open fun onCreateDefaultViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(getItemLayoutId()))
    }
}

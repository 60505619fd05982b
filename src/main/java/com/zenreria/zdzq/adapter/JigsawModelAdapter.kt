/*
 * Adapter for the template list: six fixed puzzle layouts, each previewed in a SquarePuzzleView
 * with its inner and outer lines drawn, and the checked one on a cyan background.
 */
package com.zenreria.zdzq.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.zenreria.zdzq.R
import templatelayout.TemplateLayout
import typelayout.ZeroTypeLayout

/** The puzzle templates to choose from (2 to 4 pieces), each drawn as an empty collage. */
class JigsawModelAdapter : BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder>(
    R.layout.item_jigsaw_model,
    mutableListOf(ZeroTypeLayout(2, 0), ZeroTypeLayout(2, 1), ZeroTypeLayout(3, 0), ZeroTypeLayout(3, 1),
        TemplateLayout(3, 0), TemplateLayout(4, 1))
) {
    override fun convert(holder: BaseViewHolder, item: PuzzleLayout) {
        // getCheckedItem is null while nothing is checked, so no row is highlighted at first;
        // Kotlin's == compares the layouts with equals.
        holder.itemView.setBackgroundColor(if (item == getCheckedItem()) Color.CYAN else Color.TRANSPARENT)
        holder.getView<SquarePuzzleView>(R.id.puzzle_view).apply {
            // Each bind sets the layout again, because recycled views may carry another row's
            // template.
            setPuzzleLayout(item)
            setNeedDrawLine(true)
            setNeedDrawOuterLine(true)
            setLineSize(6)
        }
    }
}

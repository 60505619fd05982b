/*
 * Shows the filters in a horizontal row and previews the tapped one applied to the source bitmap
 * handed in by PsToolActivity, which also handles saving and going back.
 */
package com.zenreria.zdzq.activty.function

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import com.zero.magicshow.core.filter.utils.MagicFilters

/**
 * Applies the chosen filter to BitmapCache.editBitmap.
 */
class PsFilterActivity : PsToolActivity("滤镜") {
    override fun initOptions(source: Bitmap) {
        // An index of -1 starts with no row checked.
        val adapter = CameraFilterAdapter(-1)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.checkPosition(position)) {
                result = MagicFilters.apply(source, adapter.getItem(position))
            }
        }
        binding.recyclerOptions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerOptions.adapter = adapter
    }
}

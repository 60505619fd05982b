package com.zenreria.zdzq.activty.function

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.BitmapCache
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import com.zenreria.zdzq.databinding.ActivityPsToolBinding
import com.zero.magicshow.core.filter.utils.MagicFilters

/**
 * Applies the chosen filter to BitmapCache.editBitmap. Save puts the result back into
 * BitmapCache.editBitmap with RESULT_OK; Back returns nothing.
 */
class PsFilterActivity : AdActivity<ActivityPsToolBinding>() {
    private var result: Bitmap = BitmapCache.editBitmap

    override fun initViews() {
        binding.topBar.tvTitle.text = "滤镜"
        binding.topBar.btnBack.setOnClickListener { finish() }
        binding.topBar.btnSave.setOnClickListener {
            BitmapCache.editBitmap = result
            setResult(RESULT_OK)
            finish()
        }
        binding.ivPreview.setImageBitmap(result)
        val source = result
        val adapter = CameraFilterAdapter(-1)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.checkPosition(position)) {
                result = MagicFilters.apply(source, adapter.getItem(position))
                binding.ivPreview.setImageBitmap(result)
            }
        }
        binding.recyclerOptions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerOptions.adapter = adapter
    }
}

package com.zenreria.zdzq.activty.function

import android.graphics.Bitmap
import cache.BitmapCache
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsToolBinding

/**
 * A photo tool on BitmapCache.editBitmap: the preview shows result; Save puts it back into
 * BitmapCache.editBitmap with RESULT_OK; Back returns nothing.
 */
abstract class PsToolActivity(private val toolTitle: String) : AdActivity<ActivityPsToolBinding>() {
    /**
     * Read once when the activity is built, so editBitmap must be non-null before a tool starts.
     * The initial value does not go through the setter, so binding is not touched before onCreate.
     */
    protected var result: Bitmap = BitmapCache.editBitmap
        set(value) {
            field = value
            binding.ivPreview.setImageBitmap(value)
        }

    /** Adds the tool's choices, each making result from source. */
    protected abstract fun initOptions(source: Bitmap)

    override fun initViews() {
        binding.topBar.tvTitle.text = toolTitle
        binding.topBar.btnBack.setOnClickListener { finish() }
        binding.topBar.btnSave.setOnClickListener {
            // editBitmap is only replaced on Save; Back leaves it as it was.
            BitmapCache.editBitmap = result
            setResult(RESULT_OK)
            finish()
        }
        binding.ivPreview.setImageBitmap(result)
        // The options get the starting picture, which is editBitmap at this point.
        initOptions(result)
    }
}

/*
 * Previews the shared saveBitmap and, on Save, writes it with BitmapUtils into App's image folder,
 * finishing with RESULT_OK only when the write succeeds.
 */
package com.zenreria.zdzq.activty.function

import cache.BitmapCache
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsSaveBinding
import toast.ToastUtils
import util.BitmapUtils

/**
 * Shows BitmapCache.saveBitmap; saving writes it into the photo folder and returns RESULT_OK.
 */
class PsSaveActivity : AdActivity<ActivityPsSaveBinding>() {
    override fun initViews() {
        binding.topBar.tvTitle.text = "保存"
        binding.topBar.btnBack.setOnClickListener { finish() }
        // Without a bitmap the screen closes at once, and the return leaves initViews before the
        // save listener is set.
        val bitmap = BitmapCache.saveBitmap ?: run {
            finish()
            return
        }
        binding.ivPicture.setImageBitmap(bitmap)
        binding.topBar.btnSave.setOnClickListener {
            // A null from saveBitmap counts as failure, and the screen then stays open.
            if (BitmapUtils.saveBitmap(this, bitmap, App.instance().getImagePath()) == null) {
                ToastUtils.show("保存失败")
                return@setOnClickListener
            }
            ToastUtils.show("保存成功")
            setResult(RESULT_OK)
            finish()
        }
    }
}

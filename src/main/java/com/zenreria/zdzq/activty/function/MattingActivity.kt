/*
 * Lets the user cut out part of the bitmap held in BitmapCache.editBitmap with a matting view,
 * then passes the result to PsSaveActivity. A horizontal list of modes switches the view between
 * lasso, eraser and brush. Each mode change, undo, redo or edit in the view refreshes the undo and
 * redo buttons. The Save button only shows a video ad; the real save runs in onAdClosed, which
 * reads lastAction and the view's state. The activity finishes when the save screen returns
 * RESULT_OK.
 */
package com.zenreria.zdzq.activty.function

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cache.BitmapCache
import com.photo.editor.app.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityFunMattingBinding
import com.zero.magicshow.adapter.MattingAdapter
import kotlin.concurrent.thread

class MattingActivity : AdActivity<ActivityFunMattingBinding>() {
    private lateinit var mattingAdapter: MattingAdapter
    // -3 means no matting mode has been picked yet
    private var lastAction: Int = -3

    /**
     * Registered in initViews and null until then, so it is launched with a safe call.
     */
    private var saveLauncher: ActivityResultLauncher<Intent>? = null

    override fun initViews() {
        binding.topBar.tvTitle.text = "抠图"
        binding.topBar.btnBack.setOnClickListener {
            finish()
        }
        binding.topBar.btnSave.setOnClickListener {
            // Saving is not done here; it happens once the ad is closed, in onAdClosed.
            showVideoAd()
        }
        mattingAdapter = MattingAdapter()
            .setSelectedColor(Color.parseColor("#EC9FEB"))
            .setNormalColor(Color.GRAY)
            .setOnActionListener { action ->
                lastAction = action.type
                // Type -2 selects the lasso and -1 the eraser. Any other type goes to the brush
                // unchanged; for example, type 3 calls setBrushMode(3).
                when (action.type) {
                    -2 -> binding.mattingView.setLassoMode()
                    -1 -> binding.mattingView.setEraserMode()
                    else -> binding.mattingView.setBrushMode(action.type)
                }
                updateButtons()
            }

        binding.recyclerPictureMatting.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.recyclerPictureMatting.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerPictureMatting.adapter = mattingAdapter

        binding.qibUndo.setOnClickListener {
            binding.mattingView.undo()
            updateButtons()
        }
        binding.qibRedo.setOnClickListener {
            binding.mattingView.redo()
            updateButtons()
        }
        updateButtons()

        // The picture to matte is read once here from BitmapCache.editBitmap.
        binding.mattingView.setBitmap(BitmapCache.editBitmap)
        // Drawing also changes what can be undone, so the buttons are refreshed after each edit in
        // the view.
        binding.mattingView.setOnActionListener {
            updateButtons()
        }
        saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }
        showBannerAd(binding.bannerView, findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting to a view runs the save logic on the UI thread in a later message, after the ad
        // callback returns.
        binding.topBar.tvTitle.post {
            when {
                // If no mode was ever picked, closing the ad just leaves the screen.
                lastAction == -3 -> finish()
                binding.mattingView.hasMattingArea() -> {
                    showLoading("正在保存...")
                    val mattingImage = binding.mattingView.getMattingImage()
                    // The cut-out is drawn at its own size onto a new ARGB_8888 bitmap cleared to
                    // transparent, so pixels outside the matted area stay see-through.
                    val bitmap = Bitmap.createBitmap(mattingImage.width, mattingImage.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.TRANSPARENT)
                    canvas.drawBitmap(mattingImage, 0f, 0f, null)
                    BitmapCache.saveBitmap = bitmap
                    thread {
                        runOnUiThread {
                            hideLoading()
                            saveLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                        }
                    }
                }
                else -> showErrorTip(binding.topBar.tvTitle, "请先绘制抠图区域")
            }
        }
    }

    private fun updateButtons() {
        binding.qibUndo.isEnabled = binding.mattingView.canUndo()
        binding.qibRedo.isEnabled = binding.mattingView.canRedo()
    }

    override fun onDestroy() {
        binding.mattingView.release()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // When the matting view cannot step back, a back press clears the chosen mode instead.
        // lastAction returns to -3, the adapter selection becomes -1 and the view is reset, so the
        // next ad close just finishes.
        if (binding.mattingView.canGoBack()) {
            super.doOnBackPressed()
        } else {
            lastAction = -3
            mattingAdapter.select(-1)
            binding.mattingView.reset()
            updateButtons()
        }
    }
}

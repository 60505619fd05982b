/*
 * Shows a picture passed by path as "Picture", with a seek bar that shrinks it inside its frame by
 * setting equal padding on all four sides. The padding is kept in a ParamsModel, which the save
 * button sends as "Model" to SpaceCanvasActivity; a RESULT_FIRST_USER reply closes this screen.
 * Glide loads the picture into the bitmaps list and into BitmapCache.bitmap. It shows it in two
 * image views: imageUpdate takes the padding, and imageOriginal is revealed while the compare
 * button is pressed. Undo and redo step index through bitmaps.
 */
package com.zenreria.zdzq.activty.function

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivitySpaceBinding
import com.zenreria.zdzq.entity.ParamsModel

import cache.BitmapCache

import kotlin.math.min

class SpaceActivity : AdActivity<ActivitySpaceBinding>() {
    /**
     * Position in bitmaps of the picture currently shown in imageUpdate.
     */
    private var index = 0
    private lateinit var mCanvasLauncher: ActivityResultLauncher<Intent>
    /**
     * Filled only by the Glide callback in this file.
     */
    private val bitmaps = ArrayList<Bitmap>()
    /**
     * Holds the padding chosen on the seek bar and is sent to the canvas screen on save.
     */
    private var params = ParamsModel()

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Undo and redo both start disabled; each click enables the opposite button and disables
        // itself at the list's ends.
        binding.run {
            qibUndo.isEnabled = false
            qibRedo.isEnabled = false
            qibUndo.setOnClickListener {
                // Disabled once index reaches 0, so the next undo can't read bitmaps[-1].
                index--
                if (index == 0) qibUndo.isEnabled = false
                qibRedo.isEnabled = true
                imageUpdate.setImageBitmap(bitmaps[index])
            }
            qibRedo.setOnClickListener {
                // Disabled once index reaches the last item, so a redo can't read past the list.
                index++
                if (index == bitmaps.size - 1) qibRedo.isEnabled = false
                qibUndo.isEnabled = true
                imageUpdate.setImageBitmap(bitmaps[index])
            }
            // Show the original image while the compare button is held down
            qibContrast.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    imageOriginal.visibility = View.VISIBLE
                    imageUpdate.visibility = View.GONE
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    imageOriginal.visibility = View.GONE
                    imageUpdate.visibility = View.VISIBLE
                }
                // Returns false so the touch is not consumed and the button still gets its normal
                // handling.
                false
            }
            sbPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    tvPosition.text = "$progress"
                    params.paddingPercentage = progress
                    // The padding is one six-hundredth of the frame's shorter side per step below
                    // 100: for a 1200x900 frame at progress 40, that is 900 / 600 × 60 = 90 px per
                    // side. Progress 100 gives 0, and progress 0 gives one sixth of the shorter
                    // side.
                    params.paddingV =
                        (min(
                            flPicture.width,
                            flPicture.height
                        ) / 600f * (100 - params.paddingPercentage)).toInt()
                    params.paddingH = params.paddingV
                    imageUpdate.setPadding(
                        params.paddingH,
                        params.paddingV,
                        params.paddingH,
                        params.paddingV
                    )
                    imageOriginal.setPadding(
                        params.paddingH,
                        params.paddingV,
                        params.paddingH,
                        params.paddingV
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
            )
        }
        // Registered during initViews; the launcher must exist before the activity is started.
        // Finishes only on RESULT_FIRST_USER, the answer of a canvas that was saved.
        mCanvasLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_FIRST_USER) finish()
            }
    }

    override fun initViews() {
        binding.topBar.tvTitle.text = "大小调整"
        binding.topBar.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Only the padding in params is passed on; the bitmap itself travels through
        // BitmapCache.bitmap.
        binding.topBar.btnSave.setOnClickListener {
            val intent = Intent(this, SpaceCanvasActivity::class.java)
            intent.putExtra("Model", params)
            mCanvasLauncher.launch(intent)
        }
        // A missing or empty path closes the screen before any loading or listener setup.
        val picture = intent.getStringExtra("Picture")
        if (picture.isNullOrEmpty()) {
            finish()
            return
        }
        // Glide delivers the bitmap asynchronously, so both image views stay empty until
        // onResourceReady runs.
        Glide.with(this).asBitmap().load(picture).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmaps.add(resource)
                // Shared through BitmapCache so later screens use the same loaded bitmap.
                BitmapCache.bitmap = resource
                binding.run {
                    imageOriginal.setImageBitmap(bitmaps[index])
                    imageUpdate.setImageBitmap(bitmaps[index])
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        setupListeners()
        showBannerAd(
            binding.bannerView,
            findViewById(R.id.bannerView2)
        )
    }

    companion object
}

/*
 * Lets the user restyle the canvas around the bitmap held in BitmapCache. A ParamsModel arrives
 * under "Model", and the picture is fitted to its container. The model's ratio, padding, frame,
 * mask colour and optional blurred background are then applied. Two colour pickers and a media
 * picker write the user's choices back into the model. The save button calls showAd(); onAdClosed
 * captures the container into BitmapCache.saveBitmap and launches the save screen through
 * saveLauncher.
 */
package com.zenreria.zdzq.activty.function

import cache.BitmapCache
import util.BitmapUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.resource.main.R
import com.bumptech.glide.Glide
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivitySpaceCanvasBinding
import com.zenreria.zdzq.entity.ParamsModel
import com.zenreria.zdzq.view.ColorPickerView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 空间画布
 */
class SpaceCanvasActivity : AdActivity<ActivitySpaceCanvasBinding>() {
    /**
     * Middle stop of the colorList gradient until the hue picker changes it.
     */
    private val initialColor = Color.CYAN
    /**
     * Assigned in initViews and called with ?. in onAdClosed, so a save before setup launches
     * nothing.
     */
    private var saveLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read by every later step; if the intent has no model, the activity finishes before anything
     * touches it.
     */
    private lateinit var mModel: ParamsModel

    /**
     * Shows the blurred background in ivBg and drops mask opacity to 0.3 so the background shows
     * through. It runs at start when bg is set and again after a new pick.
     */
    private fun loadBackgroundImage() {
        Glide.with(this)
            .asBitmap()
            .load(mModel.bg)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.apply {
                        ivBg.visibility = View.VISIBLE
                        ivBg.setImageBitmap(BitmapUtils.blurBitmap(context, resource))
                        vMask.alpha = 0.3f
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun initViews() {
        binding.apply {
            topBar.tvTitle.text = "背景调整"

            topBar.btnBack.setOnClickListener {
                finish()
            }

            topBar.btnSave.setOnClickListener {
                showAd()
            }

            // A missing model finishes the activity and returns from initViews, skipping all setup
            // below.
            mModel = intent.getParcelableExtra("Model") ?: let {
                finish()
                return
            }

            // Sizing and display below both dereference the cached bitmap, so there is nothing to
            // show without it.
            if (BitmapCache.bitmap == null) {
                finish()
                return
            }
            // Posted so flPicture is already measured. The picture is fitted to whichever side
            // limits it: a 1000x500 bitmap (ratio 2.0) in a 600x600 box (ratio 1.0) is wider,
            // giving 600x300. Otherwise the height is kept and the width becomes height times
            // ratio.
            flPicture.post {
                val layoutParams = flPicture.layoutParams
                val bitmapRatio: Float =
                    BitmapCache.bitmap.width.toFloat() / BitmapCache.bitmap.height.toFloat()
                val containerRatio: Float = flPicture.width.toFloat() / flPicture.height.toFloat()
                if (bitmapRatio > containerRatio) {
                    layoutParams.width = flPicture.width
                    layoutParams.height = (flPicture.width / bitmapRatio).toInt()
                } else {
                    layoutParams.width = (flPicture.height * bitmapRatio).toInt()
                    layoutParams.height = flPicture.height
                }
                flPicture.layoutParams = layoutParams
                image.setImageBitmap(BitmapCache.bitmap)
            }

            // Any other string is set as a ConstraintLayout dimensionRatio, so the cast needs
            // flContainer's parent to be a ConstraintLayout. "1:1" keeps the layout's own ratio.
            if (mModel.ratio != "1:1") {
                flContainer.layoutParams = flContainer.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).dimensionRatio = mModel.ratio
                }
            }

            // The same padding goes on opposite sides; when both values are zero, the layout's
            // padding stays.
            if (mModel.paddingV > 0 || mModel.paddingH > 0) {
                flPicture.setPadding(
                    mModel.paddingH,
                    mModel.paddingV,
                    mModel.paddingH,
                    mModel.paddingV
                )
            }

            if (!mModel.bg.isNullOrEmpty()) {
                loadBackgroundImage()
            }

            // A framePosition of -1 leaves the frame hidden; any other value shows mModel.frame.
            if (mModel.framePosition != -1) {
                frame.visibility = View.VISIBLE
                frame.setImageResource(mModel.frame)
            }

            vMask.setBackgroundColor(mModel.maskColor)

            // A hue change rebuilds colorList as black, hue, white and takes colorList.color as
            // the mask. That keeps the mask tied to the shade colorList currently reports.
            colorPicker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(colorPicker: ColorPickerView?, color: Int) {
                    colorList.setColors(Color.BLACK, color, Color.WHITE)
                    mModel.maskColor = colorList.color
                    vMask.setBackgroundColor(mModel.maskColor)
                }

                override fun onStartTrackingTouch(colorPicker: ColorPickerView?) {
                }

                override fun onStopTrackingTouch(colorPicker: ColorPickerView?) {
                }
            })
            // Default gradient before any hue is chosen.
            colorList.setColors(Color.BLACK, initialColor, Color.WHITE)
            colorList.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(colorPicker: ColorPickerView?, color: Int) {
                    mModel.maskColor = color
                    vMask.setBackgroundColor(mModel.maskColor)
                }

                override fun onStartTrackingTouch(colorPicker: ColorPickerView?) {
                }

                override fun onStopTrackingTouch(colorPicker: ColorPickerView?) {
                }
            })

            // A picked file becomes the new background; a cancelled pick leaves the model
            // unchanged.
            val pickerPicture = registerForActivityResult(MediaPickerContract()) { result ->
                if (result.isPicker) {
                    mModel.bg = result.firstPath
                    loadBackgroundImage()
                }
            }

            // With no background, the picker opens directly. Otherwise a menu offers to repick
            // (index 0) or remove.
            qibPicture.setOnClickListener {
                if (mModel.bg.isNullOrEmpty()) {
                    pickerPicture.launch(MediaPickerParameter())
                } else {
                    QMUIDialog.MenuDialogBuilder(this@SpaceCanvasActivity)
                        .addItems(arrayOf("重选画布背景", "移除当前背景")) { di, index ->
                            di.dismiss()
                            if (index == 0) {
                                pickerPicture.launch(MediaPickerParameter())
                            } else {
                                // Mask opacity returns to full because there is no background
                                // beneath it.
                                mModel.bg = null
                                ivBg.visibility = View.GONE
                                binding.vMask.alpha = 1f
                            }
                        }.show()
                }
            }

            saveLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The edited model goes back with RESULT_FIRST_USER only after the save screen
                        // reports RESULT_OK; cancelling there leaves this screen open.
                        setResult(Activity.RESULT_FIRST_USER, Intent().also { intent ->
                            intent.putExtra("Model", mModel)
                        })
                        finish()
                    }
                }


            // 绑定广告
            showBannerAd(bannerView, findViewById(R.id.bannerView2))

        }
    }

    /**
     * Posted so the capture runs on the UI thread after queued view work. The snapshot of
     * flContainer is stored in saveBitmap before PsSaveActivity starts.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        binding.flPicture.post {
            BitmapCache.saveBitmap = BitmapUtils.captureView(binding.flContainer)
            saveLauncher?.launch(Intent(this, PsSaveActivity::class.java))
        }
    }
}

/*
 * Shows a live camera preview inside an ad-capable activity, with tap-to-focus, camera switching,
 * capture and two sliders whose values appear in their labels. initViews builds the
 * MagicCameraView2, adds it to flCamera and wires every listener. Each onResume then sets the NONE
 * filter 500 ms later. A captured bitmap is handled on the UI thread: it is saved to the app image
 * path and the activity closes. cameraView is lateinit, so setupCamera must assign it before
 * onResume's delayed task reads it, or that read throws.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.bnsapivq.yhfzaq.ydguwmk.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityUnshaepenedCameraBinding
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.core.filter.utils.MagicFilterType
import util.BitmapUtils

class UnSharpenedCameraActivity : AdActivity<ActivityUnshaepenedCameraBinding>() {

    /**
     * The first qibTop tap sees false and shows the controls, so false stands for the hidden
     * state.
     */
    private var isToggled = false
    private lateinit var cameraView: MagicCameraView2
    /**
     * Both slider values start at 50 and are overwritten on every progress change.
     */
    private var sharpenProgress = 50
    private var denoiseProgress = 50

   private fun hideControls() {
        binding.ivCameraOption.visibility = View.GONE
        binding.sharpenLabel.visibility = View.GONE
        binding.sharpenSeekBar.visibility = View.GONE
        binding.denoiseLabel.visibility = View.GONE
        binding.denoiseSeekBar.visibility = View.GONE
    }

   private fun showControls() {
        binding.ivCameraOption.visibility = View.VISIBLE
        binding.sharpenLabel.visibility = View.VISIBLE
        binding.sharpenSeekBar.visibility = View.VISIBLE
        binding.denoiseLabel.visibility = View.VISIBLE
        binding.denoiseSeekBar.visibility = View.VISIBLE
    }

  private  fun takePhoto() {
        // With a null engine the tap does nothing, and the photo listener never fires.
        cameraView.cameraEngine2?.takePhoto()
    }


    @SuppressLint("ClickableViewAccessibility")
   private fun setupCamera() {
        cameraView = MagicCameraView2(context)
        cameraView.setZOrderOnTop(false)
        // The ratio is height over width of the container once it is laid out, so a 1920 by 1080
        // frame gives about 1.78.
        binding.flCamera.post {
            // Posted so the size is read after layout; before that the width is zero and the ratio
            // would be infinite or NaN.
            cameraView.setRatio(binding.flCamera.height.toFloat() / binding.flCamera.width)
        }
        cameraView.setIsBackCamera(true)
        binding.flCamera.addView(cameraView)

        binding.sharpenSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so a programmatic setProgress also rewrites the label.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sharpenProgress = progress
                binding.sharpenLabel.text =  "无锐化 HEIC:"+sharpenProgress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.qibTop.setOnClickListener {
            if (isToggled) {
                binding.qibTop.setImageResource(R.mipmap.ic_camera_top)
                hideControls()
            } else {
                binding.qibTop.setImageResource(R.mipmap.ic_camera_bottom)
                showControls()
            }
            // Flipped after the branch, so the branch acts on the old state.
            isToggled = !isToggled
        }
        // Tap to focus; the focus indicator is cleared when the engine calls back
        binding.flCamera.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.cameraFocusView.showFocus(event.x, event.y)
                // Touch coordinates are passed together with the focus view's size, not
                // flCamera's.
                cameraView.cameraEngine2?.focusOnTouch(
                    binding.cameraFocusView.width,
                    binding.cameraFocusView.height,
                    event.x,
                    event.y
                ) {
                    binding.cameraFocusView.hideFocus()
                }
            }
            // Returning false leaves the touch unconsumed, so the container's own touch handling
            // still runs.
            false
        }

        binding.denoiseSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                denoiseProgress = progress
                binding.denoiseLabel.text =  "质量压缩-深度无锐化   HEIC："+denoiseProgress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        cameraView.setTakePhotoListener() { bitmap ->
            runOnUiThread {
                // The toast is shown before saving is attempted, so it appears even if saving
                // fails.
                Toast.makeText(this, "拍照成功，已保存到相册", Toast.LENGTH_SHORT).show()
                BitmapUtils.saveBitmap(activity, bitmap, App.instance().getImagePath())
                // Closing follows the save call, so the bitmap is handed off before the activity
                // finishes.
                finish()
            }
        }

        binding.icBack.setOnClickListener {
            finish()
        }

        binding.switchCameraButton.setOnClickListener {
            cameraView.switchCamera()
        }

        binding.takePictureButton.setOnClickListener {
            takePhoto()
        }
    }


    override fun initViews() {
        setupCamera()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, posted through the button's handler with a 500 ms delay.
        binding.takePictureButton.postDelayed({
            cameraView.setFilter(MagicFilterType.NONE)
        },500)
    }
}

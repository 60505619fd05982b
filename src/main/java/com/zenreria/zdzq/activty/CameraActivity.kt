/*
 * Shows a camera preview with a filter chosen by the caller. The user can tap to focus, show or
 * hide a filter panel, turn the filter off and on, switch cameras and take a picture. start() puts
 * the filter type and title into the intent. initViews builds the camera view and wires the
 * listeners, and onResume applies the intent's filter after a delay. A photo is taken through the
 * camera engine, and its bitmap comes back through the take-photo listener to be saved before the
 * screen closes.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.tools.checker.app.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityCamera1Binding
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.MagicCameraView2
import navigation.ActivityStarter
import util.BitmapUtils

class CameraActivity : AdActivity<ActivityCamera1Binding>() {
    private lateinit var cameraView: MagicCameraView2
    /**
     * Whether the filter panel is shown; it starts hidden and each tap on the toggle button flips
     * it.
     */
    private var bottomPanelVisible = false
    /**
     * Starts true because onResume applies the intent's filter, so the first tap on the filter
     * switch turns the filter off.
     */
    private  var filterEnabled = true
    private var cameraFacing = 1

    companion object {
        val TYPE_KEY = "type"
        val TITLE_KEY = "title"
        /**
         * The extras go under TYPE_KEY and TITLE_KEY, and setupCamera and applyFilterFromIntent
         * read them back from the intent.
         */
        fun start(mContext: Context, type: MagicFilterType, title: String) {
            ActivityStarter.start(
                mContext, CameraActivity::class.java, arrayOf(
                    TYPE_KEY to type,
                    TITLE_KEY to title
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCamera() {
        cameraView = MagicCameraView2(this)
        val title = intent.getStringExtra(TITLE_KEY)
        binding.tvTitle.text=title
        cameraView.setZOrderOnTop(false)
        // Height over width of the container once it is laid out, e.g. 1920 / 1080 gives about
        // 1.78.
        binding.cameraContainer.post {
            cameraView.setRatio(binding.cameraContainer.height.toFloat() / binding.cameraContainer.width)
        }

        cameraView.setIsBackCamera(true)
        binding.cameraContainer.addView(cameraView)

        // Only ACTION_DOWN focuses: the marker is drawn at the touch point, and the engine is
        // asked to focus there relative to the focus view's size, with a callback that hides the
        // marker. If cameraEngine2 is null, the marker still appears but no focus call is made.
        binding.cameraContainer.setOnTouchListener { v, event ->
                if (MotionEvent.ACTION_DOWN == event.action) {
                    binding.focusView.showFocus(event.x, event.y)
                    cameraView.cameraEngine2?.focusOnTouch(
                        binding.focusView.width,
                        binding.focusView.height,
                        event.x,
                        event.y
                    ) {
                        clearFocusView()
                    }
                }
                false
            }

        binding.btnTakePhoto.setOnClickListener {
            takePhoto()
        }

        binding.btnSwitchCamera.setOnClickListener {
            cameraView.switchCamera()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // The icon is picked from the state before the flip. For example, from hidden the first
        // tap sets ic_camera_bottom and shows the four filter controls.
        binding.btnTogglePanel.setOnClickListener {
            if (bottomPanelVisible) {
                binding.btnTogglePanel.setImageResource(R.mipmap.ic_camera_top)
                hideControls()
            } else {
                binding.btnTogglePanel.setImageResource(R.mipmap.ic_camera_bottom)
                showControls()
            }
            bottomPanelVisible = !bottomPanelVisible
        }

        // Turning the filter off sets NONE, and turning it on reads TYPE_KEY again, so the
        // restored filter is the one the screen started with.
        binding.filterSwitch.setOnClickListener {
            if (filterEnabled) {
                binding.filterSwitch.setImageResource(R.mipmap.ic_filter_close)
                binding.filterStateText.text = "关闭"
                cameraView.setFilter(MagicFilterType.NONE)
            } else {
                binding.filterSwitch.setImageResource(R.mipmap.ic_filter_open)
                binding.filterStateText.text = "开启"
                val magicFilterType = intent.getSerializableExtra(TYPE_KEY) as MagicFilterType
                cameraView.setFilter(magicFilterType)
            }
            filterEnabled = !filterEnabled
        }

        cameraView.setTakePhotoListener { bitmap ->
            runOnUiThread {
                showPhotoSaved(bitmap)
            }
        }
    }

    private fun clearFocusView() {
        binding.focusView.hideFocus()
    }

    /**
     * Re-enables the shutter, reports success, writes the bitmap to the app image path and closes
     * the screen, so each delivered photo ends the activity.
     */
    private fun showPhotoSaved(bitmap: Bitmap) {
        binding.btnTakePhoto.isClickable = true
        Toast.makeText(this, "拍照成功，已保存到相册", Toast.LENGTH_SHORT).show()
        BitmapUtils.saveBitmap(this, bitmap, App.instance().getImagePath())

        finish()
    }

    override fun initViews() {
        setupCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the first one after initViews, so the intent's filter is set
     * again 500 ms after the user returns to the screen.
     */
    override fun onResume() {
        super.onResume()


        // 启动时应用当前滤镜（从Intent传入）
        binding.btnTakePhoto.postDelayed({
            applyFilterFromIntent()
        }, 500)
    }

    private fun applyFilterFromIntent() {
        val magicFilterType = intent.getSerializableExtra(TYPE_KEY) as MagicFilterType
        cameraView.setFilter(magicFilterType)
    }

    private fun showControls() {
        binding.filterPanel.visibility = View.VISIBLE
        binding.filterStateText.visibility = View.VISIBLE
        binding.filterTitle.visibility = View.VISIBLE
        binding.filterSwitch.visibility = View.VISIBLE
    }

    private fun hideControls() {
        binding.filterPanel.visibility = View.GONE
        binding.filterStateText.visibility = View.GONE
        binding.filterTitle.visibility = View.GONE
        binding.filterSwitch.visibility = View.GONE
    }

    /**
     * Does nothing while the engine is unavailable; the result arrives through the listener set in
     * setupCamera.
     */
    private fun takePhoto() {
        cameraView.cameraEngine2?.takePhoto()
    }
}

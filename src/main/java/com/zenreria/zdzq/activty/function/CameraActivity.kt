/*
 * Runs a camera screen: a preview view is created after layout inside flCamera, and buttons around
 * it control frame ratio, a 3-second countdown, flash, front/back facing, a reference grid and a
 * horizontal filter list. Ratio, countdown, facing and filter choices are read from and written to
 * SpUtils under spName, so the next launch restores them. initViews must build spUtils
 * (initCamera) before initFilter and the posted initCameraView read it. A capture saves the bitmap
 * to the app's image path, opens PsActivity with that path and finishes this screen.
 */
package com.zenreria.zdzq.activty.function

import util.BitmapUtils
import util.SpUtils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.app.camera.res.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import com.zenreria.zdzq.databinding.ActivityCameraBinding
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.zero.magicshow.core.widget.MagicCameraView2

import com.zero.magicshow.core.filter.utils.MagicFilterType

import com.qmuiteam.qmui.skin.QMUISkinManager

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import com.qmuiteam.qmui.widget.popup.QMUIPopups

@SuppressLint("all")
class CameraActivity : AdActivity<ActivityCameraBinding>() {

    /**
     * Preference keys; keySize stores 0 for the 9:16 layout, 2 for 3:4 and 3 for 1:1, and
     * keyFilter stores the adapter position or -1 for no filter.
     */
    companion object {
        private const val spName = "sp_camear"
        private const val keySize = "camera_size"
        private const val keyIsBack = "camera_is_back"
        private const val keyFilter = "camera_filter"
        private const val keyCountDown = "camera_count_down"
    }

    /**
     * Current ratio code (0, 2 or 3), kept in step with keySize so the size menu can skip
     * reapplying the ratio already in use.
     */
    private var cameraSize = 0
    private lateinit var spUtils: SpUtils
    /**
     * Only ever 0 (capture at once) or 3 (countdown before capture).
     */
    private var countDownSeconds: Int = 0
    private lateinit var filterAdapter: CameraFilterAdapter
    /**
     * Null until the runnable posted in initCameraView runs, so every call made through ?. before
     * then does nothing.
     */
    private var cameraView: MagicCameraView2? = null

    override fun initViews() {
        showBannerAd(binding.bannerView, binding.bannerView2)
        initCamera()
        initFilter()
        setListeners()
        initCameraView()

    }

    private fun initCamera() {
        spUtils = SpUtils(context, spName)

        // Code 0 falls through the when and keeps the container's current layout params. At this
        // point cameraView is still null, so only the container's constraints change; the view
        // later takes its ratio from the laid-out flCamera.
        cameraSize = spUtils.getInt(keySize, 0)
        when (cameraSize) {
            2 -> applySize(3, 4, R.mipmap.ic_camera_size2)
            3 -> applySize(1, 1, R.mipmap.ic_camera_size3)
        }

        // Only 3 restores the countdown label; 0 leaves it as it is.
        countDownSeconds = spUtils.getInt(keyCountDown, 0)
        if (countDownSeconds == 3) {
            binding.countDown.setSecond(countDownSeconds.toString())
        }

        // Tap on the preview focuses the camera at the touched point
        binding.flCamera.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Any press on the preview also closes the filter panel. Returning false below
                // leaves the touch unconsumed.
                setFilterPanelVisible(false)
                if (cameraView != null) {
                    binding.cameraFocusView.showFocus(event.x, event.y)
                    // The focus marker is hidden again when the engine runs the completion
                    // callback.
                    cameraView?.cameraEngine2?.focusOnTouch(
                        binding.cameraFocusView.width,
                        binding.cameraFocusView.height,
                        event.x, event.y
                    ) {
                        binding.cameraFocusView.hideFocus()
                    }
                }
            }
            false
        }
    }

    /**
     * Example: applySize(3, 4, …) passes 4/3 ≈ 1.33 to the view and sets dimensionRatio "3:4" with
     * height 0, so ConstraintLayout derives the height from the width: a 1080-pixel-wide container
     * becomes 1440 pixels tall.
     */
    private fun applySize(ratioW: Int, ratioH: Int, iconRes: Int) {
        // The preview ratio is height / width
        cameraView?.setRatio(ratioH.toFloat() / ratioW)
        (binding.flCameraContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Constraining both top and bottom centres the ratio box vertically.
            topToTop = PARENT_ID; bottomToBottom = PARENT_ID
            dimensionRatio = "$ratioW:$ratioH"; height = 0
            binding.flCameraContainer.layoutParams = this
        }
        binding.qibSize.setImageResource(iconRes)
    }

    private fun applyFullSize() {
        // Here the width is 9 parts and the height 16, so a 1080-pixel width gives 1920 pixels.
        cameraView?.setRatio(16f / 9)
        (binding.flCameraContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // UNSET clears the bottom constraint so the 9:16 box is pinned to the top only, while the
            // sized modes are centred between top and bottom.
            topToTop = PARENT_ID; bottomToBottom = UNSET
            dimensionRatio = "9:16"; height = 0
            binding.flCameraContainer.layoutParams = this
        }
        binding.qibSize.setImageResource(R.mipmap.ic_camera_size1)
    }

    private fun setListeners() {
        binding.qibSize.setOnClickListener { showSizeMenu() }
        binding.qibCountDown.setOnClickListener { toggleCountDown() }
        // When the countdown view calls its listener, the photo is taken just as an immediate
        // capture would be.
        binding.countDown.setListener { cameraView?.cameraEngine2?.takePhoto() }
        binding.qibFlash.setOnClickListener { toggleFlash() }
        binding.qibSwitch.setOnClickListener { toggleCameraFacing() }
        binding.qibBack.setOnClickListener { doOnBackPressed() }
        binding.qibTakePhoto.setOnClickListener { takePhoto() }
        binding.qibFilter.setOnClickListener {
            // Tapping the filter button while the panel is open closes it.
            setFilterPanelVisible(binding.clFilter.visibility != View.VISIBLE)
        }
        binding.grid.setOnClickListener {
            binding.ivWg.visibility = if (binding.ivWg.visibility == View.VISIBLE)
                View.GONE else View.VISIBLE
        }

    }

    private fun initFilter() {
        // -1 means no stored filter, i.e. the original image.
        val filterIndex = spUtils.getInt(keyFilter, -1)
        filterAdapter = CameraFilterAdapter(filterIndex)
        // The filter is applied and saved only when checkPosition returns true for the tapped
        // position.
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.checkPosition(position)) {
                cameraView?.setFilter(filterAdapter.getItem(position))
                binding.qivFilterOriginalCheck.visibility = View.GONE
                spUtils.putInt(keyFilter, position)
            }
        }
        binding.recyclerCameraFilter.apply {
            layoutManager = LinearLayoutManager(this@CameraActivity, RecyclerView.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = filterAdapter
        }
        if (filterIndex != -1) binding.qivFilterOriginalCheck.visibility = View.GONE
        binding.qivFilterOriginal.setOnClickListener {
            binding.qivFilterOriginalCheck.visibility = View.VISIBLE
            // Passing -1 clears the list's checked item, so only the "original" tick stays shown.
            filterAdapter.checkPosition(-1)
            cameraView?.setFilter(MagicFilterType.NONE)
            spUtils.putInt(keyFilter, -1)
        }
    }

    private fun takePhoto() {
        setFilterPanelVisible(false)
        // The shutter stays disabled until the take-photo listener re-enables it after the bitmap
        // is saved.
        binding.qibTakePhoto.isClickable = false
        if (countDownSeconds > 0) {
            binding.countDown.startCountDown(countDownSeconds)
        } else {
            cameraView?.cameraEngine2?.takePhoto()
        }
    }

    private fun toggleCameraFacing() {
        // If the flash is on, clicking its button goes through toggleFlash, which turns it off and
        // also hides the filter panel. Otherwise the panel is hidden here.
        val wasFlashOn = binding.qibFlash.isSelected
        if (wasFlashOn) {
            binding.qibFlash.performClick()
        } else {
            setFilterPanelVisible(false)
        }
        // Stores the opposite of the current facing, so the next launch opens the other camera;
        // switchCamera() returns the facing from before the switch.
        val wasBack = cameraView?.switchCamera() ?: false
        spUtils.putBoolean(keyIsBack, !wasBack)
    }

    private fun setFilterPanelVisible(visible: Boolean) {
        binding.clFilter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggleFlash() {
        setFilterPanelVisible(false)
        // The selected state follows what setFlashOn returns, so with no camera view yet the
        // button ends up unselected.
        binding.qibFlash.isSelected = cameraView?.cameraEngine2?.setFlashOn(
            !binding.qibFlash.isSelected
        ) == true
        binding.qibFlash.setImageResource(
            if (binding.qibFlash.isSelected) R.mipmap.ic_camera_flash else R.mipmap.ic_camera_flash_f
        )
    }

    private fun toggleCountDown() {
        setFilterPanelVisible(false)
        if (countDownSeconds == 0) {
            countDownSeconds = 3
            binding.countDown.setSecond("3")
        } else {
            countDownSeconds = 0
            binding.countDown.setSecond("")
        }
        // Saved at once, so the choice survives leaving the screen.
        spUtils.putInt(keyCountDown, countDownSeconds)
    }

    private fun showSizeMenu() {
        setFilterPanelVisible(false)
        QMUIPopups.quickAction(context, QMUIDisplayHelper.dp2px(context, 60), QMUIDisplayHelper.dp2px(context, 70))
            .bgColor(Color.WHITE).borderColor(Color.WHITE).radius(QMUIDisplayHelper.dp2px(context, 5))
            .skinManager(QMUISkinManager.defaultInstance(context)).shadow(false)
            .addAction(
                QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size1)
                    .onClick { quickAction, _, _ -> quickAction.dismiss()
                        // Each action closes the popup first and then, only if the code changes,
                        // stores it and applies the matching layout. Choosing the size already in
                        // use does nothing.
                        if (cameraSize != 0) { cameraSize = 0; spUtils.putInt(keySize, cameraSize); applyFullSize() }
                    }
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size2)
                    .onClick { quickAction, _, _ -> quickAction.dismiss()
                        if (cameraSize != 2) { cameraSize = 2; spUtils.putInt(keySize, cameraSize); applySize(3, 4, R.mipmap.ic_camera_size2) }
                    }
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size3)
                    .onClick { quickAction, _, _ -> quickAction.dismiss()
                        if (cameraSize != 3) { cameraSize = 3; spUtils.putInt(keySize, cameraSize); applySize(1, 1, R.mipmap.ic_camera_size3) }
                    }
            )
            .show(binding.qibSize)
    }
fun initCameraView(){
        // Posting delays creation until the container has been laid out, so flCamera has a real
        // width and height for the ratio below.
        binding.flCameraContainer.post {
            binding.flCamera.removeAllViews()

            cameraView = MagicCameraView2(this).apply {
                setZOrderOnTop(false)
                // Example: a 1080×1440 frame gives 1440 / 1080 ≈ 1.33, matching the 3:4 mode.
                setRatio(binding.flCamera.height / binding.flCamera.width.toFloat())
                // Facing defaults to the back camera when nothing is stored.
                setIsBackCamera(spUtils.getBoolean(keyIsBack, true))
                // Reads the stored filter when the callback fires, so the view starts with the
                // last choice. With no stored filter (-1) it keeps its default.
                setInitFilterListener {
                    val filterIndex = spUtils.getInt(keyFilter, -1)
                    if (filterIndex != -1) {
                        cameraView?.setFilter(filterAdapter.getItem(filterIndex))
                    }
                }
                setTakePhotoListener { bitmap->
                    runOnUiThread {
                        binding.qibFlash.isSelected = false
                        binding.qibFlash.setImageResource(R.mipmap.ic_camera_flash_off)
                    }
                    val path = BitmapUtils.saveBitmap(
                        this@CameraActivity,
                        bitmap, App.instance().getImagePath()
                    )
                    // The countdown label is reset before leaving, and finish() closes this screen
                    // once the editor has been started with the saved file's path.
                    runOnUiThread {
                        binding.qibTakePhoto.isClickable = true
                        if (countDownSeconds > 0) {
                            binding.countDown.setSecond(countDownSeconds.toString())
                        }
                       PsActivity.start(this@CameraActivity, path!!)
                        finish()
                    }
                }

                binding.flCamera.addView(this)
            }
        }
    }

    override fun onDestroy() {
        // The flash is switched off only if the button shows it as on, and before
        // super.onDestroy().
        if (binding.qibFlash.isSelected) {
            cameraView?.cameraEngine2?.setFlashOn(false)
        }
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // With the filter panel open, back only closes the panel. Otherwise the base class handles
        // the back press.
        if (binding.clFilter.visibility == View.VISIBLE) {
            setFilterPanelVisible(false)
        } else {
            super.doOnBackPressed()
        }
    }
}

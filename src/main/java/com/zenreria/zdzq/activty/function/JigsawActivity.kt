/*
 * Builds a photo collage from images handed over by the template screen and lets the user edit and
 * save it. `initViews` reads the type, piece size and theme id from the intent and builds a
 * `PuzzleLayout` from them. It then starts one Glide load per image, and the `PieceLoadTarget`
 * objects fill a shared array until it holds as many bitmaps as the layout has pieces. The toolbar
 * buttons act on the selected piece or switch the shared seek bar between line size and corner
 * radius. Saving runs in order: storage permission, then `showAd`, then `onAdClosed` posts
 * `captureAndOpenSave`, which draws the view into `BitmapCache` and opens `PsSaveActivity`.
 */
package com.zenreria.zdzq.activty.function

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityJigsawBinding
import com.zenreria.zdzq.view.ColorPickerView
import com.xiaopo.flying.puzzle.DegreeSeekBar
import com.xiaopo.flying.puzzle.PuzzleLayout

import navigation.ActivityStarter

import puzzle.PuzzleUtils

import toast.ToastUtils

import cache.BitmapCache
import util.PermissionUtils

class JigsawActivity : AdActivity<ActivityJigsawBinding>(), View.OnClickListener {

    companion object {
        /**
         * The four extra keys must match the ones `initViews` reads back; when the context is null
         * nothing is started.
         */
        fun start(context: Context?, type: Int, pieceSize: Int, themeId: Int, model: ArrayList<MediaModel>) {
            if (context != null) {
                ActivityStarter.start(
                        context,
                        JigsawActivity::class.java,
                        arrayOf(
                                "Type" to type,
                                "PieceSize" to pieceSize,
                                "ThemeId" to themeId,
                                "MediaModel" to model
                        )
                )
            }
        }
    }

    private lateinit var mPickerPicture: ActivityResultLauncher<MediaPickerParameter>
    /**
     * Read by `PieceLoadTarget` to learn how many bitmaps to wait for, so it is assigned before
     * the loads are posted.
     */
    private lateinit var mPuzzleLayout: PuzzleLayout
    private lateinit var mSaveLauncher:ActivityResultLauncher<Intent>

    /**
     * Used both as the view's starting background and as the middle swatch of `colorList`, so the
     * two agree on first display.
     */
    private val defaultBackgroundColor = Color.CYAN

    override fun initViews() {
        //顶部栏
        mBinding.topBar.tvTitle.text = "快速拼图"
        mBinding.topBar.btnBack.setOnClickListener{ finish()}
        // Granting permission only shows an ad; the capture and save happen later, from
        // `onAdClosed`.
        mBinding.topBar.btnSave.setOnClickListener{
            PermissionUtils.request(
                    this,
                    "存储权限：保存图片",
                    StoragePermissionCallback(this),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        //获取信息
        val type = intent.getIntExtra("Type", -1)
        val pieceSize = intent.getIntExtra("PieceSize", -1)
        val themeId = intent.getIntExtra("ThemeId", -1)
        val mediaPickerResult = intent.getParcelableArrayListExtra<MediaModel>("MediaModel")
        // `getIntExtra` returns -1 when a key is absent, so any missing value closes the screen
        // before any launcher is registered or any layout is built.
        if (mediaPickerResult.isNullOrEmpty() || type == -1 || pieceSize == -1 || themeId == -1) {
            finish()
            return
        }
        mPickerPicture = registerForActivityResult(MediaPickerContract()) { result: MediaPickerResult ->
            if (result.isPicker) {
                // Only the first picked image is used, and it replaces whichever piece is selected
                // in the puzzle view.
                Glide.with(this).asBitmap().load(result.data[0].path).into(PieceBitmapTarget(mBinding))
            }
        }
        //创建布局
        mPuzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId)
        // The layout is set here, while the images are loaded later in a posted task, after the
        // view has been laid out.
        mBinding.puzzleView.setPuzzleLayout(mPuzzleLayout)
        //加载图片
        mBinding.puzzleView.post { loadPieceImages(mediaPickerResult) }
        //拼图间距调节
        mBinding.degreeSeekBar.setCurrentDegrees(mBinding.puzzleView.lineSize)
        // Line size is limited to 0–30; the same range is applied again each time `qtvPuzzle5`
        // reopens the bar.
        mBinding.degreeSeekBar.setDegreeRange(0, 30)
        mBinding.degreeSeekBar.setScrollingListener(LineSeekListener(mBinding))
        //操作图片区
        setupListeners()
        //banner
        showBannerAd(mBinding.bannerView,findViewById(R.id.bannerView2))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Capture is posted to run after layout because a view of zero width or height cannot back a
        // bitmap.
        mBinding.colorPicker.post { captureAndOpenSave() }
    }

    /**
     * Buttons 5 and 6 share one seek bar, and their selected state decides what `LineSeekListener`
     * changes; button 7 toggles the colour panel `clJigsaw`.
     */
    override fun onClick(v: View) {
        when (v) {
            // Replacing needs a selected piece because the picked bitmap goes to
            // `puzzleView.replace`.
            mBinding.qtvPuzzle1 ->
                if (mBinding.puzzleView.getHandlingPiece() != null) {
                    PermissionUtils.request(
                            mActivity,
                            "选择图片",
                            object : PermissionUtils.Callback {
                                override fun onDenied() {
                                    ToastUtils.show("没有权限")
                                }

                                override fun onGranted() {
                                    mPickerPicture.launch(MediaPickerParameter().image())
                                }
                            },
                            Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    showTip(mBinding.topBar.tvTitle, "请先选中要替换的图片")
                }

            mBinding.qtvPuzzle2 ->
                if (mBinding.puzzleView.getHandlingPiece() != null) {
                    mBinding.puzzleView.rotate(90f)
                } else {
                    showTip(mBinding.qtvPuzzle2, "请先选中要旋转的图片")
                }

            mBinding.qtvPuzzle3 ->
                if (mBinding.puzzleView.getHandlingPiece() != null) {
                    mBinding.puzzleView.mirror()
                } else {
                    showTip(mBinding.puzzleView, "请先选中要镜像的图片")
                }
            mBinding.qtvPuzzle4 ->
                if (mBinding.puzzleView.getHandlingPiece() != null) {
                    mBinding.puzzleView.flip()
                } else {
                    showTip(mBinding.puzzleView, "请先选中要翻转的图片")
                }
            mBinding.qtvPuzzle5 -> {
                // Deselecting button 6 means a scroll on the shared bar changes only the line
                // size.
                mBinding.qtvPuzzle6.isSelected = false
                if (mBinding.qtvPuzzle7.isSelected) {
                    mBinding.clJigsaw.visibility = View.GONE
                    mBinding.qtvPuzzle7.isSelected = false
                }
                // A second tap while the bar is showing hides it and leaves no mode selected.
                if (mBinding.qtvPuzzle5.isSelected && mBinding.degreeSeekBar.visibility == View.VISIBLE) {
                    mBinding.degreeSeekBar.visibility = View.INVISIBLE
                    mBinding.qtvPuzzle5.isSelected = false
                } else {
                    mBinding.degreeSeekBar.visibility = View.VISIBLE
                    mBinding.degreeSeekBar.setCurrentDegrees(mBinding.puzzleView.lineSize)
                    mBinding.degreeSeekBar.setDegreeRange(0, 30)
                    mBinding.qtvPuzzle5.isSelected = true
                }
            }

            mBinding.qtvPuzzle6 -> {
                mBinding.qtvPuzzle5.isSelected = false
                if (mBinding.qtvPuzzle7.isSelected) {
                    mBinding.clJigsaw.visibility = View.GONE
                    mBinding.qtvPuzzle7.isSelected = false
                }
                if (mBinding.qtvPuzzle6.isSelected && mBinding.degreeSeekBar.visibility == View.VISIBLE) {
                    mBinding.degreeSeekBar.visibility = View.INVISIBLE
                    mBinding.qtvPuzzle6.isSelected = false
                } else {
                    // The radian is cut to an Int for the bar, for example 12.7 shows as 12, and
                    // the range widens to 0–100.
                    mBinding.degreeSeekBar.setCurrentDegrees(mBinding.puzzleView.pieceRadian.toInt())
                    mBinding.degreeSeekBar.visibility = View.VISIBLE
                    mBinding.degreeSeekBar.setDegreeRange(0, 100)
                    mBinding.qtvPuzzle6.isSelected = true
                }
            }
            mBinding.qtvPuzzle7 -> {
                // Hiding the bar also clears both modes, so the next tap on 5 or 6 goes to its
                // show branch.
                if (mBinding.degreeSeekBar.visibility == View.VISIBLE) {
                    mBinding.degreeSeekBar.visibility = View.GONE
                    mBinding.qtvPuzzle5.isSelected = false
                    mBinding.qtvPuzzle6.isSelected = false
                }
                mBinding.qtvPuzzle7.isSelected = !mBinding.qtvPuzzle7.isSelected
                mBinding.clJigsaw.visibility = if (mBinding.qtvPuzzle7.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupListeners() {
        // `RESULT_OK` from the save screen also closes this editor; any other result returns the
        // user to editing.
        mSaveLauncher= registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }
        mBinding.qtvPuzzle1.setOnClickListener(this)
        mBinding.qtvPuzzle2.setOnClickListener(this)
        mBinding.qtvPuzzle3.setOnClickListener(this)
        mBinding.qtvPuzzle4.setOnClickListener(this)
        mBinding.qtvPuzzle5.setOnClickListener(this)
        mBinding.qtvPuzzle6.setOnClickListener(this)
        mBinding.qtvPuzzle7.setOnClickListener(this)
        //背景
        mBinding.colorPicker.setOnColorPickerChangeListener(ThemeColorListener(mBinding))
        //初始化可选颜色
        mBinding.puzzleView.setBackgroundColor(defaultBackgroundColor)
        // Swatches are black, the chosen colour and white; `ThemeColorListener` swaps only the
        // middle one.
        mBinding.colorList.setColors(Color.BLACK, defaultBackgroundColor, Color.WHITE)
        mBinding.colorList.setOnColorPickerChangeListener(BackgroundColorListener(mBinding))
    }

    private fun loadPieceImages(list : ArrayList<MediaModel>) {
        showLoading("正在加载图片...")
        // Each slot matches the position of its `MediaModel`, so the pieces keep the picked order
        // even though the Glide loads may finish in any order.
        val imageList = arrayOfNulls<Bitmap>(list.size)
        for ((index, item) in list.withIndex()) {
            Glide.with(this)
                .asBitmap()
                .load(item.path)
                .into(PieceLoadTarget(imageList, index, this, mBinding))
        }
    }

    private fun captureAndOpenSave() {
        // Deselects the current piece and forces a redraw before the view is drawn into the
        // bitmap.
        mBinding.puzzleView.clearHandlingPiece()
        mBinding.puzzleView.invalidate()
        // The bitmap has the view's current size at 4 bytes per pixel; a 1080×1080 view takes
        // about 4.7 MB.
        val bitmap = Bitmap.createBitmap(
            mBinding.puzzleView.getWidth(), mBinding.puzzleView.getHeight(), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        mBinding.puzzleView.draw(canvas)
        // A single shared slot, replaced on every save.
        BitmapCache.saveBitmap=bitmap
        //当Bitmap完成赋值后，启动保存页面
        mSaveLauncher.launch(Intent(this, PsSaveActivity::class.java))
    }

    /** ====== 内部类区 ====== **/

    /** 存储权限回调 **/
    private class StoragePermissionCallback(private val activity: JigsawActivity) : PermissionUtils.Callback {
        /**
         * On denial no ad is shown, so no capture happens.
         */
        override fun onDenied() {
            ToastUtils.show("请开启存储权限")
        }
        override fun onGranted() {
            activity.showAd()
        }
    }

    /** Glide 目标：单图替换 **/
    private class PieceBitmapTarget(private val binding: ActivityJigsawBinding
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The new bitmap is passed with an empty string as the second argument.
            binding.puzzleView.replace(resource, "")
        }
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /** 拼图线条滑块监听 **/
    private class LineSeekListener(private val binding: ActivityJigsawBinding) : DegreeSeekBar.ScrollingListener {
        override fun onScroll(currentDegrees: Int) {
            // The clamped value sets the size, while line visibility uses the raw value: −3 gives
            // size 0 with no lines, and 5 gives lines of size 5.
            var degree = currentDegrees
            if (degree < 0) degree = 0
            if (binding.qtvPuzzle5.isSelected) {
                val show = currentDegrees > 0
                binding.puzzleView.setNeedDrawLine(show)
                binding.puzzleView.setNeedDrawOuterLine(show)
                binding.puzzleView.setLineSize(degree)
            }
            // `onClick` keeps at most one of buttons 5 and 6 selected, so these two checks do not
            // both apply.
            if (binding.qtvPuzzle6.isSelected) {
                binding.puzzleView.setPieceRadian(degree)
            }
        }
        override fun onScrollStart() {}
        override fun onScrollEnd() {}
    }

    /** 主题颜色变更监听 **/
    private class ThemeColorListener(private val binding: ActivityJigsawBinding) : ColorPickerView.OnColorPickerChangeListener {
        override fun onColorChanged(view: ColorPickerView?, color: Int) {
            // The background takes whatever `colorList.getColor()` returns after the swatches are
            // reset, not the picker's colour directly.
            binding.colorList.setColors(Color.BLACK, color, Color.WHITE)
            binding.puzzleView.setBackgroundColor(binding.colorList.getColor())
        }
        override fun onStartTrackingTouch(view: ColorPickerView?) {}
        override fun onStopTrackingTouch(view: ColorPickerView?) {}
    }

    /** 拼图背景色选择监听 **/
    private class BackgroundColorListener(private val binding: ActivityJigsawBinding) : ColorPickerView.OnColorPickerChangeListener {
        override fun onColorChanged(view: ColorPickerView?, color: Int) {
            // The swatch list sets the background directly, without changing the swatches.
            binding.puzzleView.setBackgroundColor(color)
        }
        override fun onStartTrackingTouch(view: ColorPickerView?) {}
        override fun onStopTrackingTouch(view: ColorPickerView?) {}
    }

    /** 全部拼图图片加载目标 **/
    private class PieceLoadTarget(
        private val list: Array<Bitmap?>,
        private val index: Int,
        private val activity: JigsawActivity,
        private val binding: ActivityJigsawBinding
    ) : CustomTarget<Bitmap>() {
        /**
         * Each target writes only to its own index, so bitmaps from other images are never
         * overwritten.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            list[index] = resource
            // Each bitmap takes its image's place in the picked list; the layout is filled only once
            // the number of loaded bitmaps equals its piece count.
            if (list.count { it != null } == activity.mPuzzleLayout.pieceCount) {
                activity.hideLoading()
                binding.puzzleView.addPieces(list.filterNotNull())
            }
        }
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(placeholder: Drawable?) {
            // 用占位图兜底，确保列表长度始终满足布局要求
            super.onLoadFailed(placeholder)
            // A failed load still puts a bitmap in its place so the count reaches the piece count; without it
            // one bad image would leave the loading indicator up and the puzzle empty.
            list[index] = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_qs)
            if (list.count { it != null } == activity.mPuzzleLayout.pieceCount) {
                activity.hideLoading()
                binding.puzzleView.addPieces(list.filterNotNull())
            }
        }
    }
}

/*
 * Lets the user place text stickers over BitmapCache.editBitmap, then merges the stickers into a
 * new bitmap that is handed to PsSaveActivity. initViews wires the top bar and leaves at once if
 * there is no edit bitmap. Otherwise initLaunchers sizes the image and sticker layers, and
 * setupControls wires the typeface list, colour pickers, size bar and tabs. textColor, the size
 * bar progress and the checked typeface are shared state: they restyle the selected sticker and
 * seed every new one. Saving goes through showAd, then onAdClosed, then captureAndSave, and a
 * RESULT_OK from the save screen closes this one too.
 */
package com.zenreria.zdzq.activty.function

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.TypefaceAdapter
import com.zenreria.zdzq.databinding.ActivityPsTxtBinding
import com.zenreria.zdzq.view.ColorPickerView

import sticker.InputTextDialog
import sticker.StickerHelper
import sticker.TextSticker

import util.BitmapUtils
import cache.BitmapCache

import kotlin.concurrent.thread

/**
 * Screen that places text stickers over BitmapCache.editBitmap and hands the combined result to
 * PsSaveActivity. Exits at once when BitmapCache.editBitmap is null.
 */
class PsTxtActivity : AdActivity<ActivityPsTxtBinding>() {
    /**
     * Null until initLaunchers runs, and the safe call in captureAndSave skips the launch in that
     * case.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Current text colour: it starts as the middle stop of the shade picker and is the colour
     * given to each new sticker.
     */
    private var textColor = Color.CYAN
    /**
     * Assigned in setupControls before loadTypefaces starts, so the background load's callback
     * always finds it set.
     */
    private lateinit var mTypefaceAdapter: TypefaceAdapter

    /**
     * Registers the save-screen launcher and schedules the one-time sizing of the preview; it
     * reads editBitmap, so it must only run after initViews has checked that value for null.
     */
    private fun initLaunchers() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) finish()
            }
        // Posted so that it runs after layout, when imageContainer has a real width and height
        // instead of zero.
        binding.imageContainer.post {
            // Fit the image and the sticker layer into the container, keeping the image's aspect ratio
            val params = binding.imageView.layoutParams
            val previewAspectRatio =
                BitmapCache.editBitmap.width.toFloat() / BitmapCache.editBitmap.height
            val containerAspectRatio = binding.imageContainer.width.toFloat() / binding.imageContainer.height

            // For a 1000x500 image (ratio 2.0) in an 800x800 container (ratio 1.0), the width
            // wins: 800x400; a 500x1000 image (ratio 0.5) gives 400x800 instead.
            if (previewAspectRatio > containerAspectRatio) {
                params.width = binding.imageContainer.width
                params.height = (binding.imageContainer.width / previewAspectRatio).toInt()
            } else {
                params.width = (previewAspectRatio * binding.imageContainer.height).toInt()
                params.height = binding.imageContainer.height
            }

            binding.imageView.layoutParams = params
            binding.imageView.setImageBitmap(BitmapCache.editBitmap)

            // The sticker layer takes exactly the image's size, so the bitmap it renders later
            // lines up with the displayed picture.
            val params2 = binding.stickerView.layoutParams
            params2.width = params.width
            params2.height = params.height
            binding.stickerView.layoutParams = params2
        }
    }

    private fun setupControls() {
        mTypefaceAdapter = TypefaceAdapter()
        // A face is applied only when checkPosition accepts the position and the selected sticker
        // is a TextSticker; any other sticker is left unchanged.
        mTypefaceAdapter.setOnItemClickListener { _, _, position ->
            if (mTypefaceAdapter.checkPosition(position)) {
                binding.stickerView.currentSticker.apply {
                    if (this is TextSticker) {
                        setTypeface(mTypefaceAdapter.getItem(position))
                        // The text is re-measured after the face changes, and invalidate redraws
                        // the layer.
                        resizeText()
                        binding.stickerView.invalidate()
                    }
                }
            }
        }
        binding.typefaceRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.typefaceRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.typefaceRecycler.adapter = mTypefaceAdapter
        // The hue picker never sets the colour directly: it rebuilds the shade picker's
        // black→hue→white gradient, then reads whatever colour the shade picker now reports.
        binding.colorHuePicker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(pickerView: ColorPickerView?, color: Int) {
                binding.colorShadePicker.apply {
                    setColors(Color.BLACK, color, Color.WHITE)
                    // this.color is the shade picker's colour re-evaluated on the new gradient,
                    // not the raw hue.
                    textColor = this.color
                    if (binding.stickerView.currentSticker is TextSticker) {
                        (binding.stickerView.currentSticker as TextSticker).apply {
                            setTextColor(textColor)
                            binding.stickerView.invalidate()
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(pickerView: ColorPickerView?) {
            }

            override fun onStopTrackingTouch(pickerView: ColorPickerView?) {
            }
        })
        // The shade gradient starts with the initial textColor in its middle, so both pickers
        // agree before the user touches them.
        binding.colorShadePicker.apply {
            setColors(Color.BLACK, textColor, Color.WHITE)
            setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(pickerView: ColorPickerView?, color: Int) {
                    textColor = color
                    if (binding.stickerView.currentSticker is TextSticker) {
                        (binding.stickerView.currentSticker as TextSticker).apply {
                            setTextColor(textColor)
                            binding.stickerView.invalidate()
                        }
                    }
                }

                override fun onStartTrackingTouch(pickerView: ColorPickerView?) {
                }

                override fun onStopTrackingTouch(pickerView: ColorPickerView?) {
                }
            })
        }
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only the label follows the drag; the sticker is resized once, on release.
                binding.sizeText.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The size is applied to the selected TextSticker only when the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.stickerView.currentSticker is TextSticker) {
                    (binding.stickerView.currentSticker as TextSticker).apply {
                        // Text size is derived from the seek bar progress
                        setTextSize(55 + binding.sizeSeekBar.progress * 2)
                        binding.stickerView.invalidate()
                    }
                }
            }
        })
        // Selecting a sticker syncs the controls to it: the typeface list checks its face, and the
        // bar shows the inverse of size = 55 + 2 × progress.
        binding.stickerView.setOnCheckStickerListener { s ->
            if (s is TextSticker) {
                mTypefaceAdapter.checkItem(s.getTypeface())
                // Integer division, so a size of 76 gives progress 10, the same as a size of 75.
                binding.sizeSeekBar.progress = (s.getTextSize() - 55) / 2
            }
        }
        binding.btnAddText.setOnClickListener {
            showAddTextDialog()
        }
        // Each tab shows one control group: rb_txt1 the typefaces, rb_txt2 the colours, rb_txt3
        // the size bar and its label.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_txt2 -> {
                    binding.typefaceRecycler.visibility = View.GONE
                    binding.colorLayout.visibility = View.VISIBLE
                }

                R.id.rb_txt3 -> {
                    binding.typefaceRecycler.visibility = View.GONE
                    binding.colorLayout.visibility = View.GONE
                    binding.sizeSeekBar.visibility = View.VISIBLE
                    binding.sizeText.visibility = View.VISIBLE
                }

                R.id.rb_txt1 -> {
                    binding.typefaceRecycler.visibility = View.VISIBLE
                    binding.colorLayout.visibility = View.GONE
                }
            }
            // The size controls are hidden here for the first two tabs because only the rb_txt3
            // branch sets them visible.
            if (checkedId == R.id.rb_txt1 || checkedId == R.id.rb_txt2) {
                binding.sizeSeekBar.visibility = View.GONE
                binding.sizeText.visibility = View.GONE
            }
        }
        loadTypefaces()
    }

    /**
     * Builds the typeface list off the main thread and shows a loading state until the adapter is
     * filled.
     */
    private fun loadTypefaces() {
        showLoading("")
        thread {
            val typefaces = ArrayList<Typeface>()
            // Typeface.DEFAULT is always item 0, so the list is never empty, even when there are
            // no font assets.
            typefaces.add(Typeface.DEFAULT)
            // assets.list may return null; in that case only the default face is offered.
            val files = assets.list("typeface")
            files?.forEach {
                val font = Typeface.createFromAsset(assets, "typeface/$it")
                typefaces.add(font)
            }
            // Adapter and loading UI may only be touched on the main thread.
            runOnUiThread {
                hideLoading()
                mTypefaceAdapter.setList(typefaces)
            }
        }
    }

    /**
     * Shows the input dialog; a confirmed non-empty text becomes a new sticker.
     */
    private fun showAddTextDialog() {
        InputTextDialog(this)
            .setOnConfirmListener(object : InputTextDialog.OnConfirmListener {
                override fun onConfirm(dialog: InputTextDialog) {
                    val text = dialog.getInputText()
                    // On empty input a toast appears and the dialog stays open for another try.
                    if (text.isNullOrEmpty()) {
                        Toast.makeText(this@PsTxtActivity, "请输入文字！", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        dialog.dismiss()
                        // The new sticker uses the current colour, the checked typeface and the
                        // same size formula as the seek bar; for example, progress 10 gives size
                        // 75.
                        StickerHelper.addTextSticker(
                            binding.stickerView,
                            text,
                            textColor,
                            mTypefaceAdapter.getCheckedItem(),
                            2 * binding.sizeSeekBar.progress + 55
                        )
                    }
                }
            }).show()
    }

    /**
     * Renders the sticker layer, combines it with the edit bitmap into BitmapCache.saveBitmap, and
     * opens the save screen.
     */
    private fun captureAndSave() {
        // The sticker view is locked before createBitmap renders it.
        binding.stickerView.setLocked(true)
        BitmapCache.saveBitmap = BitmapUtils.combine(
            BitmapCache.editBitmap,
            binding.stickerView.createBitmap()
        )
        runOnUiThread {
            resultLauncher?.launch(Intent(this@PsTxtActivity, PsSaveActivity::class.java))
        }
    }

    /**
     * The top-bar listeners are set before the null check, so they are in place even when the
     * screen closes at once.
     */
    override fun initViews() {
        binding.topBar.tvTitle.setText("添加文字")
        binding.topBar.btnBack.setOnClickListener { finish() }
        binding.topBar.btnSave.setOnClickListener {
            // With no sticker the screen closes without showing an ad; otherwise showAd runs.
            if (binding.stickerView.isEmpty()) {
                finish()
            } else {
                showAd()
            }
        }
        // This check must come before initLaunchers and setupControls, since both rely on
        // editBitmap or on the views it fills.
        if (BitmapCache.editBitmap == null) {
            finish()
            return
        }
        initLaunchers()
        setupControls()
        showBannerAd(
            binding.adContainer,
            findViewById(R.id.bannerView2)
        )
    }

    /**
     * Once the ad is dismissed, the capture is posted to the container's queue instead of running
     * inside the ad callback.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        binding.imageContainer.post {
            captureAndSave()
        }
    }
}

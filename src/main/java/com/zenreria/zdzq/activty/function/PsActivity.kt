/*
 * Edits a picture, given as a string extra and loaded with Glide, through a set of tool screens,
 * and keeps every step in a history list. currentIndex marks the step shown in the preview. The
 * previous and next buttons move it, and holding the preview down shows the first loaded image
 * instead. Opening a tool passes the current step through BitmapCache.editBitmap. When the tool
 * returns RESULT_OK, any steps after currentIndex are dropped and the tool's bitmap is appended.
 * Saving passes the current step through BitmapCache.saveBitmap to PsSaveActivity, and its
 * RESULT_OK finishes this activity.
 */
package com.zenreria.zdzq.activty.function

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import cache.BitmapCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.photo.editor.app.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.PsAdapter
import com.zenreria.zdzq.databinding.ActivityPsBinding
import navigation.ActivityStarter

class PsActivity : AdActivity<ActivityPsBinding>() {
    private lateinit var mPsAdapter: PsAdapter
    /**
     * Index into history of the step on screen; the enabled state of the buttons keeps it between
     * 0 and history.size - 1.
     */
    private var currentIndex = 0
    /**
     * Steps in order, with the loaded picture first; the list is empty until Glide delivers it.
     */
    private val history = ArrayList<Bitmap>()
    /**
     * Registered in initListeners, which runs only when a picture path was given. openTool reaches
     * it only after a load has filled history, so it is set by then.
     */
    private lateinit var mToolLauncher: ActivityResultLauncher<Intent>

    override fun initViews() {
        binding.topBar.tvTitle.text = "编辑"
        binding.topBar.btnBack.setOnClickListener {
            finish()
        }
        val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == RESULT_OK){
                finish()
            }
        }
        binding.topBar.btnSave.setOnClickListener {
            // Until the picture has loaded there is nothing to save.
            if (history.isEmpty()) return@setOnClickListener
            // The save screen gets a bitmap made from the step currently shown, which need not be
            // the latest one.
            BitmapCache.saveBitmap = Bitmap.createBitmap(history[currentIndex])
            saveLauncher.launch(Intent(this, PsSaveActivity::class.java))
        }
        mPsAdapter = PsAdapter(getToolIcons()).apply {
            addChildClickViewIds(R.id.qib_item)
            setOnItemChildClickListener { _, _, position ->
                openTool(position)
            }
        }
        binding.recyclerTools.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerTools.adapter = mPsAdapter

        mPsAdapter.setIconSize(34)

        // Without a picture path, the activity closes before the listeners and ads are set up.
        val pic = intent.getStringExtra("Picture") ?: ""
        if (pic.isEmpty()) {
            finish()
            return
        }
        Glide.with(mContext).asBitmap().load(pic).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The first load fills history[0] while currentIndex is 0, so ivOrigin keeps this
                // original for the press-to-compare view.
                history.add(resource)
                binding.ivOrigin.setImageBitmap(history[currentIndex])
                binding.ivPreview.setImageBitmap(history[currentIndex])
            }

            // Nothing is done on clear; the bitmap stays referenced by history.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        initListeners()
        showBannerAd(binding.bannerView, findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun getToolIcons(): ArrayList<Int> {
        return arrayListOf(
            R.mipmap.ic_ps_btn01,
            R.mipmap.ic_ps_btn03,
            R.mipmap.ic_ps_btn05
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // Both buttons start disabled because history holds at most one step at this point.
        binding.btnPrev.isEnabled = false
        binding.btnNext.isEnabled = false
        binding.btnPrev.setOnClickListener {
            // Decrements first, then compares. With three steps and currentIndex 2, one press
            // shows step 1, and a second shows step 0 and disables the button.
            if (--currentIndex == 0) {
                binding.btnPrev.isEnabled = false
            }
            binding.btnNext.isEnabled = true
            binding.ivPreview.setImageBitmap(history[currentIndex])
        }
        binding.btnNext.setOnClickListener {
            // Increments first. With three steps, moving from index 1 to 2 reaches size - 1 and
            // disables next.
            if (++currentIndex == history.size - 1) {
                binding.btnNext.isEnabled = false
            }
            binding.btnPrev.isEnabled = true
            binding.ivPreview.setImageBitmap(history[currentIndex])
        }
        // Show the original image while the preview is held down
        binding.flPreview.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // The preview's zoom is reset on each press before the original replaces it.
                binding.ivPreview.attacher.resetZoom()
                binding.ivOrigin.visibility = View.VISIBLE
                binding.ivPreview.visibility = View.GONE
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.ivOrigin.visibility = View.GONE
                binding.ivPreview.visibility = View.VISIBLE
            }
            // Returning false leaves the event unconsumed by this listener.
            false
        }
        mToolLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode== RESULT_OK&&BitmapCache.editBitmap!=null){
                if (currentIndex<history.size-1){
                    // Steps after the shown one are discarded before appending. With [A, B, C] and
                    // currentIndex 0, a result D leaves [A, D] and currentIndex 1.
                    val subList = history.subList(currentIndex + 1, history.size)
                    history.removeAll(subList)
                }
                BitmapCache.editBitmap?.let { it1 ->  history.add(it1) }
                currentIndex = history.size - 1
                binding.ivPreview.setImageBitmap(history[currentIndex])
                // The new step is always the last one, so only prev is enabled.
                binding.btnPrev.isEnabled = true
                binding.btnNext.isEnabled = false
            }
        }
    }

    private fun openTool(position: Int) {
        // Each tool receives a copy of the current step and returns its result through
        // BitmapCache.editBitmap, which the launcher callback appends. None opens before the
        // picture has loaded.
        if (history.isEmpty()) return
        BitmapCache.editBitmap = Bitmap.createBitmap(history[currentIndex])
        // Position 0 opens cropping, 1 filters and 2 text, in the same order as the icons in
        // getToolIcons; any other position opens nothing.
        val intent = when (position) {
            0 -> Intent(this, PsCropActivity::class.java)
            1 -> Intent(this, PsFilterActivity::class.java)
            2 -> Intent(this, PsTxtActivity::class.java)
            else -> return
        }
        mToolLauncher.launch(intent)
    }

    companion object {
        /**
         * A null context makes this do nothing; the picture string is passed under the Picture key
         * that initViews reads.
         */
        fun start(context: Context?, picture: String) {
            if (context != null) {
                ActivityStarter.start(
                    context,
                    PsActivity::class.java,
                    arrayOf("Picture" to picture)
                )
            }
        }
    }
}

/*
 * Builds the launcher screen: a two-column grid of filter cameras from Tab3Entity.getData(),
 * buttons that open other screens directly, and three buttons that first open the media picker.
 * Those three share one picker. Each click records its view id in pickedFor, and the result
 * callback switches on that id to open the editor, the padding screen or the matting screen with
 * the picked path.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import cache.BitmapCache
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.R
import com.zenreria.zdzq.activty.function.JigsawModelActivity
import com.zenreria.zdzq.activty.function.MattingActivity
import com.zenreria.zdzq.activty.function.PsActivity
import com.zenreria.zdzq.activty.function.SpaceActivity
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.Tab3Adapter
import com.zenreria.zdzq.databinding.ActivityMainBinding
import com.zenreria.zdzq.entity.Tab3Entity
import com.zenreria.zdzq.activty.function.CameraActivity as FullCameraActivity

/**
 * The launcher: the filter cameras as a list, then one entry for each other screen. The editor,
 * the padding tool and the matting tool start on a picture picked first.
 */
class MainActivity : AdActivity<ActivityMainBinding>() {
    /**
     * Holds the id of the button that last launched the picker; it is 0 until one is pressed, and
     * the result handler ignores ids it does not match.
     */
    private var pickedFor = 0

    override fun initViews() {
        val filters = Tab3Adapter()
        // Each filter cell opens the camera screen with that entry's type and name.
        filters.setOnItemClickListener { _, _, position ->
            val entity = filters.getItem(position)
            CameraActivity.start(this, entity.type, entity.name)
        }
        binding.rvFilters.layoutManager = GridLayoutManager(this, 2)
        binding.rvFilters.adapter = filters
        filters.setList(Tab3Entity.getData())

        binding.btnCamera.setOnClickListener { startActivity(Intent(this, FullCameraActivity::class.java)) }
        binding.btnUnsharpened.setOnClickListener { startActivity(Intent(this, UnSharpenedCameraActivity::class.java)) }
        binding.btnScreenCheck.setOnClickListener { startActivity(Intent(this, ScreenCheckActivity::class.java)) }
        binding.btnJigsaw.setOnClickListener { startActivity(Intent(this, JigsawModelActivity::class.java)) }

        // Registered while onCreate runs, since AdActivity calls initViews from there, and the
        // Activity Result API requires registration before the activity starts.
        val picker = registerForActivityResult(MediaPickerContract()) { result ->
            val path = result.firstPath
            // A cancelled pick, or one without a path, does nothing.
            if (!result.isPicker || path == null) return@registerForActivityResult
            when (pickedFor) {
                R.id.btn_ps -> PsActivity.start(this, path)
                // The padding screen gets the path as the "Picture" extra; the editor gets it
                // through PsActivity.start.
                R.id.btn_space -> startActivity(Intent(this, SpaceActivity::class.java).putExtra("Picture", path))
                R.id.btn_matting -> {
                    // Decodes the picked picture at full size into the shared editBitmap before
                    // the matting screen opens; if the stream cannot be opened or decoding fails,
                    // editBitmap becomes null.
                    BitmapCache.editBitmap = contentResolver.openInputStream(Uri.parse(path))?.use {
                        BitmapFactory.decodeStream(it)
                    }
                    startActivity(Intent(this, MattingActivity::class.java))
                }
            }
        }
        for (button in listOf(binding.btnPs, binding.btnSpace, binding.btnMatting)) {
            button.setOnClickListener {
                // The view id is what the result callback matches against R.id.btn_ps, btn_space
                // and btn_matting.
                pickedFor = it.id
                picker.launch(MediaPickerParameter().image())
            }
        }
    }
}

// Stand-in for the media picker library (not served): asks the system picker for images.
package com.doris.media.picker.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult

class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerResult>() {
    private var parameter = MediaPickerParameter()

    override fun createIntent(context: Context, input: MediaPickerParameter): Intent {
        parameter = input
        return Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1)
    }

    /** Keeps at most max items; fewer than min (or none) is no pick. */
    override fun parseResult(resultCode: Int, intent: Intent?): MediaPickerResult {
        val uris = ArrayList<String>()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val clip = intent.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri.toString())
            } else {
                intent.data?.let { uris.add(it.toString()) }
            }
        }
        val data = uris.take(parameter.max).mapTo(ArrayList()) { MediaModel(it) }
        return MediaPickerResult(data.isNotEmpty() && data.size >= parameter.min, data)
    }
}

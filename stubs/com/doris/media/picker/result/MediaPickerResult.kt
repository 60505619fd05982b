// Stand-in for the media picker library (not served): what the picker returned.
package com.doris.media.picker.result

import com.doris.media.picker.model.MediaModel

class MediaPickerResult(val isPicker: Boolean, val data: ArrayList<MediaModel>) {
    val firstPath: String? get() = data.firstOrNull()?.path
}

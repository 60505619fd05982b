// Stand-in for the media picker library (not served): what to pick, here always images.
package com.doris.media.picker.model

class MediaPickerParameter {
    var min = 1
    var max = 1

    /** Images only; the system picker this stand-in opens offers nothing else. */
    fun image() = this

    fun min(min: Int) = apply { this.min = min }

    fun max(max: Int) = apply { this.max = max }
}

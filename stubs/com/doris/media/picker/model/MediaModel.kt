// Stand-in for the media picker library (not served): one picked item, by path or Uri string.
package com.doris.media.picker.model

import android.os.Parcel
import android.os.Parcelable

class MediaModel(val path: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(path)

    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel) = MediaModel(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MediaModel>(size)
    }
}

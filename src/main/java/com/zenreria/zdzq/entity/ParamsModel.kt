/*
 * Carries image layout settings between components as a Parcelable: aspect ratio, vertical and
 * horizontal padding, padding percentage, background, mask colour, and frame and mask choices.
 */
package com.zenreria.zdzq.entity

import android.os.Parcel
import android.os.Parcelable

class ParamsModel() : Parcelable {
    var ratio = "1:1"
    var paddingV = 0
    var paddingH = 0
    var paddingPercentage = 100
    var bg: String? = null
    var maskColor = -1
    var frame = -1
    var framePosition = -1
    var mask = -1
    var maskPosition = -1

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together.
     */
    constructor(parcel: Parcel) : this() {
        // A null ratio string reads back as the default "1:1", while bg stays null.
        ratio = parcel.readString() ?: "1:1"
        paddingV = parcel.readInt()
        paddingH = parcel.readInt()
        paddingPercentage = parcel.readInt()
        bg = parcel.readString()
        maskColor = parcel.readInt()
        frame = parcel.readInt()
        framePosition = parcel.readInt()
        mask = parcel.readInt()
        maskPosition = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratio)
        parcel.writeInt(paddingV)
        parcel.writeInt(paddingH)
        parcel.writeInt(paddingPercentage)
        parcel.writeString(bg)
        parcel.writeInt(maskColor)
        parcel.writeInt(frame)
        parcel.writeInt(framePosition)
        parcel.writeInt(mask)
        parcel.writeInt(maskPosition)
    }

    /**
     * Android's Parcelable mechanism needs a static CREATOR field to rebuild instances, which is
     * why the companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<ParamsModel> {
        override fun createFromParcel(parcel: Parcel): ParamsModel {
            return ParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<ParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}

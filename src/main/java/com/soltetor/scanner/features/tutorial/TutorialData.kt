/*
 * Holds the string and drawable resource ids for one tutorial page and makes them Parcelable so a
 * page can travel in a fragment's argument Bundle.
 */
package com.soltetor.scanner.features.tutorial

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialData(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @DrawableRes val image: Int
) : Parcelable {

    /**
     * Reads the three ints in the order writeToParcel writes them; changing one order without the
     * other would swap fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialData> {

        override fun createFromParcel(parcel: Parcel): TutorialData {
            return TutorialData(parcel)
        }

        override fun newArray(size: Int): Array<TutorialData?> {
            return arrayOfNulls(size)
        }
    }
}

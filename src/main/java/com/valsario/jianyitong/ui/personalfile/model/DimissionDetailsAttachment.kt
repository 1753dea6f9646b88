/*
 * One attachment of a dimission record: its id (sent back to delete it) and the URL shown.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DimissionDetailsAttachment(
    val attachmentId: Int,
    val displayUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeInt(attachmentId)
        parcel.writeString(displayUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DimissionDetailsAttachment> {
        override fun createFromParcel(parcel: Parcel): DimissionDetailsAttachment {
            return DimissionDetailsAttachment(parcel)
        }

        override fun newArray(size: Int): Array<DimissionDetailsAttachment?> {
            return arrayOfNulls(size)
        }
    }
}

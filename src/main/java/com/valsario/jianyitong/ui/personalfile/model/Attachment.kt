/*
 * One attachment of a regularization record: its id (sent back to delete it) and its URL.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attachment(
    val attachmentId: Int,
    val attachmentUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeInt(attachmentId)
        parcel.writeString(attachmentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}

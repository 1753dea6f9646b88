/*
 * A dimission (resignation) request: whose it is, the company, the leaving date, the reason and
 * the advice given.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DimissionDetails(
    val dimissionId: Int,
    val userId: Int,
    val companyId: Int,
    val dimissionDate: String?,
    val dimissionContent: String?,
    val advice: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeInt(dimissionId)
        parcel.writeInt(userId)
        parcel.writeInt(companyId)
        parcel.writeString(dimissionDate)
        parcel.writeString(dimissionContent)
        parcel.writeString(advice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DimissionDetails> {
        override fun createFromParcel(parcel: Parcel): DimissionDetails {
            return DimissionDetails(parcel)
        }

        override fun newArray(size: Int): Array<DimissionDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A regularization request: whose it is, the company, the date, and the four texts of the form.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable so a regularization request can be carried in an Intent or Bundle; the three ids are
 * plain Ints and the five texts may be null.
 */
@Keep
data class OfficialDetails(
    val officialId: Int,
    val userId: Int,
    val companyId: Int,
    val officialDate: String?,
    val jobContent: String?,
    val improveItem: String?,
    val feedback: String?,
    val workPlan: String?
) : Parcelable {
    /**
     * Three ints, then five strings. A Parcel holds no field names, so this order alone ties each
     * value to its property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeInt(officialId)
        parcel.writeInt(userId)
        parcel.writeInt(companyId)
        parcel.writeString(officialDate)
        parcel.writeString(jobContent)
        parcel.writeString(improveItem)
        parcel.writeString(feedback)
        // Swapping two writes of the same type, e.g. feedback and workPlan, raises no error but
        // swaps those two texts on the receiving side.
        parcel.writeString(workPlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialDetails> {
        override fun createFromParcel(parcel: Parcel): OfficialDetails {
            return OfficialDetails(parcel)
        }

        override fun newArray(size: Int): Array<OfficialDetails?> {
            // An array of the requested size, full of nulls, for the framework to fill when it
            // reads an array of this type.
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an entry-job detail result (approval process, job details, user info) and makes it
 * Parcelable so it can be passed between Android components; the parcel constructor and
 * writeToParcel must handle the three fields in the same order.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class EntryJobDetailsModel(
    val entryJobApprovalProcess: EntryJobApprovalProcess,
    val entryJobDetails: EntryJobDetails,
    val userInfoVO: UserInfoVO
):BaseResultModel(), Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them; each !! throws if a field
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(EntryJobApprovalProcess::class.java.classLoader)!!,
        parcel.readParcelable(EntryJobDetails::class.java.classLoader)!!,
        parcel.readParcelable(UserInfoVO::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Changing this order without changing the constructor would put values into the wrong
        // fields.
        parcel.writeParcelable(entryJobApprovalProcess, flags)
        parcel.writeParcelable(entryJobDetails, flags)
        parcel.writeParcelable(userInfoVO, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static field named CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<EntryJobDetailsModel> {
        override fun createFromParcel(parcel: Parcel): EntryJobDetailsModel {
            return EntryJobDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<EntryJobDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * The department and position of the user of a entry record.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserInfoVO(
    val companyDepartmentName: String?,
    val jobName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeString(companyDepartmentName)
        parcel.writeString(jobName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoVO> {
        override fun createFromParcel(parcel: Parcel): UserInfoVO {
            return UserInfoVO(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoVO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * One node of a regularization approval: the approver, the result (-2 and 3 among the
 * codes the screens map to labels), the reason given and when it was approved.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OfficialDetailsApprovalNodeVO(
    val approverId: Int,
    val approverUserName: String?,
    val approvalResult: Int,
    val approvalReason: String?,
    val approveTime: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads them.
        parcel.writeInt(approverId)
        parcel.writeString(approverUserName)
        parcel.writeInt(approvalResult)
        parcel.writeString(approvalReason)
        parcel.writeLong(approveTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialDetailsApprovalNodeVO> {
        override fun createFromParcel(parcel: Parcel): OfficialDetailsApprovalNodeVO {
            return OfficialDetailsApprovalNodeVO(parcel)
        }

        override fun newArray(size: Int): Array<OfficialDetailsApprovalNodeVO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the dimission detail result (attachments, detail record, official approval process and
 * user info) and makes it Parcelable so it can pass between Android components. The parcel
 * constructor must read the four fields in the same order that writeToParcel writes them.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

/**
 * 离职详情数据
 */
@Keep
data class DimissionDetailsModel(
	val attachmentList: ArrayList<DimissionDetailsAttachment>,
	val dimissionDetails: DimissionDetails,
	val officialApprovalProcess: DimissionOfficialApprovalProcess,
	val userInfoVO: DimissionDetailsUserInfoVO
):BaseResultModel(), Parcelable{
    /**
     * Each !! throws if a field was written as null, so all four values must be non-null when
     * parceled.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DimissionDetailsAttachment.CREATOR)!!,
        parcel.readParcelable(DimissionDetails::class.java.classLoader)!!,
        parcel.readParcelable(DimissionOfficialApprovalProcess::class.java.classLoader)!!,
        parcel.readParcelable(DimissionDetailsUserInfoVO::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(attachmentList)
        parcel.writeParcelable(dimissionDetails, flags)
        parcel.writeParcelable(officialApprovalProcess, flags)
        parcel.writeParcelable(userInfoVO, flags)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when recreating the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DimissionDetailsModel> {
        override fun createFromParcel(parcel: Parcel): DimissionDetailsModel {
            return DimissionDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<DimissionDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}

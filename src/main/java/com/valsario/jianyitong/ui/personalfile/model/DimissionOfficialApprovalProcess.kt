/*
 * Carries one approval process, made up of its approval nodes, start time, initiator name and
 * organize-user id, between Android components by flattening it into a Parcel. The Parcel
 * constructor reads fields back in exactly the order writeToParcel wrote them, so both must change
 * together.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DimissionOfficialApprovalProcess(
    val approvalNodeVOList:MutableList<DimissionDetailsApprovalNodeVO>,
    val initiateApprovalTime:Long,
    //发起审批人名字
    val initiateApprovalUserName:String,
    val organizeUserId:Int
):Parcelable{

    //读取存储实例中的实例化对象数据
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DimissionDetailsApprovalNodeVO.CREATOR)!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
    )

    //用来将数据写入存储实例中
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the secondary constructor's read order, since Parcel values are
        // positional and a mismatch misreads every later field.
        parcel.writeTypedList(this.approvalNodeVOList)
        parcel.writeLong(this.initiateApprovalTime)
        parcel.writeString(this.initiateApprovalUserName)
        parcel.writeInt(this.organizeUserId)
    }

    /**
     * Zero means the object contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR when rebuilding instances, each via the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<DimissionOfficialApprovalProcess> {
        override fun createFromParcel(parcel: Parcel): DimissionOfficialApprovalProcess {
            return DimissionOfficialApprovalProcess(parcel)
        }

        override fun newArray(size: Int): Array<DimissionOfficialApprovalProcess?> {
            return arrayOfNulls(size)
        }
    }
}

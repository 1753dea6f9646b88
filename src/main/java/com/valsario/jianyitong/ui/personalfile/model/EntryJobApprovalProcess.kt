/*
 * Holds one entry-job approval process (its approval nodes, when and by whom approval was started,
 * and an organize user id) and lets it cross Android process or component boundaries as a
 * Parcelable. The secondary constructor and writeToParcel share one field order, and CREATOR
 * rebuilds instances through that constructor. Every overridden method first asks Robust's
 * PatchProxy whether a redirect is installed for its fixed method id and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class EntryJobApprovalProcess(
    val approvalNodeVOList: List<ApprovalNodeVO>,
    val initiateApprovalTime: Long,
    val initiateApprovalUserName: String,
    val organizeUserId: Int
) : Parcelable {
    /**
     * Reads must follow the exact order writeToParcel writes: node list, time, user name, organize
     * user id. The !! makes a null list or string throw NullPointerException instead of producing
     * a partly filled object.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ApprovalNodeVO.CREATOR)!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With changeQuickRedirect left null no redirect exists, so the check fails and the normal
        // body runs.
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 17115, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 17115, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // This order is the parcel layout; reordering or adding a field here without the same
        // change in the Parcel constructor shifts every later read.
        parcel.writeTypedList(approvalNodeVOList)
        parcel.writeLong(initiateApprovalTime)
        parcel.writeString(initiateApprovalUserName)
        parcel.writeInt(organizeUserId)
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 17120, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false, 17120, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        if (this === other) return true
        if (other !is EntryJobApprovalProcess) return false

        // List equality compares nodes element by element in order, so the same nodes in another
        // order are not equal.
        if (approvalNodeVOList != other.approvalNodeVOList) return false
        if (initiateApprovalTime != other.initiateApprovalTime) return false
        if (initiateApprovalUserName != other.initiateApprovalUserName) return false
        if (organizeUserId != other.organizeUserId) return false

        return true
    }
    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 17119, null, Int::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 17119, null, Int::class.javaPrimitiveType) as Int
        }
        var result = approvalNodeVOList.hashCode()
        // Each step multiplies the running value by 31 before adding the next field, so fields
        // with swapped values usually hash differently.
        result = 31 * result + initiateApprovalTime.hashCode()
        result = 31 * result + initiateApprovalUserName.hashCode()
        result = 31 * result + organizeUserId
        return result
    }
    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 17118, null, String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 17118, null, String::class.java) as String
        }
        return "EntryJobApprovalProcess(approvalNodeVOList=$approvalNodeVOList, initiateApprovalTime=$initiateApprovalTime, initiateApprovalUserName=$initiateApprovalUserName, organizeUserId=$organizeUserId)"
    }
    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<EntryJobApprovalProcess> {
        override fun createFromParcel(parcel: Parcel): EntryJobApprovalProcess {
            if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 17121, arrayOf<Class<*>>(Parcel::class.java), EntryJobApprovalProcess::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 17121, arrayOf<Class<*>>(Parcel::class.java), EntryJobApprovalProcess::class.java) as EntryJobApprovalProcess
            }
            return EntryJobApprovalProcess(parcel)
        }

        override fun newArray(size: Int): Array<EntryJobApprovalProcess?> {
            // The size is boxed with Integer.valueOf because PatchProxy takes its arguments as an
            // Object array.
            if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(size)), this, changeQuickRedirect, false, 17122, arrayOf<Class<*>>(Int::class.java), Array<EntryJobApprovalProcess>::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(size)), this, changeQuickRedirect, false, 17122, arrayOf<Class<*>>(Int::class.java), Array<EntryJobApprovalProcess>::class.java) as Array<EntryJobApprovalProcess?>
            }
            // The array starts with every slot null; the framework fills it afterwards.
            return arrayOfNulls(size)
        }
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

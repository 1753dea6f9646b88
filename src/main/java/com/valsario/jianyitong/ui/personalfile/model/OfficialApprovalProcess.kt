/*
 * Holds one approval process (its list of approval nodes, when it was started, who started it and
 * an organize user id) and moves it between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order. CREATOR rebuilds instances on the
 * receiving side. Each overridden method first asks Robust's PatchProxy whether a patch is
 * registered in changeQuickRedirect and, if so, runs that instead of the local body.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class OfficialApprovalProcess(
    val approvalNodeVOList: List<OfficialDetailsApprovalNodeVO>,
    val initiateApprovalTime: Long,
    val initiateApprovalUserName: String,
    val organizeUserId: Int,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: node list, time, user name, id.
     * The !! assertions make a null list or name fail at read time.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(OfficialDetailsApprovalNodeVO.CREATOR)!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When changeQuickRedirect is null or holds no patch for this method, isSupport is false
        // and the local write below runs.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 17160, arrayOf<Class<*>>(
                Parcel::class.java,
                Int::class.javaPrimitiveType!!
            ), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 17160, arrayOf<Class<*>>(
                Parcel::class.java,
                Int::class.javaPrimitiveType!!
            ), Void.TYPE)
        }
        else {
            // Changing this sequence without changing the Parcel constructor would shift every
            // later field on read.
            parcel.writeTypedList(approvalNodeVOList)
            parcel.writeLong(initiateApprovalTime)
            parcel.writeString(initiateApprovalUserName)
            parcel.writeInt(organizeUserId)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: CREATOR = CREATOR()
    }
    class CREATOR :  Parcelable.Creator<OfficialApprovalProcess> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): OfficialApprovalProcess {
            return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 17166, arrayOf<Class<*>>(Parcel::class.java), OfficialApprovalProcess::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 17166, arrayOf<Class<*>>(Parcel::class.java), OfficialApprovalProcess::class.java) as OfficialApprovalProcess
            }
            else {
                OfficialApprovalProcess(parcel)
            }
        }

        /**
         * Fills the typed array with nulls, which the Parcel code populates afterward.
         */
        override fun newArray(size: Int): Array<OfficialApprovalProcess?> {
            return if (PatchProxy.isSupport(arrayOf<Any>(size), this, changeQuickRedirect, false, 17167, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Array<OfficialApprovalProcess>::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(size), this, changeQuickRedirect, false, 17167, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Array<OfficialApprovalProcess>::class.java) as Array<OfficialApprovalProcess?>
            }
            else {
                arrayOfNulls(size)
            }
        }
    }
}

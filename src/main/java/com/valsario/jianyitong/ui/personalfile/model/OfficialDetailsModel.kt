/*
 * Holds an official-document detail response (attachment list, approval process, details and user
 * info) and passes it between Android components through a Parcel. The Parcel constructor reads
 * the fields in the same order that writeToParcel writes them. Every overridden method first asks
 * Robust's PatchProxy whether a replacement is installed on the shared static changeQuickRedirect
 * field. If one is installed, the method returns the dispatched result and skips its own body.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class OfficialDetailsModel(
    val attachmentList: ArrayList<Attachment>,
    val officialApprovalProcess: OfficialApprovalProcess,
    val officialDetails: OfficialDetails,
    val userInfoVO: OfficialDetailsUserInfoVO
) : BaseResultModel(), Parcelable {
    /**
     * Each read ends in !!, so a null list or parcelable in the parcel throws NullPointerException
     * instead of building a model with a missing part. The read order must match writeToParcel
     * exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Attachment.CREATOR)!!,
        parcel.readParcelable(OfficialApprovalProcess::class.java.classLoader)!!,
        parcel.readParcelable(OfficialDetails::class.java.classLoader)!!,
        parcel.readParcelable(OfficialDetailsUserInfoVO::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When isSupport is true, the replacement writes the parcel, and the early return keeps
        // the original writes from running too.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this,
                changeQuickRedirect, false, 17190, arrayOf(Parcel::class.java, Int::class.java),
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(parcel, flags), this, changeQuickRedirect, false,
                17190, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // This order is the parcel layout: the typed list first, then the three parcelables.
        // Reordering these lines breaks the Parcel constructor that reads them back.
        parcel.writeTypedList(attachmentList)
        parcel.writeParcelable(officialApprovalProcess, flags)
        parcel.writeParcelable(officialDetails, flags)
        parcel.writeParcelable(userInfoVO, flags)
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality compares the four properties with their own equals, in declaration order.
     * super.equals is never consulted.
     */
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 17195,
                arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false,
                17195, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        if (this === other) return true
        if (other !is OfficialDetailsModel) return false

        if (attachmentList != other.attachmentList) return false
        if (officialApprovalProcess != other.officialApprovalProcess) return false
        if (officialDetails != other.officialDetails) return false
        if (userInfoVO != other.userInfoVO) return false

        return true
    }

    /**
     * The hash folds the same four properties that equals checks, multiplying by 31 at each step.
     * For example, a list hash of 1 and zero hashes elsewhere give ((1*31+0)*31+0)*31+0 = 29791.
     */
    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 17194,
                null, Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this,
                changeQuickRedirect, false, 17194, null, Int::class.java) as Int
        }
        var result = attachmentList.hashCode()
        result = 31 * result + officialApprovalProcess.hashCode()
        result = 31 * result + officialDetails.hashCode()
        result = 31 * result + userInfoVO.hashCode()
        return result
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 17193,
                null, String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this,
                changeQuickRedirect, false, 17193, null, String::class.java) as String
        }
        return "OfficialDetailsModel(attachmentList=$attachmentList, " +
            "officialApprovalProcess=$officialApprovalProcess, " +
            "officialDetails=$officialDetails, userInfoVO=$userInfoVO)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that the Parcelable framework
     * looks up. createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OfficialDetailsModel> {
        override fun createFromParcel(parcel: Parcel): OfficialDetailsModel {
            if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect,
                    false, 17196, arrayOf<Class<*>>(Parcel::class.java), OfficialDetailsModel::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect,
                    false, 17196, arrayOf<Class<*>>(Parcel::class.java), OfficialDetailsModel::class.java) as OfficialDetailsModel
            }
            return OfficialDetailsModel(parcel)
        }

        /**
         * The method returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OfficialDetailsModel?> {
            if (PatchProxy.isSupport(arrayOf<Any>(size), this, changeQuickRedirect,
                    false, 17197, arrayOf<Class<*>>(Int::class.java), Array<OfficialDetailsModel>::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(size), this, changeQuickRedirect,
                    false, 17197, arrayOf<Class<*>>(Int::class.java), Array<OfficialDetailsModel>::class.java) as Array<OfficialDetailsModel?>
            }
            return arrayOfNulls(size)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

/*
 * Holds one employment record for a user at a company and carries it between Android components
 * through a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor. Every overridden method
 * first lets PatchProxy run a replacement held in changeQuickRedirect, and only falls through to
 * its own body when none is supported. equals and hashCode are written out by hand and compare the
 * Double salaries by total ordering, which keeps the two consistent.
 */
package com.valsario.jianyitong.ui.personalfile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class EntryJobDetails(
   //公司ID
   val companyId: Int,
   //创建时间
   val createTime: String,
   //用工日期
   val entryJobDate: String,
   //用工ID
   val entryJobId: Int,
   //岗位补贴
   val jobSubsidy: String,
   //正式薪资
   val officialSalary: Double,
   //入职日期
   val probationDate: String,
   //岗前薪资
   val probationSalary: Double,
   //用户ID
   val userId: Int,
   //福利待遇
   val welfare: String
) : Parcelable {
   /**
    * Reads values in the same order and types that writeToParcel writes them, so swapping two
    * reads of the same type, such as the two doubles, would silently exchange the salaries. Each
    * readString()!! throws if a null string comes back, which writeToParcel does not produce
    * because every String field is non-null.
    */
   constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readInt(),
      parcel.readString()!!
   ) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // When PatchProxy.isSupport reports a replacement for this call, accessDispatchVoid runs it
      // and the method returns without writing any of the fields below.
      if (PatchProxy.isSupport(arrayOf(parcel,flags), this, changeQuickRedirect, false, 17125, arrayOf(Parcel::class.java,Int::class.java), Void.TYPE)) {
         PatchProxy.accessDispatchVoid(arrayOf(parcel,flags), this, changeQuickRedirect, false, 17125, arrayOf(Parcel::class.java,Int::class.java), Void.TYPE)
         return
      }
      // Any change to this order needs the same change in the Parcel constructor.
      parcel.writeInt(companyId)
      parcel.writeString(createTime)
      parcel.writeString(entryJobDate)
      parcel.writeInt(entryJobId)
      parcel.writeString(jobSubsidy)
      parcel.writeDouble(officialSalary)
      parcel.writeString(probationDate)
      parcel.writeDouble(probationSalary)
      parcel.writeInt(userId)
      parcel.writeString(welfare)
   }

   /**
    * Zero because none of the fields is a file descriptor.
    */
   override fun describeContents(): Int {
      return 0
   }

   override fun equals(other: Any?): Boolean {
      if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, false, 17130, arrayOf(Any::class.java), Boolean::class.java)) {
         return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, false, 17130, arrayOf(Any::class.java), Boolean::class.java) as Boolean
      }
      if (this === other) return true
      if (other !is EntryJobDetails) return false

      if (companyId != other.companyId) return false
      if (createTime != other.createTime) return false
      if (entryJobDate != other.entryJobDate) return false
      if (entryJobId != other.entryJobId) return false
      if (jobSubsidy != other.jobSubsidy) return false
      // compareTo uses a total order, so NaN equals NaN while 0.0 and -0.0 count as different,
      // which matches Double.hashCode below.
      if (officialSalary.compareTo(other.officialSalary) != 0) return false
      if (probationDate != other.probationDate) return false
      if (probationSalary.compareTo(other.probationSalary) != 0) return false
      if (userId != other.userId) return false
      if (welfare != other.welfare) return false

      return true
   }

   override fun hashCode(): Int {
      if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 17129, null, Int::class.java)) {
         return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 17129, null, Int::class.java) as Int
      }
      // Folds each field in with multiplier 31 and wraps silently on Int overflow; with companyId
      // 1, the second step gives 31 + createTime.hashCode().
      var result = companyId
      result = 31 * result + createTime.hashCode()
      result = 31 * result + entryJobDate.hashCode()
      result = 31 * result + entryJobId
      result = 31 * result + jobSubsidy.hashCode()
      result = 31 * result + officialSalary.hashCode()
      result = 31 * result + probationDate.hashCode()
      result = 31 * result + probationSalary.hashCode()
      result = 31 * result + userId
      result = 31 * result + welfare.hashCode()
      return result
   }

   override fun toString(): String {
      if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 17128, null, String::class.java)) {
         return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 17128, null, String::class.java) as String
      }
      return "EntryJobDetails(companyId=$companyId, createTime=$createTime, entryJobDate=$entryJobDate, entryJobId=$entryJobId, jobSubsidy=$jobSubsidy, officialSalary=$officialSalary, probationDate=$probationDate, probationSalary=$probationSalary, userId=$userId, welfare=$welfare)"
   }

   companion object CREATOR : Parcelable.Creator<EntryJobDetails> {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      override fun createFromParcel(parcel: Parcel): EntryJobDetails {
         if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 17131, arrayOf(Parcel::class.java), EntryJobDetails::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 17131, arrayOf(Parcel::class.java), EntryJobDetails::class.java) as EntryJobDetails
         }
         return EntryJobDetails(parcel)
      }

      override fun newArray(size: Int): Array<EntryJobDetails?> {
         if (PatchProxy.isSupport(arrayOf(size), this, changeQuickRedirect, false, 17132, arrayOf(Int::class.java), Array<EntryJobDetails>::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(size), this, changeQuickRedirect, false, 17132, arrayOf(Int::class.java), Array<EntryJobDetails>::class.java) as Array<EntryJobDetails?>
         }
         // Returns an array of the requested size with every slot null; a size of 0 gives an empty
         // array.
         return arrayOfNulls(size)
      }
   }

}

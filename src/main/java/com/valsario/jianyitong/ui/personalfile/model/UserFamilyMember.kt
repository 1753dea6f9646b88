/*
 * A family member as the edit screen holds it; the row edits change it in place.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class UserFamilyMember(
    val familyMemberId: Int?,
    var familyMemberName: String?,
    var relation: String?,
    var familyMemberAddress: String?,
    var mobile: String?,
    var ifEmergencyContact: Int
)

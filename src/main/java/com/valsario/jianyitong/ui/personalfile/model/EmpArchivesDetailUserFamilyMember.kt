/*
 * One family member of a personal file; ifEmergencyContact is 1 for the emergency contact.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class EmpArchivesDetailUserFamilyMember(
    val familyMemberId: Int?,
    val familyMemberName: String?,
    val relation: String?,
    val familyMemberAddress: String?,
    val mobile: String?,
    val ifEmergencyContact: Int
)

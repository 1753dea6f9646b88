/*
 * The identity part of a personal file, as its ID card gives it (sex: 0 unknown, 1 male, 2 female).
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class PersonFileEditModelIdentity(
    val identityName: String?,
    val sex: Int,
    val nation: String?,
    val birthday: String?,
    val identityCard: String?,
    val identityAddress: String?,
    val licenceIssuingAuthority: String?,
    val startValidDate: String?,
    val endValidDate: String?
)

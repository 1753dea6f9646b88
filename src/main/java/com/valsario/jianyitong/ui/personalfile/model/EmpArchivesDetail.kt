/*
 * One employee's personal file: identity, social relations, portrait, education records and
 * family members.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class EmpArchivesDetail(
    val userIdentity: PersonFileEditModelIdentity,
    val userSocialRelation: PersonFileEditBean.Relation,
    val personImg: PersonImg,
    val userEducation: ArrayList<EmpArchivesDetailUserEducation>,
    val userFamilyMember: ArrayList<EmpArchivesDetailUserFamilyMember>
)

/**
 * The stored portrait: its file id and URL.
 */
@Keep
data class PersonImg(
    val picId: Int,
    val picUrl: String
)

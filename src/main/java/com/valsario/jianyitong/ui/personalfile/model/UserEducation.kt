/*
 * An education record as the edit screen holds it: the fields the user changes in place, and the
 * keys of the certificate files uploaded for it (sent with the record as fileKey).
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class UserEducation(
    val educationId: Int?,
    var graduationDate: String?,
    var graduationSchool: String?,
    var specializedCourse: String?,
    var educationBackground: Int?,
    var degree: Int?,
    val educationFile: ArrayList<EducationFile>?,
    var fileKey: ArrayList<String>?
)

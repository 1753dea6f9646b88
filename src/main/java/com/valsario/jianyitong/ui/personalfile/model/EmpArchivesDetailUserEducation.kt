/*
 * One education record of a personal file (educationBackground: 1 primary school … 6 graduate;
 * degree: 1 bachelor, 2 master, 3 doctor, 4 none) with its certificate pictures.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class EmpArchivesDetailUserEducation(
    val educationId: Int?,
    val graduationDate: String?,
    val graduationSchool: String?,
    val specializedCourse: String?,
    val educationBackground: Int?,
    val degree: Int?,
    val educationFile: ArrayList<EducationFile>?
)

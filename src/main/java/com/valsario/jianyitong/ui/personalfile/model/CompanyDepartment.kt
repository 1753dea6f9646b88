/*
 * One department (or position) under a company department.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class CompanyDepartment(
    val companyDepartmentId: Int,
    val companyDepartmentName: String?
)

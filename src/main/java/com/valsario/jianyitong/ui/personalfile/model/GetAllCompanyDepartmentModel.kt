/*
 * The departments (or positions) directly under one company department.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class GetAllCompanyDepartmentModel(
    val companyDepartmentList: ArrayList<CompanyDepartment>
) : BaseResultModel()

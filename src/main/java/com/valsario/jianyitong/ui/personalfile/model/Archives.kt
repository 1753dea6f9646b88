/*
 * One row of the personnel file lists (archives, entry, regularization and dimission records):
 * the employee, their company file, and the approval status of the record ("" when none).
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class Archives(
    val applyDate: String?,
    val approveId: Int,
    val approveStatus: String?,
    val bankCardNumber: String?,
    val bankName: String?,
    val department: String?,
    val departmentId: Int,
    val dimissionCreateDate: String?,
    val dimissionDate: String?,
    val empName: String?,
    val endLaborDate: String?,
    val entryCompanyDate: String?,
    val entryDate: String?,
    val firstLaborDate: String?,
    val identificationNumber: String?,
    val ifOfficial: Int,
    val ifSignNoFixedTermContract: Int,
    val job: String?,
    val jobChangeDate: String?,
    val jobChangeSalary: String?,
    val jobId: Int,
    val jobSubsidy: String?,
    val laborContract: ArrayList<LaborContract>?,
    val mobile: String?,
    val officialDate: String?,
    val officialSalary: Double,
    val primaryKeyId: Int,
    val probationDate: String?,
    val probationSalary: Double,
    val remark: String?,
    val submitDate: String?,
    val userCompanyStatus: Int,
    val userId: Int,
    val userName: String?,
    val welfare: String?,
    val workAge: Int
)

/**
 * One labour contract file of a company file.
 */
@Keep
data class LaborContract(
    val attachmentUrl: String?
)

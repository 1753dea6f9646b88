/*
 * The logged-in user's profile and the id of the root department of their company.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class GetUserInfoModel(
    val userInfoVO: UserInfoVO,
    val rootCompanyDepartmentId: Int?
) : BaseResultModel()

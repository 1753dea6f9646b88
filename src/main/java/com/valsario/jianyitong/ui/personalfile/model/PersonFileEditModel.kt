/*
 * Pairs one PersonFileEditModelIdentity with everything inherited from BaseResultModel.
 */
package com.valsario.jianyitong.ui.personalfile.model

import com.valsario.jianyitong.model.BaseResultModel

data class PersonFileEditModel(
    val userIdentity: PersonFileEditModelIdentity
) : BaseResultModel()

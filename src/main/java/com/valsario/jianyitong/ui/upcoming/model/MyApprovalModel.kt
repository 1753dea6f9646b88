package com.valsario.jianyitong.ui.upcoming.model

/**
 * A page of attendance approvals waiting for the user (leave, field work, overtime, card fixes).
 */
class MyApprovalModel {
    private var data: List<MyApprovalModelData> = ArrayList()

    fun getData(): List<MyApprovalModelData> = data
}

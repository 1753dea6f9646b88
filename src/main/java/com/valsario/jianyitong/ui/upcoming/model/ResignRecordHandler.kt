package com.valsario.jianyitong.ui.upcoming.model

/**
 * One personnel approval (entry, regularization or resignation) waiting for the user; userId
 * opens the matching approval screen.
 */
class ResignRecordHandler {
    private var userId: Int = 0
    private var userName: String? = null
    private var createTime: String? = null

    fun getUserId(): Int = userId

    fun getUserName(): String? = userName

    fun getCreateTime(): String? = createTime
}

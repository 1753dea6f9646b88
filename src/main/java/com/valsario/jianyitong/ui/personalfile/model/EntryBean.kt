/*
 * One certificate picture shown in an education row's banner.
 */
package com.valsario.jianyitong.ui.personalfile.model

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class EntryBean(
    private val picUrl: String?
) : BaseBannerInfo {
    override fun getXBannerUrl(): String? {
        return picUrl
    }
}

/*
 * One certificate picture shown in an education row's banner.
 */
package com.valsario.jianyitong.ui.personalfile.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class EntryBean implements BaseBannerInfo {
    private final String picUrl;

    public EntryBean(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String getXBannerUrl() {
        return picUrl;
    }
}

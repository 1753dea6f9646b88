// Stand-in for XBanner androidx 1.x (not served by any registry): one banner entry and its image.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}

// Stand-in for MZBannerView 2.0.x (not served by any registry): makes a holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}

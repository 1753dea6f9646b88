// Stand-in for ConvenientBanner 2.0.x (not served by any registry): told which page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

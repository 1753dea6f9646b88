/*
 * Callback through which a scrolling list passes its scroll deltas on.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import androidx.recyclerview.widget.RecyclerView;

public interface OnBodyScrollListener {
    /**
     * 功能：滑动中相关回调
     */
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

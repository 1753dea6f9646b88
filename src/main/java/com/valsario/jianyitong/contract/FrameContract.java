/*
 * Pairs a paged presenter with a view built from left, bottom and right frame containers, plus a
 * title, search text, list, refresh layout and sort type.
 */
package com.valsario.jianyitong.contract;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface FrameContract {
    /**
     * Extends PagingConstants for the shared load-state codes.
     */
    interface FramePresenter extends PagingConstants {
        void onRefresh(RefreshLayout refreshLayout);
        void start();
        void onLoadMore(RefreshLayout refreshLayout);
    }


    interface FrameView{
        void showTitle(String title);
        FrameLayout getLeftContainer();
        FrameLayout getBottomContainer();
        FrameLayout getRightContainer();
        String getSearchText();
        RecyclerView getRecyclerView();
        SmartRefreshLayout getRefreshLayout();
        String getSortType();
        /**
         * The setter's parameter is named title, but it sets the value that getSortType returns.
         */
        void setSortType(String title);
    }
}

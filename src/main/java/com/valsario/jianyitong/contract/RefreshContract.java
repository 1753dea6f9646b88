/*
 * Pairs a pull-to-refresh list view with its presenter. The view hands out its RecyclerView, empty
 * and error views and SmartRefreshLayout. The presenter receives lifecycle, refresh, load-more,
 * load and search calls.
 */
package com.valsario.jianyitong.contract;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshContract {

    public interface RefreshView{

        void showStatus(String name,boolean isVisible,String content,boolean isImageBehind);
        void setTitle(String title);

        RecyclerView getRecyclerView();

        View getEmptyView();

        View getErrorView();

        SmartRefreshLayout getRefreshLayout();

    }

    /**
     * Extends PagingConstants, so the STATE_ codes can be used without qualification.
     */
    public interface RefreshPresenter extends PagingConstants{

        void onCreate();

        void onResume();

        void onPause();

        void onDestroy();

        /**
         * Both paging callbacks receive the RefreshLayout as non-null.
         */
        void onRefresh(@NonNull RefreshLayout refreshLayout);

        void onLoadMore(@NonNull RefreshLayout refreshLayout);

        void initData();

        void loadData();

        void search(String key);
    }
}

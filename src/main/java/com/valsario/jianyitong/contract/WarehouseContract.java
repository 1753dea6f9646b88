/*
 * Pairs a paged warehouse list view with its presenter. The view exposes the list, header, footer,
 * total text and refresh layout, and switches loading, refresh, load-more, empty and filter
 * states. The presenter handles start, search, refresh, reload, activity results and new intents,
 * and applies filters for the selected warehouse.
 */
package com.valsario.jianyitong.contract;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;

public interface WarehouseContract {

    interface WarehouseView{

        boolean isSearching();

        void setTitleText(String name);
        RecyclerView getRecyclerView();
        void onDataChanged();
        TextView getTotalText();
        View getHeaderView();
        View getFooterView();
        SmartRefreshLayout getRefreshLayout();
        long getWarehouseId();
        void setLoading(boolean isLoading);
        void setRefreshEnabled(boolean isEnabled);
        void setLoadMoreEnabled(boolean isEnabled);
        void showEmptyState(boolean isEmpty);
        /**
         * The two flags choose whether the business-type and category filters are shown.
         */
        void showFilter(boolean setBusinessTypes, boolean setCategory);

    }

    /**
     * Extends PagingConstants. onResult takes the returned Intent together with a type and a list
     * position.
     */
    interface WarehousePresenter extends PagingConstants {void onResult(Intent data, int type, int position);
        void start();

        void onSearch(String key);

        void onRefreshStart(SmartRefreshLayout refreshLayout);

        void onLoadFinish(SmartRefreshLayout refreshLayout);

        void onReload();
        void onNewIntent(Intent intent);
        AllWareHouseBean.WarehouseListBean getSelectedWarehouse();

        /**
         * Flags choose which filters apply. A warehouse and a category tree item are passed with
         * them, and either may be irrelevant when its flag is off.
         */
        void applyFilter(boolean setBusinessTypes, boolean setCategory, AllWareHouseBean.WarehouseListBean warehouseListBean, boolean setDate, MaterialsSortBean.materialTypeTreeBean item);
    }
}

/*
 * Pairs a filterable, paged view with its presenter. The view exposes the refresh layout, time
 * filter, pie chart, search box and sort order, and receives loaded pages and chart data. The
 * presenter drives init, refresh, load-more, reload, search and teardown.
 */
package com.valsario.jianyitong.contract;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.view.FilterTimeView;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import java.util.List;

public interface FilterContract{

    interface FilterView{
        SmartRefreshLayout getRefreshLayout();
        FilterTimeView getTimeView();
        SmartMultiplePartPieChart getFilterPieChart();
        EditText getSearchEdit();
        int getCurrentPage();
        /**
         * Receives the next page number, the loaded PageBean and the RefreshLayout that started
         * the load.
         */
        void onPageLoaded(int nextPage,PageBean pageBean,RefreshLayout refreshLayout);
        String getKeyword();
        ImageView getIconView();
        String getSortOrder();
        void showData(Object data);
        void resetFilter();

        RelativeLayout getFilterLayout();

        /**
         * Chart data arrives as the pie chart's own PieEntry2 items.
         */
        void showChartData(List<SmartMultiplePartPieChart.PieEntry2> list);
        void selectTab(int tabIndex);
    }

    interface FilterPresenter {
        void onInit();
        void onRefreshData(RefreshLayout refreshLayout);
        void onLoadMoreAgain(RefreshLayout refreshLayout);
        void onRefreshAgain(RefreshLayout refreshLayout);
        void onReload();
        void onSearch();
        void start();
        void destroy();
        /**
         * Interface fields are implicitly public static final, so these are shared mode codes: 0
         * for refresh, 1 for load more and 2 for reset. They must stay distinct.
         */
        int MODE_REFRESH = 0;
        int MODE_LOAD_MORE = 1;
        int MODE_RESET = 2;


    }

}

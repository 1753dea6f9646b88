/*
 * Declares both sides of the team-leader recruitment list. The presenter reacts to start, refresh,
 * load-more and reload, and the view supplies the list widgets and the status filter.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader.contract;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.contract.PagingConstants;

public interface RecruitmentContract {
    interface Presenter extends PagingConstants {

        void onLoadMore(RefreshLayout refreshLayout);

        void onRefresh(RefreshLayout refreshLayout);

        void reload();

        void start();
    }

    interface RecruitmentView {
        RecyclerView getRecyclerView();

        FrameLayout getEmptyView();

        /**
         * Sent as the recruitStatus request parameter. The value 2 also switches which count label
         * each row shows.
         */
        int getRecruitStatus();

        FrameLayout getLoadingLayout();
        SmartRefreshLayout getRefreshLayout();
    }
}

/*
 * Receives the combined filter option groups and builds a new status-and-time dialog from them. It
 * stores the dialog on the presenter so initData can reuse it later. FilterStatusListener reads
 * back the group ids kept here when the filter is confirmed.
 */
package com.valsario.jianyitong.ui.contract.presenter.singleProject;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

class FilterStatusObserver extends BaseLoadingObserver<List<FilterStatusBean>> {
    final ClaimantListProjectPresenter presenter;
    final int classifyId;
    final int statusId;

    FilterStatusObserver(ClaimantListProjectPresenter presenter, Context context, boolean showLoading, int classifyId, int statusId) {
        super(context, showLoading);
        this.presenter = presenter;
        this.classifyId = classifyId;
        this.statusId = statusId;
    }

    @Override
    public void onNext(List<FilterStatusBean> filterBeanList) {
        presenter.filterDialog = new FilterStatusAndTimeDialog(presenter.context, filterBeanList, new FilterStatusListener(this));
        // The checked children are recomputed from the fetched options, replacing any earlier
        // selection, before the saved date state and ticks are applied and the dialog is shown.
        presenter.filterChildren = CheckedFilterCollector.create().getCheckedChildren(filterBeanList);
        presenter.filterDialog.restoreState(presenter.defaultDate, presenter.startTime, presenter.endTime);
        presenter.filterDialog.setCheckedChildren(presenter.filterChildren);
        presenter.filterDialog.show();
    }
}

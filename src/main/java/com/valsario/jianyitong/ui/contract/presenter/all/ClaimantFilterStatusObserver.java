/*
 * Receives the combined filter list built in ClaimantListAllPresenter.initData and creates the
 * presenter's FilterStatusAndTimeDialog, wired to a FilterApplyListener. It seeds the checked
 * options from that data and shows the dialog with the presenter's saved time range. The parent
 * ids it holds are read later by FilterApplyListener to map applied options back to contract type
 * and claim status.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

class ClaimantFilterStatusObserver extends BaseLoadingObserver<List<FilterStatusBean>> {
    final ClaimantListAllPresenter presenter;
    /**
     * The parent ids passed by initData, -1 for contract type and -2 for status, used to find the
     * matching checked option.
     */
    final int classifyParentId;
    final int statusParentId;

    ClaimantFilterStatusObserver(ClaimantListAllPresenter presenter, Context context, boolean showHud, int classifyParentId, int statusParentId) {
        super(context, showHud);
        this.presenter = presenter;
        this.classifyParentId = classifyParentId;
        this.statusParentId = statusParentId;
    }


    /**
     * The new dialog must be stored on the presenter before the getFilterDialog() calls below,
     * which would otherwise return the previous dialog or null.
     */
    public void onFilterStatusLoaded(List<FilterStatusBean> filterStatusBeans) {

        presenter.setFilterDialog(new FilterStatusAndTimeDialog(
                presenter.getContext(), filterStatusBeans,  new FilterApplyListener(this)));


        presenter.setFilterChildren(CheckedFilterCollector.create()
                .getCheckedChildren(filterStatusBeans));

        presenter.getFilterDialog().restoreState(presenter.isAllTime(), presenter.getStartTime(), presenter.getEndTime());
        presenter.getFilterDialog().setCheckedChildren(presenter.getFilterChildren());
        presenter.getFilterDialog().show();
    }

    @Override
    public void onNext(List<FilterStatusBean> filterStatusBeans) {
        onFilterStatusLoaded(filterStatusBeans);
    }
}

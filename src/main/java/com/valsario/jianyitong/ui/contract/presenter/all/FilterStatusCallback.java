/*
 * Receives the two filter groups fetched in ChangeListAllPresenter.initData and builds the
 * presenter's filter dialog from them. It seeds the checked children from the groups' own checked
 * state and restores the saved time range before showing the dialog. It also keeps the parent ids
 * that mark each group, which FilterConfirmHandler reads to map the user's choices back to
 * classify and change type ids.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

class FilterStatusCallback extends BaseLoadingObserver {

    final ChangeListAllPresenter presenter;
    final int classifyParentId;
    final int typeParentId;

    FilterStatusCallback(ChangeListAllPresenter presenter, Context context, boolean showLoading, int classifyParentId, int typeParentId) {
        super(context, showLoading);
        this.presenter = presenter;
        this.classifyParentId = classifyParentId;
        this.typeParentId = typeParentId;
    }

    public void onSuccess(List<FilterStatusBean> list) {
        presenter.filterDialog = new FilterStatusAndTimeDialog(presenter.context, list, new FilterConfirmHandler(this));
        presenter.checkedChildren = CheckedFilterCollector.create().getCheckedChildren(list);
        presenter.filterDialog.restoreState(presenter.allTime, presenter.startTime, presenter.endTime);
        presenter.filterDialog.setCheckedChildren(presenter.checkedChildren);
        presenter.filterDialog.show();
    }

    @Override
    public void onNext(Object filters) {
        // The value is the two-item list built by initData's combining callback, with the classify
        // group first and the change type group second.
        onSuccess((List<FilterStatusBean>) filters);
    }
}

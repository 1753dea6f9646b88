/*
 * Copies the dialog's confirmed selection into the presenter and reloads the list from the start
 * with it.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

class FilterApplyListener implements FilterStatusAndTimeDialog.FilterConfirmListener {

    final ClaimantFilterStatusObserver observer;

    FilterApplyListener(ClaimantFilterStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> checkedChildren, boolean allTime, long startTime, long endTime) {
        // All fields are written before retryLoadPage, because loadPage reads them when it builds
        // the request. A type or status with no checked option resolves to 0 and is left out of
        // the request.
        observer.presenter.setFilterChildren(checkedChildren);
        observer.presenter.setAllTime(allTime);
        observer.presenter.setStartTime(startTime);
        observer.presenter.setEndTime(endTime);

        observer.presenter.setContractClassifyId(observer.presenter.resolveFilterId(checkedChildren, observer.classifyParentId));
        observer.presenter.setClaimStatus(observer.presenter.resolveFilterId(checkedChildren, observer.statusParentId));
        // Clears the tracker and reloads with type 3, which replaces the current list instead of
        // appending to it.
        observer.presenter.getPager().clearState();
        observer.presenter.retryLoadPage(3, true, false);
    }
}

/*
 * Applies a confirmed filter: it copies the dialog's children and date state into the presenter
 * and turns the checked children into type and status ids, using findChildId with the group ids
 * held by the observer. It then clears the scroll tracker and reloads with a loading indicator.
 */
package com.valsario.jianyitong.ui.contract.presenter.singleProject;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

class FilterStatusListener implements FilterStatusAndTimeDialog.FilterConfirmListener {
    final FilterStatusObserver observer;

    FilterStatusListener(FilterStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> children, boolean defaultDate, long startTime, long endTime) {
        observer.presenter.filterChildren = children;
        observer.presenter.defaultDate = defaultDate;
        observer.presenter.startTime = startTime;
        observer.presenter.endTime = endTime;
        // If no child of the type group is checked, the id becomes 0 and that filter is dropped
        // from the request.
        observer.presenter.contractClassifyId = observer.presenter.findChildId(children, observer.classifyId);
        observer.presenter.claimStatus = observer.presenter.findChildId(children, observer.statusId);
        observer.presenter.scrollTracker.clearState();
        observer.presenter.loadPage(3, Boolean.TRUE, false);
    }
}

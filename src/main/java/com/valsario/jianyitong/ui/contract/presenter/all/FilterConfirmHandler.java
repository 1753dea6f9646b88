/*
 * Applies a confirmed filter choice to the presenter. It copies the checked children and the time
 * range into the presenter's fields, maps the checked children to classify and change type ids
 * through the callback's parent ids, then resets the scroll tracker and replaces the list via page
 * 3.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

class FilterConfirmHandler implements FilterStatusAndTimeDialog.FilterConfirmListener {

    final FilterStatusCallback statusCallback;

    FilterConfirmHandler(FilterStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> checked, boolean allTime, long startTime, long endTime) {
        final ChangeListAllPresenter presenter = statusCallback.presenter;
        presenter.checkedChildren = checked;
        presenter.allTime = allTime;
        presenter.startTime = startTime;
        presenter.endTime = endTime;

        // A group with nothing checked yields 0, so that filter is left out of the next request.
        presenter.contractClassifyId = presenter.findChildId(checked, statusCallback.classifyParentId);
        presenter.changeType = presenter.findChildId(checked, statusCallback.typeParentId);

        presenter.scrollTracker.clearState();
        presenter.requestList(3, true, false);
    }
}

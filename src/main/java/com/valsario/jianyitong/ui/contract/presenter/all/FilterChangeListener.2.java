/*
 * Applies a confirmed filter to the presenter. It stores the selected options and date range,
 * derives the contract type id, clears the pager and re-queries. It reaches the presenter through
 * the subscriber that created it.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

public class FilterChangeListener implements FilterStatusAndTimeDialog.FilterConfirmListener {

    final FilterListSubscriber subscriber;

    FilterChangeListener(FilterListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> selectedFilters, boolean isFilterTimeOff, long startTimeMillis, long endTimeMillis) {
        HandoverListAllPresenter.setFilterChildren(subscriber.presenter, selectedFilters);
        HandoverListAllPresenter.setDateFilterOff(subscriber.presenter, isFilterTimeOff);
        HandoverListAllPresenter.setBeginDate(subscriber.presenter, startTimeMillis);
        HandoverListAllPresenter.setEndDate(subscriber.presenter, endTimeMillis);
        // The type id is that of the first selected option under the subscriber's parent id, or 0
        // when none matches, which drops the type filter.
        HandoverListAllPresenter.setContractClassifyId(subscriber.presenter, HandoverListAllPresenter.resolveChildId(subscriber.presenter, selectedFilters, subscriber.parentId));
        HandoverListAllPresenter.getPager(subscriber.presenter).clearState();
        // Mode 3 replaces the rows; true is passed as the error view argument, and false skips the
        // scroll restore.
        HandoverListAllPresenter.retryRequest(subscriber.presenter, 3, true, false);
    }
}

/*
 * Applies a confirmed filter choice to the presenter, which it reaches through the subscriber. It
 * stores the ticks and the time range, derives the three filter ids, and then reloads the list.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

public class ArchivesFilterConfirmHandler implements FilterStatusAndTimeDialog.FilterConfirmListener {
    final FilterLoadSubscriber subscriber;

    ArchivesFilterConfirmHandler(FilterLoadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> checkedChildren, boolean isAllTime, long startTime, long endTime) {
        subscriber.presenter.filterStatuses = checkedChildren;
        subscriber.presenter.allTime = isAllTime;
        subscriber.presenter.startTime = startTime;
        subscriber.presenter.endTime = endTime;
        // Each id is the first ticked child under its group's parent id, or 0 when the group has
        // no tick. A 0 leaves that parameter out of the request.
        subscriber.presenter.classifyId = subscriber.presenter.findChildId(checkedChildren, subscriber.classifyParentId);
        subscriber.presenter.statusId = subscriber.presenter.findChildId(checkedChildren, subscriber.statusParentId);
        subscriber.presenter.warningId = subscriber.presenter.findChildId(checkedChildren, subscriber.warningParentId);
        // Tracker state is cleared first, so the type-3 load starts from fresh paging values and
        // replaces the rows.
        subscriber.presenter.scrollTracker.clearState();
        subscriber.presenter.loadPage(3, Boolean.TRUE, false);
    }
}

/*
 * Applies the filter dialog's confirmed choices to the claim list presenter and reloads the list.
 * It stores the checked children and date range, turns the children into a contract-type id and a
 * status id by their parent ids, resets paging, and requests the first page as a filter load.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

public class FilterConfirmHandler implements FilterStatusAndTimeDialog.FilterConfirmListener {
  final FilterOptionsSubscriber subscriber;

  FilterConfirmHandler(FilterOptionsSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override public void onConfirm(List<FilterStatusBean.FilterChild> children, boolean any, long start, long end) {
    subscriber.presenter.setFilterChildren(children);
    subscriber.presenter.setAnyDate(any);
    subscriber.presenter.setStartTime(start);
    subscriber.presenter.setEndTime(end);
    // The parent ids come from the subscriber that built the dialog, so they match the groups it
    // holds; a group with nothing checked yields 0.
    subscriber.presenter.setContractClassifyId(subscriber.presenter.findFilterChildId(children, subscriber.classifyParentId));
    subscriber.presenter.setClaimStatus(subscriber.presenter.findFilterChildId(children, subscriber.statusParentId));
    subscriber.presenter.getPageHelper().clearState();
    // Paging is cleared before the request so the filtered list starts at the first page.
    subscriber.presenter.requestClaimants(3, true, false);
  }
}

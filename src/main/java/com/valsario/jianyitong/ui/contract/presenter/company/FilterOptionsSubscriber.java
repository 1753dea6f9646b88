/*
 * Receives the two filter groups that the presenter fetched, builds a new filter dialog from them
 * and shows it. The presenter's stored checked children are replaced with those marked checked in
 * the fresh data. The saved date mode and range are then put back on the dialog. The dialog's
 * confirm handler gets this subscriber, which supplies both the presenter and the parent ids of
 * the two groups.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

public class FilterOptionsSubscriber extends BaseLoadingObserver<List<FilterStatusBean>> {
  final ClaimantListCompanyPresenter presenter;
  final int classifyParentId;
  final int statusParentId;

  /**
   * dismissOnError goes straight to the base observer; the parent ids must match the ids the
   * presenter used when fetching each group.
   */
  FilterOptionsSubscriber(ClaimantListCompanyPresenter presenter, Context context, boolean dismissOnError, int classifyParentId, int statusParentId) {
    super(context, dismissOnError);
    this.presenter = presenter;
    this.classifyParentId = classifyParentId;
    this.statusParentId = statusParentId;
  }

  @Override public void onNext(List<FilterStatusBean> data) {
    onFilterOptionsLoaded(data);
  }

  void onFilterOptionsLoaded(List<FilterStatusBean> data) {
    presenter.setFilterDialog(new FilterStatusAndTimeDialog(presenter.getContext(), data, new FilterConfirmHandler(this)));
    // The checked children come from the fresh data, which was requested with the presenter's
    // current type and status, rather than from any earlier selection.
    presenter.setFilterChildren(CheckedFilterCollector.create().getCheckedChildren(data));
    // State is restored only after the dialog is stored on the presenter, because these calls read
    // it back through getFilterDialog.
    presenter.getFilterDialog().restoreState(presenter.isAnyDate(), presenter.getStartTime(), presenter.getEndTime());
    presenter.getFilterDialog().setCheckedChildren(presenter.getFilterChildren());
    presenter.getFilterDialog().show();
  }
}

/*
 * Receives the fetched contract type options and builds a new filter dialog for the presenter. It
 * shows the dialog preloaded with the presenter's date state and with the options the data marks
 * as checked. It keeps the presenter and the parent id for the FilterChangeListener it attaches to
 * the dialog.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

public class FilterListSubscriber extends BaseLoadingObserver<List<FilterStatusBean>> {
    final HandoverListAllPresenter presenter;
    /**
     * FilterChangeListener matches selected options against this id; the presenter passes -1.
     */
    final int parentId;

    FilterListSubscriber(HandoverListAllPresenter presenter, Context context, boolean showBlockingProgress, int parentId) {
        super(context, showBlockingProgress);
        this.presenter = presenter;
        this.parentId = parentId;
    }

    @Override
    public void onNext(List<FilterStatusBean> data) {
        showFilterDialog(data);
    }

    public void showFilterDialog(List<FilterStatusBean> data) {
        HandoverListAllPresenter.setFilterDialog(presenter,
                new FilterStatusAndTimeDialog(HandoverListAllPresenter.getContext(presenter), data, new FilterChangeListener(this)));
        // Checked options are taken from the freshly fetched data and replace whatever selection
        // the presenter held before.
        HandoverListAllPresenter.setFilterChildren(presenter,
                CheckedFilterCollector.create().getCheckedChildren(data));
        // The dialog has to be stored first, since the following calls read it back; the date
        // state comes from the presenter, so earlier choices survive a refetch.
        HandoverListAllPresenter.getFilterDialog(presenter).restoreState(
                HandoverListAllPresenter.isDateFilterOff(presenter), HandoverListAllPresenter.getBeginDate(presenter), HandoverListAllPresenter.getEndDate(presenter));
        HandoverListAllPresenter.getFilterDialog(presenter).setCheckedChildren(HandoverListAllPresenter.getFilterChildren(presenter));
        HandoverListAllPresenter.getFilterDialog(presenter).show();
    }
}

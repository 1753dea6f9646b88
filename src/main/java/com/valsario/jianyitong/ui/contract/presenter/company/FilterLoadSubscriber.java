/*
 * Receives the three filter groups loaded in ArchivesListCompanyPresenter.initData and turns them
 * into a visible filter dialog. It writes the dialog and its checked children straight into the
 * presenter's package fields. The three parent ids are kept so ArchivesFilterConfirmHandler can
 * map the user's ticks back to classify, status and warning ids.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import android.content.Context;

import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

public class FilterLoadSubscriber extends BaseLoadingObserver<List<FilterStatusBean>> {
    final ArchivesListCompanyPresenter presenter;
    final int classifyParentId;
    final int statusParentId;
    final int warningParentId;

    FilterLoadSubscriber(ArchivesListCompanyPresenter presenter, Context context, boolean hasht, int classifyParentId, int statusParentId, int warningParentId) {
        super(context, hasht);
        this.presenter = presenter;
        this.classifyParentId = classifyParentId;
        this.statusParentId = statusParentId;
        this.warningParentId = warningParentId;
    }

    @Override
    public void onNext(List<FilterStatusBean> t) {
        // A new dialog is built on every load, so a reload requested by onResume replaces the old
        // one.
        presenter.filterDialog = new FilterStatusAndTimeDialog(presenter.context, t,
                new ArchivesFilterConfirmHandler(this));
        // The starting ticks come from the loaded beans. The presenter's stored time range is
        // applied before the dialog is shown.
        presenter.filterStatuses = CheckedFilterCollector.create().getCheckedChildren(t);
        presenter.filterDialog.restoreState(presenter.allTime, presenter.startTime, presenter.endTime);
        presenter.filterDialog.setCheckedChildren(presenter.filterStatuses);
        presenter.filterDialog.show();
    }
}

/*
 * Turns the combined filter-group list into a FilterStatusAndTimeDialog for
 * ArchivesListAllPresenter. It records the children that are already checked, pushes the
 * presenter's time range and checked state into the dialog, and shows it. The dialog's confirm
 * goes to a FilterChangeListener built over this observer, which reads the presenter and the group
 * ids stored here.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

public class FilterStatusObserver extends BaseLoadingObserver
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with FilterChangeListener, which writes the confirmed filter back through this
     * reference.
     */
    final ArchivesListAllPresenter presenter;
    /**
     * The parent ids of the three groups (the presenter passes -1, -2 and -3);
     * FilterChangeListener matches checked children against them.
     */
    final int classifyFilterId;
    final int statusFilterId;
    final int warningFilterId;

    FilterStatusObserver(ArchivesListAllPresenter presenter, Context context, boolean showLoading, int classifyFilterId, int statusFilterId, int warningFilterId)
    {
        super(context, showLoading);
        this.presenter = presenter;
        this.classifyFilterId = classifyFilterId;
        this.statusFilterId = statusFilterId;
        this.warningFilterId = warningFilterId;
    }

    /**
     * Replaces the presenter's cached dialog, so later initData calls reuse this one until
     * forceReload is set. The checked children must be stored before setCheckedChildren reads them
     * back.
     */
    public void onFilterStatusLoaded(List<FilterStatusBean> filters)
    {
        if (PatchProxy.isSupport(new Object[] {filters}, this, changeQuickRedirect, false, 5618, new Class[] {List.class}, void.class))
        {
            PatchProxy.accessDispatchVoid(new Object[] {filters}, this, changeQuickRedirect, false, 5618, new Class[] {List.class}, void.class);
            return ;
        }
        ArchivesListAllPresenter.setFilterDialog(this.presenter, new FilterStatusAndTimeDialog(ArchivesListAllPresenter.getContext(this.presenter), filters, new FilterChangeListener(this)));
        // Starts from whatever the loaded groups already mark as checked, which reflects the
        // values the presenter passed to the providers.
        ArchivesListAllPresenter.setFilterChildren(this.presenter, CheckedFilterCollector.create().getCheckedChildren(filters));
        ArchivesListAllPresenter.getFilterDialog(this.presenter).restoreState(ArchivesListAllPresenter.isAllTime(this.presenter), ArchivesListAllPresenter.getStartTime(this.presenter), ArchivesListAllPresenter.getEndTime(this.presenter));
        ArchivesListAllPresenter.getFilterDialog(this.presenter).setCheckedChildren(ArchivesListAllPresenter.getFilterChildren(this.presenter));
        ArchivesListAllPresenter.getFilterDialog(this.presenter).show();
    }

    /**
     * Receives the list built by combineFilters in ArchivesListAllPresenter.initData and casts it,
     * so the upstream must emit a List of FilterStatusBean.
     */
    @Override
    public void onNext(Object object)
    {
        if (PatchProxy.isSupport(new Object[] {object}, this, changeQuickRedirect, false, 5619, new Class[] {Object.class}, void.class))
        {
            PatchProxy.accessDispatchVoid(new Object[] {object}, this, changeQuickRedirect, false, 5619, new Class[] {Object.class}, void.class);
            return ;
        }
        onFilterStatusLoaded((List<FilterStatusBean>) object);
    }
}

/*
 * Applies a confirmed filter dialog to ArchivesListAllPresenter. It stores the checked children
 * and the time settings, turns each group's checked child into that group's request value, resets
 * paging, and triggers a type-3 reload that replaces the list. It reaches the presenter and the
 * group ids through the FilterStatusObserver that created it.
 *
 * It also serves HandoverListAllPresenter: built over a FilterListSubscriber, it stores the
 * selected options and date range, derives the contract type id, clears the pager and re-queries,
 * reaching that presenter through the subscriber.
 */
package com.valsario.jianyitong.ui.contract.presenter.all;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

public class FilterChangeListener implements FilterStatusAndTimeDialog.FilterConfirmListener
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Provides the presenter and the three group parent ids.
     */
    final FilterStatusObserver observer;

    final FilterListSubscriber subscriber;

    FilterChangeListener(FilterStatusObserver observer)
    {
        this.observer = observer;
        this.subscriber = null;
    }

    FilterChangeListener(FilterListSubscriber subscriber) {
        this.observer = null;
        this.subscriber = subscriber;
    }

    /**
     * changeAbleTime is stored as the presenter's isAllTime, so when it is true the next request
     * sends no date range.
     */
    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> filters, boolean changeAbleTime, long startTime, long endTime)
    {
        if (PatchProxy.isSupport(new Object[] { filters, new Boolean(changeAbleTime), new Long(startTime), new Long(endTime) }, this, changeQuickRedirect, false, 5620, new Class[] { List.class, boolean.class, long.class, long.class }, void.class))
        {
            PatchProxy.accessDispatchVoid(new Object[] { filters, new Boolean(changeAbleTime), new Long(startTime), new Long(endTime) }, this, changeQuickRedirect, false, 5620, new Class[] { List.class, boolean.class, long.class, long.class }, void.class);
            return ;
        }
        if (this.subscriber != null) {
            onHandoverConfirm(filters, changeAbleTime, startTime, endTime);
            return ;
        }
        // Kept so that a reused dialog can be re-checked the next time initData shows it.
        ArchivesListAllPresenter.setFilterChildren(this.observer.presenter, filters);
        ArchivesListAllPresenter.setAllTime(this.observer.presenter, changeAbleTime);
        ArchivesListAllPresenter.setStartTime(this.observer.presenter, startTime);
        ArchivesListAllPresenter.setEndTime(this.observer.presenter, endTime);
        // Each group resolves independently. For example, if only a child with parentId -3 and id
        // 7 is checked, then classify and status become 0 (omitted) and warningStatus becomes 7.
        ArchivesListAllPresenter.setContractClassifyId(this.observer.presenter, ArchivesListAllPresenter.resolveChildId(this.observer.presenter, filters, this.observer.classifyFilterId));
        ArchivesListAllPresenter.setContractStatus(this.observer.presenter, ArchivesListAllPresenter.resolveChildId(this.observer.presenter, filters, this.observer.statusFilterId));
        ArchivesListAllPresenter.setWarningStatus(this.observer.presenter, ArchivesListAllPresenter.resolveChildId(this.observer.presenter, filters, this.observer.warningFilterId));
        // Paging is reset before the fetch so that the filtered results start from the tracker's
        // initial page.
        ArchivesListAllPresenter.getPageHelper(this.observer.presenter).clearState();
        // Type 3 makes bindContracts replace the data, and true is passed through as the callback
        // param.
        ArchivesListAllPresenter.fetchContracts(this.observer.presenter, 3, true, false);
    }

    private void onHandoverConfirm(List<FilterStatusBean.FilterChild> selectedFilters, boolean isFilterTimeOff, long startTimeMillis, long endTimeMillis) {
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

/*
 * Applies a confirmed filter-dialog choice to the presenter and reloads the list.
 * onConfirm stores the checked children and the time range. It turns the children into a
 * contract-type id through resolveChildId, using the parent id FilterObserver was created with. It
 * then rewinds the tracker and requests page code 3 so that the list is replaced.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.FilterStatusBean;

import java.util.List;

public class ChangeListCompanyPresenter$FilterObserver$FilterConfirmListener implements FilterStatusAndTimeDialog.FilterConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies both the presenter and the parent id (-1 from initData).
     */
    final ChangeListCompanyPresenter$FilterObserver observer;

    ChangeListCompanyPresenter$FilterObserver$FilterConfirmListener(ChangeListCompanyPresenter$FilterObserver observer) {
        this.observer= observer;
    }

    @Override
    public void onConfirm(List<FilterStatusBean.FilterChild> filter, boolean isAllTime, long startTime, long endTime) {
        if(PatchProxy.isSupport(new Object[]{filter, isAllTime,startTime,endTime},this, changeQuickRedirect,false,5828,new Class[]{List.class,boolean.class,long.class,long.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{filter, isAllTime,startTime,endTime},this, changeQuickRedirect,false,5828,new Class[]{List.class,boolean.class,long.class,long.class},void.class);

        }else{
            ChangeListCompanyPresenter.setFilterChildren(observer.presenter,filter);
            ChangeListCompanyPresenter.setAllTime(observer.presenter, isAllTime);
            ChangeListCompanyPresenter.setStartTime(observer.presenter, startTime);
            ChangeListCompanyPresenter.setEndTime(observer.presenter, endTime);
            // When no checked child has that parent id, the id becomes 0 and the contract-type
            // parameter is left out of the next request.
            ChangeListCompanyPresenter.setContractClassifyId(observer.presenter,
                                                     ChangeListCompanyPresenter.resolveChildId(observer.presenter, filter, observer.classifyId));
            // The page is rewound before requestPage because the request reads the page index and
            // size from the tracker. The tag is Boolean.TRUE and change is false.
            ChangeListCompanyPresenter.getPageHelper(observer.presenter).clearState();
            ChangeListCompanyPresenter.requestPage(observer.presenter, 3, Boolean.TRUE, false);
        }
    }
}

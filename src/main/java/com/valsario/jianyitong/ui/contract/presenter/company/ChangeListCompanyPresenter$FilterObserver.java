/*
 * Receives the filter options fetched in initData and turns them into the presenter's filter
 * dialog. onNext gets the one-element list built in initData and hands it to showFilterDialog.
 * That method creates the dialog with a FilterConfirmListener and records the entries already
 * checked in the fetched data as the presenter's filterChildren. It then restores the saved time
 * range and shows the dialog. All presenter state is read and written through the presenter's
 * static accessors.
 */
package com.valsario.jianyitong.ui.contract.presenter.company;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;

import java.util.List;

public class ChangeListCompanyPresenter$FilterObserver extends BaseLoadingObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are read by FilterConfirmListener when the dialog is confirmed.
     */
    final ChangeListCompanyPresenter presenter;
    final int classifyId;

    ChangeListCompanyPresenter$FilterObserver(ChangeListCompanyPresenter presenter, Context context,
                                                     boolean showError, int classifyId) {
        // showError is passed to BaseLoadingObserver.
        super(context, showError);
        this.presenter=presenter;
        this.classifyId= classifyId;
    }

    public void showFilterDialog(List<FilterStatusBean> filter) {
        if(PatchProxy.isSupport(new Object[]{filter},this, changeQuickRedirect,false,5826,new Class[]{List.class},void.class)){
             PatchProxy.accessDispatchVoid(new Object[]{filter},this, changeQuickRedirect,false,5826,new Class[]{List.class},void.class);

        }else{
            // Storing the dialog on the presenter means later initData calls reuse this instance
            // until onResume asks for a new one.
            ChangeListCompanyPresenter.setFilterDialog(presenter, new FilterStatusAndTimeDialog(ChangeListCompanyPresenter.getContext(this.presenter), filter,
                                                                         new ChangeListCompanyPresenter$FilterObserver$FilterConfirmListener(this)));
            // The checked state comes from the fetched data and overwrites the earlier selection,
            // so a rebuilt dialog starts from what the source marks as checked.
            ChangeListCompanyPresenter.setFilterChildren(presenter,CheckedFilterCollector.create().getCheckedChildren(filter));
            ChangeListCompanyPresenter.getFilterDialog(this.presenter).restoreState(ChangeListCompanyPresenter.isAllTime(this.presenter), ChangeListCompanyPresenter.getStartTime(this.presenter),
                                                                   ChangeListCompanyPresenter.getEndTime(this.presenter));
            ChangeListCompanyPresenter.getFilterDialog(this.presenter).setCheckedChildren(ChangeListCompanyPresenter.getFilterChildren(this.presenter));
            ChangeListCompanyPresenter.getFilterDialog(this.presenter).show();
        }
    }

    @Override
    public void onNext(Object t) {
        if(PatchProxy.isSupport(new Object[]{t},this, changeQuickRedirect,false,5827,new Class[]{Object.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{t},this, changeQuickRedirect,false,5827,new Class[]{Object.class},void.class);

        }else{
            // The item is the one-element list made by toList in initData.
            this.showFilterDialog((List) t);
        }
    }
}

/*
 * Connects ContactBasicInformationFragment's annotated fields to the views of an inflated layout
 * and clears them again. The constructor looks up each field by resource id, casts it to the
 * declared type and assigns it directly on the fragment. unbind then nulls every one of those
 * fields along with the stored target. The two halves have to list the same fields, so the
 * fragment stops holding its views once unbind has run.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class ContactBasicInformationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment between binding and unbinding; unbind sets it to null, which marks the
     * binding as spent.
     */
    private ContactBasicInformationFragment target;

    @UiThread
    public ContactBasicInformationFragment_ViewBinding(ContactBasicInformationFragment target, View source) {
        this.target = target;
        // Each lookup is required: ButterKnife throws if the id is absent from the layout or the
        // view has another type, and the quoted field name appears in that error.
        target.tvContractCode = Utils.findRequiredViewAsType(source, R.id.tv_contract_Code, "field 'tvContractCode'", TextView.class);
        target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'layoutBasicInfo'", LinearLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.contactType = Utils.findRequiredViewAsType(source, R.id.contact_type, "field 'contactType'", TextView.class);
        target.TvPartyA = Utils.findRequiredViewAsType(source, R.id.Tv_PartyA, "field 'TvPartyA'", TextView.class);
        target.TvPartyB = Utils.findRequiredViewAsType(source, R.id.Tv_PartyB, "field 'TvPartyB'", TextView.class);
        target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
        target.tv_calculation = Utils.findRequiredViewAsType(source, R.id.tv_calculation, "field 'tv_calculation'", TextView.class);
        target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
        target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
        target.sfgvSelectFileview = Utils.findRequiredViewAsType(source, R.id.sfgv_select_fileview, "field 'sfgvSelectFileview'", SelectFileGridView.class);
        target.llAddlayoutView = Utils.findRequiredViewAsType(source, R.id.ll_addlayout_view, "field 'llAddlayoutView'", LinearLayout.class);
        target.llContractWarningDataList = Utils.findRequiredViewAsType(source, R.id.ll_contractWarningDataList, "field 'llContractWarningDataList'", LinearLayout.class);
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactBasicInformationFragment target = this.target;
        // Calling unbind twice reaches this branch, because the first call already nulled target,
        // and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind fails fast even though the
        // fields below are still being reset.
        this.target = null;
        target.tvContractCode = null;
        target.layoutBasicInfo = null;
        target.projectName = null;
        target.tvContactName = null;
        target.contactType = null;
        target.TvPartyA = null;
        target.TvPartyB = null;
        target.tvSignDate = null;
        target.tv_calculation = null;
        target.tvBeginDate = null;
        target.tvEndDate = null;
        target.tvContractAmount = null;
        target.tvContractStatus = null;
        target.sfgvSelectFileview = null;
        target.llAddlayoutView = null;
        target.llContractWarningDataList = null;
        target.llProjectName = null;
    }
}

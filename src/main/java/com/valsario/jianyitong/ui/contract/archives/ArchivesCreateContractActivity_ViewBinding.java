/*
 * Fills the view fields of an ArchivesCreateContractActivity from a root view and later clears
 * them again. The constructor assigns each field from Utils.findRequiredViewAsType, passing a layout id, a text naming
 * the target field and the class the field is declared as. unbind sets every field back to null
 * and drops the stored activity. Binding must run before any bound field is read, and unbind may
 * run only once for each binding object.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

public class ArchivesCreateContractActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind runs. It is null afterwards, which is how a second
     * unbind call is detected.
     */
    private ArchivesCreateContractActivity activity;

    @UiThread
    public ArchivesCreateContractActivity_ViewBinding(ArchivesCreateContractActivity target) {
        // Uses the window's decor view as the root, so the activity must already have a window
        // whose hierarchy contains every id used below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArchivesCreateContractActivity_ViewBinding(ArchivesCreateContractActivity target, View view) {
        // Stored before the assignments so unbind can later reach the same activity and clear its
        // fields.
        this.activity = target;
        // Some layout ids differ from the field names they feed; for example sfg_file_list feeds
        // mSelectFileGridView. Renaming an id in the layout means changing it here, not renaming
        // the field.
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.mSelectFileGridView = Utils.findRequiredViewAsType(view, R.id.sfg_file_list, "field 'mSelectFileGridView'", SelectFileGridView.class);
        target.tvTypeOfContract = Utils.findRequiredViewAsType(view, R.id.tv_type_of_contract, "field 'tvTypeOfContract'", TextView.class);
        target.tv_startTime = Utils.findRequiredViewAsType(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_collect_money = Utils.findRequiredViewAsType(view, R.id.tv_collect_money, "field 'tv_collect_money'", TextView.class);
        target.tv_contract_status = Utils.findRequiredViewAsType(view, R.id.tv_contract_status, "field 'tv_contract_status'", TextView.class);
        target.etPartyA = Utils.findRequiredViewAsType(view, R.id.et_PartyA, "field 'etPartyA'", EditText.class);
        target.etPartyB = Utils.findRequiredViewAsType(view, R.id.et_PartyB, "field 'etPartyB'", EditText.class);
        target.tv_SignedDate = Utils.findRequiredViewAsType(view, R.id.tv_SignedDate, "field 'tv_SignedDate'", TextView.class);
        target.tv_settlement_method = Utils.findRequiredViewAsType(view, R.id.tv_settlement_method, "field 'tv_settlement_method'", TextView.class);
        // The three checkboxes are separate fields with separate ids, so adding a fourth needs
        // both a new assignment here and a new null line in unbind.
        target.cb_view = Utils.findRequiredViewAsType(view, R.id.cb_view, "field 'cb_view'", CheckBox.class);
        target.cb_view_one = Utils.findRequiredViewAsType(view, R.id.cb_view_one, "field 'cb_view_one'", CheckBox.class);
        target.cb_view_two = Utils.findRequiredViewAsType(view, R.id.cb_view_two, "field 'cb_view_two'", CheckBox.class);
        // This field is declared with the project's MoneyEditText rather than EditText, so the
        // layout element with this id must be of that type.
        target.etdaContractAmount = Utils.findRequiredViewAsType(view, R.id.etda_contract_amount, "field 'etdaContractAmount'", MoneyEditText.class);
        target.edtWaingValue = Utils.findRequiredViewAsType(view, R.id.edt_waing_value, "field 'edtWaingValue'", EditText.class);
        target.edtProportionValue = Utils.findRequiredViewAsType(view, R.id.edt_proportion_value, "field 'edtProportionValue'", EditText.class);
        target.edtContractCode = Utils.findRequiredViewAsType(view, R.id.edt_contract_code, "field 'edtContractCode'", EditText.class);
        target.layoutBasicInfo = Utils.findRequiredViewAsType(view, R.id.layout_basic_info, "field 'layoutBasicInfo'", LinearLayout.class);
        target.edtContractName = Utils.findRequiredViewAsType(view, R.id.edt_contract_name, "field 'edtContractName'", EditText.class);
        target.tvProjectView = Utils.findRequiredViewAsType(view, R.id.tv_project_view, "field 'tvProjectView'", TextView.class);
        target.llViewText = Utils.findRequiredViewAsType(view, R.id.ll_view_text, "field 'llViewText'", LinearLayout.class);
   }

    @Override
    @CallSuper
    public void unbind() {
        ArchivesCreateContractActivity target = this.activity;
        // Calling unbind twice throws instead of returning quietly, so callers must call it
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
       }
        // Cleared before the fields, so any later unbind call sees null and fails at the check
        // above.
        this.activity = null;
        // After this point every bound field is null, so code running on the activity after unbind
        // must not touch these views.
        target.mTitleView = null;
        target.tv_endTime = null;
        target.mSelectFileGridView = null;
        target.tvTypeOfContract = null;
        target.tv_startTime = null;
        target.tv_collect_money = null;
        target.tv_contract_status = null;
        target.etPartyA = null;
        target.etPartyB = null;
        target.tv_SignedDate = null;
        target.tv_settlement_method = null;
        target.cb_view = null;
        target.cb_view_one = null;
        target.cb_view_two = null;
        target.etdaContractAmount = null;
        target.edtWaingValue = null;
        target.edtProportionValue = null;
        target.edtContractCode = null;
        target.layoutBasicInfo = null;
        target.edtContractName = null;
        target.tvProjectView = null;
        target.llViewText = null;
    }
}

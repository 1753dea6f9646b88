/*
 * Lets the user enter a bank account or edit an existing one, with account name, bank, card number
 * and bank address, and save it to the server. onCreate binds the views and reads any existing
 * GmBankInfo from the "serializable_data" intent extra. It then sets up the card-number field and
 * pre-fills the form. Tapping the title's right text runs validateInput, which copies the fields
 * into bankInfo; only when all four fields are non-empty does submitBankInfo post the record. On
 * success, a package-local broadcast carries the saved record and the activity finishes with
 * RESULT_OK.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmBankInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CleanAndContainsEmojiEditText;
import com.valsario.jianyitong.view.ClearAndBankCardEditText;
import com.valsario.jianyitong.view.EditTextFormatWatcher;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddBankActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.editAccountName)
    CleanAndContainsEmojiEditText editAccountName;
    @BindView(R.id.editAccountBank)
    CleanAndContainsEmojiEditText editAccountBank;

    /**
     * Used by every method's PatchProxy check: when PatchProxy.isSupport reports a redirect for
     * the call, the work is dispatched through PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.editAccountNumber)
    ClearAndBankCardEditText editAccountNumber;
    @BindView(R.id.editAccountAddress)
    CleanAndContainsEmojiEditText editAccountAddress;

    /**
     * The record being edited. It is null for a new account unless one is passed in, is created in
     * validateInput if still null, and is then filled from the form, submitted and broadcast.
     */
    private GmBankInfo bankInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7006, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7006, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_bank);
            // Binding must follow setContentView, because the bound fields are looked up in the
            // inflated layout and every later step uses them.
            ButterKnife.bind(this);

            // The activity is passed as both listeners, so the back icon and the "保存" text both
            // arrive in onClick, as left_view and right_view.
            mTitleView.setTitleWithLeftIconAndRightText("添加账户", R.drawable.ic_back, "保存", this, this);

            // The extra is present only when editing; for a new account it is absent and bankInfo
            // stays null.
            bankInfo = (GmBankInfo) getIntent().getSerializableExtra("serializable_data");

            // The card field is configured before fillForm, so the watcher is already attached
            // when a stored number is written into it.
            setupCardNumberInput();
            fillForm();
        }
    }

    private void fillForm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7007, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7007, null, Void.TYPE);
            return;
        }
        // With no record passed in, the form is left empty.
        if (bankInfo != null) {
            editAccountName.setText(bankInfo.getBankAccountName());
            editAccountBank.setText(bankInfo.getBankName());
            editAccountNumber.setText(bankInfo.getBankCardNumber());
            editAccountAddress.setText(bankInfo.getBankAddress());
        }
    }

    private void setupCardNumberInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7008, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7008, null, Void.TYPE);
            return;
        }
        //卡号输入格式化
        EditTextFormatWatcher watcher = EditTextFormatWatcher.newInstance();
        watcher.attachTo(editAccountNumber);
        //设置为输入62位
        editAccountNumber.setMaxLength(62);
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7009, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7009, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // Nothing is sent when any field is empty; validateInput has already shown the
                // message.
                if (validateInput()) {
                    submitBankInfo();
                }
                break;
            default:
        }
    }

    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7011, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7011, null, Boolean.TYPE)).booleanValue();
        }
        // Reusing the passed-in record keeps its bank id, which onSaveSuccess uses to tell an
        // update from an add.
        if (bankInfo == null) {
            bankInfo = new GmBankInfo();
        }
        // Fields are copied into bankInfo before any check, so even a failed validation leaves the
        // record holding the current form text.
        bankInfo.setBankAccountName(editAccountName.getText().toString());
        bankInfo.setBankName(editAccountBank.getText().toString());
        // Spaces are removed, so "6222 0212 3456" is stored as "622202123456".
        bankInfo.setBankCardNumber(editAccountNumber.getText().toString().replace(" ", ""));
        bankInfo.setBankAddress(editAccountAddress.getText().toString());

        String msg = null;
        // Checks run in form order and only the first empty field is reported; with name and bank
        // both blank, only the name message is set.
        if (CommonUtils.isEmpty(bankInfo.getBankAccountName())) {
            msg = "开户名称未填写";
        } else if (CommonUtils.isEmpty(bankInfo.getBankName())) {
            msg = "开户银行未填写";
        } else if (CommonUtils.isEmpty(bankInfo.getBankCardNumber())) {
            msg = "开户账户未填写";
        } else if (CommonUtils.isEmpty(bankInfo.getBankAddress())) {
            msg = "开户行地址未填写";
        }
        if (msg != null) {
            showPromptToast(msg);
        }
        // True only when every field is non-empty.
        return msg == null;
    }

    private void submitBankInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7010, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7010, null, Void.TYPE);
            return;
        }
        // A single record is wrapped in a list, so the bankJson parameter is a JSON array with one
        // element.
        List<GmBankInfo> list = new ArrayList<>();
        list.add(bankInfo);
        // The request is tagged with this activity, which lets OkGo cancel it by that tag.
        String bankJson = new Gson().toJson(list);

        ((PostRequest) OkGo.post(ApiUrls.depositAddOrUpdateBankAccountUrl).tag(this)
                .params("bankJson", bankJson))
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7014, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 7014, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // The response content is not read; reaching onDataReceived alone counts as saved.
                            onSaveSuccess(response);
                        }
                    }

                    public void onSaveSuccess(BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 7012, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 7012, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // An empty bank id means the record had none, so it was added rather than
                        // edited, and the message follows that.
                        if (CommonUtils.isEmpty(bankInfo.getBankId())) {//新增成功
                            showInfoToast("添加银行账户成功！");
                        } else {
                            showInfoToast("修改银行账户成功！");
                        }
                        // setPackage limits delivery to receivers in this app; the saved record
                        // travels in the same "serializable_data" extra that this screen reads on
                        // launch.
                        Intent intent = new Intent("gm_bankInfoChange");
                        intent.setPackage(AddBankActivity.this.getPackageName());
                        intent.putExtra("serializable_data", bankInfo);
                        sendBroadcast(intent);
                        // The broadcast is sent before finish, and RESULT_OK tells a caller
                        // waiting on a result that the save went through.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 7013, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 7013, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // On failure the activity stays open with the form as entered, so the
                            // user can correct it and save again.
                            showPromptToast(errorMsg);
                        }
                    }
                });
    }
}

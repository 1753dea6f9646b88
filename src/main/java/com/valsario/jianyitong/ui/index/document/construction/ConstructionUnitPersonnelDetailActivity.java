/*
 * Shows one person's name and phone from the launching Intent and lets the user call that number.
 * When the Intent allows it, the screen also deletes the person from the project after a
 * confirmation. onCreate binds the views and calls loadIntentData, which stores the ids later sent
 * by deletePersonnel and decides whether the delete button is shown. Tapping delete opens a dialog
 * whose confirm button posts the request. Success returns RESULT_OK and closes the screen; failure
 * shows the server message and keeps it open.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.view.TitleView;

/**
 * 施工单位人员详情
 */
public class ConstructionUnitPersonnelDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.cp_name_value)
    TextView cpNameValue;

    @BindView(R.id.cp_phone_value)
    TextView cpPhoneValue;

    @BindView(R.id.cp_delete_personnel)
    TextView cpDeletePersonnel;

    @BindView(R.id.cp_name_key)
    TextView cpName;
    @BindView(R.id.cp_phone_key)
    TextView cpPhone;

    //职位id
    private int jobId;

    //公司id
    private int companyId;

    //项目id
    private long projectId;

    //人员id
    private int userId;

    /**
     * Read from the "isDelete" extra with a default of false, so the delete button stays hidden
     * unless the caller passes true.
     */
    private boolean canDelete;//是否可以删除

    //参建单位角色类型
    private int companyRoleType;

    /**
     * 删除人员
     */
    private void deletePersonnel() {
        // The project id goes into the URL. The job id, the deleted user's id, the role type and
        // the company id go as form parameters, each taken unchanged from the Intent, or -1 when
        // it was missing.
        OkGo.<String>post(ApiUrls.getProjectUserDeleteUrl(this.projectId))
                .tag(this)
                .params("jobId", this.jobId)
                .params("deleteUserId", this.userId)
                .params("companyRoleType", companyRoleType)
                .params("companyId",companyId)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void showError(String message, String reqNo) {
                        // The screen stays open, so the user can confirm the delete again.
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        showSuccessToast("删除成功");
                        // RESULT_OK tells the launching screen that a person was removed, and
                        // finish then closes this one.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * 加载传递进来的数据
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        projectId = intent.getLongExtra("projectId", -1);
        jobId = intent.getIntExtra("jobId", -1);
        userId = intent.getIntExtra("userId", -1);
        companyRoleType = intent.getIntExtra("companyRoleType",-1);
        companyId = intent.getIntExtra("companyId",-1);
        String title = intent.getStringExtra("title");
        String name = intent.getStringExtra("userName");
        String phone = intent.getStringExtra("userPhone");
        canDelete = intent.getBooleanExtra("isDelete", false);
        // GONE rather than INVISIBLE, so the layout takes back the button's space when deletion is
        // not allowed.
        cpDeletePersonnel.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
        // Name and phone are written into cpNameValue and cpPhoneValue; the call button later reads
        // the number back from cpPhoneValue.
        cpNameValue.setText(name);
        cpPhoneValue.setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_unit_personnel_detail);
        // bind must run after setContentView and before loadIntentData, because loadIntentData
        // writes to the bound views.
        ButterKnife.bind(this);
        loadIntentData();
    }

    @OnClick({R.id.cp_delete_personnel, R.id.cp_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cp_delete_personnel:
                showDeleteConfirmDialog();
                break;
            case R.id.cp_call_phone:
                // Dials the text that loadIntentData put into cpPhoneValue from the "userPhone" extra.
                CallUtil.callPhone(this, cpPhoneValue.getText().toString());
        }
    }


    /**
     * 显示删除人员确认对话框
     */
    private void showDeleteConfirmDialog() {
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        // The listener captures the local dialog. Cancel dismisses it, while confirm only starts
        // deletePersonnel and does not dismiss the dialog itself.
        dialog.setContent("确认要删除该人员？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                deletePersonnel();
            }
        });
        dialog.show();
    }
}

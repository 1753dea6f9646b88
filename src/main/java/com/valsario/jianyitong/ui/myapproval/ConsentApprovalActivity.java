/*
 * Collects one approver's decision on an approval item and posts it to the server. The launch
 * extras set the mode: type 0 rejects and shows the reason box, while type 1 approves and shows
 * the next-approver picker and a note field. isChangeApprove chooses between the change-approval
 * endpoint and the payment-processing endpoint. The picker's result comes back through
 * onActivityResult into selectedPersons, which checkAndSubmit and both submit methods then read.
 * On success the screen sends a broadcast, sets FundsProjectStatisticsActivity.sPageIndex to 1 and
 * closes.
 */
package com.valsario.jianyitong.ui.myapproval;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ConsentApprovalActivity extends BaseActivity implements View.OnClickListener {
    private String title;
    private TitleView titleView;
    private LinearLayout approvalNameLinear, inputRemarkLinear;
    private TextView approvalNameText;
    private Button submitButton;
    private EditText inputRemarkEdit;
    private TextView hintText;
    //0:驳回 1:同意
    private int type = 0;
    /**
     * Set from the launch intent with -1 as the default, and sent to the server unchanged in both
     * submit paths.
     */
    private int approveId;
    private int organizeUserId;
    private long projectId;
    /**
     * Starts empty and is replaced as a whole by the picker's result list; only element 0 is ever
     * read.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private CustomA2Dialog confirmDialog;
    private int refId;
    private ContainsEmojiEditText changeApproveNote;
    private boolean changeApprove;//是否是变更审批
    private LinearLayout changeApproveLinear;
    /**
     * Null when the launch intent lacks the extra; it is passed on to the picker only when it is
     * non-null.
     */
    ApproveType selectPersonAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consentapproval_activity);
        // initViews must run before bindListeners and initData, because both of those dereference
        // the view fields it assigns.
        initViews();
        bindListeners();
        initData();
    }



    private void initData() {
        title = getIntent().getStringExtra("title");
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
        // Every branch below tests type == 0, so any other value, not only 1, takes the approve
        // path.
        type = getIntent().getIntExtra("type", 0);
        approveId = getIntent().getIntExtra("approveId", -1);
        organizeUserId = getIntent().getIntExtra("mOrganizeUserId", -1);
        projectId = getIntent().getLongExtra("projectId", -1);
        refId = getIntent().getIntExtra("refId", 0);
        changeApprove = getIntent().getBooleanExtra("isChangeApprove", false);
        selectPersonAction = (ApproveType) getIntent().getSerializableExtra("selectPersonAction");
        // Both modes show the same views for the same type; the only difference is that an
        // ordinary approval sets the note hint to "备注".
        if (changeApprove) {
            if (type == 0) {
                inputRemarkLinear.setVisibility(View.VISIBLE);
                hintText.setText("驳回原因");
            } else {
                hintText.setText("选择下一审批人");
                approvalNameLinear.setVisibility(View.VISIBLE);
                changeApproveLinear.setVisibility(View.VISIBLE);
            }
        } else {
            if (type == 0) {
                inputRemarkLinear.setVisibility(View.VISIBLE);
                hintText.setText("驳回原因");
            } else {
                hintText.setText("选择下一审批人");
                approvalNameLinear.setVisibility(View.VISIBLE);
                changeApproveLinear.setVisibility(View.VISIBLE);
                changeApproveNote.setHint("备注");
            }
        }

    }

    private void bindListeners() {
        approvalNameLinear.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        approvalNameLinear = findViewById(R.id.approvalNameLinear);
        inputRemarkLinear = findViewById(R.id.inputRemarkLinear);
        changeApproveLinear = findViewById(R.id.changeApproveLly);
        approvalNameText = findViewById(R.id.approvalName);
        submitButton = findViewById(R.id.submit);
        inputRemarkEdit = findViewById(R.id.inputRemark);
        hintText = findViewById(R.id.hint);
        changeApproveNote = findViewById(R.id.changeApproveNote);
    }


    @Override
    public void onClick(View v) {

        // left_view is not registered in bindListeners; this activity is handed to titleView in
        // initData instead.
        switch (v.getId()) {
            case R.id.approvalNameLinear:
                Intent intent = new Intent(ConsentApprovalActivity.this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择审批人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("isMultiple", false);
                intent.putExtra("isMe", true);
                // Request code 1 here must match the check in onActivityResult, or the chosen
                // person is ignored.
                intent.putExtra("noSelectedId", organizeUserId);
                intent.putExtra("type", 0);
                if (selectPersonAction != null) {
                    intent.putExtra("selectPersonAction", selectPersonAction);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.left_view:
                finish();
                break;
            case R.id.submit:
               checkAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 检测必填选项是否被填写
     */
    public void checkAndSubmit(){
        // A change-approval approve requires a note. A reject requires a reason in either mode. An
        // ordinary approve needs no text, but asks for confirmation when no next approver is
        // chosen.
        if (changeApprove && type == 1) {
            if (TextUtils.isEmpty(changeApproveNote.getText().toString().trim())) {
                showCenterToast("请输入修改审批原因");
            } else {
                submit();
            }
        } else {
            if (type == 0) {
                if (TextUtils.isEmpty(inputRemarkEdit.getText().toString().trim())) {
                    showCenterToast("请输入驳回原因");
                } else {
                    submit();
                }
            } else {
                // An empty selection means no nextApproveUserId is sent. The dialog warns that the
                // payment will then pass directly and submits only on confirm.
                if (selectedPersons.size() == 0) {
                    confirmDialog = new CustomA2Dialog(ConsentApprovalActivity.this);
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setAllTexts("您未选择下一审批人，工程款将直接审核通过，是否继续提交？", "取消", "继续提交");
                    confirmDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                            confirmDialog.dismiss();
                            // Cancel also resets the shared page index, even though nothing is
                            // submitted.
                            FundsProjectStatisticsActivity.sPageIndex = 1;
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            // The dialog is not dismissed here; it closes only when a successful
                            // submit finishes the activity.
                            submit();
                        }
                    });
                    confirmDialog.show();
                } else {
                    submit();
                }
            }
        }
    }


    /**
     * Routes on isChangeApprove alone; type is read later, inside each submit method.
     */
    private void submit() {
        if (changeApprove) {
            submitChangeApprove();
        } else {
            submitApprove();
        }
    }

    /**
     * 提交变更审批
     */
    public void submitChangeApprove() {
        HttpParams params = new HttpParams();
        // approveStatus is 3 for a reject and 2 for an approve. The reason is taken from whichever
        // text field initData made visible for that type.
        if (type == 0) {
            params.put("approveStatus", 3);
            params.put("reason", inputRemarkEdit.getText().toString());
        } else {
            params.put("approveStatus", 2);
            params.put("reason", changeApproveNote.getText().toString());
            if (selectedPersons.size() != 0) {
                // Only the first person's id is sent. The key here is nextApproveUserIds, whereas
                // submitApprove uses nextApproveUserId.
                params.put("nextApproveUserIds", selectedPersons.get(0).getUserId());
            }
        }
        // Fixed type 19, refId and approveId are sent alongside the status fields built above.
        OkGo.<BaseResultModel>post(ApiUrls.approveBackoutUrl)
                .tag(this)
                .params("type", 19)
                .params("refId", refId)
                .params("approveId", approveId)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(ConsentApprovalActivity.this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onSubmitSuccess(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    // Both submit paths share this success sequence: a toast, the broadcast action
                    // string, finish, then the page-index reset.
                    public void onSubmitSuccess(BaseResultModel baseResultModel) {
                        showCenterToast("提交成功");
                        Intent intent = new Intent("com.zjyt.jyt.finishSponsorCashOut");
                        sendBroadcast(intent);
                        finish();
                        FundsProjectStatisticsActivity.sPageIndex = 1;
                    }
                });
    }

    /**
     * 提交审批
     */
    public void submitApprove() {
        HttpParams params = new HttpParams();
        if (type == 0) {
            params.put("approveStatus", 3);
            // Ordinary approvals send the text under approveReason, not under reason as in
            // submitChangeApprove.
            params.put("approveReason",inputRemarkEdit.getText().toString());//审批原因
        } else {
            params.put("approveStatus", 2);
            if (selectedPersons.size() != 0) {
                params.put("nextApproveUserId", selectedPersons.get(0).getUserId());
            }
            params.put("approveReason", changeApproveNote.getText().toString());
        }
        OkGo.<BaseResultModel>post(ApiUrls.paymentProcessingUrl)
                .tag(this)
                .params("approveId", approveId)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(ConsentApprovalActivity.this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onSubmitSuccess(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    public void onSubmitSuccess(BaseResultModel baseResultModel) {
                        showCenterToast("提交成功");
                        Intent intent = new Intent("com.zjyt.jyt.finishSponsorCashOut");
                        sendBroadcast(intent);
                        finish();
                        FundsProjectStatisticsActivity.sPageIndex = 1;
                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Ignores cancelled results and other request codes. The picker is launched with
            // isMultiple false, so the label shows the name at index 0.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            approvalNameText.setText(selectedPersons.get(0).getUserName());
        }
    }
}

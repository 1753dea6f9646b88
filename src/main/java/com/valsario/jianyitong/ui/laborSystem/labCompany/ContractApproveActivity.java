/*
 * Shows a labor contract's approval details from the server and lets the user either start an
 * approval or act on a pending step. onCreate reads the intent extras and hides the action views,
 * then posts a detail request. Its response fills the text fields and, depending on the
 * initiate_approval flag, reveals either the initiate button or the contract link plus the
 * approval timeline. Pass and reject open a text-entry screen, whose result is submitted from
 * onActivityResult. A successful initiate or submit broadcasts "labor_contract_status_change" and
 * closes the screen.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.model.laborSystem.LaborApproveDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同审批
 */
public class ContractApproveActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Request codes tell onActivityResult which button opened the text screen:
     * REQUEST_APPROVE_PASS leads to approveStatus 2 and REQUEST_APPROVE_REJECT to approveStatus 3.
     */
    public static final int REQUEST_APPROVE_PASS = 0X01;
    public static final int REQUEST_APPROVE_REJECT = 0X02;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.img_approval)
    ImageView imgApproval;
    @BindView(R.id.tvInitiateApproval)
    TextView tvInitiateApproval;
    @BindView(R.id.contractName)
    TextView contractName;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.lookContractDetail)
    TextView lookContractDetail;
    @BindView(R.id.approveRecyclerView)
    RecyclerView approveRecyclerView;
    @BindView(R.id.approvalPass)
    TextView approvalPass;
    @BindView(R.id.approvalRejected)
    TextView approvalRejected;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.rlApproveProgressText)
    RelativeLayout rlApproveProgressText;
    /**
     * Read once in initContractApproveData, defaulting to 0 when the extra is absent, and sent with all three
     * requests.
     */
    private int contractId;
    /**
     * Chooses the mode: true shows only the initiate button; false shows the contract link, the
     * timeline and possibly the pass/reject bar.
     */
    private boolean initiateApproval;
    /**
     * Stays null until the detail response arrives; the link that uses it becomes visible only
     * after that response has set it.
     */
    private String contractPdfUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_contract_approve);
        ButterKnife.bind(this);
        // initContractApproveData must run first because the request below sends contractId and the response
        // reveals views that initContractApproveData hid.
        initContractApproveData();
        loadContractApproveDetail();
    }

    private void initContractApproveData() {
        contractId = getIntent().getIntExtra("contractId", 0);
        initiateApproval = getIntent().getBooleanExtra("initiate_approval", false);
        // Everything actionable starts hidden, so nothing can be clicked until the response
        // decides which views apply.
        rlApproveProgressText.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        lookContractDetail.setVisibility(View.GONE);
        mTitleView.setTitleWithLeftIcon("审批内容", R.drawable.ic_back_blank, this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick({R.id.close, R.id.approvalPass, R.id.approvalRejected, R.id.tvInitiateApproval, R.id.lookContractDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Close goes back to the main screen and then removes this one, rather than just
                // returning to the previous screen.
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.approvalPass:
                // is_pass tells the text screen which action it serves; the entered text comes
                // back under this request code.
                Intent intent = new Intent(ContractApproveActivity.this, ApprovePassRejectOnlyTextActivity.class);
                intent.putExtra("is_pass", true);
                startActivityForResult(intent, REQUEST_APPROVE_PASS);
                break;
            case R.id.approvalRejected:
                intent = new Intent(ContractApproveActivity.this, ApprovePassRejectOnlyTextActivity.class);
                intent.putExtra("is_pass", false);
                startActivityForResult(intent, REQUEST_APPROVE_REJECT);
                break;
            case R.id.tvInitiateApproval:
                initiateContractApproval();
                break;
            case R.id.lookContractDetail:
                intent = new Intent(this, ContractViewActivity.class);
                intent.putExtra("type", 1);
                // Hands the URL from the detail response to the contract viewer; type is passed as
                // given.
                intent.putExtra("file_path", contractPdfUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载合同审批的详情
     */
    private void loadContractApproveDetail() {
        // Sends the contract id together with the logged-in user's company id; the result arrives
        // through onDataReceived or showError.
        OkGo.<LaborApproveDetail>post(ContractorApi.approvalProcessUrl)
                .tag(this)
                .params("contractId", contractId)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<LaborApproveDetail>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(LaborApproveDetail response) {
                        handleContractDetail(response);
                    }

                    private void handleContractDetail(LaborApproveDetail response) {
                        // With no progress object, the fields stay empty and all action views stay
                        // hidden.
                        if (response.getApproveProgressVO() != null) {
                            contractPdfUrl = response.getApproveProgressVO().getContractPdfUrl();
                            showApproveDetail(response.getApproveProgressVO());
                        }
                    }
                });
    }

    private void showApproveDetail(LaborApproveDetail.ApproveProgressVOBean approveProgressVO) {
        contractName.setText(approveProgressVO.getContractName());
        projectName.setText(approveProgressVO.getProjectName());
        companyName.setText(approveProgressVO.getCompanyName());

        // In initiate mode the timeline and the pass/reject bar are never shown, even if results
        // exist.
        if (initiateApproval) {
            tvInitiateApproval.setVisibility(View.VISIBLE);

        } else {
            lookContractDetail.setVisibility(View.VISIBLE);
            List<LaborApproveDetail.ApproveProgressVOBean.ApproveResultListBean> approveResultList = approveProgressVO.getApproveResultList();
            if (approveResultList != null && approveResultList.size() > 0) {
                // The last entry is treated as the current step. With entries [status 2 by user 5,
                // status 1 by user 9], user 9 sees the pass/reject bar and user 5 does not.
                LaborApproveDetail.ApproveProgressVOBean.ApproveResultListBean processing = approveResultList.get(approveResultList.size() - 1);
                // Only status 1 (in progress) assigned to the current user reveals the progress
                // header and the decision buttons.
                if (processing.getApproveStatus() == 1 && processing.getApproveUserId() == ShareData.getUser().getUserId()) {
                    rlApproveProgressText.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
            // The timeline is built in both cases of the check above, so viewers who cannot decide
            // still see the history.
            showApprovalProcess(approveProgressVO);
        }
    }

    private void showApprovalProcess(LaborApproveDetail.ApproveProgressVOBean approveProgressVOBean) {
        List<CommonApprovalProcess> approveResultBeans = new ArrayList<>();
        // The first row is built from the submitter and submit time with status 0 and the text
        // "发起审批", so the timeline always starts with the submission.
        approveResultBeans.add(new CommonApprovalProcess.Build()
                .setApproveUserName(approveProgressVOBean.getSubmitUserName())
                .setApproveReason("")
                .setApproveTime(CommonUtils.parseDateTimeToMillis(approveProgressVOBean.getSubmitTime()))
                .setCompanyDepartmentName("")
                .setApprovalStatus(0)
                .setApprovalStatusText("发起审批")
                .build());
        for (LaborApproveDetail.ApproveProgressVOBean.ApproveResultListBean approveProcessItem : approveProgressVOBean.getApproveResultList() != null ? approveProgressVOBean.getApproveResultList() : new ArrayList<LaborApproveDetail.ApproveProgressVOBean.ApproveResultListBean>()) {
            int approveStatus = approveProcessItem.getApproveStatus();
            // Maps server codes to labels: 1 is in progress, 2 passed, 3 rejected, 7 signed; any
            // other code, for example 5, gets an empty label.
            String statusText = approveStatus == 1 ? "审批中" : approveStatus == 2 ? "审批通过" : approveStatus == 3 ? "审批驳回" : approveStatus == 7 ? "已签署" : "";
            // The raw status is passed alongside the label, so the adapter receives the same code
            // numbers used above.
            approveResultBeans.add(new CommonApprovalProcess.Build()
                    .setApproveUserName(approveProcessItem.getApproveUserName())
                    .setApproveReason("")
                    .setApproveTime(CommonUtils.parseDateTimeToMillis(approveProcessItem.getApproveTime()))
                    .setCompanyDepartmentName("")
                    .setApprovalStatus(approveProcessItem.getApproveStatus())
                    .setApprovalStatusText(statusText)
                    .build());
        }

        CommonApprovalProcessAdapter adapter = new CommonApprovalProcessAdapter(approveResultBeans);
        approveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list does not scroll on its own inside its
        // enclosing layout.
        approveRecyclerView.setNestedScrollingEnabled(false);
        approveRecyclerView.setAdapter(adapter);
    }

    /**
     * 发起合同审批
     */
    private void initiateContractApproval() {
        // Starting an approval sends only the two ids; the server response body is not inspected
        // beyond reaching onDataReceived.
        OkGo.<BaseResultModel>post(ContractorApi.createContractApprovalUrl)
                .tag(this)
                .params("contractId", contractId)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        handleInitiateResult(response);
                    }

                    private void handleInitiateResult(BaseResultModel response) {
                        // The broadcast lets any receiver for this action refresh, and RESULT_OK
                        // tells the caller that an approval was started.
                        sendBroadcast(new Intent("labor_contract_status_change"));
                        showInfoToast("发起合同审批成功！");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 提交审批结果（通过或驳回）
     */
    public void submitApproval(boolean approved, String approveReason) {
        // approveStatus uses the same codes the timeline shows: 2 for pass and 3 for reject.
        // approveReason is the text typed on the entry screen.
        OkGo.<BaseResultModel>post(ContractorApi.processingApprovalUrl)
                .tag(this)
                .params("contractId", contractId)
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("approveStatus", approved ? 2 : 3)
                .params("approveReason", approveReason)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        handleSubmitResult(response);
                    }

                    private void handleSubmitResult(BaseResultModel response) {
                        // After submitting, the screen broadcasts and closes without calling
                        // setResult, so the caller receives the default result instead of
                        // RESULT_OK.
                        sendBroadcast(new Intent("labor_contract_status_change"));
                        showInfoToast("提交成功！");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Submission runs 200 ms after returning, through the handler field. A cancelled result or
        // missing data submits nothing, and an unknown request code is ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resultCode == RESULT_OK && data != null) {
                    // The reason is null if the text screen returned no "text" extra, and it is
                    // sent as is.
                    String reason = data.getStringExtra("text");
                    switch (requestCode) {
                        case REQUEST_APPROVE_PASS:
                            submitApproval(true, reason);
                            break;
                        case REQUEST_APPROVE_REJECT:
                            submitApproval(false, reason);
                            break;
                    }
                }
            }
        }, 200L);

    }

    /**
     * Created when the activity is constructed, on that thread's looper, so it already exists when
     * onActivityResult posts to it.
     */
    private Handler handler = new Handler();
}

/*
 * Screen for adding or editing a change record on a contract: it shows the contract's basic info
 * and files, loads the existing change in edit mode, then checks the form and posts it. Every URL
 * and branch depends on contractType: 1 and 3 use project-scoped URLs built from projectId and the
 * contractInfo part of responses, other types use company URLs and the contract part, and type 2
 * also hides the project-name and change-type rows. The chosen change type's code rides in
 * tvProcessingStatus's tag until the JSON is built. In edit mode the server's file list is kept so
 * that files removed from the add grid can be sent as ids to delete.
 */
package com.valsario.jianyitong.ui.contract.change;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.contract.ContractBasicInfoModel;
import com.valsario.jianyitong.model.contract.QueryContractClaimDetailsModel;
import com.valsario.jianyitong.model.contract.SubmitDataModel;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.claimant.util.ContractLabels;
import com.valsario.jianyitong.ui.laborSystem.worker.SelectArrivalTimeDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddChangeDetialActivity extends BaseFragmentActivity {
    /**
     * Consulted by the PatchProxy check at the top of every method in this class and its inner
     * classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.layout_basic_info)
    LinearLayout layoutBasicInfo;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_party_a)
    TextView tvPartyA;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.tv_signed_date)
    TextView tvSignedDate;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.layout_project_name)
    LinearLayout layoutProjectName;
    @BindView(R.id.tv_claim_time)
    TextView tvClaimTime;
    @BindView(R.id.tv_processing_status)
    TextView tvProcessingStatus;
    @BindView(R.id.et_claim_statement)
    EditText etClaimStatement;
    @BindView(R.id.sfg_add_file_list)
    SelectFileGridView sfgAddFileList;
    @BindView(R.id.layout_add_claim_info)
    LinearLayout layoutAddClaimInfo;
    @BindView(R.id.layout_warningdata)
    LinearLayout layoutWarningdata;
    @BindView(R.id.rv_warningdata)
    RecyclerView rvWarningdata;
    /**
     * Created on the first date-picker request and reused afterwards; applySelectedDate dismisses
     * it only when the chosen date passes the check.
     */
    private SelectArrivalTimeDialog arrivalTimeDialog;
    private int contractId;
    private int projectId;
    /**
     * Read from the Intent extra "contract_type", defaulting to 0; the values 1, 2 and 3 select
     * URLs, response parts, request keys and visible rows throughout.
     */
    private int contractType;
    /**
     * True when the Intent extra "is_editext" is set; it selects the title, the initial load path
     * and which submit method runs.
     */
    private boolean isEditing;
    /**
     * Id of the change being edited, -1 when the extra is missing; it is sent in loadChangeDetail
     * and written into the edit JSON.
     */
    private int changeId;
    /**
     * Files the server reported for the change being edited; stays null unless loadChangeDetail
     * succeeds, and is the baseline collectDeletedFileIds compares the add grid against.
     */
    private List<QueryContractClaimDetailsModel.FileListBean> fileList;
    @BindView(R.id.layout_file_list)
    LinearLayout layoutFileList;
    @BindView(R.id.sfg_look_file_list)
    SelectFileGridView sfgLookFileList;
    private AddChangeDetialAdapter adapter;
    @BindView(R.id.ll_changes_types)
    LinearLayout llChangesTypes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // As in every method here, when PatchProxy.isSupport reports a redirect the call goes to
        // PatchProxy.accessDispatchVoid (or accessDispatch for methods that return a value) and
        // the body is skipped; otherwise the body runs normally.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5238, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5238, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_change_detial_activity);
        // Binding must come before anything below touches the annotated views.
        ButterKnife.bind(this);
        contractId = getIntent().getIntExtra("contractId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        contractType = getIntent().getIntExtra("contract_type", 0);
        isEditing = getIntent().getBooleanExtra("is_editext", false);
        changeId = getIntent().getIntExtra("changeId", -1);
        // The title bar reads isEditing and contractType, so the Intent extras have to be read
        // first.
        initTitleBar();
        loadContractInfo();
        // In edit mode the add grid is bound only after the change detail arrives, either filled
        // with its files or, on error, empty; a new change gets an empty grid at once.
        if (isEditing) {
            loadChangeDetail();
        } else {
            bindAddFileGrid(null);
        }
        // Hidden unconditionally; loadContractInfo still fills the warning list adapter, it just
        // is not shown.
        layoutWarningdata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5255, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5255, null, Void.TYPE);
            return;
        }
        // Called on the add grid before the activity's own teardown.
        sfgAddFileList.unregisterPhotoReceiver();
        super.onDestroy();
    }

    /**
     * Only the change-date row and the change-type row are clickable here.
     */
    @OnClick({R.id.tv_claim_time, R.id.tv_processing_status})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5243, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5243, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_claim_time:
                showDatePicker(tvClaimTime);
                break;
            case R.id.tv_processing_status:
                showChangeTypePicker();
                break;
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5239, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5239, null, Void.TYPE);
            return;
        }
        mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        // The title tells the user whether an existing change is being edited or a new one added.
        String titleText = isEditing ? "编辑变更信息" : "添加变更信息";
        mTitleView.setTitleWithLeftIconAndRightText(
                titleText, R.drawable.ic_back_blank, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5262, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5262, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5263, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5263, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Checks run in a fixed order and the first empty field shows its prompt
                        // and stops: date, reason, change type (skipped for contract type 2, whose
                        // row is hidden), then at least one attachment in the add grid.
                        if (TextUtils.isEmpty(tvClaimTime.getText().toString())) {
                            showPromptToast("请选择变更日期");
                            return;
                        }
                        if (TextUtils.isEmpty(etClaimStatement.getText().toString())) {
                            showPromptToast("请填写变更原因");
                            return;
                        }
                        if (contractType != 2
                                && TextUtils.isEmpty(tvProcessingStatus.getText().toString())) {
                            showPromptToast("请选择变更类型");
                            return;
                        }
                        // Counts every path in the grid, including files already on the server, so
                        // an edited change that kept its old files passes.
                        if (sfgAddFileList.getSelectAllFilePath().size() == 0) {
                            showPromptToast("请上传变更附件");
                            return;
                        }
                        if (isEditing) {
                            submitEditedChange();
                        } else {
                            submitNewChange();
                        }
                    }
                });
        // Type 2 contracts have no change-type row, matching the skipped check above and the JSON
        // builders that leave changeType out for that type.
        if (contractType == 2) {
            llChangesTypes.setVisibility(View.GONE);
        } else {
            llChangesTypes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback from the date dialog; a date later than today is refused with a toast and the
     * dialog stays open, otherwise the date is written to the target and the dialog closes.
     */
    private void applySelectedDate(TextView target, String date) {
        if (PatchProxy.isSupport(new Object[]{target, date}, this, changeQuickRedirect, false, 5256, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, date}, this, changeQuickRedirect, false, 5256, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; the parts are joined without zero padding,
        // so month 3 day 5 produce "...-3-5", and CommonUtils.isDateBefore receives today in that
        // form first and the picked date second.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        String sysDate = y + "-" + m + "-" + d;
        // When today comes before the picked date, the pick is in the future and is rejected.
        if (CommonUtils.isDateBefore(sysDate, date)) {
            CommonUtils.showSuccessToast(AddChangeDetialActivity.this, "变更时间不能大于当前时间");
            return;
        }
        target.setText(date);
        arrivalTimeDialog.dismiss();
    }

    private void showDatePicker(TextView target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 5246, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 5246, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // The dialog and its callback are built once, so the callback keeps the target passed on
        // the first call; only tvClaimTime is ever passed.
        if (arrivalTimeDialog == null) {
            arrivalTimeDialog = new SelectArrivalTimeDialog(this, date -> applySelectedDate(target, date));
        }
        arrivalTimeDialog.show();
        arrivalTimeDialog.setCheckNotBeforeNow(false);
    }

    /**
     * Shows a bottom list of the items' display values with the target's current text preselected;
     * on confirm, the matching item's text goes into the target and its type code into the
     * target's tag, which the JSON builders later cast back to Integer.
     */
    private void showSingleChoiceDialog(TextView target, String title,
                                        List<ContractClassificationModel.SettlementMethod> dataList) {
        if (PatchProxy.isSupport(new Object[]{target, title, dataList}, this, changeQuickRedirect, false, 5245, new Class[]{TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, title, dataList}, this, changeQuickRedirect, false, 5245, new Class[]{TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        String selectedValue = target.getText().toString();
        List<String> names = new java.util.ArrayList<>();
        for (ContractClassificationModel.SettlementMethod item : dataList) {
            names.add(item.getValue());
        }
        StandardBottomDialog2 bottomDialog = new StandardBottomDialog2(AddChangeDetialActivity.this, title, names, selectedValue,
                (dialogTag, isOk, choice) -> {
                    if (PatchProxy.isSupport(new Object[]{dataList, target, dialogTag, Boolean.valueOf(isOk), choice}, null, changeQuickRedirect, true, 5257, new Class[]{List.class, TextView.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dataList, target, dialogTag, Boolean.valueOf(isOk), choice}, null, changeQuickRedirect, true, 5257, new Class[]{List.class, TextView.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    if (isOk) {
                        for (ContractClassificationModel.SettlementMethod item : dataList) {
                            if (item.getValue() == choice) {
                                target.setText(choice);
                                target.setTag(item.getType());
                            }
                        }
                    }
                });
        bottomDialog.show();
    }

    private void showChangeTypePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5244, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5244, null, Void.TYPE);
            return;
        }
        // The classification is held statically by ContractInfoLoader; if it has not been loaded
        // yet, tapping the row does nothing.
        ContractClassificationModel classification = ContractInfoLoader.contractClassification;
        if (classification != null) {
            showSingleChoiceDialog(tvProcessingStatus, "处理状态", classification.getChangeType());
        }
    }

    /**
     * Requests the contract's basic info through ContractInfoLoader and fills the header fields,
     * the warning list and the read-only file grid from the reply.
     */
    private void loadContractInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5250, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5250, null, Void.TYPE);
            return;
        }
        ContractInfoLoader.getInstance().loadBasicInfo(this, contractType, projectId, contractId,
                new CustomJsonCallBack<ContractBasicInfoModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5271, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5271, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(msg);
                    }

                    @Override
                    public void onDataReceived(ContractBasicInfoModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5272, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5272, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onContractLoaded(data);
                    }

                    // Types 1 and 3 read from getContractInfo(), all others from getContract();
                    // both wrap the same bean shape, so one mapping serves both.
                    public void onContractLoaded(ContractBasicInfoModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5270, new Class[]{ContractBasicInfoModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5270, new Class[]{ContractBasicInfoModel.class}, Void.TYPE);
                            return;
                        }
                        ContractBasicInfoModel.ContractBean contract = (contractType != 1 && contractType != 3
                                ? data.getContract() : data.getContractInfo()).getContract();
                        if (contract != null) {
                            tvContractNo.setText(contract.getContractCode());
                            // The project-name row is hidden for type 2, the same type that hides
                            // the change-type row.
                            layoutProjectName.setVisibility(contractType == 2 ? View.GONE : View.VISIBLE);
                            tvProjectName.setText(contract.getProjectName());
                            tvContractName.setText(contract.getContractName());
                            tvContractType.setText(contract.getContractClassifyName());
                            tvPartyA.setText(contract.getFirstParty());
                            tvPartyB.setText(contract.getSecondParty());
                            tvSignedDate.setText(contract.getRetSignDate());
                            // Payment method and status arrive as codes and are turned into labels
                            // through ContractLabels; the amount is formatted by
                            // CommonUtils.formatGroupedAmountOpt.
                            tvSettlementMethod.setText(ContractLabels.getPaymentMethodText(contract.getPaymentMethod()));
                            tvStartingTime.setText(contract.getBeginDateStr());
                            tvDeadline.setText(contract.getEndDateStr());
                            tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(contract.getContractAmount()));
                            tvContractStatus.setText(ContractLabels.getContractStatusText(contract.getContractStatus()));
                        }
                        List<ContractBasicInfoModel.ContractWarningDataList> warningList =
                                (contractType != 1 && contractType != 3
                                        ? data.getContract() : data.getContractInfo()).getContractWarningDataList();
                        // A null warning list leaves the recycler without an adapter; nested
                        // scrolling is turned off so the list scrolls with the surrounding page.
                        if (warningList != null) {
                            LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
                            rvWarningdata.setLayoutManager(lm);
                            adapter = new AddChangeDetialAdapter(warningList);
                            rvWarningdata.setAdapter(adapter);
                            rvWarningdata.setNestedScrollingEnabled(false);
                        }
                        List<ContractBasicInfoModel.FileListBean> fileList =
                                (contractType == 1 || contractType == 3)
                                        ? data.getContractInfo().getFileList()
                                        : data.getContract().getFileList();
                        // An empty list leaves the look grid without configuration.
                        if (fileList.size() != 0) {
                            List<FileBean> showFileList = new java.util.ArrayList<>();
                            for (ContractBasicInfoModel.FileListBean item : fileList) {
                                String displayUrl = item.getFileUrl();
                                // Image files are shown from their file URL; for other files a
                                // non-empty display URL is used instead, so the grid can show
                                // something viewable.
                                if (!FileUtil.isImageFile(displayUrl) && !CommonUtils.isEmptyString(item.getDisplayUrl())) {
                                    displayUrl = item.getDisplayUrl();
                                }
                                showFileList.add(new FileBean(item.getFileId(), item.getFileName(), displayUrl));
                            }
                            bindLookFileGrid(showFileList);
                        }
                    }
                });
    }

    /**
     * Configures the grid that shows the contract's own files; unlike the add grid it gets no span
     * count and no picker.
     */
    private void bindLookFileGrid(List<FileBean> claims) {
        if (PatchProxy.isSupport(new Object[]{claims}, this, changeQuickRedirect, false, 5252, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{claims}, this, changeQuickRedirect, false, 5252, new Class[]{List.class}, Void.TYPE);
            return;
        }
        sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(claims));
    }

    /**
     * Configures the grid holding the change's attachments, three per row, with the given files
     * (or none when null) preloaded, then creates its picker; onActivityResult forwards picker
     * results to this grid.
     */
    private void bindAddFileGrid(List<FileBean> claims) {
        if (PatchProxy.isSupport(new Object[]{claims}, this, changeQuickRedirect, false, 5253, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{claims}, this, changeQuickRedirect, false, 5253, new Class[]{List.class}, Void.TYPE);
            return;
        }
        sfgAddFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(claims)
                .setSpanCount(3));
        sfgAddFileList.createPicker();
    }

    /**
     * Returns the ids of server files from fileList that no longer appear in the add grid, e.g.
     * server ids 7, 8, 9 against grid beans with ids 7 and 0 gives [8, 9].
     */
    private ArrayList<Integer> collectDeletedFileIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5241, null, ArrayList.class)) {
            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5241, null, ArrayList.class);
        }
        ArrayList<Integer> deleteIds = new ArrayList<>();
        List<SelectFileGridBean> currentFiles = sfgAddFileList.getSelectAllFileBean();
        // Outside edit mode, or when the detail load failed, fileList is null and nothing is
        // reported as deleted.
        if (fileList != null) {
            for (QueryContractClaimDetailsModel.FileListBean item : fileList) {
                boolean existsOnServer = false;
                for (SelectFileGridBean bean : currentFiles) {
                    // Beans with id 0 are files picked locally in this session and never match a
                    // server id.
                    if (bean.getId() != 0 && bean.getId() == item.getFileId()) {
                        existsOnServer = true;
                        break;
                    }
                }
                if (!existsOnServer) {
                    deleteIds.add(item.getFileId());
                }
            }
        }
        LogUtil.error("删除id" + deleteIds.toString());
        return deleteIds;
    }

    /**
     * Posts the edited change: contractId and the change JSON, the grid's local files under a
     * type-specific key, and the removed server file ids under a second type-specific key.
     */
    private void submitEditedChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5240, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5240, null, Void.TYPE);
            return;
        }
        String url = (contractType == 1 || contractType == 3)
                ? ApiUrls.getUpdateContractChangeUrl(String.valueOf(projectId)) : ApiUrls.updateCompanyContractChangeUrl;
        PostRequest request = OkGo.post(url).tag(this);
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("contractChangeStr", buildEditChangeJson());
        // Company contracts use "companyContractFile" and "delFilesId"; types 1 and 3 use
        // "contractChangeFiles" and "deleteContractChangeIdList".
        if (contractType != 1 && contractType != 3) {
            // toLocalFiles drops remote paths, so files already on the server are not uploaded
            // again; they survive because their ids are left out of the delete list.
            params.putFileParams("companyContractFile", toLocalFiles(sfgAddFileList.getSelectAllFilePath()));
            // append every id under the same key instead of replacing it
            for (Integer fileId : collectDeletedFileIds()) {
                params.put("delFilesId", fileId, false);
            }
        } else {
            params.putFileParams("contractChangeFiles", toLocalFiles(sfgAddFileList.getSelectAllFilePath()));
            for (Integer fileId : collectDeletedFileIds()) {
                params.put("deleteContractChangeIdList", fileId, false);
            }
        }
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(AddChangeDetialActivity.this, true) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5265, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5265, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5266, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5266, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onEditSubmitted(data);
            }

            public void onEditSubmitted(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5264, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 5264, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showInfoToast("修改变更成功");
                // RESULT_OK lets the opening screen see that the change was saved before this one
                // finishes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Serializes the form into the contractChangeStr JSON for an edit; changeId is filled only in
     * edit mode and left null otherwise.
     */
    private String buildEditChangeJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5242, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5242, null, String.class);
        }
        SubmitDataModel data = new SubmitDataModel();
        data.contractId = contractId;
        data.changeDate = tvClaimTime.getText().toString();
        data.changeReason = etClaimStatement.getText().toString();
        if (isEditing) {
            data.changeId = changeId;
        } else {
            data.changeId = null;
        }
        // The type code comes from the tag set when the change type was chosen or when the detail
        // was loaded; if neither happened it is null.
        if (contractType != 2) {
            data.changeType = (Integer) tvProcessingStatus.getTag();
        }
        // Gson leaves null fields out of its output by default, so a null changeId or changeType
        // is absent from the JSON rather than written as null.
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Fetches the change by changeId and fills the date, change type, reason and add grid; this
     * runs only in edit mode.
     */
    private void loadChangeDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5251, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5251, null, Void.TYPE);
            return;
        }
        String url = (contractType == 1 || contractType == 3)
                ? ApiUrls.getProjectContractChangeUrl(String.valueOf(projectId))
                : ApiUrls.queryContractChangeUrl;
        PostRequest request = OkGo.post(url).tag(this);
        request.params("changeId", changeId);
        request.execute(new CustomJsonCallBack<QueryContractClaimDetailsModel>(AddChangeDetialActivity.this, true) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5274, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5274, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
                // The add grid is still bound, empty, so files can be attached even though the
                // detail failed to load.
                bindAddFileGrid(null);
            }

            @Override
            public void onDataReceived(QueryContractClaimDetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5275, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5275, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onDetailLoaded(data);
            }

            public void onDetailLoaded(QueryContractClaimDetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5273, new Class[]{QueryContractClaimDetailsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5273, new Class[]{QueryContractClaimDetailsModel.class}, Void.TYPE);
                    return;
                }
                tvClaimTime.setText(data.getContractChangeCustom().getChangeDateStr());
                // The stored change type code is matched against the classification's change types
                // to recover both the label and the tag; without the classification both stay
                // empty and the type check blocks submission.
                ContractClassificationModel classification = ContractInfoLoader.contractClassification;
                if (classification != null) {
                    for (ContractClassificationModel.SettlementMethod item : classification.getChangeType()) {
                        if (item.getType() == data.getContractChangeCustom().getChangeType()) {
                            tvProcessingStatus.setText(item.getValue());
                            tvProcessingStatus.setTag(item.getType());
                        }
                    }
                }
                etClaimStatement.setText(data.getContractChangeCustom().getChangeReason());
                // Kept as the baseline of server files for collectDeletedFileIds.
                fileList = data.getFileList();
                List<FileBean> showFileList = new java.util.ArrayList<>();
                for (QueryContractClaimDetailsModel.FileListBean item : fileList) {
                    String displayUrl = item.getFileUrl();
                    // Same display-URL choice as the contract file grid: non-image files use their
                    // display URL when one is present.
                    if (!FileUtil.isImageFile(displayUrl) && !CommonUtils.isEmptyString(item.getDisplayUrl())) {
                        displayUrl = item.getDisplayUrl();
                    }
                    showFileList.add(new FileBean(item.getFileId(), item.getFileName(), displayUrl));
                }
                // Preloading the server files into the add grid lets the user remove them; each
                // FileBean keeps its file id so collectDeletedFileIds can tell them apart from
                // newly picked files.
                bindAddFileGrid(showFileList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5254, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5254, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results go to the add grid, which owns the selection started by its picker.
        sfgAddFileList.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts a new change: the change JSON and the grid's local files; only types 1 and 3 also send
     * contractId as its own parameter, other types carry it only inside the JSON.
     */
    private void submitNewChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5247, null, Void.TYPE);
            return;
        }
        String url = (contractType == 1 || contractType == 3)
                ? ApiUrls.getAddContractChangeUrl(String.valueOf(projectId))
                : ApiUrls.addCompanyContractChangeUrl;
        PostRequest request = OkGo.post(url).tag(this);
        HttpParams params = new HttpParams();
        params.put("contractChangeStr", buildNewChangeJson());
        // Types 1 and 3 upload under "contractChangeFiles", company contracts under
        // "companyContractFile"; the same key split as in the edit request.
        if (contractType == 1 || contractType == 3) {
            params.put("contractId", contractId);
            params.putFileParams("contractChangeFiles", toLocalFiles(sfgAddFileList.getSelectAllFilePath()));
        } else {
            params.putFileParams("companyContractFile", toLocalFiles(sfgAddFileList.getSelectAllFilePath()));
        }
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(AddChangeDetialActivity.this, true) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5268, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5268, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5269, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5269, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onSubmitSuccess(data);
            }

            public void onSubmitSuccess(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5267, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 5267, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showInfoToast("添加变更成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Same fields as buildEditChangeJson except changeId, which is never set here.
     */
    private String buildNewChangeJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5248, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5248, null, String.class);
        }
        SubmitDataModel data = new SubmitDataModel();
        data.contractId = contractId;
        data.changeDate = tvClaimTime.getText().toString();
        data.changeReason = etClaimStatement.getText().toString();
        if (contractType != 2) {
            data.changeType = (Integer) tvProcessingStatus.getTag();
        }
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Turns grid paths into File objects for upload; paths beginning with "http" belong to files
     * already on the server and are skipped, so a grid holding only server files yields an empty
     * list.
     */
    private List<File> toLocalFiles(List<String> paths) {
        if (PatchProxy.isSupport(new Object[]{paths}, this, changeQuickRedirect, false, 5249, new Class[]{List.class}, List.class)) {
            return (List<File>) PatchProxy.accessDispatch(new Object[]{paths}, this, changeQuickRedirect, false, 5249, new Class[]{List.class}, List.class);
        }
        List<File> files = new java.util.ArrayList<>();
        // remote URLs are skipped, only local paths are uploaded
        for (String path : paths) {
            if (!path.startsWith("http")) {
                files.add(new File(path));
            }
        }
        return files;
    }

    /**
     * Adapter for the contract's warning settings, one item_warningdata_list row per entry, filled
     * from the contract basic info.
     */
    class AddChangeDetialAdapter extends BaseQuickAdapter<ContractBasicInfoModel.ContractWarningDataList, BaseViewHolder> {

        public AddChangeDetialAdapter(List<ContractBasicInfoModel.ContractWarningDataList> data) {
            super(R.layout.item_warningdata_list, data);
        }

        /**
         * Row text depends on the warning type id: 1 appends "天" to the value, 2 shows it as is, 3
         * appends "%"; any other id sets the title only.
         */
        protected void bindWarningItem(BaseViewHolder helper, ContractBasicInfoModel.ContractWarningDataList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5276, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5276, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.tv_warning_title, item.getContractWarningTypeName());
            if (item.getContractWarningTypeId() == 1) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue() + "天");
            } else if (item.getContractWarningTypeId() == 2) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue());
            } else if (item.getContractWarningTypeId() == 3) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue() + "%");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ContractBasicInfoModel.ContractWarningDataList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5277, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5277, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindWarningItem(helper, item);
        }
    }
}

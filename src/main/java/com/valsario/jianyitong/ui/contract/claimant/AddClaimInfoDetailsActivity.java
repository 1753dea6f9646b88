/*
 * Lets the user add a new claim against a contract, or edit an existing one, on a screen that also
 * shows that contract's read-only details. On create, the contract's basic info is loaded first.
 * In edit mode, the existing claim is fetched only after that load succeeds, and its values and
 * attachments pre-fill the form. The title bar's confirm button validates the form and then posts
 * either an add or an update request. The contract type picks the endpoints and the multipart
 * field names. When editing, the attachment IDs first loaded from the server are compared against
 * the grid's current contents to find which files were removed.
 */
package com.valsario.jianyitong.ui.contract.claimant;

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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectCalendarTimeDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.contract.ClaimInfoDetailsSubmitDataModel;
import com.valsario.jianyitong.model.contract.ClaimInfoDetailsUpdataSubmitDataModel;
import com.valsario.jianyitong.model.contract.ContractBasicInfoModel;
import com.valsario.jianyitong.model.contract.ProcessingStatusModel;
import com.valsario.jianyitong.model.contract.QueryContractClaimDetailsModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.claimant.util.ContractLabels;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing one claim; pageType is compared against the literals 1 and 2, which
 * match TYPE_ADD and TYPE_EDIT.
 */
public class AddClaimInfoDetailsActivity extends BaseFragmentActivity {public static final int TYPE_ADD = 1;
public static final int TYPE_EDIT = 2;

@BindView(R.id.view_title)
TitleView mViewTitle;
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
@BindView(R.id.tv_processing_status)
TextView tvProcessingStatus;
@BindView(R.id.layout_basic_info)
LinearLayout layoutBasicInfo;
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
@BindView(R.id.et_process_result)
EditText etProcessResult;
@BindView(R.id.sfg_look_file_list)
SelectFileGridView sfgLookFileList;
@BindView(R.id.layout_file_list)
LinearLayout layoutFileList;
@BindView(R.id.tv_claim_time)
TextView tvClaimTime;
@BindView(R.id.et_claim_statement)
EditText etClaimStatement;
@BindView(R.id.layout_process_result)
LinearLayout layoutProcessResult;
@BindView(R.id.sfg_add_file_list)
SelectFileGridView sfgAddFileList;
@BindView(R.id.layout_add_claim_info)
LinearLayout layoutAddClaimInfo;
@BindView(R.id.rv_warningdata)
RecyclerView rvWarningdata;
@BindView(R.id.layout_warningdata)
LinearLayout layoutWarningdata;
@BindView(R.id.layout_project_name)
LinearLayout layoutProjectName;

/**
 * Created on the first date tap and reused afterwards, so its confirm listener stays bound to the
 * TextView passed on that first call.
 */
private SelectCalendarTimeDialog calendarDialog;
/**
 * Caches the processing status options after the first successful fetch, so later taps open the
 * picker without another request.
 */
private ArrayList<ProcessingStatusModel.ProcessingStatusBean> processingStatusList;
private int contractId;
private int projectId = 0;
/**
 * Set only from the intent's "id" extra; it is sent as contractClaimId when loading details and as
 * claimId in the update JSON.
 */
private int claimId = 0;
/**
 * Types 1 and 3 read the contract from getContractInfo and use project-scoped URLs; type 2 reads
 * getContract, hides the project name row and uses the company field names.
 */
private int contractType;
private int pageType;
private String claimDate;
private String claimReason;
private String claimResult;
/**
 * Holds the attachments the server returned for the claim being edited; collectRemovedFileIds
 * diffs against it, so it stays null in add mode and removal is never reported there.
 */
private List<QueryContractClaimDetailsModel.FileListBean> fileList;
/**
 * Holds 1, 2 or 3 from parseStatusCode when the form is valid; 0 means no status label matched and
 * submission is blocked.
 */
private int claimStatus = 0;

private WarningDataListAdapter warningAdapter;

/**
 * Renders each contract warning row; the raw BaseQuickAdapter type forces the cast in convert.
 */
class WarningDataListAdapter extends BaseQuickAdapter {public WarningDataListAdapter(List<ContractBasicInfoModel.ContractWarningDataList> data) {super(R.layout.item_warningdata_list, data);}

    @Override
    protected void convert(BaseViewHolder holder, Object item) {bindWarningItem(holder, (ContractBasicInfoModel.ContractWarningDataList) item);}

    /**
     * Type 1 appends a day suffix, type 2 shows the value as is, and type 3 appends a percent
     * sign. Any other type ID leaves the content view untouched, so it keeps the layout's default
     * or recycled text.
     */
    protected void bindWarningItem(BaseViewHolder holder, ContractBasicInfoModel.ContractWarningDataList data) {holder.setText(R.id.tv_warning_title, data.getContractWarningTypeName());if (data.getContractWarningTypeId() == 1) {holder.setText(R.id.tv_warning_content, data.getContractWarningValue() + "天");} else if (data.getContractWarningTypeId() == 2) {holder.setText(R.id.tv_warning_content, data.getContractWarningValue());} else if (data.getContractWarningTypeId() == 3) {holder.setText(R.id.tv_warning_content, data.getContractWarningValue() + "%");}}
}

/**
 * Every extra defaults to 0 when absent. A missing "type" therefore takes the edit branch on
 * submit, since only pageType 1 means add. The warning section is hidden here unconditionally,
 * even though the adapter is filled later.
 */
@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {super.onCreate(savedInstanceState);setContentView(R.layout.activity_add_claim_basic_information);ButterKnife.bind(this);contractId = getIntent().getIntExtra("contractId", 0);claimId = getIntent().getIntExtra("id", 0);contractType = getIntent().getIntExtra("contract_type", 0);pageType = getIntent().getIntExtra("type", 0);projectId = getIntent().getIntExtra("projectId", 0);initTitleBar();loadContractInfo();layoutWarningdata.setVisibility(View.GONE);}

/**
 * Validation runs in a fixed order: claim date, reason, a recognised status, a result when the
 * status is 3, then at least one attachment. The first failure shows a toast and stops. The status
 * is parsed back from the label text, not from the tag set by the picker, so a pre-filled label
 * from the details load also counts.
 */
private void initTitleBar() {mViewTitle.setTitleRightColor(getResources().getColor(R.color.green_500));mViewTitle.setTitleWithLeftIconAndRightText(getIntent().getIntExtra("type", 0) == 1 ? "添加索赔信息" : "编辑索赔信息", R.drawable.ic_back_blank, "确定", new View.OnClickListener() {@Override
    public void onClick(View v) {finish();}
}, new View.OnClickListener() {@Override
    public void onClick(View v) {claimReason = etClaimStatement.getText().toString();claimResult = etProcessResult.getText().toString();claimDate = tvClaimTime.getText().toString();claimStatus = parseStatusCode(tvProcessingStatus.getText().toString());if (TextUtils.isEmpty(claimDate)) {showPromptToast("请选择索赔日期");return;}if (TextUtils.isEmpty(claimReason)) {showPromptToast("请填写索赔原因");return;}if (claimStatus == 0) {showPromptToast("请选择处理状态");return;}if (claimStatus == 3 && TextUtils.isEmpty(claimResult)) {showPromptToast("请填写处理结果");return;}if (sfgAddFileList.getSelectAllFilePath().size() == 0) {showPromptToast("请上传索赔附件");return;}if (pageType == 1) {submitAddClaim();} else {submitEditClaim();}}
});}

/**
 * Delegates the request to the shared loader, passing the project and contract IDs. The callback
 * fills the read-only contract section.
 */
private void loadContractInfo() {ContractInfoLoader.getInstance().loadBasicInfo(this, this.contractType, this.projectId, getIntent().getIntExtra("contractId", 0), new CustomJsonCallBack<ContractBasicInfoModel>(this, true) {@Override
    public void onDataReceived(ContractBasicInfoModel data) {onContractInfoLoaded(data);}

    // Edit mode starts loadClaimDetails from here, so claim details are requested only when the
    // contract object is non-null. Add mode sets up an empty attachment grid instead. For each
    // existing contract file, a non-image file with a non-empty display URL shows that URL; images
    // and files without one use the file URL. For example, a PDF with a preview URL shows the
    // preview.
    public void onContractInfoLoaded(ContractBasicInfoModel response) {ContractBasicInfoModel.ContractBean contract = ((contractType == 1 || contractType == 3) ? response.getContractInfo() : response.getContract()).getContract();if (contract != null) {if (pageType == 2) {loadClaimDetails();} else {setupAddFileGrid(null);}tvContractNo.setText(contract.getContractCode());layoutProjectName.setVisibility(contractType == 2 ? View.GONE : View.VISIBLE);tvProjectName.setText(contract.getProjectName());tvContractName.setText(contract.getContractName());tvContractType.setText(contract.getContractClassifyName());tvPartyA.setText(contract.getFirstParty());tvPartyB.setText(contract.getSecondParty());tvSignedDate.setText(contract.getRetSignDate());tvSettlementMethod.setText(ContractLabels.getPaymentMethodText(contract.getPaymentMethod()));tvStartingTime.setText(contract.getBeginDateStr());tvDeadline.setText(contract.getEndDateStr());tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(contract.getContractAmount()));tvContractStatus.setText(ContractLabels.getContractStatusText(contract.getContractStatus()));}List<ContractBasicInfoModel.ContractWarningDataList> warningDataList = (contractType == 1 || contractType == 3) ? response.getContractInfo().getContractWarningDataList() : response.getContract().getContractWarningDataList();if (warningDataList != null) {LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());rvWarningdata.setLayoutManager(layoutManager);warningAdapter = new WarningDataListAdapter(warningDataList);rvWarningdata.setAdapter(warningAdapter);rvWarningdata.setNestedScrollingEnabled(false);}List<ContractBasicInfoModel.FileListBean> fileList = (contractType == 1 || contractType == 3) ? response.getContractInfo().getFileList() : response.getContract().getFileList();layoutFileList.setVisibility((null == fileList || fileList.size() == 0) ? View.GONE : View.VISIBLE);if (fileList != null && fileList.size() != 0) {List<FileBean> files = new ArrayList<>();for (ContractBasicInfoModel.FileListBean file : fileList) {String imgUrl = !FileUtil.isImageFile(file.getFileUrl()) && !CommonUtils.isEmptyString(file.getDisplayUrl()) ? file.getDisplayUrl() : file.getFileUrl();files.add(new FileBean(file.getFileId(), file.getFileName(), imgUrl));}setupLookFileGrid(files);}}

    @Override
    public void showError(String msg, String code) {showPromptToast(msg);}
});}

/**
 * Types 1 and 3 post to the project-scoped claim URL built from projectId; every other type uses
 * the company claim detail URL.
 */
private void loadClaimDetails() {PostRequest request = OkGo.<QueryContractClaimDetailsModel>post((contractType == 1 || contractType == 3) ? ApiUrls.getProjectContractClaimUrl(String.valueOf(projectId)) : ApiUrls.queryContractClaimDetailUrl).tag(this);request.params("contractClaimId", claimId);request.execute(new CustomJsonCallBack<QueryContractClaimDetailsModel>(this, true) {@Override
    public void onDataReceived(QueryContractClaimDetailsModel data) {onDetailsLoaded(data);}

    // Fills the form from the stored claim and shows the result field only for status 3. fileList
    // is kept only when the server returned at least one file, so an empty list leaves it null.
    // The attachment grid is rebuilt with the existing files so the user can remove or add to
    // them.
    public void onDetailsLoaded(QueryContractClaimDetailsModel response) {if (response.getContractClaimCustom() != null) {tvClaimTime.setText(response.getContractClaimCustom().getClaimDateStr());tvProcessingStatus.setText(ContractLabels.getProcessStatusText(response.getContractClaimCustom().getClaimStatus()));etClaimStatement.setText(response.getContractClaimCustom().getClaimReason());etProcessResult.setText(response.getContractClaimCustom().getClaimResult());layoutProcessResult.setVisibility(response.getContractClaimCustom().getClaimStatus() == 3 ? View.VISIBLE : View.GONE);List<FileBean> files = new ArrayList<>();FileBean fileBean;if (response.getFileList() != null) {for (QueryContractClaimDetailsModel.FileListBean file : response.getFileList()) {fileBean = new FileBean(file.getFileId(), file.getFileName(), file.getFileUrl());files.add(fileBean);}}if (response.getFileList() != null && response.getFileList().size() != 0) {fileList = response.getFileList();}setupAddFileGrid(files);} else {setupAddFileGrid(null);}}

    @Override
    public void showError(String msg, String code) {showPromptToast(msg);}
});}

/**
 * A date is accepted only when CommonUtils.isNotAfterMonth(now, time) returns true; otherwise a
 * toast is shown and the dialog stays open. The dialog opens on the current field value when one
 * is set, else on the current time. A set value must be parseable by CommonUtils.parseDate.
 */
private void showClaimTimePicker(TextView textView) {if (calendarDialog == null) {calendarDialog = new SelectCalendarTimeDialog(this, (date, time) -> {if (!CommonUtils.isEmptyString(date)) {if (!CommonUtils.isNotAfterMonth(System.currentTimeMillis(), time)) {showSuccessToast("索赔时间不能大于今天！");} else {textView.setText(date);calendarDialog.dismiss();}} else {showSuccessToast("请选择时间！");}});}String claimTime = textView.getText().toString();calendarDialog.setSelectedTime(CommonUtils.isEmptyString(claimTime) ? System.currentTimeMillis() : CommonUtils.parseDate(claimTime).getTime());calendarDialog.show();}

/**
 * Fetches the status options once, without a loading indicator (the false flag), then opens the
 * picker. Later calls reuse the cached list.
 */
private void showProcessingStatusPicker() {if (processingStatusList == null) {PostRequest request = OkGo.<ProcessingStatusModel>post(ApiUrls.processingStatusAltUrl).tag(this);request.execute(new CustomJsonCallBack<ProcessingStatusModel>(this, false) {@Override
    public void onDataReceived(ProcessingStatusModel data) {onProcessingStatusLoaded(data);}

    public void onProcessingStatusLoaded(ProcessingStatusModel response) {processingStatusList = response.getProcessingStatus();showStatusPicker(tvProcessingStatus, "处理状态", processingStatusList);}

    @Override
    public void showError(String msg, String code) {showPromptToast(msg);}
});} else {showStatusPicker(tvProcessingStatus, "处理状态", processingStatusList);}}

/**
 * Option titles come from each bean's value, and the current label is passed as the preselected
 * entry. On a selection, the bean whose value matches the chosen object sets the label and stores
 * its type in the view tag. The result section is shown only for type 3, mirroring the submit
 * check.
 */
private void showStatusPicker(TextView textView, String title, ArrayList<ProcessingStatusModel.ProcessingStatusBean> resource) {String selectedValue = textView.getText().toString();ArrayList<String> titles = new ArrayList<>();for (Object obj : resource) {titles.add(((ProcessingStatusModel.ProcessingStatusBean) obj).getValue());}new StandardBottomDialog2(this, title, titles, selectedValue, (isCommitClick, isSelected, obj) -> {if (isSelected) {for (Object o : resource) {if (((ProcessingStatusModel.ProcessingStatusBean) o).getValue() == obj) {textView.setText(obj);textView.setTag(((ProcessingStatusModel.ProcessingStatusBean) o).getType());layoutProcessResult.setVisibility(((ProcessingStatusModel.ProcessingStatusBean) o).getType() == 3 ? View.VISIBLE : View.GONE);}}}}).show();}

/**
 * Only the date and status fields are wired here; the other views are display-only or handled by
 * the grids.
 */
@OnClick({R.id.tv_claim_time, R.id.tv_processing_status})
public void onViewClicked(View view) {switch (view.getId()) {case R.id.tv_claim_time:showClaimTimePicker(tvClaimTime);break;case R.id.tv_processing_status:showProcessingStatusPicker();break;default:break;}}

/**
 * Paths that begin with "http" are skipped, so only locally picked files become multipart uploads
 * and attachments already on the server are not sent again.
 */
private List<File> toFileList(List<String> imageUrlList) {List<File> fileList = new ArrayList<>();for (String url : imageUrlList) {if (!url.startsWith("http")) {fileList.add(new File(url));}}return fileList;}

/**
 * Read-only grid for the contract's own files, two per row, at most nine; a different mode value
 * from the add grid.
 */
private void setupLookFileGrid(List<FileBean> fileList) {sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE).setSignable(true).setLayoutRes(R.layout.layout_general_add_img2).setFiles(fileList).setSpanCount(2).setMaxCount(9));sfgLookFileList.createPicker();}

/**
 * Called with null in add mode or when the claim has no data, and with the existing attachments in
 * edit mode. Three per row, at most nine.
 */
private void setupAddFileGrid(List<FileBean> fileList) {sfgAddFileList.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD).setSignable(true).setLayoutRes(R.layout.layout_general_add_img2).setFiles(fileList).setSpanCount(3).setMaxCount(9));sfgAddFileList.createPicker();}

/**
 * Same fields as the add payload plus claimId, serialised by Gson into the contractClaimStr form
 * field.
 */
private String buildUpdateSubmitJson() {ClaimInfoDetailsUpdataSubmitDataModel dataModel = new ClaimInfoDetailsUpdataSubmitDataModel();dataModel.claimId = claimId;dataModel.contractId = contractId;dataModel.claimDate = claimDate;dataModel.claimReason = claimReason;dataModel.claimStatus = claimStatus;dataModel.claimResult = claimResult;Gson gson = new Gson();String json = gson.toJson(dataModel);return json;}

/**
 * Reads the claim fields captured during validation, so it must run after the confirm handler has
 * filled them.
 */
private String buildAddSubmitJson() {ClaimInfoDetailsSubmitDataModel dataModel = new ClaimInfoDetailsSubmitDataModel();dataModel.contractId = contractId;dataModel.claimDate = claimDate;dataModel.claimReason = claimReason;dataModel.claimStatus = claimStatus;dataModel.claimResult = claimResult;Gson gson = new Gson();String json = gson.toJson(dataModel);return json;}

/**
 * Returns the IDs of server files no longer in the grid. Grid entries with ID 0 never match. For
 * example, if the server had 5 and 7 and the grid now holds 5 plus a new local file with ID 0, the
 * result is [7]. It returns an empty list when fileList is null.
 */
private ArrayList<Integer> collectRemovedFileIds() {ArrayList<Integer> removedFiles = new ArrayList<>();List<SelectFileGridBean> allFileList = sfgAddFileList.getSelectAllFileBean();if (null != fileList) {for (QueryContractClaimDetailsModel.FileListBean file : fileList) {boolean contains = false;for (SelectFileGridBean file2 : allFileList) {if (file2.getId() != 0 && file2.getId() == file.getFileId()) {contains = true;break;}}if (!contains) {removedFiles.add(file.getFileId());}}}return removedFiles;}

/**
 * Types 1 and 3 post to the project update URL; any other type, including 0, uses the company
 * update URL. Removed IDs are added with the replace flag false, so each ID becomes a separate
 * value under the same key. Types other than 2 use contractClaimFiles and
 * deleteContractClaimFileIdList; type 2 uses companyContractFile and delFilesId.
 */
private void submitEditClaim() {PostRequest request = OkGo.<BaseResultModel>post((contractType == 1 || contractType == 3) ? ApiUrls.getUpdateProjectContractClaimUrl(String.valueOf(projectId)) : ApiUrls.updateContractClaimUrl).tag(this);HttpParams params = new HttpParams();params.put("contractId", contractId);params.put("contractClaimStr", buildUpdateSubmitJson());if (contractType != 2) {params.putFileParams("contractClaimFiles", toFileList(sfgAddFileList.getSelectAllFilePath()));ArrayList<Integer> removedFiles = collectRemovedFileIds();for (Integer removedFile : removedFiles) {params.put("deleteContractClaimFileIdList", removedFile, false);}} else {params.putFileParams("companyContractFile", toFileList(sfgAddFileList.getSelectAllFilePath()));ArrayList<Integer> removedFiles = collectRemovedFileIds();for (Integer removedFile : removedFiles) {params.put("delFilesId", removedFile, false);}}request.params(params);request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {@Override
    public void onDataReceived(BaseResultModel data) {onEditSuccess(data);}

    // Broadcasts the list change action so listening screens can refresh, then returns RESULT_OK
    // to the caller.
    public void onEditSuccess(BaseResultModel response) {showInfoToast("修改索赔成功");sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change"));setResult(RESULT_OK);finish();}

    @Override
    public void showError(String msg, String code) {showPromptToast(msg);}
});}

/**
 * Endpoint choice differs from editing: only type 2 uses the company add URL, and every other
 * value, including 0, gets the project-scoped URL. No delete list is sent because a new claim has
 * no server files.
 */
private void submitAddClaim() {PostRequest request = OkGo.<BaseResultModel>post((contractType == 2) ? ApiUrls.addContractClaimUrl : ApiUrls.getAddContractClaimUrl(String.valueOf(projectId))).tag(this);HttpParams params = new HttpParams();params.put("contractId", contractId);params.put("contractClaimStr", buildAddSubmitJson());if (contractType != 2) {params.putFileParams("contractClaimFiles", toFileList(sfgAddFileList.getSelectAllFilePath()));} else {params.putFileParams("companyContractFile", toFileList(sfgAddFileList.getSelectAllFilePath()));}request.params(params);request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {@Override
    public void onDataReceived(BaseResultModel data) {onAddSuccess(data);}

    // Unlike the edit path, this sends no list change broadcast and only reports RESULT_OK to the
    // caller.
    public void onAddSuccess(BaseResultModel response) {showInfoToast("添加索赔成功");setResult(RESULT_OK);finish();}

    @Override
    public void showError(String msg, String code) {showPromptToast(msg);}
});}

/**
 * Maps the three status labels (pending, in progress, completed) to 1, 2 and 3. Any other text,
 * including an empty label, gives 0, which the confirm handler treats as no status chosen.
 */
private int parseStatusCode(String processStatus) {int claimStatus = 0;switch (processStatus) {case "待处理":claimStatus = 1;break;case "处理中":claimStatus = 2;break;case "已完成":claimStatus = 3;break;default:break;}return claimStatus;}

/**
 * Forwards picker results to the add grid so files picked from camera or gallery reach it; the
 * read-only grid receives nothing.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {super.onActivityResult(requestCode, resultCode, data);sfgAddFileList.onActivityResult(requestCode, resultCode, data);}

/**
 * Both grids are called before super.onDestroy, while their views still exist.
 */
@Override
protected void onDestroy() {sfgAddFileList.unregisterPhotoReceiver();sfgLookFileList.unregisterPhotoReceiver();super.onDestroy();}
}

/*
 * Creates or edits a contract. The screen collects code, name, classification, parties, dates,
 * settlement method, amount, status, optional reminders and attachments, then posts them all as
 * one multipart request. onCreate reads the launch extras, wires the listeners and preloads
 * contract classifications; in edit mode it also loads the stored contract to prefill every field
 * and the attachment grid. The pageType extra selects between two endpoint families and two
 * response shapes: value 2 uses the company contract URLs and top-level response fields, while the
 * other values use project URLs and fields nested under getContractInfo(). Pickers store the
 * chosen id in each view's tag and buildSubmitJson reads those tags back, so a field's text and
 * tag must always be set together. On success the screen sends a list-change broadcast and
 * finishes.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valsario.jianyitong.model.contract.archives.ContractClassificationModel;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationSubmitDataModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.SearchAllContractProjectActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.laborSystem.worker.SelectArrivalTimeDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 创建/编辑合同界面
 */
public class ArchivesCreateContractActivity extends BaseFragmentActivity
        implements View.OnClickListener {

    /**
     * Shared redirect holder checked by every PatchProxy.isSupport guard in this class. When a
     * guard reports support, the call goes to PatchProxy.accessDispatch or accessDispatchVoid with
     * the same arguments, and the local body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.edt_contract_code)
    EditText edtContractCode;
    @BindView(R.id.edt_contract_name)
    EditText edtContractName;
    /**
     * The text shows the classification name and the tag holds its Integer id; buildSubmitJson
     * casts the tag and submits it as contractClassifyId.
     */
    @BindView(R.id.tv_type_of_contract)
    TextView tvTypeOfContract;
    @BindView(R.id.et_PartyA)
    EditText etPartyA;
    @BindView(R.id.et_PartyB)
    EditText etPartyB;
    @BindView(R.id.tv_SignedDate)
    TextView tv_SignedDate;
    /**
     * The tag holds the settlement method type that showOptionDialog or setSettlementMethodText
     * stored, and it is submitted as paymentMethod.
     */
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.etda_contract_amount)
    MoneyEditText etdaContractAmount;
    @BindView(R.id.sfg_file_list)
    SelectFileGridView mSelectFileGridView;
    /**
     * The tag holds the status type chosen in the picker or restored from the loaded contract; it
     * is submitted as contractStatus.
     */
    @BindView(R.id.tv_contract_status)
    TextView tv_contract_status;
    @BindView(R.id.ll_view_text)
    LinearLayout llViewText;
    /**
     * The tag holds the project id, set either by the project search result or by the loaded
     * contract; it is sent only when pageType is 1 or 3.
     */
    @BindView(R.id.tv_project_view)
    TextView tvProjectView;
    /**
     * Checkbox for reminder type 1. It enables edtWaingValue, whose input the range watcher limits
     * to 1-15.
     */
    @BindView(R.id.cb_view)
    CheckBox cb_view;
    @BindView(R.id.edt_waing_value)
    EditText edtWaingValue;
    /**
     * Checkbox for reminder type 2. Its value is the date picked into tv_collect_money, not typed
     * text.
     */
    @BindView(R.id.cb_view_one)
    CheckBox cb_view_one;
    @BindView(R.id.tv_collect_money)
    TextView tv_collect_money;
    /**
     * Checkbox for reminder type 3. It enables edtProportionValue, which the range watcher limits
     * to whole numbers up to 100.
     */
    @BindView(R.id.cb_view_two)
    CheckBox cb_view_two;
    @BindView(R.id.edt_proportion_value)
    EditText edtProportionValue;
    @BindView(R.id.layout_basic_info)
    LinearLayout layoutBasicInfo;

    /**
     * Created on the first tap of tv_collect_money and reused afterwards, so its listener keeps
     * the view from that first call.
     */
    private SelectArrivalTimeDialog collectMoneyDialog;

    private String projectName;
    /**
     * Null until the classification request succeeds. showContractClassifyPicker uses the null
     * check to decide between fetching the list and showing the dialog, and
     * setContractClassifyText leaves the view unchanged while the list is null.
     */
    private ArrayList<ContractClassificationModel.ContractClassifies> contractClassifies;

    /**
     * Static accessors let the anonymous callbacks read and write private state through an
     * activity reference. Each setter returns the value it stored.
     */
    public static int getPageType(ArchivesCreateContractActivity activity) {
        return activity.pageType;
    }

    public static int setProjectId(ArchivesCreateContractActivity activity, int id){
        activity.projectId = id;
        return id;
    }

    /**
     * Returns the raw list that getRemovedFileIds later compares against the grid.
     */
    public static List getExistingFileList(ArchivesCreateContractActivity activity) {
        return activity.existingFileList;
    }

    /**
     * Replaced on every successful detail load with the server's file list for the contract.
     */
    public static List setExistingFileList(ArchivesCreateContractActivity activity, List fileList) {
        activity.existingFileList = fileList;
        return fileList;
    }

    public static ArrayList setContractClassifies(ArchivesCreateContractActivity activity, ArrayList classifies) {
        activity.contractClassifies = classifies;
        return classifies;
    }

    /**
     * Each date dialog is built lazily on its first use and then reused for every later tap.
     */
    private SelectArrivalTimeDialog signedDateDialog;
    private SelectArrivalTimeDialog startTimeDialog;
    private SelectArrivalTimeDialog endTimeDialog;
    /**
     * Taken from the contractId extra, defaulting to -1. It is sent as a request parameter only in
     * edit mode.
     */
    private int contractId;
    /**
     * Starts from the projectId extra (default -1). It is overwritten by the loaded contract or by
     * the project search result, and it is used to build the project endpoint URLs.
     */
    private int projectId;
    private boolean isEdit;
    /**
     * Taken from the page_type extra, defaulting to -1. Value 2 selects the company endpoints and
     * flat response fields. Values 1 and 3 show the project row; any other value behaves like 1
     * for URLs and response shape.
     */
    private int pageType;
    /**
     * Initial contents of the attachment grid: an optional camera photo added in onCreate,
     * followed in edit mode by the contract's stored files.
     */
    private ArrayList<FileBean> selectedFiles = new ArrayList<>();
    /**
     * Files the server held when the contract was loaded. It is the baseline for computing
     * deletions and stays null when the screen is creating a contract.
     */
    private List<ContractBasicInfoModel.FileListBean> existingFileList;

    /**
     * Scans contractClassifies linearly for the given id and writes both the name and the id into
     * the view. When there is no match, or the list is null or empty, the view keeps its current
     * text and tag.
     */
    private void setContractClassifyText(int contractClassifyId, TextView contractClassicTV) {
        if (PatchProxy.isSupport(new Object[]{contractClassifyId, contractClassicTV}, this, changeQuickRedirect, false, 5104, new Class[]{int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{contractClassifyId, contractClassicTV}, this, changeQuickRedirect, false, 5104, new Class[]{int.class, TextView.class}, Void.TYPE);
            return;
        }
        if (this.contractClassifies != null && this.contractClassifies.size() > 0) {
            for (ContractClassificationModel.ContractClassifies contractClassify : ArchivesCreateContractActivity.this.contractClassifies) {
                if (contractClassify.getContractClassifyId() == contractClassifyId) {
                    contractClassicTV.setText(contractClassify.getContractClassifyName());
                    contractClassicTV.setTag(contractClassifyId);
                }
            }
        }
    }

    /**
     * Static entry point used by the title bar's confirm button to reach the private
     * submitContract.
     */
    public static void triggerSubmit(ArchivesCreateContractActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 5125, new Class[]{ArchivesCreateContractActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 5125, new Class[]{ArchivesCreateContractActivity.class}, Void.TYPE);
            return;
        }
        activity.submitContract();
    }

    /**
     * The first call (from onCreate) only fetches and caches the classification list and returns
     * without showing anything. Later calls show the picker once the list is cached. If the list
     * is still null because a request is pending or has failed, a tap sends another request
     * instead of opening the picker.
     */
    private void showContractClassifyPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5105, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5105, null, Void.TYPE);
            return;
        }

        if (contractClassifies == null) {
            // Company pages (pageType 2) query the company classification endpoint; every other
            // page type uses the general one.
            PostRequest request = (PostRequest) OkGo.post(pageType == 2 ? ApiUrls.queryCompanyContractClassifyUrl : ApiUrls.contractClassificationUrl).tag(this);
            // When editing, the contract id is sent along with the classification request.
            if (isEdit) {
                request.params("contractId",  contractId);
            }
            request.execute(new CustomJsonCallBack<ContractClassificationModel>(this, false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(ContractClassificationModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5143, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5143, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    handleClassifications(response);
                }

                public void handleClassifications(ContractClassificationModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5142, new Class[]{ContractClassificationModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5142, new Class[]{ContractClassificationModel.class}, Void.TYPE);
                        return;
                    }
                    // The two endpoints wrap the list differently: the company response uses
                    // getData(), and the others use getContractClassifies().
                    if (getPageType(ArchivesCreateContractActivity.this) == 2) {
                        setContractClassifies(ArchivesCreateContractActivity.this, model.getData());
                    } else {
                        setContractClassifies(ArchivesCreateContractActivity.this, model.getContractClassifies());
                    }
                }


                // Errors are swallowed, so contractClassifies stays null and the next tap on the
                // type field retries the request.
                @Override
                public void showError(String errorMessage, String errorCode) {
                }


            });
            // Even a successful fetch does not open the dialog for this call; the user must tap
            // the field again.
            return;
        }

        // Reached only when the list is already cached; the field's own view is passed so the
        // dialog writes the selection back into it.
        showContractClassifyDialog(tvTypeOfContract, "合同类型", contractClassifies);
    }

    /**
     * Lists only classifications whose isIfAvailable() is true. On OK it finds the type whose name
     * matches the result and stores the name as text and the id as tag.
     */
    private void showContractClassifyDialog(final TextView textView, String title, ArrayList<ContractClassificationModel.ContractClassifies> types) {
        if (PatchProxy.isSupport(new Object[]{textView, title, types}, this, changeQuickRedirect, false, 5111, new Class[]{TextView.class, String.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, title, types}, this, changeQuickRedirect, false, 5111, new Class[]{TextView.class, String.class, ArrayList.class}, Void.TYPE);
            return;
        }

        // The field's current text goes to the dialog as its hint, so an empty field passes an
        // empty string.
        String hint = textView.getText().toString();
        ArrayList<String> dialogData = new ArrayList<>();
        for (ContractClassificationModel.ContractClassifies method : types) {
            if(method.isIfAvailable()) {
                dialogData.add(method.getContractClassifyName());
            }
        }

        new StandardBottomDialog2(this, title, dialogData, hint, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean isCancelBtn, boolean isOkButton, String result) {
                if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isCancelBtn), Boolean.valueOf(isOkButton), result}, this, changeQuickRedirect, false, 5129, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isCancelBtn), Boolean.valueOf(isOkButton), result}, this, changeQuickRedirect, false, 5129, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                } else if (isOkButton) {
                    // The search covers every type, not only the available ones shown, so the id
                    // is found for any displayed name.
                    for (ContractClassificationModel.ContractClassifies type : types) {
                        if (type.getContractClassifyName() == result) {
                            textView.setText(result);
                            textView.setTag(type.getContractClassifyId());
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * Offers contract statuses from the classification data that ContractInfoLoader holds in a
     * static field. When that data is null the tap does nothing and shows no message.
     */
    private void showContractStatusPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5109, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5109, null, Void.TYPE);
            return;
        }
        ContractClassificationModel data = ContractInfoLoader.contractClassification;
        if (data != null) {
            showOptionDialog(tv_contract_status, "合同状态", data.getContractStatus());
        }
    }

    /**
     * Serialises the form into the contractStr JSON. It assumes submitContract has already checked
     * that the required fields are non-empty. Ids come from view tags rather than text, so each
     * picker must have set its tag.
     */
    private String buildSubmitJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5103, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5103, null, String.class);
        }
        ContractClassificationSubmitDataModel submitDataModel = new ContractClassificationSubmitDataModel();
        submitDataModel.contractCode = edtContractCode.getText().toString();
        submitDataModel.contractName = edtContractName.getText().toString();
        // Tags are cast to Integer; the classification, settlement and status tags are only ever
        // set with int ids by the pickers and restore methods.
        submitDataModel.contractClassifyId = (Integer) tvTypeOfContract.getTag();
        // Project id is sent only for pages that show the project row; it is the tag converted to
        // a string, for example tag 42 becomes "42".
        if (pageType == 3 || pageType == 1) {
            submitDataModel.projectId = tvProjectView.getTag() + "";
        }else {
            submitDataModel.projectId = null;
        }
        submitDataModel.firstParty = etPartyA.getText().toString();
        submitDataModel.secondParty = etPartyB.getText().toString();
        submitDataModel.signDate = tv_SignedDate.getText().toString();
        submitDataModel.paymentMethod = (Integer) tv_settlement_method.getTag();
        submitDataModel.beginDate = tv_startTime.getText().toString();
        submitDataModel.endDate = tv_endTime.getText().toString();
        // Grouping commas are stripped before sending, so a field showing 1,234,567.89 submits
        // 1234567.89.
        submitDataModel.contractAmount = etdaContractAmount.getText().toString().replace(",", "");
        submitDataModel.contractStatus = (Integer) tv_contract_status.getTag();
        // With Gson's default settings, null fields are left out of the JSON. A create request
        // therefore carries no contractId, and non-project pages carry no projectId.
        if (isEdit) {
            submitDataModel.contractId = contractId;
        } else {
            submitDataModel.contractId = null;
        }


        return new Gson().toJson(submitDataModel);
    }

    /**
     * Converts grid paths into File objects for upload. Paths starting with http are skipped
     * because they point to files already on the server. For example, an http URL for a stored
     * file plus /sdcard/a.jpg yields one File for /sdcard/a.jpg.
     */
    private List<File> toFileList(List<String> localPics) {
        if (PatchProxy.isSupport(new Object[]{localPics}, this, changeQuickRedirect, false, 5102, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{localPics}, this, changeQuickRedirect, false, 5102, new Class[]{List.class}, List.class);
        }
        List<File> picsFileList = new ArrayList<>();
        for (String path : localPics) {
            if (path.startsWith("http")) {
                continue;
            }
            File file = new File(path);
            picsFileList.add(file);
        }
        return picsFileList;
    }

    /**
     * Validates the form, builds the multipart parameters and posts them. The success callback
     * broadcasts the list change and closes the screen, and a failure shows a toast.
     */
    private void submitContract() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5100, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5100, null, Void.TYPE);
            return;
        }
        String submitUrl;
        if (!isEdit) {
            // Four endpoints: create or update, each in a company form (pageType 2) or a project
            // form built from projectId.
            submitUrl = pageType == 2 ? ApiUrls.createCompanyContractUrl : ApiUrls.getAddContractUrl(projectId + "");
        } else {
            submitUrl = pageType == 2 ? ApiUrls.updateCompanyContractUrl : ApiUrls.getUpdateContractUrl(projectId + "");
        }

        // The request object is built before validation; any early return below simply drops it
        // unsent.
        PostRequest request = (PostRequest) OkGo.post(submitUrl).tag(this);


        // Required fields are checked in screen order, and the first empty one stops submission
        // with its own toast. Picker fields are tested by their displayed text, not by their tag.
        if (TextUtils.isEmpty(edtContractCode.getText().toString())) {
            showShortToast("合同编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtContractName.getText().toString())) {
            showShortToast("合同名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvTypeOfContract.getText().toString())) {
            showShortToast("合同类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPartyA.getText().toString())) {
            showShortToast("甲方单位名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPartyB.getText().toString())) {
            showShortToast("乙方单位名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(tv_SignedDate.getText().toString())) {
            showShortToast("签署日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(tv_settlement_method.getText().toString())) {
            showShortToast("结算方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(tv_startTime.getText().toString())) {
            showShortToast("开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
            showShortToast("截止时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(etdaContractAmount.getText().toString())) {
            showShortToast("合同金额不能为空");
            return;
        }
        if (TextUtils.isEmpty(tv_contract_status.getText().toString())) {
            showShortToast("合同状态不能为空");
            return;
        }
        // A project name is required only on pageType 3; pageType 1 receives it from the launch
        // intent.
        if (pageType == 3) {
            if (TextUtils.isEmpty(tvProjectView.getText().toString())) {
                showShortToast("项目名称不能为空");
                return;
            }
        }
        // Counts every path in the grid, remote and local, so an edit that keeps at least one
        // stored file passes without any new upload.
        if (mSelectFileGridView.getSelectAllFilePath().size() == 0) {
            showShortToast("附件不能为空");
            return;
        }

        // Only checked reminders are added. A checked reminder with an empty value aborts the
        // whole submission, and an unchecked one is omitted rather than sent empty.
        List<ContractClassificationSubmitDataModel.WarningModel> warningList = new ArrayList<>();
        if (cb_view.isChecked()) {
            ContractClassificationSubmitDataModel.WarningModel warningModel = new ContractClassificationSubmitDataModel.WarningModel();
            // Reminder type ids match those read back in loadContractDetail: 1 for the day count,
            // 2 for the collection date, 3 for the payment proportion.
            warningModel.contractWarningTypeId = 1;
            if (TextUtils.isEmpty(edtWaingValue.getText().toString())) {
                showShortToast("合同到期天数不能为空");
                return;
            } else {
                warningModel.contractWarningValue = edtWaingValue.getText().toString();
            }
            warningList.add(warningModel);
        }
        if (cb_view_one.isChecked()) {
            ContractClassificationSubmitDataModel.WarningModel warningModel = new ContractClassificationSubmitDataModel.WarningModel();
            warningModel.contractWarningTypeId = 2;
            if (TextUtils.isEmpty(tv_collect_money.getText().toString())) {
                showShortToast("待收支款到期提醒不能为空");
                return;
            } else {
                warningModel.contractWarningValue = tv_collect_money.getText().toString();
            }
            warningList.add(warningModel);
        }
        if (cb_view_two.isChecked()) {
            ContractClassificationSubmitDataModel.WarningModel warningModel = new ContractClassificationSubmitDataModel.WarningModel();
            warningModel.contractWarningTypeId = 3;
            if (TextUtils.isEmpty(edtProportionValue.getText().toString())) {
                showShortToast("支付比例提醒不能为空");
                return;
            } else {
                warningModel.contractWarningValue = edtProportionValue.getText().toString();
            }
            warningList.add(warningModel);
        }
        // contractStr carries all the main fields as one JSON string, while attachments and
        // reminders travel as separate parameters.
        String jsonStr = buildSubmitJson();//主要信息json
        HttpParams params = new HttpParams();
        params.put("contractStr", jsonStr);
        // Company and project endpoints expect different parameter names for the same data: the
        // file list, the reminder JSON and, below, the deleted file ids.
        if (pageType == 2) {
            params.putFileParams("companyContractFile", toFileList(mSelectFileGridView.getSelectAllFilePath()));
            params.put("contractWarningDataList", new Gson().toJson(warningList));
        } else {
            params.putFileParams("contractFiles", toFileList(mSelectFileGridView.getSelectAllFilePath()));
            params.put("contractWarningData", new Gson().toJson(warningList));
        }
        // Only edits send deletions, computed by comparing the files loaded from the server with
        // those still in the grid.
        if (isEdit) {
            if (pageType == 2) {
                ArrayList<Integer> array = getRemovedFileIds();
                for (int id : array) {
                    boolean _true = false;
                    // OkGo's isReplace flag is false here, so each id is appended under the same
                    // key instead of overwriting the previous one; ids 8 and 12 go out as two
                    // delFilesId values.
                    params.put("delFilesId", id,new boolean[]{_true});
                }
            } else {
                ArrayList<Integer> deleteContractFileIdList = getRemovedFileIds();
                for (int id : deleteContractFileIdList) {
                    boolean _true = false;
                    params.put("deleteContractFileIdList", id,new boolean[]{_true});
                }
            }

        }
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BaseResultModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5141, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5141, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleSuccess(response);
                }
            }

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 5140, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 5140, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Server or network errors leave the form open and unchanged so the user can
                    // retry.
                    CommonUtils.showErrorToast(ArchivesCreateContractActivity.this,errorMessage);
                }
            }

            // Sends a broadcast carrying the contract list change action and then finishes this
            // screen.
            public void handleSuccess(BaseResultModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5139, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5139, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    ArchivesCreateContractActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change"));
                    ArchivesCreateContractActivity.this.finish();
                }
            }
        });
    }

    /**
     * Returns the ids of server files that are no longer in the grid. For example, if files 7, 8
     * and 9 were loaded and the grid now holds beans with ids 7, 0 and 9, the result is [8]. When
     * existingFileList is null, the result is empty.
     */
    private ArrayList<Integer> getRemovedFileIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5101, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5101, null, ArrayList.class);
        }
        ArrayList<Integer> remove = new ArrayList<>();
        List<SelectFileGridBean> selectAllFileBean = this.mSelectFileGridView.getSelectAllFileBean();
        if (this.existingFileList != null) {
            for (ContractBasicInfoModel.FileListBean fileBean : this.existingFileList) {
                boolean inList = false;
                for (SelectFileGridBean file : selectAllFileBean) {
                    // Grid beans with id 0 never count as a match, since the stored file ids they
                    // are compared with are server ids.
                    if (file.getId() != 0 && file.getId() == fileBean.getFileId()) {
                        inList = true;
                        break;
                    }
                }
                if (!inList) {
                    remove.add(fileBean.getFileId());
                }
            }
        }
        return remove;
    }

    /**
     * In edit mode, fetches the contract and prefills every field, the reminders and the
     * attachment grid, then sets the classification after a delay. When creating, it only sets up
     * the grid. Either way, setupFileGrid runs once per screen.
     */
    private void loadContractDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5094, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5094, null, Void.TYPE);
            return;
        }
        if (isEdit) {
            String contractInfoUrl;
            // Project pages (1 and 3) fetch through the project URL built from the projectId
            // extra; the others use the general contract query.
            if (pageType == 1 || pageType == 3) {
                contractInfoUrl = ApiUrls.getProjectContractUrl(projectId + "");
            } else {
                contractInfoUrl = ApiUrls.queryContractUrl;
            }
            PostRequest request = (PostRequest) OkGo.post(contractInfoUrl).tag(this);
            request.params("contractId", contractId);
            request.execute(new CustomJsonCallBack<ContractBasicInfoModel>(this, false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(ContractBasicInfoModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5127, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5127, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    handleBasicInfo(response);
                }

                public void handleBasicInfo(ContractBasicInfoModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5126, new Class[]{ContractBasicInfoModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5126, new Class[]{ContractBasicInfoModel.class}, Void.TYPE);
                        return;
                    }
                    ContractBasicInfoModel.ContractBean contract;
                    // The company response exposes the contract at the top level, while the
                    // project response nests it inside getContractInfo().
                    if (getPageType(ArchivesCreateContractActivity.this) == 2) {
                        contract = data.getContract();

                    }else {
                        contract = data.getContractInfo().getContract();
                    }
                    edtContractCode.setText(contract.getContractCode());
                    // Code and name can be seen but not changed while editing; the other fields
                    // stay editable.
                    edtContractCode.setEnabled(false);
                    edtContractName.setText(contract.getContractName());
                    edtContractName.setEnabled(false);
                    etPartyA.setText(contract.getFirstParty());
                    etPartyB.setText(contract.getSecondParty());
                    tv_SignedDate.setText(contract.getRetSignDate());
                    // Settlement method and status are resolved through the ContractInfoLoader
                    // cache; if that cache is null they stay empty and untagged, and
                    // submitContract will then ask for them.
                    applySettlementMethod(ArchivesCreateContractActivity.this,contract.getPaymentMethod(), tv_settlement_method);
                    tvProjectView.setText("" + contract.getProjectName());
                    tvProjectView.setTag(contract.getProjectId());
                    // Taking the project id from the contract keeps the update URL and any later
                    // project search consistent with the stored contract.
                    setProjectId(ArchivesCreateContractActivity.this,contract.getProjectId());
                    tv_startTime.setText("" + contract.getBeginDateStr());
                    tv_endTime.setText("" + contract.getEndDateStr());
                    etdaContractAmount.setText(contract.getContractAmount());
                    applyContractStatus(ArchivesCreateContractActivity.this,contract.getContractStatus(), tv_contract_status);

                    List<ContractBasicInfoModel.ContractWarningDataList> list;
                    if (!(getPageType(ArchivesCreateContractActivity.this)== 2)) {
                        list = data.getContractInfo().getContractWarningDataList();
                    }else {
                        list = data.getContractWarningDataList();
                    }

                    // Each stored reminder checks its box and fills its value. Type 1 goes to the
                    // day count, type 3 to the proportion, and any other type to the collection
                    // date.
                    if (list != null && list.size() > 0) {
                        for (ContractBasicInfoModel.ContractWarningDataList bean:list) {
                            if (bean.getContractWarningTypeId()== 1) {
                                cb_view.setChecked(true);
                                edtWaingValue.setText(bean.getContractWarningValue());
                            }else if (bean.getContractWarningTypeId()== 3) {
                                cb_view_two.setChecked(true);
                                edtProportionValue.setText(bean.getContractWarningValue());
                            } else {
                                cb_view_one.setChecked(true);
                                tv_collect_money.setText(bean.getContractWarningValue());
                            }
                        }
                    }else {
                        // With no stored reminders, all three boxes are cleared, which overrides
                        // anything set earlier in onCreate.
                        cb_view.setChecked(false);
                        cb_view_two.setChecked(false);
                        cb_view_one.setChecked(false);
                    }

                    // Stores the server file list as the baseline that getRemovedFileIds later
                    // uses to detect deletions.
                    if (getPageType(ArchivesCreateContractActivity.this) == 2) {
                        setExistingFileList(ArchivesCreateContractActivity.this,data.getFileList());
                    }else {
                        setExistingFileList(ArchivesCreateContractActivity.this,data.getContractInfo().getFileList());
                    }
                    if (getExistingFileList(ArchivesCreateContractActivity.this) != null) {
                        for (ContractBasicInfoModel.FileListBean file : (List<ContractBasicInfoModel.FileListBean>) getExistingFileList(ArchivesCreateContractActivity.this)) {
                            FileBean f = new FileBean();
                            f.setFileName(file.getFileName());
                            // The server file id stays on the bean so the file can be matched
                            // against existingFileList later.
                            f.setId(file.getFileId());
                            // Images display their file URL. Other files prefer the display URL,
                            // fall back to the file URL, and are left out of the grid when both
                            // are empty.
                            if (FileUtil.isImageFile(file.getFileName())) {
                                f.setFilePath(file.getFileUrl());
                            } else {
                                if (!TextUtils.isEmpty(file.getDisplayUrl())) {
                                    f.setFilePath(file.getDisplayUrl());
                                } else if (!TextUtils.isEmpty(file.getFileUrl())) {
                                    f.setFilePath(file.getFileUrl());
                                } else {
                                    continue;
                                }
                            }
                            getSelectedFiles(ArchivesCreateContractActivity.this).add(f);
                        }
                        // Both branches build the grid from selectedFiles, which may already start
                        // with a camera photo added in onCreate.
                        refreshSelectedFiles(ArchivesCreateContractActivity.this,getSelectedFiles(ArchivesCreateContractActivity.this));
                        LogUtil.errorTagged("调试", "111");
                    } else {
                        refreshSelectedFiles(ArchivesCreateContractActivity.this,getSelectedFiles(ArchivesCreateContractActivity.this));
                        LogUtil.errorTagged("调试", "222");

                    }
                    // Copied into a final local so the delayed Runnable can capture it.
                    final ContractBasicInfoModel.ContractBean bean = contract;
                    // 延迟设置合同类型，等待合同分类数据加载
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5128, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5128, null, Void.TYPE);
                            } else {
                                // After the 500 ms delay, the id is resolved against
                                // contractClassifies. If that list still has not arrived, the type
                                // field stays empty with a null tag until the user picks a type.
                                applyContractClassify(ArchivesCreateContractActivity.this,bean.getContractClassifyId(), tvTypeOfContract);
                            }
                        }
                    }, 500);
                }

                // Load failures show the error and close the screen, so a blank form is never
                // submitted as an update.
                @Override
                public void showError(String errorMessage, String errorCode) {
                    CommonUtils.showErrorToast(ArchivesCreateContractActivity.this, errorMessage);
                    ArchivesCreateContractActivity.this.finish();
                }
            });
        } else {
            // A new contract starts with only the camera photo, if there is one, in the grid.
            setupFileGrid(selectedFiles);
            LogUtil.errorTagged("调试", "333");

        }
    }

    /**
     * Static wrappers like this one let the detail callback reach the private setters that fill a
     * view's text and tag.
     */
    public static void applyContractClassify(ArchivesCreateContractActivity activity, int contractClassifyId, TextView contractClassicTV) {
        if (PatchProxy.isSupport(new Object[]{activity,contractClassifyId, contractClassicTV}, null, changeQuickRedirect, true, 5124, new Class[]{ArchivesCreateContractActivity.class,int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity,contractClassifyId, contractClassicTV}, null, changeQuickRedirect, true, 5124, new Class[]{ArchivesCreateContractActivity.class,int.class, TextView.class}, Void.TYPE);
            return;
        }
        activity.setContractClassifyText(contractClassifyId, contractClassicTV);
    }

    public static void applySettlementMethod(ArchivesCreateContractActivity activity, int paymentMethod, TextView tvSettlementMethod) {
        if (PatchProxy.isSupport(new Object[]{activity,paymentMethod,tvSettlementMethod}, null, changeQuickRedirect, true, 5121, new Class[]{ArchivesCreateContractActivity.class,int.class,TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity,paymentMethod,tvSettlementMethod}, null, changeQuickRedirect, true, 5121, new Class[]{ArchivesCreateContractActivity.class,int.class,TextView.class}, Void.TYPE);
            return;
        }
        activity.setSettlementMethodText(paymentMethod, tvSettlementMethod);
    }

    public static void applyContractStatus(ArchivesCreateContractActivity activity, int contractStatus, TextView tvContractStatus) {
        if (PatchProxy.isSupport(new Object[]{activity,contractStatus,tvContractStatus}, null, changeQuickRedirect, true, 5122, new Class[]{ArchivesCreateContractActivity.class,int.class,TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity,contractStatus,tvContractStatus}, null, changeQuickRedirect, true, 5122, new Class[]{ArchivesCreateContractActivity.class,int.class,TextView.class}, Void.TYPE);
            return;
        }
        activity.setContractStatusText(contractStatus,tvContractStatus);
    }

    /**
     * Returns the live field rather than a copy, so items added through it land directly in
     * selectedFiles.
     */
    public static ArrayList getSelectedFiles(ArchivesCreateContractActivity activity) {
        return activity.selectedFiles;
    }

    /**
     * Rebuilds the grid configuration from the given list by delegating to setupFileGrid.
     */
    public static void refreshSelectedFiles(ArchivesCreateContractActivity activity, List fileList) {
        if (PatchProxy.isSupport(new Object[]{activity,fileList}, null, changeQuickRedirect, true, 5123, new Class[]{ArchivesCreateContractActivity.class,List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity,fileList}, null, changeQuickRedirect, true, 5123, new Class[]{ArchivesCreateContractActivity.class,List.class}, Void.TYPE);
            return;
        }
        activity.setupFileGrid(fileList);
    }

    /**
     * Looks the id up among the cached settlement methods, which the classification model exposes
     * as getProcessingStatus(). With no cache or no match, the view is left unchanged.
     */
    private void setSettlementMethodText(int methodId, TextView methodTextView) {
        if (PatchProxy.isSupport(new Object[]{methodId, methodTextView}, this, changeQuickRedirect, false, 5106, new Class[]{int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{methodId, methodTextView}, this, changeQuickRedirect, false, 5106, new Class[]{int.class, TextView.class}, Void.TYPE);
            return;
        }
        ContractClassificationModel data = ContractInfoLoader.contractClassification;
        if (data == null) {
            return;
        }
        ArrayList<ContractClassificationModel.SettlementMethod> processingStatus = data.getProcessingStatus();
        if (processingStatus != null && processingStatus.size() > 0) {
            for (ContractClassificationModel.SettlementMethod method : processingStatus) {
                if (method.getType() == methodId) {
                    methodTextView.setText(method.getValue());
                    methodTextView.setTag(methodId);
                }
            }
        }
    }

    /**
     * Same lookup as setSettlementMethodText, but against the cached contract status list.
     */
    private void setContractStatusText(int statusId, TextView statusTextView) {
        if (PatchProxy.isSupport(new Object[]{statusId, statusTextView}, this, changeQuickRedirect, false, 5108, new Class[]{int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{statusId, statusTextView}, this, changeQuickRedirect, false, 5108, new Class[]{int.class, TextView.class}, Void.TYPE);
            return;
        }
        ContractClassificationModel data = ContractInfoLoader.contractClassification;
        if (data == null) {
            return;
        }
        ArrayList<ContractClassificationModel.SettlementMethod> processingStatus = data.getContractStatus();
        if (processingStatus != null && processingStatus.size() > 0) {
            for (ContractClassificationModel.SettlementMethod method : processingStatus) {
                if (method.getType() == statusId) {
                    statusTextView.setText(method.getValue());
                    statusTextView.setTag(statusId);
                }
            }
        }
    }

    /**
     * Routes taps on the picker fields and the project row to onClick. Each reminder checkbox is
     * tied to its input's enabled state, and range watchers are attached to the two numeric
     * reminder inputs.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5095, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5095, null, Void.TYPE);
            return;
        }
        tvTypeOfContract.setOnClickListener(this);
        tv_SignedDate.setOnClickListener(this);
        tv_settlement_method.setOnClickListener(this);
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        tv_contract_status.setOnClickListener(this);
        tv_collect_money.setOnClickListener(this);
        llViewText.setOnClickListener(this);
        cb_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5131, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5131, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // A checkbox only toggles whether its input is enabled; it does not clear a value
                // that was already typed.
                edtWaingValue.setEnabled(isChecked);
            }
        });
        cb_view_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5132, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5132, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                tv_collect_money.setEnabled(isChecked);
            }
        });
        cb_view_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5133, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, Boolean.valueOf(isChecked)}, this, changeQuickRedirect, false, 5133, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                edtProportionValue.setEnabled(isChecked);
            }
        });
        // The pattern accepts whole numbers 0 to 100. Longer input rolls back to the last
        // two-digit value of 10 or more, and a zero is cleared by afterTextChanged.
        edtProportionValue.addTextChangedListener(createRangeWatcher(edtProportionValue, Pattern.compile("^(100|[1-9]\\d|\\d)$"), "请输入范围在1-100之间的整数", true));
        // The pattern accepts 1 to 15. With one-digit rollback, typing 6 after 1 gives 16, which
        // does not match, so the field returns to 1 with the cursor after it.
        edtWaingValue.addTextChangedListener(createRangeWatcher(edtWaingValue, Pattern.compile("^([1-9]|1[0-5])$"), "请输入范围在1-15之间的整数", false));
    }

    /**
     * Builds a watcher that lets matching input through and rolls back over-long input to a
     * remembered value. It shows toastMessage for any non-matching text and clears values of zero
     * or less. isTwoDigitLimit chooses between the two-character and one-character length limits.
     */
    public TextWatcher createRangeWatcher(EditText editText, Pattern pattern, String toastMessage, boolean isTwoDigitLimit) {
        return new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Last accepted short value, used for rollback; it is kept per watcher, so each field
            // has its own value.
            private String previousValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PatchProxy.isSupport(new Object[]{s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)}, this, changeQuickRedirect, false, 5134, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)}, this, changeQuickRedirect, false, 5134, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                String inputValue = s.toString();
                // Snapshots the text before each change. In two-digit mode only values from 10 to
                // 99 are saved; in one-digit mode only single characters are saved. Longer text
                // never replaces the snapshot, so typing 3 after 12 in the day-count field rolls
                // back to 1.
                if (isTwoDigitLimit) {
                    if (inputValue.length() == 2 && Integer.parseInt(inputValue) >= 10) {
                        previousValue = inputValue;
                    }
                } else if (inputValue.length() == 1) {
                    previousValue = inputValue;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 5135, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 5135, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                String inputValue = s.toString();
                // Empty text and text matching the pattern are accepted without any rollback or
                // message.
                if (TextUtils.isEmpty(inputValue) || pattern.matcher(inputValue).find() || "".equals(inputValue)) {
                    return;
                }
                // 如果输入超出范围，则恢复为之前的值
                if (isTwoDigitLimit && inputValue.length() > 2) {
                    // 恢复为之前的值
                    editText.setText(previousValue);
                    // The cursor index 2 assumes the restored snapshot is two characters long, as
                    // saved by beforeTextChanged.
                    editText.setSelection(2);  // 设置光标位置
                } else if (!isTwoDigitLimit && inputValue.length() > 1) {
                    // 恢复为之前的值
                    editText.setText(previousValue);
                    editText.setSelection(1);  // 设置光标位置
                }
                // The message also appears for short non-matching input that is not rolled back,
                // such as 0 or 00, which afterTextChanged then clears.
                showShortToast(toastMessage);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 5136, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 5136, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Parses the final text; 0 or 00 parse to zero, so the field is emptied and the
                // message is shown again.
                if (!TextUtils.isEmpty(s.toString())) {
                    int value = Integer.parseInt(s.toString());
                    if (value <= 0) {
                        // 清空内容
                        editText.setText("");
                        showShortToast(toastMessage);
                    }
                }

            }
        };
    }

    /**
     * Opens the signing date picker, creating it on first use; a selection passes through
     * onSignedDateSelected before it is shown.
     */
    private void showSignedDatePicker(TextView dateTextView) {
        if (PatchProxy.isSupport(new Object[]{dateTextView}, this, changeQuickRedirect, false, 5113, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dateTextView}, this, changeQuickRedirect, false, 5113, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        if (signedDateDialog == null) {
            signedDateDialog = new SelectArrivalTimeDialog(this, new SelectArrivalTimeDialog.DateSelectListener() {


                @Override
                public void onDateSelected(String dateTime) {
                    onSignedDateSelected(dateTextView, dateTime);
                }
            });
        }
        signedDateDialog.show();
        // setCheckNotBeforeNow(false) is reapplied every time the dialog opens, after show.
        signedDateDialog.setCheckNotBeforeNow(false);
    }

    /**
     * Rejects a signing date later than today and leaves the dialog open; otherwise it writes the
     * date and closes the dialog.
     */
    private void onSignedDateSelected(TextView dateTextView, String dateTime) {
        if (PatchProxy.isSupport(new Object[]{dateTextView, dateTime}, this, changeQuickRedirect, false, 5120, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dateTextView, dateTime}, this, changeQuickRedirect, false, 5120, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        Calendar c = Calendar.getInstance();
        // Today's date is built with a 1-based month via the +1 and with no zero padding, so the
        // seventh of March gives -3-7 after the year.
        String s = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // The date is rejected when today is before the chosen date, that is, when the chosen date
        // is in the future.
        if (CommonUtils.isDateBefore(s, dateTime)) {
            CommonUtils.showSuccessToast(this, "签署时间不能大于当前时间");
            return;
        }
        dateTextView.setText(dateTime);
        signedDateDialog.dismiss();
    }

    /**
     * Opens the start date picker, creating it on first use; the choice is checked by
     * onStartTimeSelected.
     */
    private void showStartTimePicker(TextView dateTextView) {
        if (PatchProxy.isSupport(new Object[]{dateTextView}, this, changeQuickRedirect, false, 5114, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dateTextView}, this, changeQuickRedirect, false, 5114, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        if (startTimeDialog == null) {
            startTimeDialog = new SelectArrivalTimeDialog(this, new SelectArrivalTimeDialog.DateSelectListener() {


                @Override
                public void onDateSelected(String dateTime) {
                    onStartTimeSelected(dateTextView, dateTime);

                }
            });
        }
        startTimeDialog.show();
        startTimeDialog.setCheckNotBeforeNow(false);
    }

    /**
     * Opens the reminder date picker for type 2, creating it on first use; the chosen date is
     * written without any range check.
     */
    private void showCollectMoneyPicker(TextView collectMoneyTextView) {
        if (PatchProxy.isSupport(new Object[]{collectMoneyTextView}, this, changeQuickRedirect, false, 5116, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{collectMoneyTextView}, this, changeQuickRedirect, false, 5116, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        if (collectMoneyDialog == null) {
            collectMoneyDialog = new SelectArrivalTimeDialog(this, new SelectArrivalTimeDialog.DateSelectListener() {


                @Override
                public void onDateSelected(String dateTime) {
                    onCollectMoneySelected(collectMoneyTextView, dateTime);
                }
            });
        }
        collectMoneyDialog.show();
        collectMoneyDialog.setCheckNotBeforeNow(false);
    }

    /**
     * Shows a bottom list of the option values. On OK it matches the result to an option and
     * stores the value as text and its type as tag, which buildSubmitJson later reads.
     */
    private void showOptionDialog(final TextView textView, String title, ArrayList<ContractClassificationModel.SettlementMethod> methods) {
        if (PatchProxy.isSupport(new Object[]{textView, title, methods}, this, changeQuickRedirect, false, 5112, new Class[]{TextView.class, String.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, title, methods}, this, changeQuickRedirect, false, 5112, new Class[]{TextView.class, String.class, ArrayList.class}, Void.TYPE);
            return;
        }

        String hint = textView.getText().toString();
        ArrayList<String> dialogData = new ArrayList<>();
        for (ContractClassificationModel.SettlementMethod method : methods) {
            dialogData.add(method.getValue());
        }

        new StandardBottomDialog2(this, title, dialogData, hint, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean isCancelBtn, boolean isOkButton, String result) {
                if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isCancelBtn), Boolean.valueOf(isOkButton), result}, this, changeQuickRedirect, false, 5130, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isCancelBtn), Boolean.valueOf(isOkButton), result}, this, changeQuickRedirect, false, 5130, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                } else if (isOkButton) {
                    for (ContractClassificationModel.SettlementMethod method : methods) {
                        if (method.getValue() == result) {
                            textView.setText(result);
                            textView.setTag(method.getType());
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * The end date cannot be picked until a start date exists, because onEndTimeSelected compares
     * against it.
     */
    private void showEndTimePicker(TextView endTimeTextView) {
        if (PatchProxy.isSupport(new Object[]{endTimeTextView}, this, changeQuickRedirect, false, 5115, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{endTimeTextView}, this, changeQuickRedirect, false, 5115, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(tv_startTime.getText().toString())) {
            showShortToast("开始日期不能为空");
            return;
        }
        if (endTimeDialog == null) {
            endTimeDialog = new SelectArrivalTimeDialog(this, new SelectArrivalTimeDialog.DateSelectListener() {

                @Override
                public void onDateSelected(String dateTime) {
                    onEndTimeSelected(endTimeTextView, dateTime);
                }
            });
        }
        endTimeDialog.show();
        endTimeDialog.setCheckNotBeforeNow(false);
    }

    /**
     * Writes any date into the reminder field and closes the dialog; no ordering against the
     * contract dates is applied.
     */
    private void onCollectMoneySelected(TextView collectMoneyTextView, String dateTime) {
        if (PatchProxy.isSupport(new Object[]{collectMoneyTextView, dateTime}, this, changeQuickRedirect, false, 5117, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{collectMoneyTextView, dateTime}, this, changeQuickRedirect, false, 5117, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        collectMoneyTextView.setText(dateTime);
        collectMoneyDialog.dismiss();
    }

    /**
     * Validates a chosen start date against any end date already set; a rejected date leaves the
     * dialog open with a toast.
     */
    private void onStartTimeSelected(TextView startTimeTextView, String dateTime) {
        if (PatchProxy.isSupport(new Object[]{startTimeTextView, dateTime}, this, changeQuickRedirect, false, 5119, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{startTimeTextView, dateTime}, this, changeQuickRedirect, false, 5119, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        // This check applies only after an end date has been chosen; a start date is then accepted
        // only when isDateBefore(start, end) holds.
        if (!TextUtils.isEmpty(tv_endTime.getText().toString()) && !CommonUtils.isDateBefore(dateTime, tv_endTime.getText().toString())) {
            CommonUtils.showSuccessToast(this, "开始日期不能大于截止日期");
            return;
        }
        startTimeTextView.setText(dateTime);
        startTimeDialog.dismiss();
    }

    /**
     * Rejects an end date before the start date and keeps the dialog open; otherwise it writes the
     * date and closes the dialog.
     */
    private void onEndTimeSelected(TextView endTimeTextView, String dateTime) {
        if (PatchProxy.isSupport(new Object[]{endTimeTextView, dateTime}, this, changeQuickRedirect, false, 5118, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{endTimeTextView, dateTime}, this, changeQuickRedirect, false, 5118, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        if (CommonUtils.isDateBefore(dateTime, tv_startTime.getText().toString())) {
            CommonUtils.showSuccessToast(this, "截止日期不能小于开始日期");
            return;
        }
        endTimeTextView.setText(dateTime);
        endTimeDialog.dismiss();
    }

    /**
     * Applies a fresh configuration to the attachment grid with the given initial files and then
     * creates its picker. It runs once per screen: immediately for a new contract, or after the
     * details arrive when editing.
     */
    private void setupFileGrid(List<FileBean> initialData) {
        if (PatchProxy.isSupport(new Object[]{initialData}, this, changeQuickRedirect, false, 5097, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{initialData}, this, changeQuickRedirect, false, 5097, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // 初始化文件上传控件
        mSelectFileGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(initialData));
        mSelectFileGridView.createPicker();
    }

    /**
     * The title and both buttons depend on isEdit, so this must run after onCreate has read the
     * extras.
     */
    private void setupTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5096, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5096, null, Void.TYPE);
            return;
        }
        String title = isEdit ? "编辑合同信息" : "添加合同信息";
        mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        mTitleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, "确定", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5137, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5137, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Back closes the screen without saving or asking for confirmation.
                finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5138, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5138, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Confirm runs the full validation and submission through the static wrapper.
                triggerSubmit(ArchivesCreateContractActivity.this);
            }
        });
    }

    /**
     * Forwards every result to the attachment grid first so its own picker results are handled,
     * then handles the project search result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5098, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5098, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data);
        // Request code 2 belongs to the project search started from onClick. The extras are read
        // only when the result is OK, so a cancelled search leaves the project unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("ProjectName");
            tvProjectView.setText(name);
            tvProjectView.setTag(data.getIntExtra("ProjectId", 0));
            // A missing ProjectId extra yields 0 for both the tag and projectId.
            projectId = data.getIntExtra("ProjectId", 0);
        }
    }

    /**
     * Dispatches taps on the picker fields and the project row; the clicked view is passed on so
     * date pickers write into it.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5110, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5110, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_type_of_contract:
                //合同类型
                showContractClassifyPicker();
                break;
            case R.id.tv_SignedDate:
                //签订时间
                showSignedDatePicker((TextView) v);
                break;
            case R.id.tv_settlement_method:
                //结算方式
                showSettlementMethodPicker();
                break;
            case R.id.tv_startTime:
                //开始时间
                showStartTimePicker((TextView) v);
                break;
            case R.id.tv_endTime:
                //截止时间
                showEndTimePicker((TextView) v);
                break;
            case R.id.tv_contract_status:
                //合同状态
                showContractStatusPicker();
                break;
            case R.id.tv_collect_money:
                //待收支款到期提醒
                showCollectMoneyPicker((TextView) v);
                break;
            // Opens the project search with the logged-in user's id and request code 2, which
            // onActivityResult recognises.
            case R.id.ll_view_text:
                //选择项目
                startActivityForResult(new Intent(ArchivesCreateContractActivity.this, SearchAllContractProjectActivity.class).putExtra("userId", getLoginInfo().getmUserInfo().getUserId()), 2);
                break;

        }
    }

    /**
     * Offers settlement methods from the same ContractInfoLoader cache; when it is null the tap
     * does nothing.
     */
    private void showSettlementMethodPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5107, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5107, null, Void.TYPE);
            return;
        }
        ContractClassificationModel data = ContractInfoLoader.contractClassification;
        if (data != null) {
            showOptionDialog(tv_settlement_method, "结算方式", data.getProcessingStatus());
        }
    }

    /**
     * Binds the views, reads the launch extras, then sets up the title bar, listeners, the
     * classification preload and the contract load, in that order. The project row is configured
     * last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5093, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5093, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crate_contract_activity);
        ButterKnife.bind(this);

        // Missing extras default to -1 for ids and page type and to false for isEdit.
        projectId = getIntent().getIntExtra("projectId", -1);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        contractId = getIntent().getIntExtra("contractId", -1);
        pageType = getIntent().getIntExtra("page_type", -1);
        projectName = getIntent().getStringExtra("projectName");
        if (isEdit) {
            // Starts an edit with reminder type 1 unchecked; the loaded contract rechecks it if
            // that reminder exists.
            cb_view.setChecked(false);
        }

        setupTitleBar();
        // A photo path left by the camera screen becomes the first attachment in selectedFiles,
        // with an empty name.
        String temp = CameraPhotoActivity.savedPicturePath;
        if (temp != null) {
            selectedFiles.add(new FileBean("", temp));
        }
        bindListeners();
        // Starts the classification fetch early so the delayed restore in loadContractDetail has a
        // chance to find the list.
        showContractClassifyPicker();
        loadContractDetail();

        // The project row appears only for page types 1 and 3. Editing locks it so the contract
        // stays on its project, and page type 1 locks it with the name passed in the launch
        // intent.
        if (pageType == 3 || pageType == 1) {
            llViewText.setVisibility(View.VISIBLE);
            if (isEdit) {
                llViewText.setEnabled(false);
            }
            if (pageType==1) {
                tvProjectView.setText(projectName);
                tvProjectView.setTag(projectId);
                llViewText.setEnabled(false);
            }

        }

    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5099, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5099, null, Void.TYPE);
            return;
        }
        mSelectFileGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }
}

/*
 * Lets the user add a settlement record to a contract: it shows the contract's basic details and
 * existing attachments, collects settlement date, amounts, progress, content, invoice choice and
 * local attachment files, then posts them as one multipart request. onCreate reads the contract
 * type and ids from the intent, sets up the title bar whose confirm text drives validation and
 * submission, prepares an empty attachment grid and starts loading the contract info. The confirm
 * handler copies every input into fields first, and submit and the two JSON builders read only
 * those fields, so they must run after that copy. The contract type picks the endpoint, the JSON
 * shape and the name of the file part. Every method first asks PatchProxy whether to redirect the
 * call, and if so returns without running its own body.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.valsario.jianyitong.dialog.SelectCalendarTimeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.contract.CloseAccountsSubmitDataModel;
import com.valsario.jianyitong.model.contract.ContractBasicInfoModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.claimant.util.ContractLabels;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 添加结算
 */
public class AddCloseAccountsActivity extends BaseFragmentActivity {

    /**
     * Static redirect handle passed to every PatchProxy.isSupport check in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //标题栏
    @BindView(R.id.view_title)
    TitleView mViewTitle;

    /**
     * Row holding the project name; handleContractInfo hides it when the contract type is 2 and
     * shows it for every other type.
     */
    @BindView(R.id.layout_project_name)
    LinearLayout layoutProjectName;

    @BindView(R.id.layout_basic_info)
    LinearLayout layoutBasicInfo;

    /**
     * Section wrapping the warning-data list; onCreate hides it and nothing in this class makes it
     * visible again, so the list filled after loading stays hidden.
     */
    @BindView(R.id.layout_warningdata)
    LinearLayout layoutWarningdata;

    /**
     * Section for the contract's existing attachments; shown only when the loaded file list has at
     * least one entry.
     */
    @BindView(R.id.layout_file_list)
    LinearLayout layoutFileList;

    //合同编号
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    //合同项目名称
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    //合同名称
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    //合同类型
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    //合同甲方
    @BindView(R.id.tv_party_a)
    TextView tvPartyA;
    //合同乙方
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    //合同签订日期
    @BindView(R.id.tv_signed_date)
    TextView tvSignedDate;
    //结算方式
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    //开始时间
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    //截止时间
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    //合同金额
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    //合同状态
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    //预警数据列表
    @BindView(R.id.rv_warningdata)
    RecyclerView rvWarningdata;

    //结算时间
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    //申请金额
    @BindView(R.id.et_applyAmount)
    MoneyEditText etApplyAmount;
    //拨付金额
    @BindView(R.id.et_paymentAmount)
    MoneyEditText etPaymentAmount;
    //合同进度
    @BindView(R.id.et_contractSchedule)
    EditText etContractSchedule;
    //结算内容
    @BindView(R.id.et_settlementContent)
    EditText etSettlementContent;
    //添加结算是否开票:0-否 1-是
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    /**
     * Both invoice radio buttons are routed through onViewClicked, which sets ifInvoice and
     * toggles the invoice-amount row.
     */
    @BindView(R.id.rbtn_noinvoice)
    RadioButton rbtnNoinvoice;
    @BindView(R.id.rbtn_yesinvoice)
    RadioButton rbtnYesinvoice;
    /**
     * Row with the invoice amount input; visible only after "yes" is chosen, hidden again by "no".
     */
    @BindView(R.id.layout_invoiceAmount)
    LinearLayout layoutInvoiceAmount;
    //开票金额
    @BindView(R.id.et_invoiceAmount)
    MoneyEditText etInvoiceAmount;
    //附件列表
    @BindView(R.id.sfg_look_file_list)
    SelectFileGridView sfgLookFileList;
    //添加附件列表
    @BindView(R.id.layout_add_file_list)
    LinearLayout layoutAddFileList;
    @BindView(R.id.layout_add_claim_info)
    LinearLayout layoutAddClaimInfo;
    /**
     * Editable attachment grid; its selected paths are both the source of the uploaded files and
     * the basis of the "attachment required" check, and it also receives activity results from its
     * picker.
     */
    @BindView(R.id.sfg_add_file_list)
    SelectFileGridView sfgAddFileList;

    /**
     * 合同类型
     */
    private int contractType;

    /**
     * 项目id
     */
    private int projectId;

    /**
     * 合同id
     */
    private int contractId;

    /**
     * 结算日期
     */
    private String settlementDate;
    //申请金额
    private String applyAmount;
    //拨付金额
    private String paymentAmount;
    //合同进度
    private int contractSchedule;
    //结算内容
    private String settlementContent;
    //是否开票:0-否 1-是
    private int ifInvoice = 0;
    //开票金额
    private String invoiceAmount;

    /**
     * Created lazily on the first showTimePicker call and reused afterwards.
     */
    private SelectCalendarTimeDialog timeDialog;

    /**
     * Rebuilt each time contract info arrives with a non-null warning list.
     */
    private WarningDataListAdapter warningDataAdapter;

    /**
     * Recreated by whichever JSON builder submit calls, so it only ever holds the latest
     * submission.
     */
    private CloseAccountsSubmitDataModel submitDataModel;

    /**
     * Local files to upload, filled by the confirm handler through toFileList; paths starting with
     * "http" are never included.
     */
    private List<File> files;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy supports a redirect for this call it dispatches there and the normal
        // body below is skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5394, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5394, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_close_accounts_information);
        ButterKnife.bind(this);
        // Missing extras default to 0, so a type of 0 falls into the "else" branches that treat it
        // like any type other than 1 or 3 (and not 2).
        contractType = getIntent().getIntExtra("contract_type", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        contractId = getIntent().getIntExtra("contractId", 0);
        initTitleBar();

        // Starts the add grid with no preset files; the user fills it through the picker.
        configAddFileGrid(null);
        // Runs asynchronously; the view fields it fills are already bound by ButterKnife above,
        // which is why it comes after bind.
        loadContractInfo();
        layoutWarningdata.setVisibility(View.GONE);
    }

    /**
     * 功能描述：初始化标题栏
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5396, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5396, null, Void.TYPE);
            return;
        }
        mViewTitle.setTitleRightColor(getResources().getColor(R.color.green_500));
        // The left icon just closes the screen; the right "确定" text collects, validates and
        // submits the form.
        mViewTitle.setTitleWithLeftIconAndRightText("添加结算信息", R.drawable.ic_back_blank, "确定",
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5411, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5411, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        finish();
                    }
                }, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5412, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5412, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // All inputs are snapshotted into fields here because submit and the JSON
                        // builders read those fields rather than the views.
                        settlementDate = tvSelectTime.getText().toString();
                        // Grouping commas are stripped from the money inputs, e.g. "1,234.50"
                        // becomes "1234.50" before it is checked and sent.
                        applyAmount = etApplyAmount.getText().toString().replace(",", "");
                        paymentAmount = etPaymentAmount.getText().toString().replace(",", "");
                        // An empty progress box counts as 0; any text is parsed as an integer, and
                        // only values above 100 are rejected below.
                        contractSchedule = TextUtils.isEmpty(etContractSchedule.getText().toString()) ? 0 : Integer.parseInt(etContractSchedule.getText().toString());
                        settlementContent = etSettlementContent.getText().toString();
                        invoiceAmount = etInvoiceAmount.getText().toString().replace(",", "");
                        files = toFileList(sfgAddFileList.getSelectAllFilePath());

                        // Checks run in a fixed order and the first failing one shows its toast
                        // and stops, so the user sees one message per tap.
                        if (TextUtils.isEmpty(settlementDate)) {
                            showPromptToast("请选择结算日期");
                            return;
                        }
                        if (TextUtils.isEmpty(applyAmount)) {
                            showPromptToast("请填写申请金额");
                            return;
                        }
                        if (TextUtils.isEmpty(paymentAmount)) {
                            showPromptToast("请填写拨付金额");
                            return;
                        }
                        if (contractSchedule > 100) {
                            showPromptToast("合同进度不能大于100");
                            return;
                        }
                        if (TextUtils.isEmpty(settlementContent)) {
                            showPromptToast("请填写结算内容");
                            return;
                        }
                        // The invoice amount is only required when the "yes" invoice button set
                        // ifInvoice to 1.
                        if (ifInvoice == 1 && TextUtils.isEmpty(invoiceAmount)) {
                            showPromptToast("请填写开票金额");
                            return;
                        }
                        // Counts every selected path in the add grid, including ones starting with
                        // "http" that toFileList leaves out of files.
                        if (sfgAddFileList.getSelectAllFilePath().size() == 0) {
                            showPromptToast("请上传结算附件");
                            return;
                        }

                        submit();
                    }
                });
    }

    /**
     * Chooses URL, JSON body and file part from the contract type, then posts everything in one
     * multipart request. Example: type 1 posts to the project-scoped URL with JSON lacking
     * contractId, adds contractId as a form field and sends files as contractSettlementFileList;
     * type 2 posts to the fixed URL with contractId inside the JSON, no separate contractId field
     * and files as companyContractFile.
     */
    private void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5399, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5399, null, Void.TYPE);
            return;
        }
        String url;
        HttpParams params = new HttpParams();
        // Types 1 and 3 use a URL built from projectId and JSON without contractId; every other
        // type uses the fixed URL and JSON that carries contractId.
        if (contractType == 3 || contractType == 1) {
            url = ApiUrls.getAddContractSettlementUrl(String.valueOf(projectId));
            params.put("contractSettlementStr", buildSubmitJson());
        } else {
            url = ApiUrls.addContractSettlementUrl;
            params.put("contractSettlementStr", buildSubmitJsonWithContract());
        }
        PostRequest request = OkGo.<BaseResultModel>post(url).tag(this);
        // Every type except 2 also gets contractId as a separate form parameter and uses the
        // contractSettlementFileList part name; type 2 uploads under companyContractFile instead.
        if (contractType != 2) {
            request.params("contractId", contractId);
            params.putFileParams("contractSettlementFileList", files);
        }else {
            params.putFileParams("companyContractFile", files);
        }
        // The params collected above, JSON string and file parts, are attached only after the
        // branches so both paths share one request.
        request.params(params);

        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5417, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5417, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Failure only shows the server or network message; the form and screen stay as
                // they are so the user can retry.
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5418, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5418, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Any delivered data is treated as success; the result model's contents are not
                // inspected before closing.
                handleSubmitResult(data);
            }

            public void handleSubmitResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 5416, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 5416, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showInfoToast("添加结算成功");
                // Result code 123 is returned to the caller before finishing so it can tell a
                // settlement was added.
                setResult(123);
                finish();
            }
        });
    }

    /**
     * Used for every contract type except 1 and 3; differs from buildSubmitJson only in setting
     * contractId inside the JSON.
     */
    private String buildSubmitJsonWithContract() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5400, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5400, null, String.class);
        }
        submitDataModel = new CloseAccountsSubmitDataModel();
        submitDataModel.contractId = contractId;
        submitDataModel.settlementDate = settlementDate;
        submitDataModel.applyAmount = applyAmount;
        submitDataModel.paymentAmount = paymentAmount;
        submitDataModel.contractSchedule = contractSchedule;
        submitDataModel.ifInvoice = ifInvoice;
        submitDataModel.invoiceAmount = invoiceAmount;
        submitDataModel.settlementContent = settlementContent;
        return new Gson().toJson(submitDataModel);
    }

    /**
     * Used for contract types 1 and 3, where the contract is addressed through the URL and form
     * parameters, so contractId is left out of the JSON.
     */
    private String buildSubmitJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5401, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5401, null, String.class);
        }
        submitDataModel = new CloseAccountsSubmitDataModel();
        submitDataModel.settlementDate = settlementDate;
        submitDataModel.applyAmount = applyAmount;
        submitDataModel.paymentAmount = paymentAmount;
        submitDataModel.contractSchedule = contractSchedule;
        submitDataModel.ifInvoice = ifInvoice;
        submitDataModel.invoiceAmount = invoiceAmount;
        submitDataModel.settlementContent = settlementContent;
        return new Gson().toJson(submitDataModel);
    }

    /**
     * 获取合同详细信息
     */
    private void loadContractInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5397, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5397, null, Void.TYPE);
            return;
        }
        // Delegates the request to the shared ContractInfoLoader, passing type, project and
        // contract ids so it can pick the right source.
        ContractInfoLoader.getInstance().loadBasicInfo(this, contractType, projectId, contractId, new CustomJsonCallBack<ContractBasicInfoModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5414, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5414, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(ContractBasicInfoModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5415, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5415, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleContractInfo(data);
            }

            // Fills the basic-info views, the warning list and the read-only attachment grid from
            // one response; types 1 and 3 read from getContractInfo(), other types from
            // getContract().
            public void handleContractInfo(ContractBasicInfoModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5413, new Class[]{ContractBasicInfoModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5413, new Class[]{ContractBasicInfoModel.class}, Void.TYPE);
                    return;
                }
                // For types 1 and 3 the contract bean sits under getContractInfo(), otherwise
                // under getContract(); a null bean leaves the basic-info texts unchanged.
                ContractBasicInfoModel.ContractBean contract = (contractType == 3 || contractType == 1 ? model.getContractInfo() : model.getContract()).getContract();
                if (contract != null) {
                    tvContractNo.setText(contract.getContractCode());
                    layoutProjectName.setVisibility(contractType == 2 ? View.GONE : View.VISIBLE);
                    tvProjectName.setText(contract.getProjectName());
                    tvContractName.setText(contract.getContractName());
                    tvContractType.setText(contract.getContractClassifyName());
                    tvPartyA.setText(contract.getFirstParty());
                    tvPartyB.setText(contract.getSecondParty());
                    tvSignedDate.setText(contract.getRetSignDate());
                    // Payment method, amount and status codes go through ContractLabels and
                    // CommonUtils so the raw values are shown as display text or a grouped
                    // amount.
                    tvSettlementMethod.setText(ContractLabels.getPaymentMethodText(contract.getPaymentMethod()));
                    tvStartingTime.setText(contract.getBeginDateStr());
                    tvDeadline.setText(contract.getEndDateStr());
                    tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(contract.getContractAmount()));
                    tvContractStatus.setText(ContractLabels.getContractStatusText(contract.getContractStatus()));
                }

                // Warning data comes from getContractInfo() for types 1 and 3 and from
                // getContract().getContract() for the others; a null list leaves the RecyclerView
                // without an adapter.
                List<ContractBasicInfoModel.ContractWarningDataList> warningDataList = (contractType == 3 || contractType == 1 ? model.getContractInfo() : model.getContract().getContract()).getContractWarningDataList();
                if (null != warningDataList) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    rvWarningdata.setLayoutManager(layoutManager);
                    warningDataAdapter = new WarningDataListAdapter(warningDataList);
                    rvWarningdata.setAdapter(warningDataAdapter);
                    // Nested scrolling is turned off so the list scrolls with its surrounding page
                    // rather than on its own.
                    rvWarningdata.setNestedScrollingEnabled(false);
                }
                List<ContractBasicInfoModel.FileListBean> fileList = (contractType == 3 || contractType == 1 ? model.getContractInfo() : model.getContract()).getFileList();
                // The attachment section is hidden and the method returns early when the list is
                // null or empty, so the grid below is only configured for at least one file.
                layoutFileList.setVisibility(fileList == null || fileList.size() == 0 ? View.GONE : View.VISIBLE);
                if (fileList == null || fileList.size() == 0) {
                    return;
                }
                if (null != fileList) {
                    List<FileBean> fileBeanList = new ArrayList<>();
                    for (ContractBasicInfoModel.FileListBean file : fileList) {
                        FileBean fileBean = new FileBean();
                        fileBean.setFileName(file.getFileName());
                        // Image names always use fileUrl, even an empty one; other files prefer
                        // displayUrl, fall back to fileUrl, and are dropped when both are empty.
                        // Example: "a.pdf" with empty displayUrl and fileUrl "u" gets path "u",
                        // while "b.doc" with both empty is skipped.
                        if (FileUtil.isImageFile(file.getFileName())) {
                            fileBean.setFilePath(file.getFileUrl());
                        } else if (!TextUtils.isEmpty(file.getDisplayUrl())) {
                            fileBean.setFilePath(file.getDisplayUrl());
                        } else if (!TextUtils.isEmpty(file.getFileUrl())) {
                            fileBean.setFilePath(file.getFileUrl());
                        }else {
                            continue;
                        }
                        fileBeanList.add(fileBean);
                    }
                    configLookFileGrid(fileBeanList);
                }
            }

        });
    }

    /**
     * Keeps only local paths: any entry starting with "http" is dropped, so ["/sdcard/a.jpg",
     * "http…/b.pdf"] yields one File. An empty list gives an empty result.
     */
    private List<File> toFileList(List<String> images) {
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, 5402, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{images}, this, changeQuickRedirect, false, 5402, new Class[]{List.class}, List.class);
        }
        List<File> files = new ArrayList<>();
        for (String image : images) {
            if (!image.startsWith("http")) {
                files.add(new File(image));
            }
        }
        return files;
    }

    private void configAddFileGrid(List<FileBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 5404, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 5404, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Editable grid: mode TYPE_ADD, signable, up to 9 entries, starting from the given files (null
        // from onCreate).
        sfgAddFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(files)
                .setMaxCount(9));
        sfgAddFileList.createPicker();
    }

    private void configLookFileGrid(List<FileBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 5398, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 5398, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Display grid for the contract's existing attachments; same layout and limit as the add
        // grid but mode TYPE_FILE, and filled from the mapped FileBean list.
        sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(files)
                .setMaxCount(9));
        sfgLookFileList.createPicker();
    }

    private void showTimePicker(final TextView tvTime) {
        if (PatchProxy.isSupport(new Object[]{tvTime}, this, changeQuickRedirect, false, 5403, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tvTime}, this, changeQuickRedirect, false, 5403, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // The dialog and its callback are built once, so the callback keeps the TextView passed on
        // the first call.
        if (timeDialog == null) {
            timeDialog = new SelectCalendarTimeDialog(this, (selectedDate, timeInMillis) -> applySelectedTime(tvTime, selectedDate, timeInMillis));
        }
        // Preselects the date already shown in the field, or the current time when the field is
        // empty.
        String oldTime = tvTime.getText().toString();
        long selectedTimeInMillis = CommonUtils.isEmptyString(oldTime)
                ? System.currentTimeMillis()
                : CommonUtils.parseDate(oldTime).getTime();
        timeDialog.setSelectedTime(selectedTimeInMillis);
        timeDialog.show();
    }

    /**
     * Called from the dialog; the dialog stays open on both error toasts and is dismissed only
     * after a valid date is written into the field.
     */
    private void applySelectedTime(TextView tvTime, String selectedDate, long timeInMillis) {
        if (PatchProxy.isSupport(new Object[]{tvTime, selectedDate, new Long(timeInMillis)}, this, changeQuickRedirect, false, 5407, new Class[]{TextView.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tvTime, selectedDate, new Long(timeInMillis)}, this, changeQuickRedirect, false, 5407, new Class[]{TextView.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (!CommonUtils.isEmptyString(selectedDate)) {
            // A chosen time that CommonUtils.isNotAfterMonth rejects against now is refused with
            // the "later than today" toast.
            if (!CommonUtils.isNotAfterMonth(System.currentTimeMillis(), timeInMillis)) {
                showSuccessToast("结算时间不能大于今天！");
            } else {
                tvTime.setText(selectedDate);
                timeDialog.dismiss();
            }
        } else {
            showSuccessToast("请选择时间！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5405, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5405, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the add grid so files picked through its picker land there; the
        // display grid does not receive results.
        sfgAddFileList.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5406, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5406, null, Void.TYPE);
            return;
        }
        sfgAddFileList.unregisterPhotoReceiver();
        sfgLookFileList.unregisterPhotoReceiver();
        super.onDestroy();
    }

    /**
     * Handles the two invoice radio buttons and the settlement-date field.
     */
    @OnClick({R.id.rbtn_noinvoice, R.id.rbtn_yesinvoice, R.id.tv_select_time})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5395, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5395, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.rbtn_noinvoice:
                // Choosing "no" resets ifInvoice and clears the cached amount; the confirm handler
                // reads the amount input again anyway before validating.
                ifInvoice = 0;
                invoiceAmount = "";
                layoutInvoiceAmount.setVisibility(View.GONE);
                break;
            case R.id.rbtn_yesinvoice:
                ifInvoice = 1;
                invoiceAmount = etInvoiceAmount.getText().toString();
                layoutInvoiceAmount.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_select_time:
                showTimePicker(tvSelectTime);
                break;
        }
    }

    /**
     * Adapter for the contract's warning rows, using item_warningdata_list; rows are bound through
     * bindWarningData.
     */
    class WarningDataListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WarningDataListAdapter(List<ContractBasicInfoModel.ContractWarningDataList> data) {
            super(R.layout.item_warningdata_list, data);
        }

        protected void bindWarningData(BaseViewHolder holder, ContractBasicInfoModel.ContractWarningDataList warningData) {
            if (PatchProxy.isSupport(new Object[]{holder, warningData}, this, changeQuickRedirect, false, 5419, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, warningData}, this, changeQuickRedirect, false, 5419, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE);
                return;
            }
            holder.setText(R.id.tv_warning_title, warningData.getContractWarningTypeName());
            // Type 1 values get a "天" suffix, type 2 is shown as is, type 3 gets "%"; any other
            // type id leaves the content text untouched by this method.
            if (warningData.getContractWarningTypeId() == 1){
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue() + "天");
            }else if (warningData.getContractWarningTypeId() == 2){
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue());
            }else if (warningData.getContractWarningTypeId() == 3){
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue() + "%");
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, Object data) {
            if (PatchProxy.isSupport(new Object[]{holder, data}, this, changeQuickRedirect, false, 5420, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, data}, this, changeQuickRedirect, false, 5420, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // The base adapter is untyped, so each item is cast back to the warning type before
            // binding.
            bindWarningData(holder, (ContractBasicInfoModel.ContractWarningDataList) data);
        }
    }
}

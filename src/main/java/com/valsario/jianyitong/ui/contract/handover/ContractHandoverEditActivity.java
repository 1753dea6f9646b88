/*
 * An Android screen for creating or editing a contract handover record. It shows a contract's
 * details as read-only text and collects a handover date, a handover person, receiver names, a
 * description and attachments. onCreate reads the intent extras, and loadData fetches the
 * settlement-method and contract-status filters, the contract info and, when editing, the saved
 * handover detail, then fills the views. The title bar's confirm button runs checkInput and then
 * submitHandover, which uploads the fields as JSON plus the new files. Results from the person
 * pickers and the attachment grid come back through onActivityResult and update shared fields such
 * as presentationUserId that the submit step reads.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectCalendarTimeDialog;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.handover.ContractHandoverBaseInfo;
import com.valsario.jianyitong.model.contract.handover.ContractHandoverDetail;
import com.valsario.jianyitong.model.contract.handover.UpdateContractHanoverBean;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.net.okgo.ApiException;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

import okhttp3.Response;

/**
 * Whether it creates or edits is fixed by the "is_add" extra, which chooses both the endpoint used
 * on submit and whether a saved detail is loaded.
 */
public class ContractHandoverEditActivity extends BaseFragmentActivity {


    @BindView(R.id.mContractAnnexGridView)
    SelectFileGridView mContractAnnexGridView;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_party_A)
    TextView tvPartyA;
    @BindView(R.id.tv_party_B)
    TextView tvPartyB;
    @BindView(R.id.tv_contract_date)
    TextView tvContractDate;
    @BindView(R.id.tv_close_accounts_style)
    TextView tvCloseAccountsStyle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_contract_funds)
    TextView tvContractFunds;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_handover_date)
    TextView tvHandoverDate;
    @BindView(R.id.tv_handover_person)
    TextView tvHandoverPerson;
    @BindView(R.id.edit_receive_person)
    ContainsEmojiEditText editReceivePerson;
    @BindView(R.id.edit_handover_description)
    ContainsEmojiEditText editHandoverDescription;
    @BindView(R.id.mHandoverAnnexGridView)
    SelectFileGridView mHandoverAnnexGridView;

    /**
     * Created on the first date click and reused afterwards, so its listener is registered only
     * once.
     */
    private SelectCalendarTimeDialog dateDialog;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to
     * route the picked people.
     */
    public static final int REQUEST_HANDOVER_PERSON = 5;
    public static final int REQUEST_RECEIVE_PERSON = 6;
    private int projectId;
    private int contractId;
    private FilterStatusBean statusFilter;
    private FilterStatusBean paymentFilter;
    /**
     * Read once in onCreate; false means editing, which needs presentationId and makes loadData
     * fetch presentationDetail.
     */
    private boolean isAdd;
    private int presentationId;
    /**
     * Set only by the combining callback in loadData when editing. It is read to fill the form
     * and, on submit, to find saved files the user removed.
     */
    private ContractHandoverDetail presentationDetail;

    /**
     * Milliseconds; 0 means no date chosen yet, which checkInput rejects.
     */
    private long presentationDate;
    /**
     * 0 means no handover person chosen; openHandoverPersonPicker preselects only when this is
     * above 0.
     */
    private int presentationUserId;
    private String presentationUserName;
    /**
     * These three lists are rebuilt from the attachment grid on every submit by
     * collectSelectedFiles.
     */
    private List<String> picPaths;
    private List<File> newFiles;
    private List<Integer> deleteFileIds;


    /**
     * Stops at the first failed rule, shows its toast and returns false, so the user sees one
     * message at a time in this order.
     */
    private boolean checkInput() {
        if (presentationDate <= 0) {
            showSuccessToast("请选择日期！");
            return false;
        }
        // The same isNotAfterMonth check runs in the date dialog, but a date restored from a saved
        // detail only meets it here.
        if (!CommonUtils.isNotAfterMonth(System.currentTimeMillis(), presentationDate)) {
            showSuccessToast("交底时间不能是未来日期！");
            return false;
        }

        if (presentationUserId == 0) {
            showSuccessToast("请选择交底人！");
            return false;
        }
        // Only non-empty text is required; the names can be typed or appended by the receiver
        // picker.
        if (CommonUtils.isEmptyString(editReceivePerson.getText().toString())) {
            showSuccessToast("请输入接受交底人姓名！");
            return false;
        }
        if (CommonUtils.isEmptyString(editHandoverDescription.getText().toString())) {
            showSuccessToast("请输入交底说明！");
            return false;
        }
        // At least one attachment must be in the grid, counting saved files as well as newly
        // picked ones.
        if (mHandoverAnnexGridView.getSelectAllFileBean().size() == 0) {
            showSuccessToast("请上传交底附件！");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the current fields and uploads it, then closes the screen on
     * success.
     */
    private void submitHandover() {
        UpdateContractHanoverBean bean = new UpdateContractHanoverBean();
        bean.setContractId(contractId);
        bean.setPresentationDate(presentationDate);
        bean.setPresentationUserId(presentationUserId);
        bean.setReceiveUserName(editReceivePerson.getText().toString());
        bean.setPresentationContent(editHandoverDescription.getText().toString());
        // The id is set only when editing, so a new record's JSON carries no presentationId.
        if (!isAdd) {
            bean.setPresentationId(presentationId);
        }
        // The JSON is built before the files are collected; it holds only the text fields, never
        // file data.
        String json = new Gson().toJson(bean);
        // Must run before the chain below, because its callbacks read picPaths, newFiles and
        // deleteFileIds.
        collectSelectedFiles();
        // Compress the picked images, add the other new files and upload them together
        Observable.just(picPaths)
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<String>, ObservableSource<List<File>>>() {
                    @Override
                    public ObservableSource<List<File>> apply(List<String> strings) throws Exception {
                        try {
                            // The Luban builder is given the picked image paths; its resulting files
                            // go on down the chain, and an IOException is turned into an
                            // ApiException error instead.
                            List<File> files = Luban.with(ContractHandoverEditActivity.this).load(strings).ignoreBy(100).get();
                            return Observable.just(files);
                        } catch (IOException e) {
                            return Observable.error(new ApiException("图片出错！"));
                        }
                    }
                })
                .compose(this.lifecycleProvider())
                .doOnNext(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Local non-image files are added after the processed images, so one
                        // upload carries both kinds.
                        files.addAll(newFiles);
                    }
                })
                .map(new Function<List<File>, Response>() {
                    @Override
                    public Response apply(List<File> files) throws Exception {
                        // A new record posts contractId as its own parameter as well; an edit
                        // sends removal ids instead.
                        if (isAdd) {
                            PostRequest<Object> request = OkGo.post(ApiUrls.buildProjectUrl(ApiUrls.addContractPresentationUrl, String.valueOf(projectId)));
                            return request.params("contractPresentationStr", json)
                                    .params("contractId", contractId)
                                    .addFileParams("contractFiles", files)
                                    .execute();
                        } else {
                            // Each removed id is put under the same key with replace set to false,
                            // so the request repeats deleteContractFileIdList once per id. For
                            // example, ids 12 and 15 give two entries, and an empty list adds
                            // none.
                            HttpParams params = new HttpParams();

                            for (Integer id : deleteFileIds) {
                                params.put("deleteContractFileIdList", id, false);
                            }
                            PostRequest<Object> request = OkGo.post(ApiUrls.buildProjectUrl(ApiUrls.updateContractPresentationUrl, String.valueOf(projectId)));
                            return request.params("contractPresentationStr", json)
                                    .addFileParams("contractFiles", files)
                                    .params(params).execute();
                        }

                    }
                })
                .compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribe(new BaseLoadingObserver<BaseResultModel>(this, true) {
                    @Override
                    public void onNext(BaseResultModel model) {
                        showInfoToast("提交成功!");
                        // Any receiver registered for this exact action string is notified before
                        // the screen closes.
                        sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change"));
                        finish();
                    }
                });
    }


    /**
     * Linear search of the loaded status options. It returns an empty string when the filter has
     * not been loaded or no option has that id, for example status 7 with no child 7.
     */
    private String getStatusName(int contractStatus) {
        if (statusFilter != null) {
            for (FilterStatusBean.FilterChild child : statusFilter.getChildList()) {
                if (child.getId() == contractStatus) return child.getName();
            }
        }
        return "";
    }

    /**
     * Same lookup over the settlement-method options, with the same empty-string fallback.
     */
    private String getPaymentName(int paymentMethod) {
        if (paymentFilter != null) {
            for (FilterStatusBean.FilterChild child : paymentFilter.getChildList()) {
                if (child.getId() == paymentMethod) return child.getName();
            }
        }
        return "";
    }

    /**
     * The back icon closes without saving; the right-hand text validates and then submits.
     */
    private void initTitleBar() {
        mTitleView.setTitleWithLeftIconAndRightText("编辑交底信息", R.drawable.ic_back, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInput()) {
                    submitHandover();
                }
            }
        });
    }


    /**
     * The handover picker is single-select, so only the first person is used. An empty list leaves
     * the current choice and label unchanged.
     */
    private void onPersonPicked(Intent data) {
        List<CustomSeclectPersonBean.Person> list = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        if (list.size() > 0) {
            CustomSeclectPersonBean.Person person = list.get(0);
            presentationUserId = person.getUserId();
            presentationUserName = person.getUserName();
            tvHandoverPerson.setText(presentationUserName);
        }
    }

    /**
     * Picked names are appended to whatever is already in the field, separated by commas. For
     * example, text "A" and picks B and C give "A,B,C"; picking B again adds it a second time.
     */
    private void onReceiversPicked(Intent data) {
        List<CustomSeclectPersonBean.Person> list = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        for (CustomSeclectPersonBean.Person person : list) {
            if (!CommonUtils.isEmptyString(editReceivePerson.getText().toString())) {
                editReceivePerson.append(",");
            }
            editReceivePerson.append(person.getUserName());
        }

    }

    /**
     * Each contract file becomes a FileBean with only a name and URL, then the grid is configured
     * with mode 18 in two columns.
     */
    private void showContractFiles(List<ContractHandoverBaseInfo.ContractInfoBean.FileListBean> fileList) {
        List<FileBean> beans = new ArrayList<>();
        for (ContractHandoverBaseInfo.ContractInfoBean.FileListBean bean : fileList) {
            beans.add(new FileBean(bean.getFileName(), bean.getFileUrl()));
        }
        mContractAnnexGridView.setConfig(
                new SelectFileGridView.SelectFileConfig()
                        .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                        .setSignable(true)
                        .setSpanCount(2)
                        .setFiles(beans)
        );
    }

    /**
     * The handover grid is given mode 17, three columns, at most nine files and the
     * layout_general_add_img2 layout. beans is null when there is no saved detail. createPicker is
     * called after setConfig.
     */
    private void showHandoverFiles(List<FileBean> beans) {
        mHandoverAnnexGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(beans)
                .setSpanCount(3)
                .setMaxCount(9));
        mHandoverAnnexGridView.createPicker();
    }

    /**
     * Splits the grid's selection into local images (paths), other local files and, when editing,
     * saved files to delete. Files already on the server are neither re-uploaded nor listed here.
     */
    private void collectSelectedFiles() {
        picPaths = new ArrayList<>();
        newFiles = new ArrayList<>();
        deleteFileIds = new ArrayList<>();
        List<SelectFileGridBean> beans = mHandoverAnnexGridView.getSelectAllFileBean();
        for (SelectFileGridBean bean : beans) {
            if (!bean.isNetFile() && bean.isImg()) {
                picPaths.add(bean.getPath());
            } else if (!bean.isNetFile()) {
                newFiles.add(new File(bean.getPath()));
            }
        }
        // Saved files that are no longer selected are marked for deletion
        if (!isAdd && presentationDetail != null) {
            for (ContractHandoverDetail.FileListBean bean : presentationDetail.getFileList()) {
                boolean isExist = false;
                for (SelectFileGridBean bean1 : beans) {
                    // Id 0 never counts as a match, so local files cannot keep a saved file alive.
                    if (bean1.getId()!=0&&bean1.getId()==bean.getFileId()){
                        isExist = true;
                        break;
                    }
                }
                // For example, with saved ids 11, 12 and 13 and the grid still holding 11 and 13,
                // deleteFileIds becomes [12].
                if (!isExist){
                    deleteFileIds.add(bean.getFileId());
                }

            }
        }
    }

    private void loadData() {
        // The -1/-2 and 0 arguments are passed to ContractFilterProvider unchanged.
        Observable<FilterStatusBean> mLoadPaymentFilterStatus = ContractFilterProvider.create().getSettlementMethodFilter(this, -1, "结算方式", 0);
        Observable<FilterStatusBean> mLoadConractStatusFilter = ContractFilterProvider.create().getContractStatusFilter(this, -2, "合同状态", 0);
        Observable<ContractHandoverBaseInfo> mLoadData = RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                return OkGo.post(ApiUrls.getContractHandoverInfoUrl(String.valueOf(projectId)))
                        .tag(this)
                        .params("contractId", contractId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(ContractHandoverBaseInfo.class));
        // Left null when adding; it is only read inside the edit branch below.
        Observable<ContractHandoverDetail> mLoadDetail;
        if (!isAdd) {
            mLoadDetail = RequestWrapper.wrap(new ResponseSupplier() {
                @Override
                public Response onCreate() throws Exception {
                    return OkGo.post(ApiUrls.buildProjectUrl(ApiUrls.projectContractPresentationUrl, String.valueOf(projectId)))
                            .tag(this)
                            .params("presentationId", presentationId)
                            .execute();
                }
            }).compose(new ModelResponseTransformer<>(ContractHandoverDetail.class));
        } else mLoadDetail = null;

        // The callback's parameters follow the order of the three sources, payment first and then
        // status. It stores both filters and passes the contract info on, so getPaymentName and
        // getStatusName can find names by the time onNext runs.
        Observable mLoadRequestObservable = Observable.zip(mLoadPaymentFilterStatus, mLoadConractStatusFilter, mLoadData, new Function3<FilterStatusBean, FilterStatusBean, ContractHandoverBaseInfo, ContractHandoverBaseInfo>() {
            @Override
            public ContractHandoverBaseInfo apply(FilterStatusBean paymentBean, FilterStatusBean statusBean, ContractHandoverBaseInfo contractHandoverBaseInfo) throws Exception {
                paymentFilter = paymentBean;
                statusFilter = statusBean;
                return contractHandoverBaseInfo;
            }
        });

        // When editing, the saved handover detail is loaded together with the contract info
        if (!isAdd) {
            // When editing, a second callback pairs the contract info with the saved detail. It
            // stores the detail in presentationDetail and passes only the contract info on.
            mLoadRequestObservable = mLoadRequestObservable.zipWith(mLoadDetail, new BiFunction<ContractHandoverBaseInfo, ContractHandoverDetail, ContractHandoverBaseInfo>() {
                @Override
                public ContractHandoverBaseInfo apply(ContractHandoverBaseInfo contractHandoverBaseInfo, ContractHandoverDetail contractHandoverDetail) throws Exception {
                    presentationDetail = contractHandoverDetail;

                    return contractHandoverBaseInfo;
                }
            });
        }
        mLoadRequestObservable.subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseLoadingObserver<ContractHandoverBaseInfo>(this, true) {
            @Override
            public void onNext(ContractHandoverBaseInfo contractHandoverBaseInfo) {
                // If the contract info or contract is missing, nothing is shown, and the handover
                // grid is not set up either.
                if (contractHandoverBaseInfo == null
                        || contractHandoverBaseInfo.getContractInfo() == null
                        || contractHandoverBaseInfo.getContractInfo().getContract() == null) {
                    return;
                }
                showContractInfo(contractHandoverBaseInfo.getContractInfo().getContract());
                showContractFiles(contractHandoverBaseInfo.getContractInfo().getFileList());
                // Runs last so the handover grid is configured in add mode too, with no files.
                fillPresentationDetail();
            }
        });
    }

    /**
     * Copies the saved values into the fields that checkInput and submitHandover read, so saving
     * without any change still passes validation.
     */
    private void fillPresentationDetail() {
        if (presentationDetail != null) {
            ContractHandoverDetail.ContractPresentationCustomBean bean = presentationDetail.getContractPresentationCustom();
            presentationDate = bean.getPresentationDate();
            presentationUserId = bean.getPresentationUserId();
            presentationUserName = bean.getPresentationUserName();
            tvHandoverDate.setText(CommonUtils.formatDateIso(presentationDate));
            tvHandoverPerson.setText(bean.getPresentationUserName());
            editReceivePerson.setText(bean.getReceiveUserName());
            editHandoverDescription.setText(bean.getPresentationContent());
            List<FileBean> fileBeans = new ArrayList<>();
            for (ContractHandoverDetail.FileListBean fileBean : presentationDetail.getFileList()) {
                // Each FileBean keeps its fileId so collectSelectedFiles can tell which saved
                // files are still selected.
                fileBeans.add(new FileBean(fileBean.getFileId(), fileBean.getFileName(), fileBean.getFileUrl()));
            }
            showHandoverFiles(fileBeans);
        }else {
            showHandoverFiles(null);
        }

    }


    /**
     * Plain fields are copied as they are. The sign date and amount go through CommonUtils
     * formatters, and payment method and status ids become names through the filter lookups.
     */
    private void showContractInfo(ContractHandoverBaseInfo.ContractInfoBean.ContractBean contractBean) {
        tvContractNumber.setText(contractBean.getContractCode());
        tvProjectName.setText(contractBean.getProjectName());
        tvContractName.setText(contractBean.getContractName());
        tvContractType.setText(contractBean.getContractClassifyName());
        tvPartyA.setText(contractBean.getFirstParty());
        tvPartyB.setText(contractBean.getSecondParty());
        tvContractDate.setText(CommonUtils.formatDateDotted(contractBean.getSignDate()));
        tvCloseAccountsStyle.setText(getPaymentName(contractBean.getPaymentMethod()));
        tvStartDate.setText(contractBean.getBeginDateStr());
        tvEndDate.setText(contractBean.getEndDateStr());
        tvContractFunds.setText(CommonUtils.formatGroupedAmountOpt(contractBean.getContractAmount()));
        tvContractStatus.setText(getStatusName(contractBean.getContractStatus()));
    }

    /**
     * The listener accepts a non-empty time only if it passes the not-future check. It then stores
     * the millis, shows the text and closes the dialog; otherwise a toast appears and the dialog
     * stays open.
     */
    private void showDatePicker(final TextView view) {
        if (dateDialog == null) {
            dateDialog = new SelectCalendarTimeDialog(this, new SelectCalendarTimeDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(String time, long timeMills) {
                    if (!CommonUtils.isEmptyString(time)) {
                        if (CommonUtils.isNotAfterMonth(System.currentTimeMillis(), timeMills)) {
                            presentationDate = timeMills;
                            tvHandoverDate.setText(time);
                            dateDialog.dismiss();
                        } else {
                            showSuccessToast("交底时间不能是未来日期！");
                        }
                    } else {
                        showSuccessToast("请选择时间！");
                    }
                }
            });
        }
        // The dialog opens on today when no date is shown yet, or on the shown date otherwise.
        String time = tvHandoverDate.getText().toString();
        if (CommonUtils.isEmptyString(time)) {
            dateDialog.setSelectedTime(System.currentTimeMillis());
        } else {
            // The shown text comes either from formatDateIso in fillPresentationDetail or from the
            // dialog's own time string, so both reach parseDate.
            dateDialog.setSelectedTime(CommonUtils.parseDate(time).getTime());
        }
        dateDialog.show();
    }


    /**
     * Opens the single-select picker, preselecting the current handover person when one is set.
     */
    private void openHandoverPersonPicker() {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择交底人");
        intent.putExtra("type", 1);
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", false);
        if (presentationUserId > 0) {
            ArrayList<CustomSeclectPersonBean.Person> list = new ArrayList<>();
            CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
            person.setUserId(presentationUserId);
            person.setUserName(presentationUserName);
            person.setChecked(true);
            list.add(person);
            intent.putExtra("selectedPerson", list);
        }
        startActivityForResult(intent, REQUEST_HANDOVER_PERSON);
    }

    /**
     * Multi-select with canNoSelect set and no preselection, since receivers are kept only as free
     * text.
     */
    private void openReceiverPicker() {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择接收人");
        intent.putExtra("type", 1);
        intent.putExtra("isMultiple", true);
        intent.putExtra("isMe", false);
        intent.putExtra("canNoSelect", true);
        startActivityForResult(intent, REQUEST_RECEIVE_PERSON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The attachment grid gets every result first, whatever its request code, before the
        // person codes are checked.
        mHandoverAnnexGridView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HANDOVER_PERSON && resultCode == Activity.RESULT_OK) {
            // Both person branches require RESULT_OK, so a cancelled picker changes nothing.
            onPersonPicked(data);
        } else if (requestCode == REQUEST_RECEIVE_PERSON && resultCode == Activity.RESULT_OK) {
            onReceiversPicked(data);

        }
    }

    /**
     * Views must be bound before initTitleBar and loadData touch them. Missing extras default to 0
     * or false, which means adding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_handover_edit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", 0);
        contractId = intent.getIntExtra("contractId", 0);
        isAdd = intent.getBooleanExtra("is_add", false);
        if (!isAdd) {
            // presentationId is read only when editing and stays 0 otherwise.
            presentationId = intent.getIntExtra("presentation_id", 0);
        }
        initTitleBar();
        loadData();
    }

    @Override
    protected void onDestroy() {
        mHandoverAnnexGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    /**
     * Routes taps on the date text, the handover-person text and the receiver icon to their
     * pickers.
     */
    @OnClick({R.id.tv_handover_date, R.id.tv_handover_person, R.id.img_receive_person,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_handover_date:
                showDatePicker(tvHandoverDate);
                break;
            case R.id.tv_handover_person:
                openHandoverPersonPicker();
                break;
            case R.id.img_receive_person:
                openReceiverPicker();
                break;
        }
    }
}

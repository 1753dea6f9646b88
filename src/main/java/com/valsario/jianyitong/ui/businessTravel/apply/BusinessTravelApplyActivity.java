/*
 * Drives a business-trip application form that both creates a new request and edits an existing
 * one, depending on whether a detail record arrives in the launch intent under
 * "serializable_data". Start and end times come from a date picker that also recomputes the
 * duration, and the destination comes from a three-level region picker built from RegionData. The
 * approver and the accompanying people are picked in CustomSeclectPersonActivity and come back
 * through onActivityResult, and up to nine images can be attached. On commit, commitApply
 * validates the fields, works out which server attachments were removed and which local images
 * still need uploading, and passes the local paths through the d_2 chain; once every resulting
 * File has arrived it calls submitApplication. submitApplication posts a multipart form to the
 * update or apply URL, and on success onSubmitSuccess broadcasts, opens the detail screen and
 * finishes.
 */
package com.valsario.jianyitong.ui.businessTravel.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.BusinessTravelDetailModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.SimpleImgBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.model.business.BusinessApplyModel;
import com.valsario.jianyitong.model.business.BusinessGsonApply;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelDetailActivity;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.ui.roadwork.MarginDecoration;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ImagePickerHelper;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//出差申请
public class BusinessTravelApplyActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Request code for the approver picker; handleSelectResult matches on it to route the returned
     * selection into approvers rather than accompanyUsers.
     */
    public static final int REQUEST_APPROVE = 0x11;
    /**
     * Request code for the accompanying-people picker; it must differ from REQUEST_APPROVE or both
     * results would land in the same branch.
     */
    public static final int REQUEST_ACCOMPANY = 34;
    /**
     * Redirect holder read by every PatchProxy guard in the outer class. When PatchProxy.isSupport
     * reports a redirect for a method, that method dispatches through PatchProxy and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.lly_start_time)
    LinearLayout llyStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.lly_end_time)
    LinearLayout llyEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_duration)
    EditTextDecimalAddUnit editDuration;
    @BindView(R.id.lly_city)
    LinearLayout llyCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edit_plan_money)
    EditTextDecimalAddUnit editPlanMoney;
    @BindView(R.id.edit_cause)
    ContainsEmojiEditText editCause;
    @BindView(R.id.edit_detail_address)
    ContainsEmojiEditText editDetailAddress;
    @BindView(R.id.edit_remark)
    ContainsEmojiEditText editRemark;
    @BindView(R.id.llyApprovePerson)
    LinearLayout llyApprovePerson;
    @BindView(R.id.tvApprovePerson)
    TextView tvApprovePerson;
    @BindView(R.id.btn_add_img)
    TextView btnAddImg;
    @BindView(R.id.imgRecyclerView)
    RecyclerView imgRecyclerView;
    @BindView(R.id.btn_add_person)
    TextView btnAddPerson;
    @BindView(R.id.personRecyclerView)
    RecyclerView personRecyclerView;
    @BindView(R.id.btn_commit_approve)
    TextView btnCommitApprove;
    @BindView(R.id.llyRoot)
    LinearLayout llyRoot;

    /**
     * Non-null only in edit mode. It switches the title icon, triggers fillFromDetail, selects the
     * update URL, and supplies the trip id and original attachments used to compute deletions.
     */
    private BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean businessTripDetail;

    /**
     * Epoch millis of the chosen start; 0 means not chosen yet, which both the date picker's
     * ordering check and updateDuration treat as unset.
     */
    private long startTimeMillis;
    /**
     * Start in yyyy-MM-dd HH:mm form, reused as the picker's default so reopening it shows the
     * current choice; while null the picker defaults to now.
     */
    private String startTimeStr;
    /**
     * Epoch millis of the chosen end; 0 means unset, as for startTimeMillis.
     */
    private long endTimeMillis;
    /**
     * End in yyyy-MM-dd HH:mm form, used as the end picker's default; null falls back to now.
     */
    private String endTimeStr;

    /**
     * Chosen approvers. The picker is opened single-select, and submitApplication sends only the
     * first entry's user id.
     */
    private List<CustomSeclectPersonBean.Person> approvers = new ArrayList<>();
    /**
     * Accompanying people, sent as one repeated accompanyUsers param per entry; also the data
     * source for personAdapter.
     */
    private List<CustomSeclectPersonBean.Person> accompanyUsers = new ArrayList<>();

    private ImagePickerHelper photoPicker;
    /**
     * Created lazily by addImageItems when the first images arrive. While it is null, btn_add_img
     * treats the grid as holding zero images.
     */
    private SimpleImgAdapter imgAdapter;
    /**
     * Created lazily by refreshPersonList.
     */
    private SimplePersonAdapter personAdapter;

    /**
     * Province, city and district lists for the city picker. It stays null until
     * MainApplication.helper is loaded; until then, tapping the city row downloads the data first.
     */
    private RegionData regionData;
    /**
     * Id of the most specific level chosen in the picker (district, city or province), sent as
     * destinationRegionId.
     */
    private String regionId;
    /**
     * Last picked positions, fed back as the picker's initial selection; all three start at 0.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private VersionRegionBean versionRegion;
    /**
     * Created for each commit and dismissed by the success callback, the request error callback
     * and the image error callback.
     */
    private LoadingDialog loadingDialog;
    /**
     * Collects the Files delivered one at a time during commit. It is cleared before each run so
     * that reaching the expected count means the current batch is complete.
     */
    private List<File> compressedFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy has a redirect for this method, the call goes there and the normal setup
        // is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4184, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4184, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_apply);

        // Binding must come before initView, because initView and everything it calls read the
        // @BindView fields.
        ButterKnife.bind(this);
        initView();
        // Picks up region data already loaded app-wide, so the first tap on the city row can open
        // the picker without a download.
        refreshRegionData();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4185, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4185, null, Void.TYPE);
            return;
        }
        // The presence of this extra is what puts the screen in edit mode; a plain launch yields
        // null.
        businessTripDetail = (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean) getIntent().getSerializableExtra("serializable_data");
        // Edit mode shows a close icon instead of back. Either way the icon's listener is this
        // activity's onClick, which finishes.
        mTitleView.setTitleWithLeftIcon("出差申请", businessTripDetail == null ? R.drawable.ic_back : R.drawable.ic_blank_close, this);
        // Picked image paths become SimpleImgBean items with id 0. Their urls are local paths, so
        // commitApply queues them for upload because they do not start with http.
        photoPicker = ImagePickerHelper.newInstance(getLocalClassName(), new ImagePickerHelper.ImageSelectListener() {
            @Override
            public void onImagesSelected(List<String> imgList, boolean isCompressed) {
                if (PatchProxy.isSupport(new Object[]{imgList, new Boolean(isCompressed)}, this, changeQuickRedirect, false, 4205, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{imgList, new Boolean(isCompressed)}, this, changeQuickRedirect, false, 4205, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                List<SimpleImgBean> list = new ArrayList<>();
                for (String path : imgList) {
                    list.add(new SimpleImgBean(0, path));
                }
                addImageItems(list);
            }
        });
        // Paired with unregisterPhotoReceiver in onDestroy; removing either side leaves the
        // receiver registered or unregistering something never registered.
        photoPicker.registerPhotoReceiver(this);

        // Both fields append a unit suffix, which is why commitApply and submitApplication read
        // their numbers through getNoUnitText rather than getText.
        editDuration.setDigitsAndUnit(4, 2, "天");
        editPlanMoney.setDigitsAndUnit(7, 2, "元");

        // Lets the detail address flip between right- and start-aligned as it wraps.
        bindAutoGravity(editDetailAddress);

        // Runs after the picker, input formats and gravity watcher are set up, so the pre-filled
        // values go through the same views and adapters as user input.
        if (businessTripDetail != null) {
            fillFromDetail();
        }

        //来自拍照页面
        if (CameraPhotoActivity.savedPicturePath != null) {
            List<SimpleImgBean> list = new ArrayList<>();
            list.add(new SimpleImgBean(2, CameraPhotoActivity.savedPicturePath));
            addImageItems(list);
        }
    }

    @OnClick({R.id.lly_start_time, R.id.lly_end_time, R.id.lly_city, R.id.llyApprovePerson, R.id.btn_add_img, R.id.btn_add_person, R.id.btn_commit_approve})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4195, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4195, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each row or button id maps to one action; ids outside the @OnClick list never reach this
        // switch.
        switch (view.getId()) {
            case R.id.lly_start_time:
                showDatePicker(0);
                break;
            case R.id.lly_end_time:
                showDatePicker(1);
                break;
            case R.id.lly_city:
                // The keyboard is hidden before any picker shows, and a quick second tap is
                // dropped so that two pickers or two downloads do not start.
                hideSoftInput();
                if (CommonUtils2.isFastDoubleClick()) {
                    return;
                }

                // With region data at hand the picker opens at once; otherwise loadRegionData
                // fetches it, and onRegionLoaded opens the picker afterwards.
                if (regionData != null) {
                    showCityPicker();
                } else {
                    loadRegionData();
                }
                break;
            case R.id.llyApprovePerson:
                // The approver picker is single-select and receives the current approvers so it
                // can mark them. Its result comes back under REQUEST_APPROVE.
                Intent approveIntent = new Intent(this, CustomSeclectPersonActivity.class);
                approveIntent.putExtra("titleName", "选择审批人");
                approveIntent.putExtra("type", 1);
                approveIntent.putExtra("isMultiple", false);
                approveIntent.putExtra("isMe", true);
                approveIntent.putExtra("selectedPerson", (Serializable) approvers);
                approveIntent.putExtra("selectPersonAction", ApproveType.BusinessTravel_Approve);
                startActivityForResult(approveIntent, REQUEST_APPROVE);
                break;
            case R.id.btn_add_img:
                // Remaining slots are 9 minus the current grid size. For example, 3 images leave
                // 6; at 9 the picker is not shown and a toast gives the limit instead.
                int remain = imgAdapter == null ? 9 : (9 - imgAdapter.getItemCount());
                if (remain > 0) {
                    photoPicker.showChooseDialog(this, remain);
                } else {
                    showSuccessToast("最多选择9张图片");
                }
                break;
            case R.id.btn_add_person:
                // Same picker as for the approver but multi-select, with the current accompanying
                // people pre-selected; the result returns under REQUEST_ACCOMPANY.
                Intent personIntent = new Intent(this, CustomSeclectPersonActivity.class);
                personIntent.putExtra("titleName", "选择陪同人");
                personIntent.putExtra("type", 1);
                personIntent.putExtra("isMultiple", true);
                personIntent.putExtra("isMe", true);
                personIntent.putExtra("selectedPerson", (Serializable) accompanyUsers);
                startActivityForResult(personIntent, REQUEST_ACCOMPANY);
                break;
            case R.id.btn_commit_approve:
                commitApply();
                break;
        }
    }

    private void commitApply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4196, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4196, null, Void.TYPE);
            return;
        }
        // Checks run in form order and stop at the first missing field, so the toast names only
        // that one field.
        if (CommonUtils.isEmptyString(tvStartTime.getText().toString())) {
            showSuccessToast("请选择开始时间");
            return;
        }
        if (CommonUtils.isEmptyString(tvEndTime.getText().toString())) {
            showSuccessToast("请选择结束时间");
            return;
        }
        if (CommonUtils.isEmptyString(editDuration.getText().toString())) {
            showSuccessToast("请填写出差时长");
            return;
        }
        // getNoUnitText is parsed as a double, so "0" and "0.00" both count as zero and are
        // rejected.
        if (Double.parseDouble(editDuration.getNoUnitText()) == 0) {
            showSuccessToast("出差时长不能为0,请修改");
            return;
        }
        if (CommonUtils.isEmptyString(tvCity.getText().toString())) {
            showSuccessToast("请选择目标城市");
            return;
        }
        if (CommonUtils.isEmptyString(editPlanMoney.getText().toString())) {
            showSuccessToast("请填写费用预估");
            return;
        }
        if (CommonUtils.isEmptyString(editCause.getText().toString())) {
            showSuccessToast("请填写出差原因");
            return;
        }
        // Reads the label rather than the list. handleSelectResult blanks the label unless exactly
        // one approver was returned, so this check also rejects empty or multiple selections.
        if (CommonUtils.isEmptyString(tvApprovePerson.getText().toString())) {
            showSuccessToast("请选择审批人");
            return;
        }
        // The dialog is shown before any asynchronous work; each later exit path must dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Cleared so that ids collected on an earlier, failed commit are not sent again.
        deleteFileIds.clear();
        List<String> needUploadList = new ArrayList<>();
        // An original attachment is kept only if a grid item has the same id and an http url. For
        // example, with attachments 11 and 12 and only 11 left in the grid, deleteFileIds becomes
        // [12]. Locally picked items carry id 0, so they match nothing here.
        if (businessTripDetail != null && businessTripDetail.getAttachmentList() != null) {//判断是否需将原网络图片删除
            for (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean bean : businessTripDetail.getAttachmentList()) {
                boolean needDele = true;
                for (SimpleImgBean simpleImgBean : imgAdapter.getData()) {
                    if (simpleImgBean.getId() == bean.getAttachmentId() && simpleImgBean.getUrl().startsWith("http")) {//原网络图片存在，不删除
                        needDele = false;
                        break;
                    }
                }
                if (needDele) {
                    deleteFileIds.add(bean.getAttachmentId());
                }
            }
        }

        // Any url not starting with http is a local path picked on this screen and has to be sent
        // as a file.
        if (imgAdapter != null) {
            for (SimpleImgBean bean : imgAdapter.getData()) {
                if (!bean.getUrl().startsWith("http")) {
                    needUploadList.add(bean.getUrl());
                }
            }
        }
        if (needUploadList.size() > 0) {
            // The expected number of Files is captured before the asynchronous chain starts; the
            // callback compares against it to know when every file is in.
            final int count = needUploadList.size();
            // Emptied so that Files from a previous commit do not count toward this batch.
            compressedFiles.clear();
            // The local paths go through the Luban chain with callbacks in OnCompressListener. Each File it yields
            // arrives in onSuccess, and onError ends the commit with a toast.
            Luban.with(this).load(needUploadList).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 4208, new Class[]{File.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 4208, new Class[]{File.class}, Void.TYPE);
                        return;
                    }
                    // Submission starts only once the collected count equals the number of local
                    // paths. For example, with 3 paths, the third delivered File triggers
                    // submitApplication with all three.
                    compressedFiles.add(file);
                    if (compressedFiles.size() == count) {
                        submitApplication(compressedFiles);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 4209, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 4209, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // The commit ends here without submitting, so the dialog must be closed and
                    // the user can tap commit again.
                    loadingDialog.dismiss();
                    showPromptToast("图片压缩出错");
                }
            }).launch();
        } else {
            // With no local images, the request goes straight out with no file parts.
            submitApplication(new ArrayList<File>());
        }
    }

    /**
     * Original attachment ids the user removed from the grid. commitApply fills it, and only the
     * update request sends it, as repeated delFileId params.
     */
    private List<Integer> deleteFileIds = new ArrayList<>();

    private void submitApplication(List<File> compressedFiles) {
        if (PatchProxy.isSupport(new Object[]{compressedFiles}, this, changeQuickRedirect, false, 4197, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{compressedFiles}, this, changeQuickRedirect, false, 4197, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Every file is put under the same multipartFiles key, so the request carries one part per
        // image.
        HttpParams httpParams = new HttpParams();
        for (File file : compressedFiles) {
            httpParams.put("multipartFiles", file);
        }
        for (CustomSeclectPersonBean.Person person : accompanyUsers) {
            // The false flag appends instead of replacing, so each accompanying user id is sent
            // under the same accompanyUsers key.
            httpParams.put("accompanyUsers", person.getUserId(), false);
        }
        BusinessGsonApply gbtApply = new BusinessGsonApply();
        // Times go out as epoch-millis strings, the same form fillFromDetail parses back from the
        // server record.
        gbtApply.setBeginTime(startTimeMillis + "");
        gbtApply.setEndTime(endTimeMillis + "");
        gbtApply.setDuration(editDuration.getNoUnitText());
        gbtApply.setBusinessTripContent(editCause.getText().toString());
        gbtApply.setBusinessTripFund(editPlanMoney.getNoUnitText());
        gbtApply.setDestinationAddress(editDetailAddress.getText().toString());
        gbtApply.setDestinationRegionId(regionId);
        gbtApply.setRemark(editRemark.getText().toString());

        PostRequest<BusinessApplyModel> request;
        // Update mode needs both the detail and its base record. It adds the existing trip id and
        // the deletion list and posts to the update URL; otherwise a new application is posted.
        if (businessTripDetail != null && businessTripDetail.getBusinessTripRecordDetailsVO() != null) {
            gbtApply.setBusinessTripId(businessTripDetail.getBusinessTripRecordDetailsVO().getBusinessTripId());
            for (Integer id : deleteFileIds) {
                httpParams.put("delFileId", id.intValue(), false);
            }
            request = OkGo.post(ApiUrls.businessTripUpdateUrl);
        } else {
            request = OkGo.post(ApiUrls.businessTripApplyUrl);
        }
        // The form fields travel as one JSON string under businessTrip, beside the approver id and
        // the file and person params collected above.
        request.params("businessTrip", new Gson().toJson(gbtApply))
                .params("approver", approvers.get(0).getUserId())
                .params(httpParams)
                .execute(new CustomJsonCallBack<BusinessApplyModel>(this, false) {
                    @Override
                    public void onDataReceived(BusinessApplyModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4212, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4212, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // Success continues in onSubmitSuccess, which also dismisses the
                            // loading dialog.
                            onSubmitSuccess(data);
                        }
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 4211, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 4211, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A server error leaves the form intact and dismisses the dialog so the
                        // user can correct the form and commit again.
                        showSuccessToast(errorMessage);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void onSubmitSuccess(BusinessApplyModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4210, new Class[]{BusinessApplyModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4210, new Class[]{BusinessApplyModel.class}, Void.TYPE);
            return;
        }
        // Broadcasts an action named after BusinessTravelRecordActivity before leaving; any
        // receiver registered for that action hears of the new or changed trip.
        sendBroadcast(new Intent("com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelRecordActivity"));

        showInfoToast("提交成功");
        loadingDialog.dismiss();
        // Any open detail screen is removed through CommonUtils before a fresh one is started with
        // the returned trip id, so the old detail is not left under the new one.
        CommonUtils.removeActivity(BusinessTravelDetailActivity.class);
        Intent intent = new Intent(BusinessTravelApplyActivity.this, BusinessTravelDetailActivity.class);
        intent.putExtra("isShowBottom", false);
        intent.putExtra("businesstripid", String.valueOf(data.getBusinessTripId()));
        startActivity(intent);

        // Finishing last means this form is gone once the detail screen opens.
        finish();
    }

    private void fillFromDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4186, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4186, null, Void.TYPE);
            return;
        }
        //fill base
        BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripRecordDetailsVOBean base = businessTripDetail.getBusinessTripRecordDetailsVO();
        // Every field is filled only when the base record exists; the attachments, accompanying
        // people and approver below are filled independently of it.
        if (base != null) {
            if (!CommonUtils.isEmptyString(base.getBeginTime())) {
                // Times are stored as epoch-millis strings. Each is kept in dash form for the
                // picker default and in dot form for display, mirroring what showDatePicker
                // writes.
                startTimeMillis = Long.parseLong(base.getBeginTime());
                startTimeStr = CommonUtils.formatMillis(startTimeMillis, "yyyy-MM-dd HH:mm");
                tvStartTime.setText(CommonUtils.formatMillis(startTimeMillis, "yyyy.MM.dd HH:mm"));
            }
            if (!CommonUtils.isEmptyString(base.getEndTime())) {
                endTimeMillis = Long.parseLong(base.getEndTime());
                endTimeStr = CommonUtils.formatMillis(endTimeMillis, "yyyy-MM-dd HH:mm");
                tvEndTime.setText(CommonUtils.formatMillis(endTimeMillis, "yyyy.MM.dd HH:mm"));
            }
            // The duration shown is recomputed from the two times, not copied from the record.
            if (startTimeMillis > 0 && endTimeMillis > 0) {
                updateDuration();
            }
            // regionId is restored directly because the picker indexes stay 0 and cannot reproduce
            // the saved region.
            regionId = String.valueOf(base.getRegionId());
            tvCity.setText(base.getDestination());
            editDetailAddress.setText(base.getDestinationAddress());

            editPlanMoney.setText(base.getBusinessTripFund());
            editCause.setText(base.getBusinessTripContent());

            editRemark.setText(base.getRemark());
        }

        //fill attachment list
        List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean> attach = businessTripDetail.getAttachmentList();
        // Attachments keep their server ids and http urls, which is what lets commitApply tell
        // kept originals from deleted ones.
        if (attach != null) {
            List<SimpleImgBean> list = new ArrayList<>();
            for (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean bean : attach) {
                list.add(new SimpleImgBean(bean.getAttachmentId(), bean.getAttachmentUrl()));
            }
            addImageItems(list);
        }

        //fill accompany list
        List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean> accompanyList = businessTripDetail.getBusinessTripAccompanyUserVOList();
        // People are marked checked so the accompanying picker shows them selected when it is
        // reopened.
        if (accompanyList != null) {
            for (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean bean : accompanyList) {
                CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
                person.setUserId(bean.getUserId());
                person.setUserName(bean.getUserName());
                person.setCompanyDepartmentName(bean.getDepartmentName());
                person.setChecked(true);
                accompanyUsers.add(person);
            }
            refreshPersonList();
        }

        //fill approve list
        BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean approve = businessTripDetail.getApproveBusinessTripProcessVO();
        // Only the last approval node's approver is restored, as the single approver and its
        // label.
        if (approve != null) {
            List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean> nodeList = approve.getApproveBusinessTripNodeVOList();
            if (nodeList != null && nodeList.size() > 0) {
                BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean last = nodeList.get(nodeList.size() - 1);
                CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
                person.setUserId(last.getApproverId());
                person.setUserName(last.getApproverUserName());
                person.setChecked(true);
                approvers.add(person);
                tvApprovePerson.setText(approvers.get(0).getUserName());
            }
        }
    }

    /**
     * Three-column grid of attached images. Tapping an image opens PhotoActivity over all urls at
     * that position. The delete icon removes the item from the adapter data, which commitApply
     * reads when deciding uploads and deletions.
     */
    static class SimpleImgAdapter extends BaseQuickAdapter<SimpleImgBean, BaseViewHolder> {
        /**
         * Separate redirect holder for the nested adapter's guards; the outer class's field does
         * not cover them.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public SimpleImgAdapter(@Nullable List<SimpleImgBean> data) {
            super(R.layout.item_grid_show_simple_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleImgBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4219, new Class[]{BaseViewHolder.class, SimpleImgBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4219, new Class[]{BaseViewHolder.class, SimpleImgBean.class}, Void.TYPE);
                return;
            }
            bindImage(helper, item);
        }

        protected void bindImage(final BaseViewHolder helper, SimpleImgBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4217, new Class[]{BaseViewHolder.class, SimpleImgBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4217, new Class[]{BaseViewHolder.class, SimpleImgBean.class}, Void.TYPE);
                return;
            }
            ImageView itemImg = helper.getView(R.id.img);
            // The url may be an http address or a local path; both go to the same loader.
            GlideImageLoader.loadSizedCentered(mContext, itemImg, item.getUrl());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4220, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4220, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    // getUrls always builds an ArrayList, so the cast holds and the list can
                    // travel as a serializable extra.
                    intent.putExtra("list", (ArrayList<String>) getUrls());
                    // The position is read at click time, so it stays correct after earlier items
                    // have been deleted.
                    intent.putExtra("ID", helper.getAdapterPosition());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4221, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4221, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Removes the item wherever it now sits, using the live adapter position
                    // rather than one captured at bind time.
                    remove(helper.getAdapterPosition());
                }
            });
        }

        /**
         * Returns a new list of every item's url in grid order, local and http alike.
         */
        public List<String> getUrls() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4218, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4218, null, List.class);
            }
            List<String> urls = new ArrayList<>();
            for (SimpleImgBean bean : getData()) {
                urls.add(bean.getUrl());
            }
            return urls;
        }
    }

    /**
     * Vertical list of accompanying people, each shown as name/department with a delete icon that
     * removes that row.
     */
    static class SimplePersonAdapter extends BaseQuickAdapter<CustomSeclectPersonBean.Person, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SimplePersonAdapter(@Nullable List<CustomSeclectPersonBean.Person> data) {
            super(R.layout.item_simple_bt_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomSeclectPersonBean.Person item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4223, new Class[]{BaseViewHolder.class, CustomSeclectPersonBean.Person.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4223, new Class[]{BaseViewHolder.class, CustomSeclectPersonBean.Person.class}, Void.TYPE);
                return;
            }
            bindPerson(helper, item);
        }

        protected void bindPerson(final BaseViewHolder helper, CustomSeclectPersonBean.Person item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4222, new Class[]{BaseViewHolder.class, CustomSeclectPersonBean.Person.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4222, new Class[]{BaseViewHolder.class, CustomSeclectPersonBean.Person.class}, Void.TYPE);
                return;
            }
            // A missing department name is concatenated as it stands, giving text such as
            // "name/null".
            helper.setText(R.id.name, item.getUserName() + "/" + item.getCompanyDepartmentName());
            helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4224, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4224, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Deleting by the live adapter position keeps the right row removed after
                    // earlier deletions.
                    remove(helper.getAdapterPosition());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4192, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4192, null, Void.TYPE);
            return;
        }
        // Unregisters the photo receiver added in initView before the activity is torn down.
        photoPicker.unregisterPhotoReceiver(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4191, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4191, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo picker first; person results are then handled only when
        // the result is OK and carries data.
        photoPicker.handleActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            handleSelectResult(data, requestCode);
        }
    }

    private void handleSelectResult(Intent data, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(requestCode)}, this, changeQuickRedirect, false, 4200, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(requestCode)}, this, changeQuickRedirect, false, 4200, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both pickers return the full selection under selectedPerson, so each list below is
        // replaced, not merged.
        List<CustomSeclectPersonBean.Person> selectedPerson = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        switch (requestCode) {
            case REQUEST_APPROVE:
                approvers.clear();
                approvers.addAll(selectedPerson);
                // The label shows a name only for exactly one approver; otherwise it is blanked,
                // which makes commitApply's approver check fail.
                if (approvers.size() == 1) {
                    tvApprovePerson.setText(approvers.get(0).getUserName());
                } else {
                    tvApprovePerson.setText("");
                }
                break;
            case REQUEST_ACCOMPANY:
                // After replacing the list, refreshPersonList rebinds the adapter so the shown
                // rows match the new selection.
                accompanyUsers.clear();
                accompanyUsers.addAll(selectedPerson);
                refreshPersonList();
                break;
        }
    }

    private void addImageItems(List<SimpleImgBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 4188, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 4188, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The first call builds the adapter with these items and sets up the three-column grid and
        // its margin decoration once. Later calls only append, so the decoration is never added
        // twice.
        if (imgAdapter == null) {
            imgAdapter = new SimpleImgAdapter(items);
            imgRecyclerView.setNestedScrollingEnabled(false);
            imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            imgRecyclerView.setAdapter(imgAdapter);
            imgRecyclerView.addItemDecoration(new MarginDecoration(this));
        } else {
            imgAdapter.addData(items);
        }
    }

    private void refreshPersonList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4189, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4189, null, Void.TYPE);
            return;
        }
        // The first call builds a vertical list over accompanyUsers; later calls reset the
        // adapter's data to the same list so it redraws.
        if (personAdapter == null) {
            personAdapter = new SimplePersonAdapter(accompanyUsers);
            personRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            personRecyclerView.setAdapter(personAdapter);
        } else {
            personAdapter.setNewData(accompanyUsers);
        }
    }

    private void updateDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4194, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4194, null, Void.TYPE);
            return;
        }
        // Runs only when both times are set. The gap in millis is divided by 86,400,000 and
        // rounded half-up to two decimals. For example, a gap of 216,000,000 ms gives "2.50天". It
        // overwrites whatever duration was typed.
        if (startTimeMillis > 0 && endTimeMillis > 0) {
            String diffDays = new BigDecimal((double) (endTimeMillis - startTimeMillis)).divide(new BigDecimal(1000 * 3600 * 24), 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "天";
            editDuration.setText(diffDays);
        }
    }

    private void bindAutoGravity(final EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, 4187, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editText}, this, changeQuickRedirect, false, 4187, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 4206, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 4206, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Multi-line text is aligned to the start and single-line text to the right,
                // re-evaluated after every edit; a line count of 0 or 1 counts as single-line.
                if (editText.getLineCount() > 1) {
                    editText.setGravity(Gravity.START);
                } else {
                    editText.setGravity(Gravity.RIGHT);
                }
            }
        });
    }

    private void showDatePicker(final int type) { //0start, 1end
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4193, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4193, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 时间选择器
        // 限制时间
        String minDate;
        String maxDate;
        /** +-5年 */
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // -5 时间
        calendar.add(Calendar.YEAR, -5);
        minDate = calendar.get(Calendar.YEAR) + "-" + "01" + "-" + "01" + " " + "00:00";
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // +5 年
        calendar.add(Calendar.YEAR, 5);
        maxDate = calendar.get(Calendar.YEAR) + "-" + "01" + "-" + "01" + " " + "00:00";
        // Default used when the field has no earlier choice, in the same yyyy-MM-dd HH:mm form the
        // picker returns.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        DatePickerDialog2 pickerDialog = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateString) {
                if (PatchProxy.isSupport(new Object[]{dateString}, this, changeQuickRedirect, false, 4207, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dateString}, this, changeQuickRedirect, false, 4207, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The chosen string is parsed to millis for the ordering checks and submission,
                // and converted to dot form for display.
                long saveTime = CommonUtils.parseDateTime(dateString).getTime();

                String tmpTimeStr = FormatUtils.toDotDateTime(dateString);
                if (type == 0) {
                    // A start must be strictly before an end that is already set. A rejected
                    // choice leaves the previous start and its label unchanged.
                    if (endTimeMillis != 0 && saveTime >= endTimeMillis) {
                        showSuccessToast("开始时间应小于结束时间");
                        return;
                    }

                    startTimeStr = dateString;
                    startTimeMillis = saveTime;
                    tvStartTime.setText(tmpTimeStr);

                    updateDuration();
                } else {
                    // An end must be strictly after a start that is already set; equal times are
                    // rejected as well.
                    if (startTimeMillis != 0 && saveTime <= startTimeMillis) {
                        showSuccessToast("结束时间应大于开始时间");
                        return;
                    }

                    endTimeStr = dateString;
                    endTimeMillis = saveTime;
                    tvEndTime.setText(tmpTimeStr);

                    updateDuration();
                }
            }
        }, minDate, maxDate, 1);
        pickerDialog.setCyclic(false);
        if (type == 0) {
            // Reopening a picker starts from that field's last choice, or from now when nothing
            // has been chosen yet.
            pickerDialog.show(startTimeStr != null ? startTimeStr : nowTime);
        } else {
            pickerDialog.show(endTimeStr != null ? endTimeStr : nowTime);
        }
    }

    // 地址选择器
    private void showCityPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4199, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4199, null, Void.TYPE);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                if (PatchProxy.isSupport(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), view}, this, changeQuickRedirect, false, 4216, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), view}, this, changeQuickRedirect, false, 4216, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE);
                    return;
                }
                provinceIndex = options1;
                cityIndex = option2;
                districtIndex = options3;

                String code, area;
                // Chooses the most specific real level. A district other than "不限" gives the
                // district id and a three-part name. Otherwise a city other than "不限", "市辖区" or
                // "县" gives the city id and a two-part name. Failing both, the province alone is
                // used. For example, a city of "市辖区" with district "不限" yields only the province
                // id and name.
                if (!regionData.getAreaNames().get(options1).get(option2).get(options3).equals("不限")) {
                    code = regionData.getAreaIds().get(options1).get(option2).get(options3);
                    area = regionData.getProvinceNames().get(options1) + "," + regionData.getCityNames().get(options1).get(option2) + "," + regionData.getAreaNames().get(options1).get(option2).get(options3);
                } else if (!regionData.getCityNames().get(options1).get(option2).equals("不限")
                        && !regionData.getCityNames().get(options1).get(option2).equals("市辖区")
                        && !regionData.getCityNames().get(options1).get(option2).equals("县")) {
                    code = regionData.getCityIds().get(options1).get(option2);
                    area = regionData.getProvinceNames().get(options1) + "," + regionData.getCityNames().get(options1).get(option2);
                } else {
                    code = regionData.getProvinceIds().get(options1);
                    area = regionData.getProvinceNames().get(options1);
                }

                // Only regionId and the label change here; the indexes saved above reopen the
                // picker on this same choice.
                regionId = code;
                tvCity.setText(area);
            }
        }).setTitleText("").setDividerColor(Color.GRAY).setTextColorCenter(Color.GRAY).setContentTextSize(15).setOutSideCancelable(true).build();

        // The three nested lists must share the same index structure, because the selection
        // callback indexes all of them with the same options1, option2 and options3.
        pvOptions.setPicker(regionData.getProvinceNames(), regionData.getCityNames(), regionData.getAreaNames());

        // 设置选中的item位置
        pvOptions.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        pvOptions.show();
    }

    public void loadRegionData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4198, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4198, null, Void.TYPE);
            return;
        }
        // Tagged with this activity. showError shows the message; a failed download leaves
        // regionData null, and the next tap on the city row tries again.
        OkGo.<VersionRegionBean>post(ApiUrls.versionRegionDownloadUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<VersionRegionBean>(this, false) {
                    @Override
                    public void onDataReceived(VersionRegionBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4214, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4214, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onRegionLoaded(data);
                        }
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        showPromptToast(errorMessage);
                    }
                });
    }

    private void onRegionLoaded(VersionRegionBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 4213, new Class[]{VersionRegionBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 4213, new Class[]{VersionRegionBean.class}, Void.TYPE);
            return;
        }
        versionRegion = bean;
        // The downloaded region data is saved through ShareData as well as kept in versionRegion.
        ShareData.saveVersionRegion(this, versionRegion);

        // After a 500 ms delay the app-wide helper is built from the first node of the region
        // tree, this screen picks it up, and the picker opens; the picker therefore needs a
        // non-empty tree.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4215, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4215, null, Void.TYPE);
                    return;
                }
                MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(versionRegion.getRegionTree().get(0));
                refreshRegionData();
                showCityPicker();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4190, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4190, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Listener for the title's left icon; in both modes it closes the form without saving.
        finish();
    }

    /**
     * Assigns only when the app-wide data exists, so a null helper never clears region data this
     * screen already holds.
     */
    public void refreshRegionData() {
        RegionData helper = MainApplication.helper;
        if (helper != null) {
            regionData = helper;
        }
    }
}

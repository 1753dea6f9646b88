/*
 * Runs the deposit refund application screen. It loads one deposit by id and shows its paid and
 * refundable amounts, then lets the user pick dates, a deduction, a remark, up to nine attachments
 * and one approver before submitting. In the non-apply modes the detail response also rebuilds the
 * attachment strip, the approval history and the deduction JSON. A combineLatest stream over five
 * text views and the attachment count keeps the submit button's selected state, and the commit
 * click checks that state. Submitting first downloads remote attachments and compresses local ones
 * into a shared list, and posts the multipart form only once that list reaches the expected count.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalProcessAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeStatusTextHelper;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.util.ChineseCurrency;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function6;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *  保证金退还申请的页面
 */
public class GuaranteeMoneyBackActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Used both as the action the picker receiver filters on and as the tag handed to the image
     * picker dialog, so picked image paths come back to this screen as a broadcast carrying this
     * action.
     */
    private static final String ACTIVITY_TAG = "com.valsario.jianyitong.GuaranteeMoneyBackActivity";
    /**
     * Request codes told apart in onActivityResult: remark editor, deduction editor and approver
     * picker.
     */
    private static final int REQUEST_REMARK = 17;
    private static final int REQUEST_DEDUCT = 34;
    private static final int REQUEST_APPROVER = 51;
    /**
     * Static hook that every PatchProxy.isSupport check in this class receives; when a check
     * passes, the method hands its arguments to PatchProxy.accessDispatch instead and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Error view handed to the detail request's callback; its showError hides it and shows
     * loadEmptyLayout instead.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.mProjectName)
    TextView mProjectName;
    @BindView(R.id.mPayMoneySum)
    TextView mPayMoneySum;
    @BindView(R.id.mPayTimeKey)
    TextView mPayTimeKey;
    @BindView(R.id.mPayTimeImg)
    ImageView mPayTimeImg;
    @BindView(R.id.mPayTime)
    TextView mPayTime;
    @BindView(R.id.mBackMoneySum)
    TextView mBackMoneySum;
    @BindView(R.id.mRealityBackCN)
    TextView mRealityBackCN;
    @BindView(R.id.mBackMoneySumCN)
    TextView mBackMoneySumCN;
    @BindView(R.id.mBackTimeKey)
    TextView mBackTimeKey;
    @BindView(R.id.mBackTimeImage)
    ImageView mBackTimeImage;
    @BindView(R.id.mBackTime)
    TextView mBackTime;
    @BindView(R.id.mDeductSumImage)
    ImageView mDeductSumImage;
    @BindView(R.id.mDeductSum)
    TextView mDeductSum;
    /**
     * Besides the net refund text, this view's tag carries the deduction remark string, which is
     * read when the deduction editor opens and again when the form is submitted.
     */
    @BindView(R.id.mRealityBack)
    TextView mRealityBack;
    @BindView(R.id.mRemarkImage)
    ImageView mRemarkImage;
    @BindView(R.id.mRemark)
    TextView mRemark;
    @BindView(R.id.mAccessory)
    TextView mAccessory;
    @BindView(R.id.mAccessoryImage)
    ImageView mAccessoryImage;
    @BindView(R.id.mAccessoryRecyclerView)
    RecyclerView mAccessoryRecyclerView;
    @BindView(R.id.mApprovalPeopleImage)
    ImageView mApprovalPeopleImage;
    @BindView(R.id.mApprovalPeople)
    TextView mApprovalPeople;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.approvalProcessRoot)
    LinearLayout approvalProcessRoot;
    @BindView(R.id.approvalProcessRecyclerView)
    RecyclerView approvalProcessRecyclerView;
    @BindView(R.id.tvApproveBackRoot)
    LinearLayout tvApproveBackRoot;
    @BindView(R.id.tvApproveBack)
    TextView tvApproveBack;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Both dates are set only by pickDate, so they stay 0 after a detail load even when the text
     * views show server dates; payDate 0 blocks the back-date picker.
     */
    private long payDate; //缴纳保证金时间
    private long repayDate; //退回时间
    private double payFund; //缴纳保证金金额
    /**
     * receiveFund is parsed from the detail's string field; repayFund = receiveFund - deductFund
     * is assigned only when the deduction editor returns, e.g. 5000 - 1200 = 3800.
     */
    private double receiveFund; //退还金额
    private double deductFund; //扣款金额
    private double repayFund; //实际要退的钱
    /**
     * Whole detail response, kept so fillDepositViews can read the deposit, the attachments, the
     * approval records and the inventory list.
     */
    private GmDetailBean detail;


    private GmSelectImgAdapter imageAdapter;

    private BroadcastReceiver refreshReceiver;
    private LoadingDialog loadingDialog;
    /**
     * Number of files the upload step waits for; checkUploadComplete submits once files.size()
     * equals it, and clearSelectedFiles resets both after every submit response.
     */
    private int expectedFileCount;
    /**
     * Files sent as fileList: downloaded copies of remote attachments plus compressed local
     * images, appended by the download and compression callbacks.
     */
    private List<File> files = new Vector<>();
    /**
     * Assigned when combineLatest subscribes to fileCountObservable inside bindCommitEnabled;
     * refreshAccessoryVisibility pushes counts through it, so bindCommitEnabled must run before
     * any attachment change.
     */
    private ObservableEmitter<Integer> fileCountEmitter;
    // 附件数量的数据源，用于判断提交按钮是否可用
    private Observable<Integer> fileCountObservable = Observable.create((ObservableOnSubscribe<Integer>) e -> fileCountEmitter = e);

    /**
     * isApply marks a first application; isReapply marks a resubmission without the approval
     * history; when both are false the history and its jump link are shown.
     */
    private boolean isApply; //是否是发起申请
    private boolean isReapply; //是否是重新申请
    /**
     * Ids of the attachments loaded from the server; outside apply mode all of them are sent as
     * deleteFileIdList on submit, while their downloaded copies are uploaded again as new files.
     */
    private List<Integer> deleteFileIds;
    /**
     * Stays 0 until the approver picker returns a person; posted as approveUserId.
     */
    private int approveUserId;
    private List<CustomSeclectPersonBean.Person> selectedApprovers;
    /**
     * JSON array of inventoryId/fundAmount objects, built from the loaded inventory list or
     * returned by the deduction editor; passed back to that editor and posted as deductFundString.
     */
    private String deductFundJson;
    private int depositId;
    /**
     * Set by the picker callback before a camera shot, and read when the camera result arrives in
     * onActivityResult.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support, the call is dispatched through it and the rest of
        // onCreate is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7240, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7240, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_back);
        ButterKnife.bind(this);

        //提交按钮的颜色选择器
        bindCommitEnabled();
        // 标题栏
        initTitleBar();
        // initAccessoryList ends in refreshAccessoryVisibility, which emits through
        // fileCountEmitter; that emitter exists only because bindCommitEnabled has already
        // subscribed, so these calls cannot swap.
        initAccessoryList();
        // Registered before any click can open the image picker, so picked paths always find a
        // receiver.
        registerUploadReceiver();
        initIntentData();
        // Every listed view routes to onClick; the title bar's back view reaches onClick through
        // initTitle, which also receives this activity.
        setOnClickListeners(this, tvApproveBackRoot,mPayTime, mPayTimeImg, mBackTime, mBackTimeImage, mDeductSum, mDeductSumImage, mRealityBack, mRemark, mRemarkImage, mAccessory, mAccessoryImage, mApprovalPeople, mApprovalPeopleImage, mCommitBtn);
    }

    // ==========================================================================================
    // INIT

    private void initIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7244, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7244, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        isApply = intent.getBooleanExtra("is_apply", false); //是否是申请状态
        // Defaults to 0 when the extra is missing, and that value is posted as is, both for the
        // detail load and for the submit.
        depositId = intent.getIntExtra("depositId", 0); //保证金Id
        isReapply = intent.getBooleanExtra("re_apply", false); //是否是重新申请
        // Apply mode and reapply mode both hide the approval history and its jump link; only the
        // mode where both flags are false shows them. Both non-apply modes relabel the button.
        if (isApply) {
            tvApproveBackRoot.setVisibility(View.GONE);
            approvalProcessRoot.setVisibility(View.GONE);
        } else {
            if (isReapply){
                tvApproveBackRoot.setVisibility(View.GONE);
                approvalProcessRoot.setVisibility(View.GONE);
                mCommitBtn.setText("重新提交");
            }else {
                tvApproveBackRoot.setVisibility(View.VISIBLE);
                approvalProcessRoot.setVisibility(View.VISIBLE);
                mCommitBtn.setText("重新提交");

            }

        }
        // The detail is loaded in every mode; fillDeposit then decides whether the full
        // application fields are filled as well.
        loadDetail();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7241, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7241, null, Void.TYPE);
            return;
        }
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("退还保证金申请",R.drawable.ic_back_blank, this);
        // Scrolling is left to mScrollView, so the approval list lays out at full height and the
        // jump link can scroll to the bottom of its block.
        approvalProcessRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initAccessoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7252, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7252, null, Void.TYPE);
            return;
        }
        // Attachments show as a horizontal strip.
        mAccessoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter starts with no data; entries arrive only through addAttachments.
        imageAdapter = new GmSelectImgAdapter(null); //附件列表
        imageAdapter.setOnItemChildClickListener(this);
        mAccessoryRecyclerView.setAdapter(imageAdapter);
        // Emits the initial count 0, which gives combineLatest its first attachment value; the
        // submit button stays unselected until at least one attachment exists.
        refreshAccessoryVisibility();
    }

    private void registerUploadReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7255, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7255, null, Void.TYPE);
            return;
        }
        //选择图片结果的接收器
        refreshReceiver = new BroadcastReceiver() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7284, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 7284, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // The extra is a serialized list of path strings; each path becomes a
                // GmFileSizeBean flagged as not over 30 MB and goes through addAttachments, which
                // also re-emits the count.
                List<String> paths = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                List<GmFileSizeBean> arrayList = new ArrayList<>();
                for (String s : paths) {
                    arrayList.add(new GmFileSizeBean(s, false));
                }
                addAttachments(arrayList);
            }
        };

        // Not exported, so only broadcasts from inside the app reach it; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter(ACTIVITY_TAG), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7245, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7245, null, Void.TYPE);
            return;
        }
        // Posts depositId and tags the request with this activity; the response drives all field
        // filling.
        OkGo.<GmDetailBean>post(ApiUrls.depositOwnProfileUrl)
                .tag(this)
                .params("depositId", depositId)
                .execute(new CustomJsonCallBack<GmDetailBean>(this, loadErrorView) {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7281, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7281, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A failed load swaps the error view for the empty layout and shows the
                        // error detail as a toast.
                        loadEmptyLayout.setVisibility(View.VISIBLE);
                        loadErrorView.setVisibility(View.GONE);
                        showWarningToast(detail);
                    }

                    @Override
                    public void onDataReceived(GmDetailBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7280, new Class[]{GmDetailBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7280, new Class[]{GmDetailBean.class}, Void.TYPE);
                            return;
                        }
                        // The field must be stored before fillDeposit runs, because
                        // fillDepositViews reads this field and not the parameter.
                        GuaranteeMoneyBackActivity.this.detail = data;
                        fillDeposit(detail.getData().getDeposit());
                    }
                });
    }

    // ==========================================================================================
    // MAIN

    /**
     * 填写保证金基本信息
     */
    private void fillDeposit(GmDetailBean.DataBean.DepositBean detail) {
        // The parameter shadows the detail field; here it is only the deposit part of the
        // response.
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 7246, new Class[]{GmDetailBean.DataBean.DepositBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 7246, new Class[]{GmDetailBean.DataBean.DepositBean.class}, Void.TYPE);
            return;
        }
        mProjectName.setText(detail.getDepositName());
        payFund = detail.getPayFund();
        // The refundable amount is boxed to a double for arithmetic, while the uppercase Chinese
        // amount is built from a BigDecimal of the same value.
        receiveFund = Double.valueOf(detail.getReceiveFund());
        mPayMoneySum.setText(formatYuan(payFund) + "元");
        mBackMoneySum.setText(formatYuan(Double.valueOf(detail.getReceiveFund())) + "元");
        mBackMoneySumCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(detail.getReceiveFund())));
        // Apply mode stops after the basic amounts; the other modes also load the earlier
        // application.
        if (!isApply)
            fillDepositViews();
    }

    /**
     * 填写详细的申请信息
     */
    private void fillDepositViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7247, null, Void.TYPE);
            return;
        }

        GmDetailBean.DataBean.DepositBean depositBean = detail.getData().getDeposit();
        // The pay date is filled only when present, while the repay date (millis, 0 when not yet
        // refunded) is always shown.
        if (isNonBlankString(depositBean.getPayDate()))
            mPayTime.setText(CommonUtils.formatDateChineseDay(Long.valueOf(depositBean.getPayDate())));
        double dFund = depositBean.getDeductFund(); //扣款凭单
        deductFund = dFund;
        repayFund = receiveFund - dFund;
        mBackTime.setText(CommonUtils.formatDateChineseDay(Long.valueOf(depositBean.getRepayDate())));
        String deduct = formatYuan(dFund) + "元";
        mDeductSum.setText(deduct);
        // Net refund = refundable amount minus the stored deduction, e.g. 5000 - 1200 shows
        // 3800.00 before money formatting.
        String realMoney = formatYuan(receiveFund - dFund) + "元";
        mRealityBack.setText(realMoney);
        mRealityBackCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(receiveFund - dFund)));
        // The deduction remark goes into mRealityBack's tag only when it passes isValidString, so
        // the tag stays null otherwise.
        if (isValidString(depositBean.getDeductRemark()))
            mRealityBack.setTag(depositBean.getDeductRemark());
        mRemark.setText(depositBean.getRepayRemark()); //退还保证金备注
        List<GmDetailBean.DataBean.RepayAttachmentBean> repayAttachment = detail.getData().getRepayAttachment();//退还附件列表
        List<GmFileSizeBean> fileSizeBeans = new ArrayList<>();
        // Recreated on each fill; it collects every server attachment id for deletion on resubmit.
        deleteFileIds = new ArrayList<>();
        for (GmDetailBean.DataBean.RepayAttachmentBean repayAttachmentBean : repayAttachment) {
            // The display URL becomes the item's path; uploadNewImages later checks that path for
            // an http prefix and then downloads the file from attachmentUrl instead.
            GmFileSizeBean fileSizeBean = new GmFileSizeBean(repayAttachmentBean.getDisplayUrl(), repayAttachmentBean.getAttachmentName(), repayAttachmentBean.isIfGreaterThan30MB());
            fileSizeBean.setAttachmentUrl(repayAttachmentBean.getAttachmentUrl());
            fileSizeBeans.add(fileSizeBean);
            deleteFileIds.add(repayAttachmentBean.getAttachmentId());
        }
        addAttachments(fileSizeBeans);
        // Builds the combined approval history from the same response.
        initApprovalList(detail.getData());

        List<GmDetailBean.DataBean.DepositInventoryList> depositInventoryList = detail.getData().getDepositInventoryList();
        //扣款凭证
        JsonArray jsonArray = new JsonArray();
        // Rebuilds the deduction voucher JSON from the inventory list, so the deduction editor and
        // the submit see the stored breakdown even if the user never opens that editor.
        for (int j = 0; j < depositInventoryList.size(); j++) {
            JsonObject object = new JsonObject();
            object.addProperty("inventoryId", depositInventoryList.get(j).getInventoryId()); //凭证信息
            object.addProperty("fundAmount", depositInventoryList.get(j).getFundAmount());
            jsonArray.add(object);
        }
        deductFundJson = jsonArray.toString();
    }

    // ==========================================================================================
    // UTIL

    /**
     * 格式化金额显示
     * @param d 金额
     * @return 格式化的金额
     */
    private String formatYuan(double amount) {
        if (PatchProxy.isSupport(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 7251, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 7251, new Class[]{Double.TYPE}, String.class);
        }
        // Forces two decimals before the shared money formatter, e.g. 1200 becomes "1200.00" and
        // 3800.5 becomes "3800.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String s = df.format(amount);
        return CommonUtils.formatMoneyAmount(s);
    }

    /**
     * 把 "yyyy年MM月dd日" 转成 "yyyy-MM-dd"，解析失败返回空串
     */
    private String formatDate(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7264, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7264, new Class[]{String.class}, String.class);
        }
        // Parses the Chinese day format shown in the date views and rewrites it with dashes; text
        // that does not parse, including an empty view, yields "", which is then posted as the
        // date.
        SimpleDateFormat input = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            Date parse = input.parse(text);
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return output.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void clearSelectedFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7259, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7259, null, Void.TYPE);
            return;
        }
        // Resets the counter and the shared list so the next submit starts its count from zero.
        expectedFileCount = 0;
        files.clear();
    }

    private void downloadImage(final List<File> attachments, String url, String name) {
        if (PatchProxy.isSupport(new Object[]{attachments, url, name}, this, changeQuickRedirect, false, 7262, new Class[]{List.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attachments, url, name}, this, changeQuickRedirect, false, 7262, new Class[]{List.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Each downloaded file is saved under the attachment's name and handed to onSuccess.
        OkGo.<File>get(url).execute(new FileCallback(name) {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7273, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 7273, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                // Appends into the shared list passed in, then re-checks whether all expected
                // files are ready.
                attachments.add(response.body());
                checkUploadComplete();
            }

            @Override
            public void onError(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7274, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 7274, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                // A failed download adds nothing to the list, closes the loading dialog and resets
                // the file list for another try.
                super.onError(response);
                showWarningToast("图片出错");
                loadingDialog.dismiss();
                clearSelectedFiles();
            }
        });
    }

    private void pickDate(TextView textView, String dialogTitle) {
        if (PatchProxy.isSupport(new Object[]{textView, dialogTitle}, this, changeQuickRedirect, false, 7249, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, dialogTitle}, this, changeQuickRedirect, false, 7249, new Class[]{TextView.class, String.class}, Void.TYPE);
            return;
        }
        // The picker opens seeded with the field's current text; the callback receives both the
        // display text and a numeric value.
        DatePickerUtil.showDatePicker(this, dialogTitle, textView.getText().toString(),
                new DatePickerUtil.DateSelectCallback() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDateSelected(String text, Long second) {
                        if (PatchProxy.isSupport(new Object[]{text, second}, this, changeQuickRedirect, false, 7283, new Class[]{String.class, Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{text, second}, this, changeQuickRedirect, false, 7283, new Class[]{String.class, Long.class}, Void.TYPE);
                            return;
                        }
                        // Reference comparison on the passed view decides which date is being set.
                        if(textView == mPayTime){
                            payDate = second; //缴纳时间
                            mPayTime.setText(text);
                            // Because repayDate is 0 until a back date is picked here, any
                            // positive pay date clears the back time, including one filled from
                            // the loaded detail.
                            if(payDate > repayDate){ //缴纳时间大于退还保证金时间
                               mBackTime.setText("");
                               repayDate = 0;
                            }
                        }else if(textView == mBackTime){
                            // A back date earlier than payDate is rejected with a toast and
                            // neither stored nor shown; equal dates are accepted.
                            if(payDate > second){
                                showErrorToast("退还时间不能大于缴纳时间");
                            }else {
                                repayDate = second; //退款时间
                                mBackTime.setText(text);
                            }
                        }
                    }
                });
    }

    // ==========================================================================================
    // OPERATION

    public boolean allNonEmpty(CharSequence... sequences) {
        if (PatchProxy.isSupport(new Object[]{sequences}, this, changeQuickRedirect, false, 7257, new Class[]{CharSequence[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{sequences}, this, changeQuickRedirect, false, 7257, new Class[]{CharSequence[].class}, Boolean.TYPE)).booleanValue();
        }
        // Returns false on the first empty sequence; with no arguments it returns true.
        for (CharSequence seq : sequences)
            if (seq.toString().isEmpty())
                return false;
        return true;
    }

    private void bindCommitEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7258, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7258, null, Void.TYPE);
            return;
        }
        // 所有必填项都有内容且至少有一个附件时，提交按钮才可用
        Observable.combineLatest(
                RxTextView.textChanges(mPayTime),
                RxTextView.textChanges(mBackTime),
                RxTextView.textChanges(mDeductSum),
                RxTextView.textChanges(mRealityBack),
                RxTextView.textChanges(mApprovalPeople),
                fileCountObservable,
                new Function6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Integer, Boolean>() {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(CharSequence t1, CharSequence t2, CharSequence t3, CharSequence t4, CharSequence t5, Integer t6) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{t1, t2, t3, t4, t5, t6}, this, changeQuickRedirect, false, 7287, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, Integer.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{t1, t2, t3, t4, t5, t6}, this, changeQuickRedirect, false, 7287, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, Integer.class}, Boolean.class);
                        }
                        // Example: all five texts filled but zero attachments gives false; adding
                        // one attachment re-emits and gives true.
                        return allNonEmpty(t1, t2, t3, t4, t5) && t6 > 0;
                    }
                }
        ).subscribe(new SimpleObserver<Boolean>() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Boolean done) {
                if (PatchProxy.isSupport(new Object[]{done}, this, changeQuickRedirect, false, 7285, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{done}, this, changeQuickRedirect, false, 7285, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // The selected state doubles as the completeness flag that the commit click
                // checks.
                mCommitBtn.setSelected(done);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7250, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7250, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the fields keep their previous values.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_REMARK:
                mRemark.setText(data.getStringExtra("text"));
                break;
            case REQUEST_DEDUCT:
                // A missing sum extra counts as 0.0, which makes the net refund equal the full
                // refundable amount.
                deductFund = data.getDoubleExtra("sum", 0.0);//扣款
                deductFundJson = data.getStringExtra("json_string");
                String deduct = formatYuan(deductFund) + "元";
                mDeductSum.setText(deduct);
               //实际打款=退还金额-扣款
                repayFund = receiveFund - deductFund;
                String realMoney = formatYuan(repayFund) + "元";
                mRealityBack.setText(realMoney);
                mRealityBackCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(repayFund)));
                String stringExtra = data.getStringExtra("text");
                // The editor's remark text replaces the tag, and the next editor launch and the
                // submit read that tag.
                mRealityBack.setTag(stringExtra);
                break;
            case REQUEST_APPROVER:
                onApproverPicked(data);
                break;
            case 12346: //拍照返回
                // Camera shots come back here and not through the broadcast; photoUri must have
                // been set by the picker callback beforehand.
                String contentPath = photoUri.getPath();
                String realPath;
                // On API 24 and later the file path is rebuilt from the public Pictures directory
                // plus the URI's last segment; on older versions the URI path is used directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String filename;
                    filename = photoUri.getLastPathSegment();
                    realPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + filename;
                } else {
                    realPath = contentPath;
                }
                List<GmFileSizeBean> arrayList = new ArrayList<>();
                arrayList.add(new GmFileSizeBean(realPath, false));
                addAttachments(arrayList);
                break;
        }
    }

    /**
     * 初始化审批列表数据
     */
    private void initApprovalList(GmDetailBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 7248, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 7248, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Both record lists pass through the helper before being merged.
        GuaranteeStatusTextHelper.applyPayRecordStatusText(dataBean.getPayRecord());

        GuaranteeStatusTextHelper.applyRepayRecordStatusText(dataBean.getRepayRecord());

        // 把退还审批记录追加到缴纳审批记录之后
        List<GmDetailBean.DataBean.PayRecordBean> listApproval = dataBean.getPayRecord();
        // Copies the six displayed fields from each refund record into a pay record, so one
        // adapter type can render both kinds of record.
        for (GmDetailBean.DataBean.RepayRecordBean repayRecordBean : dataBean.getRepayRecord()) {
            GmDetailBean.DataBean.PayRecordBean payRecordBean = new
                    GmDetailBean.DataBean.PayRecordBean();
            payRecordBean.setApproveStatus(repayRecordBean.getApproveStatus());
            payRecordBean.setApproveUserName(repayRecordBean.getApproveUserName());
            payRecordBean.setCompanyDepartmentName(repayRecordBean.getCompanyDepartmentName());
            payRecordBean.setApproveTime(repayRecordBean.getApproveTime());
            payRecordBean.setApproveReason(repayRecordBean.getApproveReason());
            payRecordBean.setStatusText(repayRecordBean.getStatusText());
            listApproval.add(payRecordBean);
        }
        GmApprovalProcessAdapter processAdapter = new GmApprovalProcessAdapter(listApproval);
        approvalProcessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        approvalProcessRecyclerView.setAdapter(processAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7256, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7256, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any child click on an attachment item removes it at that position; refreshing then
        // re-emits the count, so removing the last item unselects the submit button.
        if (adapter instanceof GmSelectImgAdapter) {
            imageAdapter.remove(position);
            refreshAccessoryVisibility();
        }
    }

    private void addAttachments(List<GmFileSizeBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 7254, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 7254, new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<GmSelectImgBean> data = new ArrayList<>();
        for (GmFileSizeBean item : list) {
            // Each entry keeps its path, name, size flag and remote URL; the URL is what a remote
            // item is downloaded from later.
            GmSelectImgBean imgBean = new GmSelectImgBean(2, item.getPath(), item.getFileName());
            imgBean.setIfGreaterThan30MB(item.isIfGreaterThan30MB());
            imgBean.setAttachmentUrl(item.getAttachmentUrl());
            data.add(imgBean);
        }
        // Appends to the existing strip and never replaces it.
        imageAdapter.addData(data);
        refreshAccessoryVisibility();
    }

    /**
     * 网络图片先下载，本地图片先压缩，全部就绪后再提交
     */
    private void uploadNewImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7260, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7260, null, Void.TYPE);
            return;
        }
        // The loading dialog stays up until checkUploadComplete sees every file ready.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        List<GmSelectImgBean> data = imageAdapter.getData();
        // Example: two local images and one loaded attachment make 3, and the submit fires when
        // the third file lands in files.
        expectedFileCount = data.size();
        List<String> toCompress = new ArrayList<>();
        for (GmSelectImgBean item : data)
            if (item.getImgPath().startsWith("http"))
                downloadImage(files, item.getAttachmentUrl(), item.getFileName());
            else toCompress.add(item.getImgPath());
        // Compresses the local paths, and onSuccess appends each compressed file to the same list
        // that downloads append to.
        Luban.with(this).load(toCompress).setCompressListener(new OnCompressListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(File compressedFile) {
                if (PatchProxy.isSupport(new Object[]{compressedFile}, this, changeQuickRedirect, false, 7289, new Class[]{File.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{compressedFile}, this, changeQuickRedirect, false, 7289, new Class[]{File.class}, Void.TYPE);
                    return;
                }
                files.add(compressedFile);
                checkUploadComplete();
            }

            @Override
            public void onError(Throwable error) {
                if (toCompress.isEmpty())
                    return;
                showWarningToast("图片出错");
                loadingDialog.dismiss();
                clearSelectedFiles();
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }

    private void checkUploadComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7261, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7261, null, Void.TYPE);
            return;
        }
        // Equality, not a threshold, triggers the submit, so the list must be emptied between
        // attempts; clearSelectedFiles does that after each response.
        if (files.size() == expectedFileCount) {
            loadingDialog.dismiss();
            submitRequest();
        }
    }

    private void refreshAccessoryVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7253, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7253, null, Void.TYPE);
            return;
        }
        // The strip is hidden when empty.
        mAccessoryRecyclerView.setVisibility(imageAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // Pushes the new count into the submit-button stream.
        fileCountEmitter.onNext(imageAdapter.getData().size());
    }

    private void onApproverPicked(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7266, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7266, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Only the first selected person is used; an empty list leaves the previous approver and
        // text in place.
        selectedApprovers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        if (selectedApprovers.size() > 0) {
            CustomSeclectPersonBean.Person person = selectedApprovers.get(0);
            mApprovalPeople.setText(person.getUserName());
            approveUserId = person.getUserId();
        }
    }

    private void openApproverSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7265, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7265, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("type", 1);
        // Single selection, and any current selection is passed back to the picker.
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", true);
        if (selectedApprovers != null)
            intent.putExtra("selectedPerson", (Serializable) selectedApprovers);
        intent.putExtra("selectPersonAction", ApproveType.GuaranteeMoney_Pay);
        startActivityForResult(intent, REQUEST_APPROVER);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7242, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7242, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view is the title bar's back control and closes the screen.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.mPayTimeImg:
            case R.id.mPayTime:
                pickDate(mPayTime, mPayTimeKey.getText().toString());
                break;
            case R.id.mBackTimeImage:
            case R.id.mBackTime:
                //缴纳时间还为0表示 未选择缴纳时间
                if(payDate == 0){
                    showErrorToast("请先选择缴纳时间");
                    break;
                }
                pickDate(mBackTime, mBackTimeKey.getText().toString());
                break;
            case R.id.mDeductSumImage:
            case R.id.mDeductSum:
                Intent deductIntent = new Intent(this, DeductMoneyActivity.class);
                // The paid amount is passed as max_money, together with any saved remark and
                // voucher JSON, so the editor opens with the current deduction.
                deductIntent.putExtra("max_money", payFund);
                if (mRealityBack.getTag() != null)
                    deductIntent.putExtra("text", (String) mRealityBack.getTag());
                if (deductFundJson != null)
                    deductIntent.putExtra("json_string", deductFundJson);
                startActivityForResult(deductIntent, REQUEST_DEDUCT);
                break;
            case R.id.mRemarkImage:
            case R.id.mRemark:
                Intent intent = new Intent(this, RemarkActivity.class);
                intent.putExtra("text", mRemark.getText().toString());
                startActivityForResult(intent, REQUEST_REMARK);
                break;
            case R.id.mAccessoryImage:
            case R.id.mAccessory:
                // At most 9 attachments: with 6 present, the picker is asked for 9 - 6 = 3 more.
                if (imageAdapter.getItemCount() < 9) {
                    CameraImageHelper.showImagePickerDialog(this, 9 - imageAdapter.getItemCount(), ACTIVITY_TAG, new CameraImageHelper.ImageUriCallback() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onUriReady(Uri uri) {
                            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7278, new Class[]{Uri.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 7278, new Class[]{Uri.class}, Void.TYPE);
                                return;
                            }
                            // Keeps the camera output URI for the result handler.
                            photoUri = uri;
                        }
                    });
                } else
                    showErrorToast("最多能添加9张图片");
                break;
            case R.id.mApprovalPeopleImage:
            case R.id.mApprovalPeople:
                openApproverSelect();
                break;
            case R.id.mCommitBtn:
                // The selected flag comes from bindCommitEnabled, so incomplete forms only get a
                // toast.
                if (!mCommitBtn.isSelected()) {
                    showErrorToast("未填写完整");
                    break;
                }
                // A first application asks for confirmation before uploading; the other modes
                // upload at once.
                if (isApply) {
                    StandardDialog_A_1 confirmDialog = new StandardDialog_A_1(this);
                    confirmDialog.setTitleText("发起申请");
                    confirmDialog.setMessageText("是否要发起保证金退还申请？");
                    confirmDialog.setMainText("确定发起");
                    confirmDialog.setListener(new DialogActionListener() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View v) {

                        }

                        @Override
                        public void onMainClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7279, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7279, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            uploadNewImages();
                        }

                    });
                    confirmDialog.show();
                } else
                    uploadNewImages();
                break;
                case R.id.tvApproveBackRoot: //一键跳转到审批流程
                    // Scrolls to the bottom of the approval block.
                    mScrollView.smoothScrollTo(0, approvalProcessRoot.getBottom());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7243, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7243, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with registerUploadReceiver in onCreate.
        unregisterReceiver(refreshReceiver);
    }

    private void submitRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7263, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7263, null, Void.TYPE);
            return;
        }
        // Both dates are converted from the displayed Chinese format; this local payDate shadows
        // the field.
        String payDate = formatDate(mPayTime.getText().toString()); //缴纳时间
        String backDate = formatDate(mBackTime.getText().toString()); // 要退还的时间
        String depositDetail = mRealityBack.getTag() != null ? (String) mRealityBack.getTag() : ""; //保证金扣款说明
        String remark = mRemark.getText().toString(); //备注
        // Multipart post carrying the prepared files plus the amounts, remarks, approver and
        // voucher JSON.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.depositRepayInitUrl)
                .params("payDate", payDate)
                .params("repayDate", backDate)
                .addFileParams("fileList", files)
                .params("approveUserId", approveUserId)
                .params("depositId", depositId)
                .params("deductFund", deductFund) //扣款凭单
                .params("deductRemark", depositDetail) //扣款说明
                .params("repayFund", repayFund) //实际退还的钱
                .params("repayRemark", remark) //退款备注
                .params("deductFundString", deductFundJson);
        // Outside apply mode every previously loaded attachment id is sent for deletion, since
        // their re-downloaded copies are already in fileList.
        if (!isApply)
            for (Integer fileId : deleteFileIds)
                request.params("deleteFileIdList", fileId, false);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7275, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7275, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Only code 1 counts as success: it shows a toast, broadcasts the refresh action
                // for the deposit list screen and closes this one.
                if(data.getCode() == 1){
                    showSuccessToast("申请成功");
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
                // Runs after every response, success or not, so a retried commit gathers and
                // counts its files from scratch.
                clearSelectedFiles();
            }

            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7276, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7276, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Failures show the error detail and also reset the file list, leaving the form
                // filled for another try.
                showWarningToast(detail);
                clearSelectedFiles();
            }
        });
    }
}

/*
 * Shows one deposit record, fetched by the depositId extra, and lets the current user act on it
 * according to its status and their role. onCreate binds views, reads the finance and approve
 * flags and two permissions, then loadDetail posts to the finance or normal detail URL. Its
 * success callback stores the bean, raw status, approveId and pending approver, then calls
 * renderDetail, which picks the badge, attachment lists, approval timeline and bottom buttons.
 * Approve and reject go through RemarkActivity or SelectNextApprovalPeople and come back in
 * onActivityResult. Receipt images arrive by the local broadcast or the camera result into
 * selectImgAdapter, and submitReceipts compresses and uploads them. Each successful submit
 * broadcasts a list refresh and finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalProcessAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmShowImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeStatusTextHelper;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.ChineseCurrency;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GuaranteeMoneyApplyDetailActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 保证金款项信息
     */
    @BindView(R.id.gmName)
    TextView gmName;
    @BindView(R.id.gmPayCount)
    TextView gmPayCount;
    /**
     * Holds the pay amount rendered by ChineseCurrency; bindDeposit fills it from the same Double
     * as gmPayCount.
     */
    @BindView(R.id.gmPayCountCN)
    TextView gmPayCountCN;
    @BindView(R.id.gmPayStopTime)
    TextView gmPayStopTime;
    @BindView(R.id.depositTypeName)
    TextView depositTypeName;
    @BindView(R.id.gmPayerName)
    TextView gmPayerName;
    @BindView(R.id.gmPayerAccount)
    TextView gmPayerAccount;
    @BindView(R.id.gmPayerBankCardCreateName)
    TextView gmPayerBankCardCreateName;
    @BindView(R.id.gmPayerTransferCount)
    TextView gmPayerTransferCount;
    @BindView(R.id.gmPayerTransferCountCN)
    TextView gmPayerTransferCountCN;
    @BindView(R.id.gmPayerTransferTime)
    TextView gmPayerTransferTime;
    @BindView(R.id.gmReceiverName)
    TextView gmReceiverName;
    @BindView(R.id.gmReceiverAccount)
    TextView gmReceiverAccount;
    @BindView(R.id.gmReceiverBankCardCreateName)
    TextView gmReceiverBankCardCreateName;
    @BindView(R.id.tv_project_manage_people)
    TextView tvProjectManagePeople;
    @BindView(R.id.gmRemark)
    TextView gmRemark;
    @BindView(R.id.payWayTv)
    TextView payWayTv;
    /**
     * bindDeposit shows this link only when payWayTv needs more than five lines;
     * togglePayWayExpand flips its text between expand and collapse.
     */
    @BindView(R.id.payWayLookAll)
    TextView payWayLookAll;

    /**
     * 支付凭证
     */

    @BindView(R.id.payWayRoot)
    LinearLayout payWayRoot;
    @BindView(R.id.payWayRecyclerView)
    RecyclerView payWayRecyclerView;
    @BindView(R.id.receiptAdjunctRoot)
    LinearLayout receiptAdjunctRoot;
    @BindView(R.id.receiptAdjunctRecyclerView)
    RecyclerView receiptAdjunctRecyclerView;
    @BindView(R.id.paymentAdjunctRoot)
    LinearLayout paymentAdjunctRoot;
    @BindView(R.id.paymentAdjunctRecyclerView)
    RecyclerView paymentAdjunctRecyclerView;
    @BindView(R.id.canBackAdjunctRoot)
    LinearLayout canBackAdjunctRoot;
    @BindView(R.id.canBackAdjunctRecyclerView)
    RecyclerView canBackAdjunctRecyclerView;
    @BindView(R.id.addReceiptAdjunctRoot)
    LinearLayout addReceiptAdjunctRoot;
    @BindView(R.id.addReceiptAdjunctImg)
    ImageView addReceiptAdjunctImg;
    /**
     * Serves two roles: for approvers it shows the existing receipt attachments through
     * showAttachments, and in the finance status-3 flow it hosts selectImgAdapter for picking new
     * receipt images.
     */
    @BindView(R.id.addReceiptAdjunctRecyclerView)
    RecyclerView addReceiptAdjunctRecyclerView;
    @BindView(R.id.lookReceiptAdjunctRoot)
    LinearLayout lookReceiptAdjunctRoot;
    /**
     * Tapping it scrolls gmScrollView to the sum of lly2's top and receiptAdjunctRoot's top.
     */
    @BindView(R.id.tvLookReceiptAdjunct)
    TextView tvLookReceiptAdjunct;


    @BindView(R.id.approvalProcessRoot)
    LinearLayout approvalProcessRoot;
    @BindView(R.id.approvalProcessRecyclerView)
    RecyclerView approvalProcessRecyclerView;

    /**
     * 底部操作
     */
    @BindView(R.id.approveBtnRootParent)
    RelativeLayout approveBtnRootParent;
    @BindView(R.id.approveBtnRoot)
    LinearLayout approveBtnRoot;
    @BindView(R.id.approve_reject)
    TextView approveReject;
    @BindView(R.id.approve_ok)
    TextView approveOk;
    /**
     * The button's text and meaning change with the status in updateActionVisibility; its selected
     * state acts as the enable flag that onClick checks before doing anything.
     */
    @BindView(R.id.gmCommitBtnParent)
    LinearLayout gmCommitBtnParent;
    @BindView(R.id.gmCommitBtn)
    TextView gmCommitBtn;

    /**
     * 加载view
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.gmScrollView)
    NestedScrollView gmScrollView;
    @BindView(R.id.lly2)
    LinearLayout lly2;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.gmStatus)
    TextView gmStatus;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on these four plus the
     * separate camera result code.
     */
    private static final int REQUEST_REJECT = 17;
    private static final int REQUEST_APPROVE = 34;
    private static final int REQUEST_CHANGE_APPROVE = 51;
    private static final int REQUEST_CHANGE_REJECT = 68;
    /**
     * Full response from the last successful loadDetail; stays null until then.
     */
    private GmDetailBean detailBean;
    /**
     * Falls back to -1 when the launching intent has no depositId extra; sent as-is with every
     * request.
     */
    private int depositId;
    /**
     * Chooses the finance detail URL and the finance-only button paths for statuses 4 and 41.
     */
    private boolean isFinance;
    /**
     * Raw status from the server. renderDetail may rewrite the bean's status to -1, but this field
     * keeps the original, so a status of 5 renders as -1 while onClick and markChangeApproveCodes
     * still see 5.
     */
    private int depositStatus;
    /**
     * Read from the can_approve extra; decides which receipt list is used, whether the approve
     * buttons show and whether the approval timeline is hidden.
     */
    private boolean canApprove;
    /**
     * Copied from payApproveId in loadDetail and sent with every review and change request.
     */
    private int approveId;
    /**
     * Set by findPendingApproverId to the first record whose approveStatus is 0; stays 0 when no
     * record matches, and is passed to the approver picker as no_select_id.
     */
    private int approveUserId;//当前待审批人id
    /**
     * Required, with isFinance, before status 3 offers the receipt upload section.
     */
    private boolean canFinanceProfile;
    /**
     * When canApprove is true and this permission is missing, the approval timeline is hidden.
     */
    private boolean hasFinanceDeposit;
    /**
     * Action for the picker broadcast; CameraImageHelper gets it as a parameter and photoReceiver
     * listens for it.
     */
    private static final String ACTION_FILTER = "com.valsario.jianyitong.GuaranteeMoneyApplyDetailActivity";
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private BroadcastReceiver photoReceiver;
    /**
     * Set by the picker callback and read when the camera result (request code 12346) comes back;
     * it must be set before that result arrives.
     */
    private Uri photoUri;
    //添加回执附件
    private GmSelectImgAdapter selectImgAdapter;
    private GmApprovalProcessAdapter approvalProcessAdapter;
    /**
     * Shown during compression in submitReceipts and dismissed once every compressed file has
     * arrived.
     */
    private LoadingDialog loadingDialog;

    /**
     * The order matters: views are bound before use, and the intent extras are read before
     * loadDetail because the URL and the depositId depend on them. The receiver is registered
     * last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_apply_detail);
        ButterKnife.bind(this);
        initTitleBar();
        readIntentExtras();
        setOnClickListeners(this, addReceiptAdjunctImg, tvLookReceiptAdjunct, payWayLookAll, gmCommitBtn, approveReject, approveOk);
        loadDetail();
        registerPhotoReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in registerPhotoReceiver.
        unregisterReceiver(photoReceiver);
    }


    /**
     * Called once per successful load. It mutates the bean's status, fills the badge and
     * attachment lists per status, then applies visibility rules, deposit fields, pay-method and
     * payment attachments, and the approval timeline.
     */
    public void renderDetail(GmDetailBean.DataBean data) {
        GmDetailBean.DataBean.DepositBean deposit = data.getDeposit();
        int depositStatus = deposit.getDepositStatus();
        // Any status outside the six known values is rewritten to -1 on the bean, so both the
        // switch below and updateActionVisibility treat it as a read-only detail view. For
        // example, 5 becomes -1.
        if (!(depositStatus == 1 || depositStatus == 2 || depositStatus == 3 || depositStatus == 4 || depositStatus == 41 || depositStatus == 42)) {
            deposit.setDepositStatus(-1);
        }

        switch (deposit.getDepositStatus()) {
            // Unknown statuses get a different title, hide the badge and the approval section, and
            // still list receipt and repayment attachments.
            case -1:
                mTitleView.setTitleWithLeftIcon("保证金缴纳明细", R.drawable.ic_back_blank, this);
                gmStatus.setVisibility(View.GONE);
                approvalProcessRoot.setVisibility(View.GONE);
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.green_14));
                gmStatus.setBackgroundResource(R.drawable.stroke_green_corner);
                // Approvers see receipts in the add-receipt list, which updateActionVisibility
                // shows without the add button; others see the plain receipt list.
                if (canApprove) {
                    showAttachments(addReceiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                } else {
                    showAttachments(receiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                }
                showAttachments(canBackAdjunctRecyclerView, data.getApplyRepayDespoitAtt());
                break;
            case 1:
                gmStatus.setText("缴纳审批中");
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                gmStatus.setBackgroundResource(R.drawable.stroke_gray);
                break;
            // Status 2 shows only the badge; updateActionVisibility has no case for it, so no
            // bottom action appears.
            case 2:
                gmStatus.setText("缴纳审批驳回");
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.approve_status_warning));
                gmStatus.setBackgroundResource(R.drawable.stroke_red);
                break;
            case 3:
                gmStatus.setText("等待缴纳");
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                gmStatus.setBackgroundResource(R.drawable.stroke_gray);
                break;
            // Statuses 4 and 41 share one badge and one receipt rule.
            case 4:
            case 41:
                gmStatus.setText("已缴纳（不可退）");
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow_101));
                gmStatus.setBackgroundResource(R.drawable.stroke_yellow);
                if (canApprove || isFinance) {
                    showAttachments(addReceiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                } else {
                    showAttachments(receiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                }
                break;
            // Only this status, besides -1, also lists the repayment-application attachments.
            case 42:
                gmStatus.setText("已缴纳（可退还）");
                gmStatus.setTextColor(ContextCompat.getColor(this, R.color.green_500));
                gmStatus.setBackgroundResource(R.drawable.stroke_green_corner);
                if (canApprove) {
                    showAttachments(addReceiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                } else {
                    showAttachments(receiptAdjunctRecyclerView, data.getPayReceiptAttachment());
                }
                showAttachments(canBackAdjunctRecyclerView, data.getApplyRepayDespoitAtt());
                break;
        }

        //处理底部按钮的显示
        updateActionVisibility(deposit.getDepositStatus(), data.getReadOnly() == 0);

        //缴纳信息
        bindDeposit(data);

        //缴纳方式
        showPayMethodAttachments(data.getMethodAttachment());

        //支付凭证
        showPayAttachments(data.getPayAttachment());

        // 处理审批人员
        setupApprovalProcess(approvalProcessRecyclerView, data.getPayRecord());
    }

    /**
     * Leaves the list untouched when the data is null, but an empty list still installs an adapter
     * with no items. showPayAttachments and showPayMethodAttachments hide the list instead.
     */
    private void showAttachments(RecyclerView recyclerView, List<GmDetailBean.DataBean.PayReceiptAttachment> list) {
        if (list == null) {
            return;
        }
        List<GmShowImgBean> beans = new ArrayList<>();
        for (GmDetailBean.DataBean.PayReceiptAttachment attachment : list) {
            GmShowImgBean bean = new GmShowImgBean(attachment.getDisplayUrl(), attachment.getAttachmentUrl());
            bean.setAttachmentName(attachment.getAttachmentName());
            bean.setIfGreaterThan30MB(attachment.isIfGreaterThan30MB());
            beans.add(bean);
        }
        BaseQuickAdapter<GmShowImgBean, BaseViewHolder> adapter = new GmShowImgAdapter(beans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list hides paymentAdjunctRecyclerView; otherwise each attachment is copied
     * into a GmShowImgBean with its name and size flag.
     */
    private void showPayAttachments(List<GmDetailBean.DataBean.PayAttachmentBean> list) {
        if (list != null && list.size() > 0) {
            List<GmShowImgBean> beans = new ArrayList<>();
            for (GmDetailBean.DataBean.PayAttachmentBean payAttachmentBean : list) {
                GmShowImgBean bean = new GmShowImgBean(payAttachmentBean.getDisplayUrl(),
                        payAttachmentBean.getAttachmentUrl());
                bean.setAttachmentName(payAttachmentBean.getAttachmentName());
                bean.setIfGreaterThan30MB(payAttachmentBean.isIfGreaterThan30MB());
                beans.add(bean);
            }
            showImageList(paymentAdjunctRecyclerView, beans);
        } else {
            paymentAdjunctRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a changeApproveCode on one record so the timeline can offer a change action. Codes are
     * 1 for re-editing the application and 2 or 3 for changing an approval. The records are
     * mutated in place and the same list is returned. A null list or one with fewer than two
     * records passes through unchanged.
     */
    private List<GmDetailBean.DataBean.PayRecordBean> markChangeApproveCodes(List<GmDetailBean.DataBean.PayRecordBean> list) {
        if (list != null && list.size() > 1) {
            int selfUserId = getLoginInfo().getmUserInfo().getUserId();

            // Only the last two records matter: the latest step and the one just before it.
            GmDetailBean.DataBean.PayRecordBean lastRecord = list.get(list.size() - 1);
            GmDetailBean.DataBean.PayRecordBean secondLastRecord = list.get(list.size() - 2);
            int lastStatus = lastRecord.getApproveStatus();
            int secondLastStatus = secondLastRecord.getApproveStatus();

            // Case where the latest step has approveStatus 1 and the user acted on the step before
            // it. For example, records ending with {self, 2} and {other, 1} give the second-last
            // record code 2.
            if (lastStatus == 1 && secondLastRecord.getApproveUserId() == selfUserId) {
                if (secondLastStatus == 2) {
                    secondLastRecord.setChangeApproveCode(2);
                } else if (secondLastStatus == 3) {
                    secondLastRecord.setChangeApproveCode(3);
                } else if (secondLastStatus == 0 || secondLastStatus == -2) {
                    secondLastRecord.setChangeApproveCode(1);
                }
            } else if (lastRecord.getApproveUserId() == selfUserId) {
                // 如果我是审批人
                if (lastStatus == 3 && depositStatus == 2) {
                    lastRecord.setChangeApproveCode(3);
                } else if (lastStatus == 2 && depositStatus == 3) {
                    lastRecord.setChangeApproveCode(2);
                }
            }
        }

        return list;
    }

    /**
     * Same conversion as showPayAttachments, but for the pay-method attachments into
     * payWayRecyclerView.
     */
    private void showPayMethodAttachments(List<GmDetailBean.DataBean.MethodAttachmentBean> list) {
        if (list != null && list.size() > 0) {
            List<GmShowImgBean> beans = new ArrayList<>();
            for (GmDetailBean.DataBean.MethodAttachmentBean methodAttachmentBean : list) {
                GmShowImgBean bean = new GmShowImgBean(methodAttachmentBean.getDisplayUrl(),
                        methodAttachmentBean.getAttachmentUrl());
                bean.setAttachmentName(methodAttachmentBean.getAttachmentName());
                bean.setIfGreaterThan30MB(methodAttachmentBean.isIfGreaterThan30MB());
                beans.add(bean);
            }
            showImageList(payWayRecyclerView, beans);
        } else {
            payWayRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call installs a new adapter. Item clicks route to this activity's onItemClick, which
     * acts only for GmSelectImgAdapter, so taps on these items do nothing here.
     */
    private void showImageList(RecyclerView recyclerView, List<GmShowImgBean> beans) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<GmShowImgBean, BaseViewHolder> adapter = new GmShowImgAdapter(beans);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only turns views visible; everything else keeps its layout default. Status 2 has no case and
     * shows nothing extra.
     */
    private void updateActionVisibility(int depositStatus, boolean editable) {
        switch (depositStatus) {
            case -1:
                canBackAdjunctRoot.setVisibility(View.VISIBLE);
                if (canApprove) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    receiptAdjunctRoot.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                //缴纳审批中：可审批时显示审批操作按钮
                if (canApprove && editable) {
                    approveBtnRootParent.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //等待缴纳：财务添加回执附件
                if (isFinance && canFinanceProfile) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    gmCommitBtnParent.setVisibility(View.VISIBLE);
                    setupReceiptRecycler();
                }
                break;
            // Finance users get a preselected button that passes the receipt check and opens
            // GuaranteeMoneySetCanBackActivity. Approvers only see receipts. Everyone else gets a
            // read-only view plus a reminder button.
            case 4:
            case 41:
                //已缴纳（不可退）
                if (isFinance) {
                    gmCommitBtnParent.setVisibility(View.VISIBLE);
                    gmCommitBtn.setText("变更为可退还状态");
                    gmCommitBtn.setSelected(true);
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else if (canApprove) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    receiptAdjunctRoot.setVisibility(View.VISIBLE);
                    lookReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    gmCommitBtnParent.setVisibility(View.VISIBLE);
                    gmCommitBtn.setText("可退还查询");
                    gmCommitBtn.setSelected(true);
                }
                break;
            // Non-approvers get a preselected button that starts the refund application in
            // onClick.
            case 42:
                //已缴纳（可退还）
                canBackAdjunctRoot.setVisibility(View.VISIBLE);
                if (canApprove) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    receiptAdjunctRoot.setVisibility(View.VISIBLE);
                    lookReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    gmCommitBtnParent.setVisibility(View.VISIBLE);
                    gmCommitBtn.setText("保证金退还申请");
                    gmCommitBtn.setSelected(true);
                }
                break;
        }
    }

    /**
     * Appends picked paths without going past 10 adapter items, the placeholder included, so at
     * most 9 images. For example, with the placeholder and 3 images, toAddCount is 10 − 4 = 6.
     */
    public void addSelectedImages(List<String> paths) {
        List<GmSelectImgBean> toAdds = new ArrayList<>();//添加空间剩余的值
        int toAddCount = 10 - selectImgAdapter.getItemCount();
        Observable.fromIterable(paths)/*rx遍历集合*/
                .take(toAddCount) // 最多取剩余可添加的数量
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String path) {
                        toAdds.add(new GmSelectImgBean(2, path));
                    }
                });
        // The new items are added in one call, then the list, add image and button state are
        // refreshed.
        selectImgAdapter.addData(toAdds);
        updateReceiptImageVisibility();
    }

    /**
     * Besides the title, it turns off nested scrolling on the approval list so it moves with
     * gmScrollView instead of scrolling by itself.
     */
    private void initTitleBar() {
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("保证金申请详情", R.drawable.ic_back_blank, this);
        approvalProcessRecyclerView.setNestedScrollingEnabled(false);
        // This listener sets 100 max lines directly and does not change the link text the way
        // togglePayWayExpand does.
        findViewById(R.id.payWayLookAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvPayWay = findViewById(R.id.payWayTv);
                tvPayWay.setMaxLines(100); // 设置一个较大的值以确保TextView可以完全展开
            }
        });
    }

    /**
     * depositId defaults to -1 and both flags to false when extras are missing; the two permission
     * checks are evaluated once, here.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        isFinance = intent.getBooleanExtra("is_finance", false);
        depositId = intent.getIntExtra("depositId", -1);
        canApprove = intent.getBooleanExtra("can_approve", false);
        canFinanceProfile = PermissionManager.checkPermission("company.finance.deposit.profile");
        hasFinanceDeposit = PermissionManager.checkPermission("company.finance.deposit");
    }

    /**
     * The extra is cast unchecked to a list of path strings and passed on to addSelectedImages.
     */
    private void registerPhotoReceiver() {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<String> results = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                addSelectedImages(results);
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, photoReceiver, new IntentFilter(ACTION_FILTER),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The URL depends on isFinance, so readIntentExtras must run first. The request is tagged with
     * this activity.
     */
    private void loadDetail() {
        String url = isFinance ? ApiUrls.depositFinanceProfileUrl : ApiUrls.depositOwnProfileUrl;
        PostRequest<GmDetailBean> request = OkGo.<GmDetailBean>post(url)
                .tag(this)
                .params("depositId", depositId);

        request.execute(new CustomJsonCallBack<GmDetailBean>(this, loadErrorView) {

            @Override
            public void showError(String message, String code) {
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadErrorView.setVisibility(View.GONE);
                showWarningToast(message);
            }

            @Override
            public void onDataReceived(GmDetailBean data) {
                // Needs the response, its data and its deposit to be non-null; otherwise the empty
                // state is shown and no state is stored.
                if (data == null || data.getData() == null || data.getData().getDeposit() == null) {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    loadErrorView.setVisibility(View.GONE);
                    return;
                }
                detailBean = data;
                // The raw status is captured before renderDetail can rewrite the bean's copy to
                // -1.
                depositStatus = detailBean.getData().getDeposit().getDepositStatus();
                approveId = detailBean.getData().getPayApproveId();
                findPendingApproverId(data.getData().getPayRecord());
                renderDetail(data.getData());
            }
        });
    }


    /**
     * Takes only the first record with approveStatus 0 and leaves approveUserId unchanged when
     * there is none.
     */
    private void findPendingApproverId(List<GmDetailBean.DataBean.PayRecordBean> list) {
        for (GmDetailBean.DataBean.PayRecordBean payRecordBean : list) {
            if (payRecordBean.getApproveStatus() == 0) {
                approveUserId = payRecordBean.getApproveUserId();
                break;
            }
        }
    }

    /**
     * Reached only from the reminder dialog for statuses 4 and 41 when the user is not finance.
     * The success toast appears only for result code 1.
     */
    private void remindPayer() {
        ((PostRequest) OkGo.post(ApiUrls.depositOwnProfileSendMsgUrl)
                .tag(this)
                .params("depositId", depositId))
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel model) {
                        if (model.getCode()==1){
                            showSuccessToast("提醒成功");
                        }
                    }
                });
    }

    /**
     * First-time approval on the review URL with approveStatus 2 and depositType 1. A userId of 0,
     * the default when the picker returned none, leaves out approveUserId, and a blank or
     * whitespace reason leaves out approveReason.
     */
    private void submitApprove(int userId, String text) {
        PostRequest request = ((PostRequest) OkGo.post(ApiUrls.depositReviewUrl)
                .params("approveId", approveId)
                .params("approveStatus", 2)
                .params("depositType", 1));

        if (userId != 0) request.params("approveUserId", userId);
        if (!text.trim().isEmpty()) request.params("approveReason", text);

        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String message, String code) {
                showWarningToast(message);
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                // Only code 1 toasts, refreshes the list and closes the screen; any other code
                // leaves the screen open.
                if (model.getCode()==1) {
                    showSuccessToast("审批通过");
                    sendBroadcast(new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
                    finish();
                }
            }
        });
    }

    /**
     * Same endpoint as submitApprove with approveStatus 3. The reason is always sent, even when
     * empty.
     */
    private void submitReject(String text) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.depositReviewUrl)
                .params("approveId", approveId)
                .params("approveStatus", 3))
                .params("approveReason", text))
                .params("depositType", 1))
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String message, String code) {
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel model) {
                        if (model.getCode() == 1) {
                            showSuccessToast("审批被驳回");
                            sendBroadcast(new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Seeds the adapter with one placeholder (type 1, null path) at position 0. Because the size
     * is then 1, the visibility update hides the list, shows the standalone add image and
     * unselects the button.
     */
    private void setupReceiptRecycler() {
        addReceiptAdjunctRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<GmSelectImgBean> images = new ArrayList<>();
        images.add(new GmSelectImgBean(1, null));
        selectImgAdapter = new GmSelectImgAdapter(images);
        selectImgAdapter.setOnItemClickListener(this);
        selectImgAdapter.setOnItemChildClickListener(this);
        addReceiptAdjunctRecyclerView.setAdapter(selectImgAdapter);
        updateReceiptImageVisibility();
    }

    /**
     * A size below 2 means only the placeholder is left. The button's selected state set here is
     * what onClick checks. For example, the placeholder plus 1 image gives size 2, which shows the
     * list and selects the button.
     */
    private void updateReceiptImageVisibility() {
        if (selectImgAdapter.getData().size() < 2) {
            addReceiptAdjunctRecyclerView.setVisibility(View.GONE);
            addReceiptAdjunctImg.setVisibility(View.VISIBLE);
            gmCommitBtn.setSelected(false);
        } else {
            addReceiptAdjunctImg.setVisibility(View.GONE);
            addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
            gmCommitBtn.setSelected(true);
        }
    }

    /**
     * 缴纳人信息显示
     */
    private void bindDeposit(GmDetailBean.DataBean data) {
        // Fills the payer and receiver fields straight from the deposit bean; the receiver, leader
        // and remark fields go through defaultIfEmpty.
        GmDetailBean.DataBean.DepositBean d = data.getDeposit();
        gmName.setText(d.getDepositName());
        // The amount is formatted to two decimals with "元" appended. The same Double also feeds
        // ChineseCurrency through a BigDecimal.
        Double pay = d.getPayFund();
        gmPayCount.setText(CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(pay)) + "元");
        gmPayCountCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(pay)));
        gmPayStopTime.setText(CommonUtils.formatDateTimeCnMinutes(d.getClosingTime()));
        depositTypeName.setText(d.getDepositTypeName());
        gmPayerName.setText(d.getRepayAccount());
        gmPayerAccount.setText(d.getRepayAccountNum());
        gmPayerBankCardCreateName.setText(d.getRepayBank());
        Double transfer = d.getReceiveFund();
        gmPayerTransferCount.setText(CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(transfer)) + "元");
        gmPayerTransferCountCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(transfer)));
        gmPayerTransferTime.setText(CommonUtils.formatDateChineseDay(d.getTransferDate()));
        gmReceiverName.setText(CommonUtils.defaultIfEmpty(d.getPayAccount()));
        gmReceiverAccount.setText(CommonUtils.defaultIfEmpty(d.getPayAccountNum()));
        gmReceiverBankCardCreateName.setText(CommonUtils.defaultIfEmpty(d.getPayBank()));
        tvProjectManagePeople.setText(CommonUtils.defaultIfEmpty(d.getProjectLeaderName()));
        gmRemark.setText(CommonUtils.defaultIfEmpty(d.getPayRemark()));
        payWayTv.setText(d.getPayMethod());
        // The link is shown only when the text takes more than five lines.
        payWayLookAll.setVisibility(payWayTv.getLineCount() > 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Approvers without the finance deposit permission get no timeline. Otherwise the records get
     * status text, then change codes from markChangeApproveCodes, before the adapter is built.
     */
    private void setupApprovalProcess(RecyclerView recyclerView, List<GmDetailBean.DataBean.PayRecordBean> list) {
        if (canApprove && !hasFinanceDeposit) {
            approvalProcessRoot.setVisibility(View.GONE);
        } else {
            GuaranteeStatusTextHelper.applyPayRecordStatusText(list);
            approvalProcessAdapter = new GmApprovalProcessAdapter(markChangeApproveCodes(list));
            approvalProcessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.changeApprove) {
                        // Reads the code that markChangeApproveCodes set for this row; rows
                        // without a set code match neither branch.
                        int changeApproveCode = ((GmDetailBean.DataBean.PayRecordBean) approvalProcessAdapter.getItem(position)).getChangeApproveCode();
                        // Code 1 asks for confirmation, then reopens GuaranteeMoneyApplyActivity
                        // in re_apply mode for this deposit and closes this screen.
                        if (changeApproveCode == 1) {
                            CustomA2Dialog a2Dialog = new CustomA2Dialog(GuaranteeMoneyApplyDetailActivity.this);
                            a2Dialog.setContentWithButtons("提示", "确定要重新编辑你当前的申请内容吗？", "取消", "确定", new CustomA2Dialog.ButtonClickListener() {
                                @Override
                                public void onCancelClick(View view) {

                                }

                                @Override
                                public void onConfirmClick(View view) {
                                    Intent intent = new Intent(GuaranteeMoneyApplyDetailActivity.this, GuaranteeMoneyApplyActivity.class);
                                    intent.putExtra("re_apply", true);
                                    intent.putExtra("depositId", depositId);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            a2Dialog.show();
                        } else if (changeApproveCode == 2 || changeApproveCode == 3) {
                            CustomA2Dialog a2Dialog = new CustomA2Dialog(GuaranteeMoneyApplyDetailActivity.this);
                            a2Dialog.setContentWithButtons("修改审批", "请选择通过或驳回，然后修改审批意见及审批人后",
                                    "审批驳回", "审批通过", new CustomA2Dialog.ButtonClickListener() {
                                        @Override
                                        public void onCancelClick(View view) {
                                            startRemarkActivity(REQUEST_CHANGE_REJECT);
                                        }

                                        @Override
                                        public void onConfirmClick(View view) {
                                            startSelectNextApprover(REQUEST_CHANGE_APPROVE, true);
                                        }
                                    });
                            a2Dialog.show();
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(approvalProcessAdapter);
        }
    }

    /**
     * Clicks from the title bar's left_view and from the views registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.addReceiptAdjunctImg:
                // The standalone add image is visible only while no image is picked, so the full 9
                // can be requested.
                CameraImageHelper.showImagePickerDialog(this, 9, ACTION_FILTER, new CameraImageHelper.ImageUriCallback() {

                    @Override
                    public void onUriReady(Uri uri) {
                        photoUri = uri;
                    }
                });
                break;
            case R.id.tvLookReceiptAdjunct:
                gmScrollView.smoothScrollTo(0, lly2.getTop() + receiptAdjunctRoot.getTop());
                break;
            case R.id.payWayLookAll:
                togglePayWayExpand();
                break;
            case R.id.approve_reject:
                startRemarkActivity(REQUEST_REJECT);
                break;
            case R.id.approve_ok:
                startSelectNextApprover(REQUEST_APPROVE, false);
                break;
            // An unselected button means no receipt image is attached yet. The branches then use
            // the raw depositStatus field, not the rewritten bean status.
            case R.id.gmCommitBtn:
                if (!gmCommitBtn.isSelected()) {
                    showErrorToast("请添加回执附件");
                    return;
                }

                if (depositStatus == 3) {
                    // 等待缴纳，上传回执附件
                    StandardDialog_A_1 dialog = new StandardDialog_A_1(GuaranteeMoneyApplyDetailActivity.this);
                    dialog.setTitleText("确认提交");
                    dialog.setMessageText("是否上传保证金的缴纳凭证？");
                    dialog.setMainText("确定提交");
                    dialog.setListener(new DialogActionListener() {
                        @Override
                        public void onMainClick(View v) {
                            submitReceipts();
                        }

                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onSecondClick(View v) {
                        }
                    });

                    dialog.show();
                } else if (depositStatus == 42) {
                    // 已缴纳（可退还）状态的，去申请退还保证金
                    Intent intent = new Intent(this, GuaranteeMoneyBackActivity.class);
                    intent.putExtra("is_apply", true);
                    intent.putExtra("depositId", depositId);
                    startActivity(intent);
                    finish();
                } else if (isFinance && (depositStatus == 4 || depositStatus == 41)) {

                    Intent intent = new Intent(this, GuaranteeMoneySetCanBackActivity.class);
                    intent.putExtra("depositId", depositId);
                    startActivity(intent);
                } else if (depositStatus == 4 || depositStatus == 41) {

                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(GuaranteeMoneyApplyDetailActivity.this);
                    customA3Dialog.setAllTexts("该保证金尚未退还至企业，是否提醒相关人员再次确认？",
                            "取消", "发出提醒");
                    customA3Dialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onConfirmClick(View v) {
                            remindPayer();
                        }
                    });
                    customA3Dialog.show();
                }
                break;

        }
    }

    /**
     * Passes the same type value that submitApproveRequest sends. The result carries the entered
     * text under "text".
     */
    private void startRemarkActivity(int requestCode) {
        Intent intent = new Intent(this, RemarkActivity.class);
        intent.putExtra("type", 34);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The result carries "userId" and "text"; isChangeApprove tells the picker whether this is a
     * change of an earlier decision.
     */
    private void startSelectNextApprover(int requestCode, boolean isChangeApprove) {
        Intent selectApprover = new Intent(this, SelectNextApprovalPeople.class);
        selectApprover.putExtra("no_select_id", approveUserId);
        selectApprover.putExtra("is_change_approve", isChangeApprove);
        selectApprover.putExtra("selectPersonAction", ApproveType.GuaranteeMoney_Pay);
        startActivityForResult(selectApprover, requestCode);
    }

    /**
     * Cancelled results are ignored. Change flows go to submitApproveRequest on the backout URL,
     * while first decisions go to submitApprove or submitReject on the review URL.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHANGE_APPROVE:
                    // getIntExtra defaults to 0, which submitApproveRequest reads as no next
                    // approver.
                    int changeApproverId = data.getIntExtra("userId", 0);
                    String changeApproveReason = data.getStringExtra("text");
                    submitApproveRequest(false, changeApproveReason, changeApproverId, depositId, approveId);
                    break;
                case REQUEST_CHANGE_REJECT:
                    String changeRejectReason = data.getStringExtra("text");
                    submitApproveRequest(true, changeRejectReason, 0, depositId, approveId);
                    break;
                case REQUEST_APPROVE:
                    int approverId = data.getIntExtra("userId", 0);
                    String approveReason = data.getStringExtra("text");
                    submitApprove(approverId, approveReason);
                    break;
                case REQUEST_REJECT:
                    String rejectReason = data.getStringExtra("text");
                    submitReject(rejectReason);
                    break;
                // Camera result. On API 24 and later the path is rebuilt as the public Pictures
                // directory joined with the URI's last path segment; older versions take the URI's
                // path directly.
                case 12346:
                    List<String> media = new ArrayList<>();
                    String path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                        String file = photoUri.getLastPathSegment();
                        path = dir + "/" + file;
                    } else {
                        path = photoUri.getPath();
                    }
                    media.add(path);
                    addSelectedImages(media);
                    break;
            }
        }
    }

    /**
     * The depositId and approveId parameters shadow the fields, and the callers pass the fields.
     * Reject sends approveStatus 3. Approve sends 2, plus nextApproveUserIds only when a non-zero
     * approver was chosen.
     */
    public void submitApproveRequest(boolean isReject,
                                     String reason,
                                     int approverId,
                                     int depositId,
                                     int approveId) {
        HttpParams params = new HttpParams();
        if (isReject) {
            params.put("approveStatus", 3);
        } else {
            params.put("approveStatus", 2);
            if (approverId != 0) {
                params.put("nextApproveUserIds", approverId);
            }
        }

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest)
                ((PostRequest) OkGo.post(ApiUrls.approveBackoutUrl)
                        .tag(this)
                        .params("type", 34))
                        .params("refId", depositId))
                        .params("approveId", approveId))
                        .params("reason", reason))
                        .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String message, String code) {
                        showCenterToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (data.getCode() == 1) {
                            showCenterToast("提交成功");
                            sendBroadcast(new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Exactly 5 lines counts as collapsed, so it expands to 100 lines. Any other value collapses
     * back to 5.
     */
    private void togglePayWayExpand() {
        if (payWayTv.getMaxLines() == 5) {
            payWayTv.setMaxLines(100);
            payWayLookAll.setText("点击收起");
        } else {
            payWayTv.setMaxLines(5);
            payWayLookAll.setText("查看全部");
        }
    }

    /**
     * Collects the path of every item except the placeholder, compresses them, and uploads once
     * the number of compressed files equals the number of paths.
     */
    public void submitReceipts() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Vector's methods are synchronized; files grows once per compressed file reported below.
        List<File> files = new Vector<>();
        List<String> paths = new ArrayList<>();

        Observable.fromIterable(selectImgAdapter.getData())/*rx遍历集合*/
                .skip(1L) // 跳过第一项添加按钮
                .subscribe(new SimpleObserver<GmSelectImgBean>() {
                    @Override
                    public void onNext(GmSelectImgBean imgBean) {
                        paths.add(imgBean.getImgPath());
                    }
                });

        //先压缩再上传
        Luban.with(this).load(paths)
                .ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);

                        // The upload starts only after the last compressed file arrives. For
                        // example, 3 paths trigger the upload on the third file.
                        if (files.size() == paths.size()) {
                            //提交
                            loadingDialog.dismiss();
                            uploadReceiptFiles(files);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                        showWarningToast("图片压缩失败，请重试");
                    }
                }).launch();
    }

    /**
     * Sends the compressed files as the multipart field "fileList" with the depositId and
     * depositType 1.
     */
    private void uploadReceiptFiles(List<File> files) {
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.depositReceiptUrl)
                .params("depositId", depositId))
                .params("depositType", 1))
                .addFileParams("fileList", files)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String message, String code) {
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        // Only code 1 confirms, refreshes the list screen and closes.
                        if (data.getCode()==1) {
                            showSuccessToast("上传回执附件成功");
                            sendBroadcast(new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the select-image list reacts, and only to its placeholder at position 0.
        if (adapter instanceof GmSelectImgAdapter) {
            //选择图片
            if (position == 0) {
                //跳转到待选择页面
                if (adapter.getItemCount() < 10) {
                    CameraImageHelper.showImagePickerDialog(this, 10 - adapter.getItemCount(), ACTION_FILTER, new CameraImageHelper.ImageUriCallback() {
                        @Override
                        public void onUriReady(Uri uri) {
                            photoUri = uri;
                        }
                    });
                } else {
                    showErrorToast("最多能添加9张图片");
                }
            }
        }
    }

    /**
     * Child clicks are registered only on selectImgAdapter. The tapped item is removed, then the
     * add image and button state are recomputed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof GmSelectImgAdapter) {
            adapter.remove(position);
            updateReceiptImageVisibility();
        }
    }
}

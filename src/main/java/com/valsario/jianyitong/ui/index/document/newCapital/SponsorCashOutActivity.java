/*
 * Shows one project payment request, split into four cost items, and drives its whole lifecycle:
 * creating it, viewing it during approval, editing and resubmitting it, approving or rejecting it,
 * and confirming receipt of paid funds. onCreate finds the views, then binds listeners, then runs
 * initData. initData reads the intent extras, builds the four cash-out items and uses the integer
 * type to choose which server query fills the screen. loadApproveData and loadPaymentData write
 * the fetched amounts into cashOutItems, recompute applyTotal and pass the record to the adapters;
 * the submit methods post those same items back. A broadcast with a fixed action closes every open
 * instance after a successful modification, and each instance unregisters its receiver in
 * onDestroy.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ExamineFlowAdapter;
import com.valsario.jianyitong.adapter.NewSponsorCashOutAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.PicPreviewDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.Pic;
import com.valsario.jianyitong.model.QueryProjectPaymentBean;
import com.valsario.jianyitong.model.QueryprojectpaymentapproveBean;
import com.valsario.jianyitong.model.SponsorCashOutAdapterBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.myapproval.ConsentApprovalActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.FullyLinearLayoutManager;
import com.valsario.jianyitong.view.NoScrollListView;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for every clickable row and for both ends of the title bar. It is
 * also the ExamineFlowAdapter listener that receives clicks on approvers marked as able to change
 * their decision.
 */
public class SponsorCashOutActivity extends BaseActivity implements View.OnClickListener, ExamineFlowAdapter.OnChangeApproveListener {

    private TitleView titleView;
    private View loadErrorView;
    private TextView examineTimeView;
    private TextView personView;
    private TextView stateView;
    private CircleImageView personImage;
    private TextView applyMoneyView;
    private TextView applyRemarkView;
    private ImageView applyMoneyState;
    private ImageView applyRemarkState;
    private ImageView approvalProcessImage;
    private RecyclerView recyclerView;
    private NewSponsorCashOutAdapter cashOutAdapter;
    private LinearLayout approvalProcessLayout;
    private ExamineFlowAdapter examineFlowAdapter;
    private TextView approverNameView;
    private TextView accessoryView;
    private TextView inputRemarkHint;
    private LinearLayout inputRemarkLinear;
    private LinearLayout approverNameLinear;
    private LinearLayout approvalProcessClick;
    private LinearLayout rejectConsentLayout;
    private LinearLayout applyRemarkLayout;
    private LinearLayout accessoryLayout;
    private LinearLayout appropriationLayout;
    private LinearLayout appropriationLayout1;
    private LinearLayout appropriationLayout2;
    private EditText appropriationEdit;
    private ImageView appropriationImage;
    private TextView payFundAmountView;
    private TextView payFundTimeView;
    private TextView payUserNameView;
    private CircleImageView payUserImage;
    private TextView fdVouchView;
    private LinearLayout practicalSumLayout;
    private EditText practicalSumEdit;
    private TextView practicalSumInfo;
    private LinearLayout fdVouchLayout;
    private LinearLayout applySumMoneyLayout;
    private LinearLayout applyMoneyLayout;
    private TextView rejectView;
    private TextView consentViewBtn;
    private EditText inputRemarkEdit;
    private Button submitButton;
    private TextView titleStateText;
    private NoScrollListView flowListView;
    private View view1;
    private View view2;
    private CustomA2Dialog confirmDialog;
    /**
     * Starts as the title extra and becomes the project name once the approve record loads. It is
     * later passed on to the approval and attachment screens and reused by setRightTitle.
     */
    private String title;
    private String imgUrl;
    private String userName;
    private String applyFundAmount;
    /**
     * Created and registered in registerFinishReceiver and unregistered in onDestroy, so it is
     * non-null for the whole visible life of the screen.
     */
    private BroadcastReceiver finishReceiver;
    /**
     * The four expansion flags start false, so the first tap on each section expands it and the
     * next collapses it.
     */
    private boolean applyMoneyExpanded;
    private boolean applyRemarkExpanded;
    private boolean approvalExpanded;
    private boolean appropriationExpanded;
    /**
     * Taken from the intent with a default of true; it is one of the conditions for showing the
     * reject and approve buttons.
     */
    private boolean isStayApprove;
    /**
     * When true, the last approver of the loaded flow is preselected as the approver for
     * resubmission.
     */
    private boolean isChangeApprove;
    /**
     * Screen mode. initData overwrites this initial 0 with the type extra, which defaults to 1.
     * Mode 0 creates a request, 3 and 4 load the payment record, and 7 and any other value load
     * the approval record; handleApproveInfo may turn the mode into 2. The adapters, the header
     * fillers and onClick all read it again later, so changing it after load changes their
     * behaviour.
     */
    private int type = 0;
    /**
     * Holds exactly four items after initCashOutItems, in the fixed order people, material,
     * machine, other. The index-based reads in updateApplyTotal, both loaders and both submit
     * requests depend on that order, and the cost listener writes edits back by the adapter's
     * position.
     */
    private List<SponsorCashOutAdapterBean> cashOutItems = new ArrayList<>();
    /**
     * Set by handlePaymentInfo before it calls fillPaymentHeader, which reads this field rather
     * than taking a parameter.
     */
    private QueryProjectPaymentBean paymentBean;
    /**
     * Assigned in handleApproveInfo; fillApproveHeader and markChangeApproveCodes both read it, so
     * they may only run after that assignment.
     */
    private QueryprojectpaymentapproveBean.DataBean.ApproveBean approveBean;
    private List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean> approveProcessUserIds;
    private List<Pic> pics = new ArrayList<>();
    private PicPreviewDialog picPreviewDialog;
    /**
     * Only the first element is ever sent as approveUserId or shown. The list is replaced
     * wholesale by onActivityResult, or seeded with the last approver in change-approve mode. Both
     * submit paths refuse to run while it is empty.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private long projectId;
    private long reserveId;
    /**
     * Copied from the approve record and passed to the approval screen as mOrganizeUserId only on
     * the approve path.
     */
    private int organizeUserId;
    /**
     * Set from the approve record's organizer id, not from the payUserId string extra that
     * initViews compares against.
     */
    private int payUserId;
    /**
     * -1 until the intent or the approve record supplies an id; handleApproveInfo overwrites the
     * intent value with the record's paymentId.
     */
    private int paymentId = -1;
    private int approveId;
    private int reserveCode;
    private int reserveIndex;
    /**
     * Sum of the four items, rebuilt from scratch by updateApplyTotal; confirmSubmitApply treats
     * exactly 0.0 as no amount entered.
     */
    private double applyTotal;
    private String reserveText;

    /**
     * Concatenates the approvers of each process group in group order, first sorting each list
     * returned by getApproveUsers in place by the natural ordering of ApproveUsersBean. A group
     * with no approvers adds nothing. The last element of the result is the final approver, which
     * markChangeApproveCodes and the change-approve preselection both read.
     */
    private List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> flattenApproveUsers(
            List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean> processGroups) {
        List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> result = new ArrayList<>();
        for (QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean group : processGroups) {
            List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> users = group.getApproveUsers();
            Collections.sort(users);
            result.addAll(users);
        }
        return result;
    }

    /**
     * Reads the launch extras, wires both adapters and picks the loading path by type. Missing
     * extras fall back to type 1, paymentId, approveId and projectId of -1, isStayApprove true and
     * isChangeApprove false. initCashOutItems must run before the cost listener fires or any
     * loader returns, because both index cashOutItems 0 to 3. Type 0 loads nothing and shows the
     * logged-in user as the applicant, with no state badge.
     */
    private void initData() {
        registerFinishReceiver();
        type = getIntent().getIntExtra("type", 1);
        paymentId = getIntent().getIntExtra("paymentId", -1);
        approveId = getIntent().getIntExtra("approveId", -1);
        isStayApprove = getIntent().getBooleanExtra("isStayApprove", true);
        projectId = getIntent().getLongExtra("projectId", -1);
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("ImgUrl");
        userName = getIntent().getStringExtra("UserName");
        isChangeApprove = getIntent().getBooleanExtra("isChangeApprove", false);
        examineFlowAdapter = new ExamineFlowAdapter(this);
        examineFlowAdapter.setListener(this);
        flowListView.setAdapter(examineFlowAdapter);
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);
        cashOutAdapter = new NewSponsorCashOutAdapter(this, type);
        recyclerView.setAdapter(cashOutAdapter);
        // Vertical scrolling is turned off on this layout manager, so the four item rows never
        // scroll on their own inside the recycler view.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initCashOutItems();
        cashOutAdapter.setListener(new NewSponsorCashOutAdapter.OnCostChangeListener() {
            @Override
            public void onCostChanged(int position, double newCost) {
                applyTotal = 0;
                // Stores the edited amount at the reported position, then rebuilds the total from
                // all four items rather than adjusting it. Example: with items 100, 50.5, 0 and 0,
                // an edit of position 2 to 20 gives a total of 170.5.
                cashOutItems.get(position).setMoney(newCost);
                updateApplyTotal();
            }
        });
        switch (type) {
            case 0:
                submitButton.setVisibility(View.VISIBLE);
                titleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);
                ImageLoader.getInstance().displayImage(ShareData.getUser().getAvatarImgUrl(), personImage);
                personView.setText(ShareData.getUser().getUserName());
                stateView.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                // Only type 3 can show the confirm-receipt button, and only when the user holds
                // the payment-finish permission; type 4 always hides it. In both modes the
                // transfer remark field is made read-only.
                if (type == 3 && PermissionManager.checkPermission("project.finance.payment.finish")) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }
                submitButton.setText("确认收款");
                appropriationEdit.setFocusable(false);
                appropriationEdit.setClickable(false);
                showAcceptedLayout();
                loadPaymentData();
                break;
            // Edit mode hides the submit button because resubmission goes through the title bar's
            // right text, which handleApproveInfo sets after loading.
            case 7:
                submitButton.setVisibility(View.GONE);
                approvalProcessLayout.setVisibility(View.VISIBLE);
                inputRemarkHint.setVisibility(View.GONE);
                loadApproveData();
                break;
            default:
                loadApproveData();
                break;
        }
    }

    /**
     * Every listener is this activity, so all clicks arrive in onClick and are dispatched by view
     * id; the title bar's left and right views reach the same method through the listeners passed
     * to TitleView.
     */
    private void bindListeners() {
        applyMoneyLayout.setOnClickListener(this);
        applyRemarkView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        accessoryView.setOnClickListener(this);
        approverNameLinear.setOnClickListener(this);
        approvalProcessClick.setOnClickListener(this);
        appropriationLayout1.setOnClickListener(this);
        rejectView.setOnClickListener(this);
        consentViewBtn.setOnClickListener(this);
        fdVouchView.setOnClickListener(this);
    }

    /**
     * On the fixed finish action, any instance that is not already finishing reports RESULT_OK and
     * closes. submitApply sends this action after a successful edit, so earlier instances of this
     * screen close too. The isFinishing check skips an instance that is already closing, such as
     * the sender itself.
     */
    private void registerFinishReceiver() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.zjyt.jyt.finishSponsorCashOut")) {
                    if (!isFinishing()) {
                        SponsorCashOutActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        };
        IntentFilter finishIntentFilter = new IntentFilter();
        finishIntentFilter.addAction("com.zjyt.jyt.finishSponsorCashOut");
        registerReceiver(finishReceiver, finishIntentFilter);
    }

    /**
     * Looks up every view by id and must run before bindListeners and initData, which dereference
     * these fields. It ends by showing the submit button only when the logged-in user's id, as a
     * string, equals the payUserId string extra, so a missing extra hides the button. initData can
     * override this for types 0, 3, 4 and 7.
     */
    private void initViews() {
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        examineTimeView = findViewById(R.id.examineTime);
        personView = findViewById(R.id.person);
        stateView = findViewById(R.id.state);
        personImage = findViewById(R.id.personImage);
        applyMoneyView = findViewById(R.id.applyMoney);
        applyRemarkView = findViewById(R.id.applyRemark);
        applyMoneyState = findViewById(R.id.applyMoney_state);
        applyRemarkState = findViewById(R.id.applyRemark_state);
        approvalProcessImage = findViewById(R.id.approvalProcessImage);
        recyclerView = findViewById(R.id.listView);
        flowListView = findViewById(R.id.listView2);
        approverNameView = findViewById(R.id.approverName);
        accessoryView = findViewById(R.id.accessory);
        inputRemarkHint = findViewById(R.id.inputRemarkHint);
        inputRemarkLinear = findViewById(R.id.inputRemarkLinear);
        approverNameLinear = findViewById(R.id.approverNameLinear);
        approvalProcessLayout = findViewById(R.id.approvalProcessLinearLayout);
        approvalProcessClick = findViewById(R.id.approvalProcessClick);
        rejectConsentLayout = findViewById(R.id.rejectConsent);
        applyRemarkLayout = findViewById(R.id.applyRemarkLinearLayout);
        accessoryLayout = findViewById(R.id.accessoryLinear);
        appropriationLayout = findViewById(R.id.appropriationLinearLayout);
        appropriationLayout1 = findViewById(R.id.appropriationLinear1);
        appropriationLayout2 = findViewById(R.id.appropriationLinear2);
        appropriationEdit = findViewById(R.id.appropriationText);
        appropriationImage = findViewById(R.id.appropriationImage);
        payFundAmountView = findViewById(R.id.payFundAmount);
        payFundTimeView = findViewById(R.id.payFundTime);
        payUserNameView = findViewById(R.id.payUserName);
        payUserImage = findViewById(R.id.payUserImgUrl);
        fdVouchView = findViewById(R.id.fd_vouch);
        practicalSumLayout = findViewById(R.id.practicalSumLinearLayout);
        practicalSumEdit = findViewById(R.id.practicalSumEdit);
        practicalSumInfo = findViewById(R.id.practicalSumInfo);
        fdVouchLayout = findViewById(R.id.fd_vouchLinearLayout);
        applySumMoneyLayout = findViewById(R.id.applySumMoneyLinear);
        applyMoneyLayout = findViewById(R.id.applyMoneyLinear);
        rejectView = findViewById(R.id.reject);
        consentViewBtn = findViewById(R.id.consent);
        inputRemarkEdit = findViewById(R.id.inputRemark);
        titleStateText = findViewById(R.id.titleState);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        submitButton = findViewById(R.id.submit);
        if (!String.valueOf(getLoginInfo().getmUserInfo().getUserId()).equals(getIntent().getStringExtra("payUserId"))) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    // Marks which of the last two approvers (when it is the current user) may still change their decision.
    private List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> markChangeApproveCodes(
            List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> users) {
        // Acts only in type 1 with at least two approvers; otherwise the list comes back
        // unchanged. Example: if the last approver has status 1 and the second-last is the current
        // user, that user's status 2 gives code 2, 3 gives 3, and anything but 1 gives 1.
        // Otherwise, if the current user is last, status 3 gives code 3, and status 2 gives 2 only
        // while the payment status is 2. This branch reads approveBean, which must already be set.
        if (type == 1 && users != null && users.size() > 1) {
            int currentUserId = getLoginInfo().getmUserInfo().getUserId();
            QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean lastUser = users.get(users.size() - 1);
            QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean secondLastUser = users.get(users.size() - 2);
            int lastStatus = lastUser.getApproveStatus();
            int secondLastStatus = secondLastUser.getApproveStatus();
            if (lastStatus == 1 && secondLastUser.getApproveUserId() == currentUserId) {
                if (secondLastStatus == 2) {
                    secondLastUser.setChangeApproveCode(2);
                } else if (secondLastStatus == 3) {
                    secondLastUser.setChangeApproveCode(3);
                } else if (secondLastStatus != 1) {
                    secondLastUser.setChangeApproveCode(1);
                }
            } else if (lastUser.getApproveUserId() == currentUserId) {
                if (lastStatus == 2 && approveBean.getPaymentStatus() == 2) {
                    lastUser.setChangeApproveCode(2);
                } else if (lastStatus == 3) {
                    lastUser.setChangeApproveCode(3);
                }
            }
        }
        return users;
    }

    /**
     * Posts approveId to the approval query. The callback gets loadErrorView so that a failure can
     * show the reload view, whose click repeats this same request. Errors surface only as a toast
     * of the tag.
     */
    private void loadApproveData() {
        String url = ApiUrls.queryPaymentApproveUrl;
        OkGo.<QueryprojectpaymentapproveBean>post(url)
                .tag(this)
                .params("approveId", approveId)
                .execute(new CustomJsonCallBack<QueryprojectpaymentapproveBean>(this, loadErrorView) {
                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadApproveData();
                    }

                    @Override
                    public void onDataReceived(QueryprojectpaymentapproveBean data) {
                        handleApproveInfo(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    // Returns silently when there is no approve record or no process groups,
                    // leaving the screen as initData set it. Otherwise order matters: approveBean
                    // and title must be set before fillApproveHeader, type may change to 2 before
                    // the visibility and adapter decisions, and the flattened list is marked
                    // before the flow adapter receives it.
                    void handleApproveInfo(QueryprojectpaymentapproveBean data) {
                        if (data.getData().getApprove() == null || data.getData().getApproveProcessUserIds().size() == 0) {
                            return;
                        }
                        paymentId = data.getData().getApprove().getPaymentId();
                        approveBean = data.getData().getApprove();
                        organizeUserId = approveBean.getOrganizeUserId();
                        title = approveBean.getProjectName();
                        // Each amount string is parsed only when non-empty, so a blank field
                        // leaves that item at its previous value.
                        if (!TextUtils.isEmpty(approveBean.getApplyFundPeopleStr())) {
                            cashOutItems.get(0).setMoney(Double.valueOf(approveBean.getApplyFundPeopleStr()));
                        }
                        if (!TextUtils.isEmpty(approveBean.getApplyFundMaterialStr())) {
                            cashOutItems.get(1).setMoney(Double.valueOf(approveBean.getApplyFundMaterialStr()));
                        }
                        if (!TextUtils.isEmpty(approveBean.getApplyFundMachineStr())) {
                            cashOutItems.get(2).setMoney(Double.valueOf(approveBean.getApplyFundMachineStr()));
                        }
                        if (!TextUtils.isEmpty(approveBean.getApplyFundOtherStr())) {
                            cashOutItems.get(3).setMoney(Double.valueOf(approveBean.getApplyFundOtherStr()));
                        }
                        if (!TextUtils.isEmpty(approveBean.getApplyFundAmountStr())) {
                            applyFundAmount = approveBean.getApplyFundAmountStr();
                        }
                        fillApproveHeader();
                        payUserId = data.getData().getApprove().getOrganizeUserId();
                        // An organizer viewing their own rejected request (approve status 3) is
                        // moved to type 2 unless already in edit mode 7. Type 2 then gets the
                        // right-title action that opens this screen in edit mode.
                        if (type != 7 && payUserId == ShareData.getUser().getUserId() && approveBean.getApproveStatus() == 3) {
                            type = 2;
                        }
                        if (type == 1 || type == 2) {
                            submitButton.setVisibility(View.GONE);
                            approvalProcessLayout.setVisibility(View.VISIBLE);
                            inputRemarkHint.setVisibility(View.GONE);
                        }
                        updateApplyTotal();
                        // Types other than 2 and 7 lock the remark, hide the approver picker and
                        // pass the type to the adapter unchanged. Type 2 also locks the remark but
                        // passes mode 1 to the adapter. Type 7 passes mode 0, keeps the remark
                        // editable and shows the picker with the current approver's name.
                        if (type != 2 && type != 7) {
                            approverNameLinear.setVisibility(View.GONE);
                            inputRemarkEdit.setClickable(false);
                            inputRemarkEdit.setFocusable(false);
                            cashOutAdapter.setApproveData(approveBean, type);
                        } else {
                            if (type == 2) {
                                inputRemarkEdit.setClickable(false);
                                inputRemarkEdit.setFocusable(false);
                                cashOutAdapter.setApproveData(approveBean, 1);
                                approverNameLinear.setVisibility(View.GONE);
                            } else {
                                cashOutAdapter.setApproveData(approveBean, 0);
                                approverNameLinear.setVisibility(View.VISIBLE);
                            }
                            approverNameView.setText(data.getData().getApprove().getApproveUserName());
                        }
                        // Overwrites the text that updateApplyTotal just set, showing the server's
                        // applyFundAmount instead of the local sum; applyTotal keeps the local sum
                        // that the submit methods send.
                        applyMoneyView.setText("申请总金额 " + FormatUtils.formatGroupedDecimal(data.getData().getApprove().getApplyFundAmount()) + " 元");
                        inputRemarkEdit.setText(data.getData().getApprove().getApproveComment());
                        approveProcessUserIds = data.getData().getApproveProcessUserIds();
                        if (approveProcessUserIds != null && approveProcessUserIds.size() > 0) {
                            List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> flat = flattenApproveUsers(approveProcessUserIds);
                            examineFlowAdapter.setData(markChangeApproveCodes(flat));
                            // Reject and approve buttons appear only when all of these hold: there
                            // is more than one group, the record is pending (status 1), the caller
                            // marked it as awaiting approval, and the first user of the last group
                            // is the current user.
                            if (approveProcessUserIds.size() > 1 && approveBean.getApproveStatus() == 1 && isStayApprove
                                    && approveProcessUserIds.get(approveProcessUserIds.size() - 1).getApproveUsers().get(0).getApproveUserId() == ShareData.getUser().getUserId()) {
                                rejectConsentLayout.setVisibility(View.VISIBLE);
                            }
                            if (type == 2 && ShareData.getUser().getUserId() == payUserId) {
                                setRightTitle("修改");
                            }
                            if (type == 7) {
                                setRightTitle("提交");
                            }
                            // In change-approve mode, the last approver in flattened order becomes
                            // the preselected approver, so resubmission can go ahead without
                            // opening the picker.
                            if (isChangeApprove) {
                                CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
                                person.setUserId(flat.get(flat.size() - 1).getApproveUserId());
                                person.setUserName(flat.get(flat.size() - 1).getApproveUserName());
                                selectedPersons.add(person);
                                approverNameView.setText(selectedPersons.get(0).getUserName());
                            }
                        } else {
                            flowListView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts the paymentId to the project's confirm URL and, on success, reports RESULT_OK and
     * closes. onClick calls it only from the submit button in type 3. The callback has no error
     * view, so a failure shows only the tag as a toast.
     */
    public void confirmReceipt() {
        String url = ApiUrls.getConfirmPaymentUrl(projectId);
        OkGo.<BaseResultModel>post(url)
                .tag(this)
                .params("paymentId", paymentId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleConfirmResult(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    void handleConfirmResult(BaseResultModel data) {
                        showCenterToast("确认成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    // submitMode 0 asks for confirmation and submits a new application, otherwise the existing one is modified.
    public void confirmSubmitApply(int submitMode) {
        // Both modes are validated first. A total of exactly 0.0, as when all four items are
        // blank, stops with a toast, and so does having no approver. The self-approval check
        // happens later, inside the submit methods.
        if (applyTotal == 0.0) {
            showCenterToast("请填写申请金额");
            return;
        }
        if (selectedPersons.size() == 0) {
            showCenterToast("请选择审批人");
            return;
        }
        if (submitMode == 0) {
            // Mode 0 submits only after the user confirms in this dialog; cancel just dismisses
            // it. The dialog is kept in a field so the cancel listener can reach it.
            confirmDialog = new CustomA2Dialog(this);
            confirmDialog.setTitleText("提交申请");
            confirmDialog.setAllTexts("您正在发起工程款申请，请确认已上传全部的申请资料", "取消", "继续提交");
            confirmDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View view) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirmClick(View view) {
                    submitNewApply();
                }
            });
            confirmDialog.show();
        } else {
            submitApply();
        }
    }

    /**
     * Adds the four item amounts as BigDecimal values built from Double.toString, so decimal
     * amounts add exactly before the result turns back into a double. Example: 0.1 + 0.2 + 0 + 0
     * gives 0.3, whereas plain double addition gives 0.30000000000000004. All four items must
     * exist.
     */
    public void updateApplyTotal() {
        BigDecimal peopleMoney = new BigDecimal(Double.toString(cashOutItems.get(0).getMoney()));
        BigDecimal materialMoney = new BigDecimal(Double.toString(cashOutItems.get(1).getMoney()));
        BigDecimal machineMoney = new BigDecimal(Double.toString(cashOutItems.get(2).getMoney()));
        BigDecimal otherMoney = new BigDecimal(Double.toString(cashOutItems.get(3).getMoney()));
        applyTotal = peopleMoney.add(materialMoney).add(machineMoney).add(otherMoney).doubleValue();
        applyMoneyView.setText("申请总金额 " + FormatUtils.formatGroupedDecimal(applyTotal) + "(元)");
    }

    @Override
    public void onChangeApprove(int position, QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean bean) {
        // Code 1, set by markChangeApproveCodes, asks whether to re-edit and then opens a new
        // instance of this screen in edit mode 7 with isChangeApprove set. Any other code offers
        // to change the decision through ConsentApprovalActivity, passing isChangeApprove and the
        // payment id as refId.
        if (bean.getChangeApproveCode() == 1) {
            CustomA2Dialog dialog = new CustomA2Dialog(this);
            dialog.setContentWithButtons("提示", "确定要重新编辑你当前的申请内容吗？", "取消", "确定", new CustomA2Dialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    Intent intent = new Intent(SponsorCashOutActivity.this, SponsorCashOutActivity.class);
                    intent.putExtra("type", 7);
                    intent.putExtra("paymentId", paymentId);
                    intent.putExtra("approveId", approveId);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("isChangeApprove", true);
                    startActivity(intent);
                }

                @Override
                public void onCancelClick(View view) {
                }
            });
            dialog.show();
        } else {
            CustomA2Dialog dialog = new CustomA2Dialog(this);
            // This dialog's cancel button is labelled as rejection and its confirm button as
            // approval. So onCancelClick opens the approval screen with type 0, and onConfirmClick
            // with type 1 plus the organizer and project ids.
            dialog.setContentWithButtons("修改审批", "请选择通过或驳回后，然后修改审批意见及审批人", "审批驳回", "审批通过", new CustomA2Dialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View view) {
                    Intent intent = new Intent(SponsorCashOutActivity.this, ConsentApprovalActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("title", title);
                    intent.putExtra("approveId", approveId);
                    intent.putExtra("isChangeApprove", true);
                    intent.putExtra("refId", paymentId);
                    intent.putExtra("selectPersonAction", ApproveType.Funds_Approve);
                    startActivity(intent);
                }

                @Override
                public void onConfirmClick(View view) {
                    Intent intent = new Intent(SponsorCashOutActivity.this, ConsentApprovalActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", title);
                    intent.putExtra("approveId", approveId);
                    intent.putExtra("mOrganizeUserId", organizeUserId);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("isChangeApprove", true);
                    intent.putExtra("refId", paymentId);
                    intent.putExtra("selectPersonAction", ApproveType.Funds_Approve);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Creates the request at the project's submit URL. It sends the total, the four items in fixed
     * order and the first selected approver, and adds the remark only when it is non-blank after
     * trimming. It refuses to send when that approver is the current user. On success it
     * broadcasts the add action, reports RESULT_OK and closes.
     */
    public void submitNewApply() {
        String url = ApiUrls.submitPaymentApproveUrl(projectId);
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(inputRemarkEdit.getText().toString().trim())) {
            httpParams.put("approveComment", inputRemarkEdit.getText().toString().trim());
        }
        if (ShareData.getUser().getUserId() == selectedPersons.get(0).getUserId()) {
            showCenterToast("不能选择自己作为审批人");
            return;
        }
        OkGo.<BaseResultModel>post(url)
                .tag(this)
                .params("paymentId", paymentId)
                .params("applyFundAmount", applyTotal)
                .params("applyFundPeople", cashOutItems.get(0).getMoney())
                .params("applyFundMaterial", cashOutItems.get(1).getMoney())
                .params("applyFundMachine", cashOutItems.get(2).getMoney())
                .params("applyFundOther", cashOutItems.get(3).getMoney())
                .params("approveUserId", selectedPersons.get(0).getUserId())
                .params(httpParams)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleSubmitResult(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    void handleSubmitResult(BaseResultModel data) {
                        showCenterToast("提交成功");
                        sendBroadcast(new Intent("com.zjyt.jyt.ADDSPONSORCASHOUT"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Fetches the payment record for types 3 and 4 by paymentId under the project's URL; a reload
     * after an error repeats the same request.
     */
    public void loadPaymentData() {
        String url = ApiUrls.getQueryPaymentByIdUrl(projectId);
        OkGo.<QueryProjectPaymentBean>post(url)
                .tag(this)
                .params("paymentId", paymentId)
                .execute(new CustomJsonCallBack<QueryProjectPaymentBean>(this, loadErrorView) {
                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadPaymentData();
                    }

                    @Override
                    public void onDataReceived(QueryProjectPaymentBean data) {
                        handlePaymentInfo(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    void handlePaymentInfo(QueryProjectPaymentBean data) {
                        // Stored before fillPaymentHeader runs, because that method reads
                        // paymentBean rather than taking the data as a parameter.
                        paymentBean = data;
                        // An empty pay comment shows a fixed placeholder instead of a blank field.
                        if (!TextUtils.isEmpty(data.getData().getPayComment())) {
                            appropriationEdit.setText(data.getData().getPayComment());
                        } else {
                            appropriationEdit.setText("无");
                        }
                        fillPaymentHeader();
                        payFundAmountView.setText(FormatUtils.formatGroupedDecimal(data.getData().getPayFundAmount()));
                        payFundTimeView.setText(CommonUtils.formatDateIso(data.getData().getPayTime()));
                        payUserNameView.setText(data.getData().getPayUserJobName() + "-" + data.getData().getPayUserName() + " " + data.getData().getPayUserMobile());
                        ImageLoader.getInstance().displayImage(data.getData().getPayUserImgUrl(), payUserImage);
                        if (!TextUtils.isEmpty(data.getData().getApplyFundPeopleStr())) {
                            cashOutItems.get(0).setMoney(Double.valueOf(data.getData().getApplyFundPeopleStr()));
                        }
                        if (!TextUtils.isEmpty(data.getData().getApplyFundMaterialStr())) {
                            cashOutItems.get(1).setMoney(Double.valueOf(data.getData().getApplyFundMaterialStr()));
                        }
                        if (!TextUtils.isEmpty(data.getData().getApplyFundMachineStr())) {
                            cashOutItems.get(2).setMoney(Double.valueOf(data.getData().getApplyFundMachineStr()));
                        }
                        if (!TextUtils.isEmpty(data.getData().getApplyFundOtherStr())) {
                            cashOutItems.get(3).setMoney(Double.valueOf(data.getData().getApplyFundOtherStr()));
                        }
                        // The total is rebuilt from whichever item strings were present, so the
                        // collapsed summary shows the local sum here.
                        updateApplyTotal();
                        // Each voucher URL becomes a Pic with an empty name. The voucher button
                        // previews this list, or shows a toast when it stays empty.
                        for (int i = 0; i < data.getData().getPicUrls().size(); i++) {
                            Pic pic = new Pic();
                            pic.setPicUrl(data.getData().getPicUrls().get(i));
                            pic.setPicName("");
                            pics.add(pic);
                        }
                        cashOutAdapter.setPaymentData(data.getData(), type);
                    }
                });
    }

    /**
     * Resubmits an edited request. It sends the same fields as submitNewApply plus approveId,
     * posted to a fixed URL without the project id, with the same remark and self-approval rules.
     * On success it broadcasts the finish action, which also closes earlier instances of this
     * screen, and then closes itself.
     */
    public void submitApply() {
        String url = ApiUrls.resubmitPaymentApproveUrl;
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(inputRemarkEdit.getText().toString().trim())) {
            httpParams.put("approveComment", inputRemarkEdit.getText().toString().trim());
        }
        if (ShareData.getUser().getUserId() == selectedPersons.get(0).getUserId()) {
            showCenterToast("不能选择自己作为审批人");
            return;
        }
        OkGo.<BaseResultModel>post(url)
                .tag(this)
                .params("paymentId", paymentId)
                .params("applyFundAmount", applyTotal)
                .params("applyFundPeople", cashOutItems.get(0).getMoney())
                .params("applyFundMaterial", cashOutItems.get(1).getMoney())
                .params("applyFundMachine", cashOutItems.get(2).getMoney())
                .params("applyFundOther", cashOutItems.get(3).getMoney())
                .params("approveUserId", selectedPersons.get(0).getUserId())
                .params("approveId", approveId)
                .params(httpParams)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleModifyResult(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    void handleModifyResult(BaseResultModel data) {
                        showCenterToast("修改成功");
                        Intent intent = new Intent();
                        intent.setAction("com.zjyt.jyt.finishSponsorCashOut");
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Appends four empty items; initData calls this once, before anything reads positions 0 to 3.
     */
    public void initCashOutItems() {
        SponsorCashOutAdapterBean cashOutBean1 = new SponsorCashOutAdapterBean();
        cashOutItems.add(cashOutBean1);
        SponsorCashOutAdapterBean cashOutBean2 = new SponsorCashOutAdapterBean();
        cashOutItems.add(cashOutBean2);
        SponsorCashOutAdapterBean cashOutBean3 = new SponsorCashOutAdapterBean();
        cashOutItems.add(cashOutBean3);
        SponsorCashOutAdapterBean cashOutBean4 = new SponsorCashOutAdapterBean();
        cashOutItems.add(cashOutBean4);
    }

    /**
     * Fills the title, creation time, applicant and status from paymentBean. A missing avatar URL
     * hides the avatar view, and type 7 stops before the status. Payment status 2, 3 and 4 take
     * precedence over the approval status. After that, approval status 1 shows pending and
     * anything else shows rejected in yellow_7, except in type 0, which shows the to-be-submitted
     * label in white.
     */
    public void fillPaymentHeader() {
        if (!TextUtils.isEmpty(paymentBean.getData().getAvatarImgUrl())) {
            ImageLoader.getInstance().displayImage(paymentBean.getData().getAvatarImgUrl(), personImage);
        } else {
            personImage.setVisibility(View.GONE);
        }
        titleView.setTitleWithLeftIcon(paymentBean.getData().getProjectName(), R.drawable.ic_back_blank, this);
        examineTimeView.setText(CommonUtils.formatDateIso(paymentBean.getData().getApproveCreateTime()));
        personView.setText(paymentBean.getData().getOrganizeUserName() + " " + paymentBean.getData().getOrganizeUserMobile());
        if (type == 7) {
            return;
        }
        if (paymentBean.getData().getPaymentStatus() == 2) {
            stateView.setText("待拨款");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (paymentBean.getData().getPaymentStatus() == 3) {
            stateView.setText("待确认");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (paymentBean.getData().getPaymentStatus() == 4) {
            stateView.setText("已确认");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (paymentBean.getData().getApproveStatus() == 1) {
            stateView.setText("待审批");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else {
            stateView.setText("审批驳回");
            stateView.setTextColor(getResources().getColor(R.color.yellow_7));
            if (type == 0) {
                stateView.setText("待提交");
                stateView.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Builds the same header from approveBean, using the title field that handleApproveInfo has
     * just set to the project name. Status checks run in order, payment status before approval
     * status. Approval statuses 2 and 3 get their own labels, 3 in yellow_1, and any other
     * combination leaves the status text as it was. Type 7 always ends with the to-be-submitted
     * label.
     */
    public void fillApproveHeader() {
        if (!TextUtils.isEmpty(approveBean.getAvatarImgUrl())) {
            ImageLoader.getInstance().displayImage(approveBean.getAvatarImgUrl(), personImage);
        } else {
            personImage.setVisibility(View.GONE);
        }
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);
        examineTimeView.setText(CommonUtils.formatDateIso(approveBean.getApproveCreateTime()));
        personView.setText(approveBean.getOrganizeUserName() + " " + approveBean.getOrganizeUserMobile());
        if (approveBean.getPaymentStatus() == 2) {
            stateView.setText("待拨款");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (approveBean.getPaymentStatus() == 3) {
            stateView.setText("待确认");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (approveBean.getPaymentStatus() == 4) {
            stateView.setText("已确认");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (approveBean.getApproveStatus() == 1) {
            stateView.setText("待审批");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (approveBean.getApproveStatus() == 2) {
            stateView.setText("通过");
            stateView.setTextColor(getResources().getColor(R.color.white));
        } else if (approveBean.getApproveStatus() == 3) {
            stateView.setText(" 驳回");
            stateView.setTextColor(getResources().getColor(R.color.yellow_1));
        }
        if (type == 7) {
            stateView.setText("待提交");
            stateView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Rebuilds the title bar with right text and this activity as listener for both ends, so
     * onClick receives them as left_view and right_view. It uses the current title, so call it
     * only after title is set.
     */
    public void setRightTitle(String name) {
        titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back, name, this, this);
    }

    /**
     * Used by the paid-request types 3 and 4: hides the remark and approver rows and shows the
     * attachment, transfer and voucher rows.
     */
    public void showAcceptedLayout() {
        applyRemarkLayout.setVisibility(View.GONE);
        approverNameLinear.setVisibility(View.GONE);
        accessoryLayout.setVisibility(View.VISIBLE);
        appropriationLayout.setVisibility(View.VISIBLE);
        fdVouchView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the approver picker. On success the whole selection is
        // replaced with the picker's list and its first name is shown; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            approverNameView.setText(selectedPersons.get(0).getUserName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            // Each expandable section flips its flag, shows or hides its body and turns its arrow
            // by 180 degrees.
            case R.id.applyMoneyLinear:
                if (!applyMoneyExpanded) {
                    applyMoneyExpanded = true;
                    applySumMoneyLayout.setVisibility(View.VISIBLE);
                    applyMoneyState.setRotation(180);
                } else {
                    applyMoneyExpanded = false;
                    applySumMoneyLayout.setVisibility(View.GONE);
                    applyMoneyState.setRotation(0);
                }
                break;
            case R.id.applyRemark:
                if (!applyRemarkExpanded) {
                    applyRemarkExpanded = true;
                    inputRemarkLinear.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    applyRemarkState.setRotation(180);
                    // Expanding the remark makes the field focusable again even where
                    // handleApproveInfo locked it; collapsing leaves focusability unchanged.
                    inputRemarkEdit.setFocusable(true);
                } else {
                    applyRemarkExpanded = false;
                    inputRemarkLinear.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    applyRemarkState.setRotation(0);
                }
                break;
            // The submit button acts only in type 0, a new request with confirmation, and type 3,
            // confirm receipt. Every tap resets the static page index of
            // FundsProjectStatisticsActivity to 1, whatever the type.
            case R.id.submit:
                if (type == 0) {
                    confirmSubmitApply(0);
                } else if (type == 3) {
                    confirmReceipt();
                }
                FundsProjectStatisticsActivity.sPageIndex = 1;
                break;
            case R.id.accessory:
                // The attachment screen gets type 1 with isUpdata in edit mode 7, and type 2
                // otherwise, together with the payment id and title.
                Intent intent = new Intent(this, CaseOutMaterialActivity.class);
                if (type == 7) {
                    intent.putExtra("type", 1);
                    intent.putExtra("isUpdata", true);
                } else {
                    intent.putExtra("type", 2);
                }
                intent.putExtra("paymentId", paymentId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.appropriationLinear1:
                if (!appropriationExpanded) {
                    appropriationExpanded = true;
                    appropriationLayout2.setVisibility(View.VISIBLE);
                    appropriationImage.setRotation(180);
                } else {
                    appropriationExpanded = false;
                    appropriationLayout2.setVisibility(View.GONE);
                    appropriationImage.setRotation(0);
                }
                break;
            case R.id.approverNameLinear:
                // Opens the single-choice approver picker with the current selection; its result
                // comes back in onActivityResult under request code 1.
                intent = new Intent(this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择审批人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                intent.putExtra("isMultiple", false);
                intent.putExtra("isMe", true);
                intent.putExtra("type", 0);
                intent.putExtra("isSponsor", true);
                intent.putExtra("selectPersonAction", ApproveType.Funds_Approve);
                startActivityForResult(intent, 1);
                break;
            case R.id.approvalProcessClick:
                if (!approvalExpanded) {
                    approvalExpanded = true;
                    flowListView.setVisibility(View.VISIBLE);
                    approvalProcessImage.setRotation(180);
                } else {
                    approvalExpanded = false;
                    flowListView.setVisibility(View.GONE);
                    approvalProcessImage.setRotation(0);
                }
                break;
            // Reject and approve both open ConsentApprovalActivity, with type 0 and 1
            // respectively; only the approve path also passes the organizer id and project id.
            case R.id.reject:
                intent = new Intent(this, ConsentApprovalActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("title", title);
                intent.putExtra("approveId", approveId);
                intent.putExtra("selectPersonAction", ApproveType.Funds_Approve);
                startActivity(intent);
                break;
            case R.id.consent:
                intent = new Intent(this, ConsentApprovalActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                intent.putExtra("approveId", approveId);
                intent.putExtra("mOrganizeUserId", organizeUserId);
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectPersonAction", ApproveType.Funds_Approve);
                startActivity(intent);
                break;
            case R.id.fd_vouch:
                // pics is filled only by loadPaymentData, so in the approval modes the voucher
                // preview always shows the toast instead.
                if (pics.size() != 0) {
                    picPreviewDialog = new PicPreviewDialog(this, pics);
                    picPreviewDialog.show();
                } else {
                    showCenterToast("当前无法查看资金凭证");
                }
                break;
            case R.id.right_view:
                // The right title text acts by type. Types 2 and 8 open a new instance in edit
                // mode 7 for the same records, and type 7 resubmits through confirmSubmitApply
                // with mode 1. Every other type only resets the page index.
                switch (type) {
                    case 2:
                    case 8:
                        intent = new Intent(this, SponsorCashOutActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("paymentId", paymentId);
                        intent.putExtra("approveId", approveId);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                        break;
                    case 7:
                        confirmSubmitApply(1);
                        break;
                }
                FundsProjectStatisticsActivity.sPageIndex = 1;
                break;
        }
    }

    /**
     * The order is required: views are found before listeners bind to them and before initData,
     * which reads those views and starts the network requests.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsorcashout_activity);
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData always registers.
        unregisterReceiver(finishReceiver);
    }

}

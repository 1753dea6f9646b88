/*
 * Shows one business trip application and lets the assigned approver pass or reject it. onCreate
 * reads the trip id and a show-bottom flag from the intent, then sets up the title, the click
 * handlers and two lists. It then posts the id to the detail endpoint, and the response callback
 * fills in the applicant, trip fields, attachments and companions, plus an approval timeline built
 * from the process nodes. The approve and reject buttons open other screens for a result; an
 * approve result is submitted from here, and both paths reopen this screen for the same trip and
 * broadcast a refresh action. Nearly every method first asks PatchProxy whether a patch held in
 * changeQuickRedirect should run instead, and returns right after dispatching to it if so.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.BusinessTravelDetailModel;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.certificate.ApproveAgreeActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity;
import com.valsario.jianyitong.ui.businessTravel.apply.BusinessTravelApplyActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差申请详情
 */
public class BusinessTravelDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Patch hook consulted by every PatchProxy.isSupport call in this class; while it holds no
     * matching patch, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys read in readIntentExtras and written again when this screen restarts
     * itself after a submission, so both sides must use these constants.
     */
    public static final String BUSINESS_TRIP_ID_KEY = "businesstripid";
    public static final String IS_SHOW_BOTTOM_KEY = "isShowBottom";

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.circle_heard)
    CircleImageView circleHeard;

    @BindView(R.id.userName_business)
    TextView userName_business;

    @BindView(R.id.user_phone)
    TextView userPhone;

    @BindView(R.id.departmentName)
    TextView departmentName;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    @BindView(R.id.over_time)
    TextView over_time;

    @BindView(R.id.business_day)
    TextView business_day;

    @BindView(R.id.destination_tv)
    TextView destination_tv;

    @BindView(R.id.destinationAddress_tv)
    TextView destinationAddress_tv;

    @BindView(R.id.businessTripContent_tv)
    TextView businessTripContent_tv;

    @BindView(R.id.businessTripRemark_tv)
    TextView businessTripRemarkTv;

    @BindView(R.id.businessTripFund_tv)
    TextView businessTripFund_tv;

    @BindView(R.id.Annex_grlod)
    RecyclerView AnnexGrlod;

    @BindView(R.id.accompanyingstaf_layout)
    LinearLayout accompanyingstafLayout;

    @BindView(R.id.AccompanyingStaf)
    RecyclerView accompanyingstaf;

    @BindView(R.id.approve_list_layout)
    LinearLayout approveListLayout;

    @BindView(R.id.approve_list)
    RecyclerView approveList;

    /**
     * Approve and reject button bar; its visibility is set first from showBottom in initTitleBar
     * and then overwritten in showApproveProcess once the approval nodes are known.
     */
    @BindView(R.id.show_buttom_btn)
    LinearLayout showButtomBtn;

    @BindView(R.id.approval_rejected_tv)
    TextView approvalRejectedTv;

    @BindView(R.id.approved_pass)
    TextView approvedPass;

    /**
     * Phone icon; tapping it offers to call whatever number is currently shown in userPhone.
     */
    @BindView(R.id.call_tv)
    ImageView callTv;

    @BindView(R.id.show_message)
    TextView showMessage;

    @BindView(R.id.annex_layout)
    LinearLayout annexLayout;


    /**
     * Hidden until showAgainUploadIfRejected finds that the viewer is the applicant and that the
     * last approval node carries result 3.
     */
    @BindView(R.id.againUpload)
    TextView againUpload;


    /**
     * 是否需要显示底部布局
     */
    private boolean showBottom;


    /**
     * Set from the approval process in showApproveProcess and, when not empty, parsed to a long
     * and passed to the approver picker as an id to leave out; it stays null until the detail has
     * loaded.
     */
    private String organizeUserId;

    /**
     * Handed to the detail request's CustomJsonCallBack together with this activity.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;


    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;


    @BindView(R.id.btnReload)
    Button btnReload;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;

    /**
     * Latest detail payload, stored by handleDetailModel through setDetailBean and forwarded to
     * the apply screen by the againUpload click; null before the first response arrives.
     */
    private BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean detailBean;
    /**
     * Created once in initRecyclerViews before loadDetail runs, so the response callback always
     * finds both adapters set.
     */
    private AnnexAdapter annexAdapter;
    private AccompanyingStaffAdapter accompanyingAdapter;

    /**
     * Trip id from the launch intent; sent with the detail request and the approval submit, and
     * parsed as an int for the reject screen, so there it must hold a plain integer.
     */
    private String businessTripId;

    /**
     * Static bridges like this one let the anonymous callbacks below reach private members of the
     * activity; this one issues the detail request again.
     */
    public static void reloadDetail(BusinessTravelDetailActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4288, new Class[]{BusinessTravelDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4288, new Class[]{BusinessTravelDetailActivity.class}, Void.TYPE);
            return;
        }
        activity.loadDetail();
    }

    /**
     * Stores the payload on the activity and hands it back, so a caller can assign and use it in
     * one expression.
     */
    public static BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean setDetailBean(BusinessTravelDetailActivity activity, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean detailBean) {
        activity.detailBean = detailBean;
        return detailBean;
    }

    /**
     * Bridge called only after the applicant block has been checked for null, which
     * showAgainUploadIfRejected relies on since it reads that block directly.
     */
    public static void bindApiUser(BusinessTravelDetailActivity activity, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean model) {
        if (PatchProxy.isSupport(new Object[]{activity, model}, null, changeQuickRedirect, true, 4289, new Class[]{BusinessTravelDetailActivity.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, model}, null, changeQuickRedirect, true, 4289, new Class[]{BusinessTravelDetailActivity.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.class}, Void.TYPE);
            return;
        }
        activity.showAgainUploadIfRejected(model);
    }

    public static AnnexAdapter getAnnexAdapter(BusinessTravelDetailActivity activity) {
        return activity.annexAdapter;
    }

    public static AccompanyingStaffAdapter getAccompanyingAdapter(BusinessTravelDetailActivity activity) {
        return activity.accompanyingAdapter;
    }

    /**
     * Bridge to showApproveProcess; a null process is allowed because that method returns early on
     * null.
     */
    public static void bindApproveProcess(BusinessTravelDetailActivity activity, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean model) {
        if (PatchProxy.isSupport(new Object[]{activity, model}, null, changeQuickRedirect, true, 4290, new Class[]{BusinessTravelDetailActivity.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, model}, null, changeQuickRedirect, true, 4290, new Class[]{BusinessTravelDetailActivity.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.class}, Void.TYPE);
            return;
        }
        activity.showApproveProcess(model);
    }

    public static String getBusinessTripId(BusinessTravelDetailActivity activity) {
        return activity.businessTripId;
    }

    /**
     * Handles results from the two screens opened in onClick: request 34 comes from the approve
     * button and request 123 from the reject button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect,
                false, 4286, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                    changeQuickRedirect, false, 4286, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results fall through with nothing done.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34) {
                // The approve screen returns its reason under "text" and the chosen people under
                // "serializable_data"; submitApproval sends on only the first person's user id.
                submitApproval(intent.getStringExtra("text"),
                        (List<CustomSeclectPersonBean.Person>) intent.getSerializableExtra("serializable_data"));
                return;
            } else {
                // Any other request code is ignored.
                if (requestCode != 123) {
                    return;
                }
                // Nothing is submitted on this path; it only confirms, then reopens the screen for
                // the same trip with the bottom bar allowed, matching what handleSubmitResult does
                // after an approval.
                showShortToast("提交成功");
                // 跳转到详情结果页面
                Intent detailIntent = new Intent(this, BusinessTravelDetailActivity.class);
                detailIntent.putExtra(BUSINESS_TRIP_ID_KEY, businessTripId);
                detailIntent.putExtra(IS_SHOW_BOTTOM_KEY, true);
                startActivity(detailIntent);
                // finish runs after startActivity so the new instance takes this one's place; the
                // broadcast afterwards still goes out because sendBroadcast only needs a context.
                finish();

                // Broadcasts this action so receivers registered for the exact same string can
                // react; changing the string on either side breaks that link.
                sendBroadcast(new Intent("com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity.Refresh"));
            }
        }
    }

    /**
     * Both adapters start with empty lists and are filled only by the detail response, which is
     * why loadDetail is called at the very end here.
     */
    private void initRecyclerViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4279, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4279, null, Void.TYPE);
            return;
        }
        annexAdapter = new AnnexAdapter(new ArrayList<>());
        // Attachments show as a three-column grid; nested scrolling is turned off so the grid
        // moves with the page instead of scrolling on its own.
        GridLayoutManager slGridLayoutManager = new GridLayoutManager(this, 3);
        AnnexGrlod.setLayoutManager(slGridLayoutManager);
        slGridLayoutManager.setSmoothScrollbarEnabled(true);
        slGridLayoutManager.setAutoMeasureEnabled(true);
        AnnexGrlod.setHasFixedSize(true);
        AnnexGrlod.setNestedScrollingEnabled(false);
        AnnexGrlod.setAdapter(annexAdapter);


        // Companions are shown in a single vertical column, also without nested scrolling.
        accompanyingAdapter = new AccompanyingStaffAdapter(new ArrayList<>());
        LinearLayoutManager accompanyingLinearLayoutManager = new LinearLayoutManager(this);
        accompanyingstaf.setLayoutManager(accompanyingLinearLayoutManager);
        accompanyingstaf.setNestedScrollingEnabled(false);
        accompanyingstaf.setAdapter(accompanyingAdapter);
        loadDetail();
    }

    /**
     * Maps a status code to text by indexing CommonApprovalProcess.statusTextLists; any index
     * outside the list, such as 5 on a five-item list or a negative value, gives an empty string
     * instead of throwing.
     */
    private String getApproveStatusText(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4281, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4281, new Class[]{Integer.TYPE}, String.class);
        }
        if (i >= 0 && i < CommonApprovalProcess.statusTextLists.size()) {
            return CommonApprovalProcess.statusTextLists.get(i);
        }
        return "";
    }

    /**
     * Must run before initTitleBar, which reads showBottom; a missing flag means false and a
     * missing id leaves businessTripId null.
     */
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4278, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4278, null, Void.TYPE);
            return;
        }
        showBottom = getIntent().getBooleanExtra(IS_SHOW_BOTTOM_KEY, false);
        businessTripId = getIntent().getStringExtra(BUSINESS_TRIP_ID_KEY);
    }

    /**
     * Only the three buttons that are always present are wired here; againUpload gets its listener
     * later, at the moment it is made visible.
     */
    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4277, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4277, null, Void.TYPE);
            return;
        }
        approvalRejectedTv.setOnClickListener(this);
        approvedPass.setOnClickListener(this);
        callTv.setOnClickListener(this);
    }

    /**
     * Posts businessTripId to the detail endpoint; the anonymous callback binds the result on
     * success and calls back into loadDetail through reloadDetail when the user taps reload.
     */
    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4284, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4284, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.businessTripRecordDetailsUrl).params("businessTripId", businessTripId)).execute(new CustomJsonCallBack<BusinessTravelDetailModel>(this, loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;


            // Shows the message s to the user; s2 is not used here.
            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 4293, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 4293, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showSuccessToast(message);
                }
            }


            /**
             * 点击之后可以重新加载数据
             *
             * @param view
             */
            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4291, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4291, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The base reload handling runs first, then the request is issued again with the
                // same trip id.
                super.onReloadClick(view);
                BusinessTravelDetailActivity.reloadDetail(BusinessTravelDetailActivity.this);
            }


            @Override
            public void onDataReceived(BusinessTravelDetailModel businessTravelDetailModel) {
                if (PatchProxy.isSupport(new Object[]{businessTravelDetailModel}, this, changeQuickRedirect, false, 4294, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{businessTravelDetailModel}, this, changeQuickRedirect, false, 4294, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleDetailModel(businessTravelDetailModel);
                }
            }

            // Binds the response in sections, each behind its own null or empty check, so a
            // missing applicant, trip record or list leaves that part of the screen as it was.
            public void handleDetailModel(BusinessTravelDetailModel businessTravelDetailModel) {
                if (PatchProxy.isSupport(new Object[]{businessTravelDetailModel}, this, changeQuickRedirect, false, 4292, new Class[]{BusinessTravelDetailModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{businessTravelDetailModel}, this, changeQuickRedirect, false, 4292, new Class[]{BusinessTravelDetailModel.class}, Void.TYPE);
                    return;
                }
                BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean personalBusinessTripRecordDetailsVOBean = businessTravelDetailModel.getPersonalBusinessTripRecordDetailsVO();
                // Stored before any binding so the againUpload click always forwards the most
                // recent payload.
                BusinessTravelDetailActivity.setDetailBean(BusinessTravelDetailActivity.this, personalBusinessTripRecordDetailsVOBean);
                if (personalBusinessTripRecordDetailsVOBean.getApiCompanyUserVo() != null) {
                    Glide.with(BusinessTravelDetailActivity.this).load(personalBusinessTripRecordDetailsVOBean.getApiCompanyUserVo().getAvatarUrl()).into(circleHeard);
                    userName_business.setText(personalBusinessTripRecordDetailsVOBean.getApiCompanyUserVo().getUserName());
                    userPhone.setText(personalBusinessTripRecordDetailsVOBean.getApiCompanyUserVo().getMobile());
                    departmentName.setText(personalBusinessTripRecordDetailsVOBean.getApiCompanyUserVo().getDepartmentName());
                    // Called inside this null check because showAgainUploadIfRejected reads the
                    // applicant's user id without checking the applicant first.
                    BusinessTravelDetailActivity.bindApiUser(BusinessTravelDetailActivity.this, personalBusinessTripRecordDetailsVOBean);
                }

                if (personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO() != null) {

                    // Begin and end times arrive as numeric strings; Long.parseLong throws
                    // NumberFormatException on anything else, which would stop the rest of this
                    // method.
                    String beginTime = CommonUtils.formatDateTimeCnMinutes(Long.parseLong(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getBeginTime()));   // 开始时间
                    String endTime = CommonUtils.formatDateTimeCnMinutes(Long.parseLong(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getEndTime()));   // 结束时间

                    // Turns the Chinese date form into a dotted one: each 年 and 月 becomes a dot
                    // and 日 is removed, so a value shaped yyyy年MM月dd日 reads yyyy.MM.dd, with any
                    // time part kept.
                    startTimeTv.setText(beginTime.replace("年", ".").replace("月", ".").replace("日",""));
                    over_time.setText(endTime.replace("年", ".").replace("月", ".").replace("日", ""));

                    // Duration is shown as the server sent it, with 天 appended; nothing checks it
                    // against the two times.
                    business_day.setText(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getDuration() + "天");   // 出差天数
                    destination_tv.setText(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getDestination());   // 目的地
                    destinationAddress_tv.setText(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getDestinationAddress());   // 目的地详细地址
                    // Line count is only known after layout, hence the post; a single line is
                    // aligned right and wrapped text is aligned left.
                    destinationAddress_tv.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4295, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4295, null, Void.TYPE);
                                return;
                            }
                            if (destinationAddress_tv.getLineCount() > 1) {
                                destinationAddress_tv.setGravity(Gravity.LEFT);
                            } else {
                                destinationAddress_tv.setGravity(Gravity.RIGHT);
                            }

                        }
                    });

                    // The shown amount is built from the two CommonUtils formatting helpers and
                    // then has 元 appended.
                    String businessTripFund = CommonUtils.formatTwoDecimalsStr(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getBusinessTripFund());
                    businessTripFund_tv.setText(CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(businessTripFund)) + "元");   // 出差经费
                    businessTripContent_tv.setText(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getBusinessTripContent());   // 出差内容
                    // Same post-layout alignment rule as the address, applied to the trip content.
                    businessTripContent_tv.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4296, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4296, null, Void.TYPE);
                                return;
                            }
                            if (businessTripContent_tv.getLineCount() > 1) {
                                businessTripContent_tv.setGravity(Gravity.LEFT);
                            } else {
                                businessTripContent_tv.setGravity(Gravity.RIGHT);
                            }

                        }
                    });   // 出差内容

                    // A blank or missing remark shows a single dash, so the row never appears
                    // empty.
                    if (CommonUtils.isNotBlank(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getRemark())) {
                        businessTripRemarkTv.setText(personalBusinessTripRecordDetailsVOBean.getBusinessTripRecordDetailsVO().getRemark());   // 备注事项
                    } else {
                        businessTripRemarkTv.setText("-");   // 备注事项
                    }

                    // Same post-layout alignment rule again, applied to the remark, which may by
                    // now be the dash.
                    businessTripRemarkTv.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4297, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4297, null, Void.TYPE);
                                return;
                            }
                            if (businessTripRemarkTv.getLineCount() > 1) {
                                businessTripRemarkTv.setGravity(Gravity.LEFT);
                            } else {
                                businessTripRemarkTv.setGravity(Gravity.RIGHT);
                            }

                        }
                    });   // 备注事项

                }

                // The attachments section is made visible only for a non-empty list; otherwise its
                // visibility stays as the layout set it.
                if (personalBusinessTripRecordDetailsVOBean.getAttachmentList() != null &&
                        personalBusinessTripRecordDetailsVOBean.getAttachmentList().size() > 0) {
                    annexLayout.setVisibility(View.VISIBLE);
                    // setAttachments also records each URL for the photo viewer before handing the
                    // list to the adapter.
                    BusinessTravelDetailActivity.getAnnexAdapter(BusinessTravelDetailActivity.this).setAttachments(personalBusinessTripRecordDetailsVOBean.getAttachmentList());
                }

                // Companions follow the same rule: the section becomes visible only when the list
                // has at least one entry.
                if (personalBusinessTripRecordDetailsVOBean.getBusinessTripAccompanyUserVOList() != null &&
                        personalBusinessTripRecordDetailsVOBean.getBusinessTripAccompanyUserVOList().size() > 0) {
                    accompanyingstafLayout.setVisibility(View.VISIBLE);
                    BusinessTravelDetailActivity.getAccompanyingAdapter(BusinessTravelDetailActivity.this).setNewData(personalBusinessTripRecordDetailsVOBean.getBusinessTripAccompanyUserVOList());   // 出差同行人员
                }

                // Passed even when null; showApproveProcess then returns early, leaving the
                // timeline and the bottom bar as initTitleBar left them.
                BusinessTravelDetailActivity.bindApproveProcess(BusinessTravelDetailActivity.this, personalBusinessTripRecordDetailsVOBean.getApproveBusinessTripProcessVO());   // 审批进度
            }
        });

    }


    /**
     * Sends a pass decision for this trip: status 2, the reason typed on the approve screen and,
     * when one was chosen, the next approver's user id; a null or empty list omits the approver
     * parameter entirely.
     */
    private void submitApproval(String reason, List<CustomSeclectPersonBean.Person> list) {   // 审批通过
        if (PatchProxy.isSupport(new Object[]{reason, list}, this, changeQuickRedirect, false, 4287, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{reason, list}, this, changeQuickRedirect, false, 4287, new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        PostRequest post = OkGo.post(ApiUrls.businessTripApprovedOrRejectedUrl).tag(this);
        post.params("approveStatus", 2);   // 审批状态：2审批通过
        post.params("approveReason", reason);   // 审批理由
        post.params("businessTripId", businessTripId);   // 出差记录ID
        if (list != null && list.size() > 0) {
            post.params("approver", list.get(0).getUserId());   // 审批人ID
        }
        post.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 4300, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 4300, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The message is shown and the screen stays as it is, so the user can try again
                // from the buttons.
                showShortToast(message);
            }

            @Override
            public void onDataReceived(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 4301, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 4301, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleSubmitResult(baseResultModel);
                }
            }

            // The result body is not read; reaching this callback counts as success. The screen
            // then reopens itself for the same trip with the bottom bar allowed, closes this
            // instance and broadcasts the refresh action, just as the reject path in
            // onActivityResult does.
            public void handleSubmitResult(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 4299, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 4299, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showShortToast("提交成功");
                // 跳转到详情结果页面
                Intent intent = new Intent(BusinessTravelDetailActivity.this, BusinessTravelDetailActivity.class);
                intent.putExtra(BUSINESS_TRIP_ID_KEY, BusinessTravelDetailActivity.getBusinessTripId(BusinessTravelDetailActivity.this));   // 出差记录ID
                intent.putExtra(IS_SHOW_BOTTOM_KEY, true);
                startActivity(intent);
                finish();
                Intent approvalRefreshIntent = new Intent("com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity.Refresh");
                sendBroadcast(approvalRefreshIntent);
            }
        });
    }

    /**
     * Offers a resubmit only to the applicant: the applicant's user id must equal the stored
     * user's id, and the last node of the approval process must carry result 3. For example, nodes
     * with results 1 then 3 qualify, while 3 then 1 do not, because only the final node is read.
     */
    private void showAgainUploadIfRejected(BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 4283, new Class[]{BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 4283, new Class[]{BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.class}, Void.TYPE);
        } else if (model.getApiCompanyUserVo().getUserId() == ShareData.getUser().getUserId()) {
            BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean approveProcess = model.getApproveBusinessTripProcessVO();
            if (approveProcess != null) {
                List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean> nodeList = approveProcess.getApproveBusinessTripNodeVOList();
                if (nodeList != null && nodeList.size() > 0) {
                    BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean lastNode = nodeList.get(nodeList.size() - 1);
                    if (lastNode.getApprovalResult() == 3) {
                        againUpload.setVisibility(View.VISIBLE);
                        // The listener is attached only here, so while againUpload stays hidden
                        // its clicks never reach onClick.
                        againUpload.setOnClickListener(this);
                    }
                }
            }
        }
    }


    /**
     * This activity is given to the title view as its listener. The bottom bar visibility set here
     * is provisional; showApproveProcess recomputes it once the detail arrives.
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4282, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4282, null, Void.TYPE);
            return;
        }
        mTitleView.setTitleWithLeftIcon("出差申请", R.drawable.ic_back, this);
        showButtomBtn.setVisibility(showBottom ? View.VISIBLE : View.GONE);   // 是否显示底部布局
    }

    /**
     * Builds the timeline as one synthetic 发起审批 entry with status 0, followed by one entry per
     * approval node in server order, and shows it through a fresh CommonApprovalProcessAdapter.
     */
    private void showApproveProcess(BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 4280, new Class[]{BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 4280, new Class[]{BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.class}, Void.TYPE);
            return;
        }
        if (model == null) return;

        approveListLayout.setVisibility(View.VISIBLE);
        // Kept for the approve button, which excludes this user from the approver picker.
        organizeUserId = model.getOrganizeUserId();
        List<CommonApprovalProcess> approvalProcessList = new ArrayList<>();

        // 发起申请进度
        CommonApprovalProcess initiateProcessModel = new CommonApprovalProcess.Build()
                .setApproveUserName(model.getInitiateApprovalUserName())                            // 操作人
                .setApproveTime(Long.parseLong(model.getInitiateApprovalTime()))                    // 操作时间
                .setCompanyDepartmentName("")                                                       // 操作人所在公司+部门
                .setApprovalStatus(0).setApprovalStatusText("发起审批").build(); // 操作结果
        approvalProcessList.add(initiateProcessModel);

        List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean> approvalRecordList = model.getApproveBusinessTripNodeVOList();
        for (int i = 0; approvalRecordList != null && i < approvalRecordList.size(); i++) {
            int approvalResult = approvalRecordList.get(i).getApprovalResult();
            CommonApprovalProcess approvalProcessModel = new CommonApprovalProcess.Build()
                    .setApproveUserName(approvalRecordList.get(i).getApproverUserName())    // 操作人
                    .setApproveReason(approvalRecordList.get(i).getApprovalReason())        // 审批理由
                    .setApproveTime(Long.parseLong(approvalRecordList.get(i).getApproveTime()))   // 操作时间
                    .setCompanyDepartmentName("")      // 操作人所在公司+部门
                    .setApprovalStatus(approvalRecordList.get(i).getApprovalResult())   // 操作结果
                    .setApprovalStatusText(getApproveStatusText(approvalResult == -2 ? 4 : approvalResult)).build();
            approvalProcessList.add(approvalProcessModel);
        }

        // The bottom bar shows only when all three hold: the last node's approver is the logged-in
        // user, the launch intent allowed the bar, and the last result is neither 2 nor 3.
        // Example: showBottom true and a last node whose approver is the current user with result
        // 1 shows the bar; the same node with result 2 hides it.
        if (approvalRecordList != null && approvalRecordList.size() > 0 && approvalRecordList.get(approvalRecordList.size() == 0 ? 0 : approvalRecordList.size() - 1).getApproverId() == getLoginInfo().getmUserInfo().getUserId()
                && showBottom && approvalRecordList.get(approvalRecordList.size() == 0 ? 0 : approvalRecordList.size() - 1).getApprovalResult() != 2 && approvalRecordList.get(approvalRecordList.size() == 0 ? 0 : approvalRecordList.size() - 1).getApprovalResult() != 3) {
            showButtomBtn.setVisibility(View.VISIBLE);
        } else {
            showButtomBtn.setVisibility(View.GONE);
        }


        // A new adapter and layout manager are set on every load instead of updating an existing
        // adapter.
        CommonApprovalProcessAdapter approvalProcessAdapter = new CommonApprovalProcessAdapter(approvalProcessList);
        approveList.setLayoutManager(new LinearLayoutManager(this));
        approveList.setNestedScrollingEnabled(false);
        approveList.setAdapter(approvalProcessAdapter);
        Logger.e("*********" + approvalProcessAdapter.getItemCount());
    }


    /**
     * Order matters: extras are read before initTitleBar uses showBottom, and initRecyclerViews
     * runs last because it creates the adapters and then starts the request whose callback fills
     * them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4276, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4276, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        bindClickListeners();
        initRecyclerViews();
    }

    /**
     * Dispatches every click this activity listens to by view id; ids it does not know are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4285, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4285, new Class[]{View.class}, Void.TYPE);
        } else {
            switch (v.getId()) {
                // Opens the apply screen, prefilled from detailBean once it has loaded; before
                // that the screen opens with no data extra.
                case R.id.againUpload:
                    Intent intent = new Intent(this, BusinessTravelApplyActivity.class);
                    if (detailBean != null) {
                        intent.putExtra("serializable_data", detailBean);
                    }
                    startActivity(intent);
                    return;
                case R.id.approval_rejected_tv:
                    Intent rejectIntent = new Intent(this, ApproveRejectActivity.class);
                    // Integer.parseInt throws NumberFormatException if the trip id is not a plain
                    // int; request 123 brings the outcome back to onActivityResult.
                    rejectIntent.putExtra("APPROVA_ID", Integer.parseInt(businessTripId));
                    rejectIntent.putExtra("REF_TYPE", 90);
                    startActivityForResult(rejectIntent, 123);
                    return;
                case R.id.approved_pass:
                    // Ids handed to the picker to leave out: the organizing user when known under
                    // no_select_user_ids, and the current user under noSelectedId.
                    ArrayList excludedUserIds = new ArrayList();
                    if (!TextUtils.isEmpty(organizeUserId)) {
                        excludedUserIds.add(Long.valueOf(Long.parseLong(organizeUserId)));
                    }
                    Intent approveIntent = new Intent(this, ApproveAgreeActivity.class);
                    approveIntent.putExtra("noSelectedId", getLoginInfo().getmUserInfo().getUserId());
                    approveIntent.putExtra("no_select_user_ids", excludedUserIds);

                    approveIntent.putExtra("selectPersonAction", ApproveType.BusinessTravel_Approve); // 选择审批人
                    // Request 34 routes the picker's reason and chosen people into submitApproval
                    // through onActivityResult.
                    startActivityForResult(approveIntent, 34);
                    return;
                case R.id.call_tv:
                    // Nothing happens when no phone number is shown; otherwise a confirm dialog
                    // asks first, and only the confirm button passes the number to
                    // CallUtil.callPhone.
                    String phone = userPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(this);
                    customA3Dialog.setContent("是否给" + userPhone.getText().toString().trim() + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
                        public void onCancelClick(View view) {
                        }

                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onConfirmClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4298, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4298, new Class[]{View.class}, Void.TYPE);
                            } else {
                                CallUtil.callPhone(BusinessTravelDetailActivity.this, userPhone.getText().toString());
                            }
                        }
                    });
                    customA3Dialog.show();
                    return;
                // The left view closes this screen.
                case R.id.left_view:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Grid adapter for attachment images. Besides its item list it keeps attachmentUrls, a plain
     * list of the URLs in the same order, because the photo viewer takes a URL list plus the
     * tapped position.
     */
    private class AnnexAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Filled by setAttachments in the same order as the adapter's items, so a list position
         * doubles as an index into it.
         */
        private ArrayList<String> attachmentUrls = new ArrayList<>();

        public AnnexAdapter(@Nullable List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean> data) {
            super(R.layout.looksupervisor_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4306, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4306, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindItem(helper, (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean) item);
            }
        }

        protected void bindItem(BaseViewHolder holder, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 4305, new Class[]{BaseViewHolder.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 4305, new Class[]{BaseViewHolder.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean.class}, Void.TYPE);
                return;
            }


            // Loads the attachment URL into the row's image view through GlideImageLoader.
            GlideImageLoader.loadSizedCentered(mContext, (ImageView) holder.getView(R.id.img_supervisor), item.getAttachmentUrl());   // 出差申请附件

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4307, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4307, new Class[]{View.class}, Void.TYPE);
                    } else {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("list", attachmentUrls);
                        // holder.getAdapterPosition is read at click time, so it gives the item's
                        // current position rather than the one it had at bind time.
                        intent.putExtra("ID", holder.getAdapterPosition());
                        mContext.startActivity(intent);
                    }
                }
            });



        }


        /**
         * URLs are copied before setNewData so that any click after the items appear already finds
         * them.
         */
        public void setAttachments(List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.AttachmentListBean> attachments) {
            if (PatchProxy.isSupport(new Object[]{attachments}, this, changeQuickRedirect, false, 4304, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{attachments}, this, changeQuickRedirect, false, 4304, new Class[]{List.class}, Void.TYPE);
            } else {
                for (int i = 0, size = attachments.size(); i < size; i++) {
                    attachmentUrls.add(attachments.get(i).getAttachmentUrl());
                }

                setNewData(attachments);
            }
        }


    }


    /**
     * Plain list adapter for companions; each row shows one companion's name and department.
     */
    private class AccompanyingStaffAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AccompanyingStaffAdapter(@Nullable List<BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean> data) {
            super(R.layout.accompany_employees_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4303, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4303, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindItem(helper, (BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean) item);
            }
        }

        protected void bindItem(BaseViewHolder holder, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 4302, new Class[]{BaseViewHolder.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 4302, new Class[]{BaseViewHolder.class, BusinessTravelDetailModel.PersonalBusinessTripRecordDetailsVOBean.BusinessTripAccompanyUserVOListBean.class}, Void.TYPE);
                return;
            }

            // Example: user A in department B shows as A/B; a null part would appear as the text
            // null through string concatenation.
            holder.setText(R.id.type_info, item.getUserName() + "/" + item.getDepartmentName());   // 陪同人员 - 用户名/部门名称
        }
    }

}

/*
 * Shows a paged list of deposit records for an approval statistics screen. The list is filtered by
 * the time range, type and status passed in the launching Intent. onCreate binds views, initView
 * reads the extras and puts a DealAdapter over dataList, loadFirstPage sends the first request,
 * and initRefresh connects pull-to-refresh and load-more to requestList. requestList posts the
 * filters with a 15-row page and passes the parsed StatisticsModel to handleModel, which appends
 * rows. Every method first asks PatchProxy whether changeQuickRedirect has a patch for its id; if
 * so, it forwards the call and skips its own body.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.StatisticsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BondDetailsAtivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Patch redirect that every PatchProxy.isSupport check in this class consults; when no patch
     * applies, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.controlbu_titleView)
    TitleView controlbuTitleView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with DealAdapter: handleModel clears it on refresh and the adapter's
     * addData appends to it, so the rows come from this one list.
     */
    private List<StatisticsModel.PassedBean> dataList = new ArrayList<>();
    private String startTime;
    private String endTime;
    private String approvalType;
    private DealAdapter adapter;
    /**
     * 1-based page number, reset to 1 on pull-to-refresh and incremented before each load-more
     * request.
     */
    private int pageIndex = 1;
    private String status;
    /**
     * 1 when the "typestarted" extra equals "approved", otherwise 2; it is read only when a row is
     * tapped, to set the can_approve extra.
     */
    private int approvalMode;
    /**
     * Title text chosen from status; it stays null when status is none of passed, received or
     * returned.
     */
    private String amountLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3311, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3311, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bonddetails_ativity);
        // Views must be bound before initView uses the title view, list and refresh layout, and
        // initView sets the filter fields that the first requestList reads, so these calls must
        // stay in this order.
        ButterKnife.bind(this);
        initView();
        loadFirstPage();
        initRefresh();
    }

    /**
     * 分页刷新
     */
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3312, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3312, null, Void.TYPE);
            return;
        }
        // Pull-to-refresh restarts at page 1 with type 1, which makes handleModel clear dataList
        // before appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3319, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3319, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex = 1;
                requestList(1, pageIndex);
            }
        });
        // Load-more advances pageIndex before requesting and sends type 2, so rows are appended:
        // after the first page, the first pull-up asks for page 2 and the next one for page 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3320, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3320, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex++;
                requestList(2, pageIndex);
            }
        });
    }

    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3314, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3314, null, Void.TYPE);
            return;
        }
        // Type 0 marks the initial load; handleModel appends without clearing, and pageIndex is
        // still 1 at this point.
        requestList(0, pageIndex);
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3313, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3313, null, Void.TYPE);
            return;
        }
        // All four extras are read as strings, and requestList sends each one to the server only
        // when it is non-empty.
        endTime = getIntent().getStringExtra("endTime");
        startTime = getIntent().getStringExtra("startTime");
        approvalType = getIntent().getStringExtra("typestarted");
        status = getIntent().getStringExtra("status");
        // Example: typestarted "approved" gives approvalMode 1, so tapped rows open with
        // can_approve true; any other value gives 2.
        if (approvalType.equals("approved")){
            approvalMode=1;
        }else {
            approvalMode=2;
        }
        if (status.equals("passed")){
           amountLabel="申请通过金额";
        }
        else if (status.equals("received")){
            amountLabel="确认收款金额";
        }
        else if (status.equals("returned")){
            amountLabel="用户收款金额";
        }

        controlbuTitleView.setTitleWithLeftIconAndRightText(amountLabel, R.drawable.ic_back, "", this, this);
        // The adapter wraps dataList directly and receives the logged-in user id so rows can tell
        // the user's own records from others'; the red-dot flag is false, so no row shows the dot.
        adapter = new DealAdapter(dataList, getLoginInfo().getmUserInfo().getUserId(), false);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only left_view is handled, and it closes the screen; clicks from other ids are ignored.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
        }
    }

    /**
     * 数据请求
     *
     * @param type
     * @param pageIndex
     */
    private void requestList(int type, int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{type, pageIndex}, this, changeQuickRedirect, false, 3316, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, pageIndex}, this, changeQuickRedirect, false, 3316, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // type is 0 for the first load, 1 for refresh and 2 for load-more, and only type 1 changes
        // how the response is applied; the pageIndex parameter shadows the field and is sent as
        // given.
        Request post = OkGo.<StatisticsModel>post(ApiUrls.depositApproveStatisticsUrl);
        if (!TextUtils.isEmpty(approvalType))
            post.params("type", approvalType);

        if (!TextUtils.isEmpty(startTime))
            post.params("startTime", startTime);

        if (!TextUtils.isEmpty(endTime))
            post.params("endTime", endTime);
        if (!TextUtils.isEmpty(status)) {
            post.params("status", status);
        }
        // Page size is fixed at 15, so page 3 asks for the third block of 15 rows.
        post.params("pageSize", 15);
        post.params("pageIndex", pageIndex);
        post.execute(new CustomJsonCallBack<StatisticsModel>(BondDetailsAtivity.this) {
            @Override
            public void showError(String msgContent, String msgCode) {
                if (PatchProxy.isSupport(new Object[]{msgContent, msgCode}, this, changeQuickRedirect, false, 3322, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msgContent, msgCode}, this, changeQuickRedirect, false, 3322, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the message is shown in the toast; msgCode is not used.
                showPromptToast(msgContent);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (type == 2)
                    BondDetailsAtivity.this.pageIndex--;
            }

            @Override
            public void onDataReceived(StatisticsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3323, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3323, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleModel(data);
            }

            public void handleModel(StatisticsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3321, new Class[]{StatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3321, new Class[]{StatisticsModel.class}, Void.TYPE);
                    return;
                }
                // On refresh the old rows are dropped from the shared list first, while types 0
                // and 2 keep them and append.
                if (type == 1) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Only the first non-empty list among passed, received and returned is appended,
                // checked in that order; if all are null or empty, nothing is added and the two
                // calls below still run.
                if (model.getPassed() != null && model.getPassed().size() > 0)
                    adapter.addData(model.getPassed());
                else if (model.getReceived() != null && model.getReceived().size() > 0) {
                    adapter.addData(model.getReceived());
                } else if (model.getReturned() != null && model.getReturned().size() > 0) {
                    adapter.addData(model.getReturned());

                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();


            }
        });
    }

    /**
     * 分页结果
     *
     * @param basePageBean
     * @param type
     */
    private void handlePageResult(BasePageBean basePageBean, int type) {
        if (PatchProxy.isSupport(new Object[]{basePageBean, type}, this, changeQuickRedirect, false, 3317, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{basePageBean, type}, this, changeQuickRedirect, false, 3317, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (type == 1)
            refreshLayout.finishRefresh();
        else if (type == 2 && basePageBean.isIfLastPage())
            refreshLayout.finishLoadMoreWithNoMoreData();
        else if (type == 2)
            refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(basePageBean.getPageTotal() <= 1);
    }

    /**
     * Row adapter for deposit records. It binds the item_gm_approve layout and opens an apply or
     * return-deposit screen on tap; showRedDot and currentUserId are fixed at construction.
     */
    public class DealAdapter extends BaseQuickAdapter {
        private boolean showRedDot;
        private int currentUserId;

        public DealAdapter(@Nullable List<StatisticsModel.PassedBean> data, int currentUserId, boolean showRedDot) {
            super(R.layout.item_gm_approve, data);
            this.showRedDot = showRedDot;
            this.currentUserId = currentUserId;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 3325, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 3325, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // This raw adapter stores items untyped, so each one is cast to PassedBean before
            // binding.
            convertItem(helper, (StatisticsModel.PassedBean) item);
        }

        protected void convertItem(BaseViewHolder helper, StatisticsModel.PassedBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 3324, new Class[]{BaseViewHolder.class, StatisticsModel.PassedBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 3324, new Class[]{BaseViewHolder.class, StatisticsModel.PassedBean.class}, Void.TYPE);
                return;
            }
            // payFund is a string parsed with Double.parseDouble, which throws if it is null or
            // not numeric; the formatted amount gets a yuan suffix. setGone's flag works as
            // visibility here, so showRedDot false hides the red dot.
            helper.setText(R.id.itemGmMoneyName, item.getDepositName())
                    .setText(R.id.itemGmMoneyValue, CommonUtils.formatAmountText(CommonUtils.formatAmount(Double.parseDouble(item.getPayFund()))) + "元")
                    .setText(R.id.itemGmEndTimeValue, CommonUtils.formatClosingTime(item.getClosingTime()))
                    .setText(R.id.itemGmDate, CommonUtils.formatCreateTime(item.getCreateTime()))
                    .setText(R.id.itemGmApproveStatusValue, GuaranteeMoneyStatus.getStatusText(item.getDepositStatus()))
                    .setGone(R.id.itemGmRedDot, showRedDot);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3326, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3326, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The tapped record is captured from the bind call, and the user id is read
                    // again at click time instead of using currentUserId.
                    StatisticsModel.PassedBean data = item;
                    int uid = getLoginInfo().getmUserInfo().getUserId();
                    Class<?> clazz;
                    // 根据保证金状态选择详情页，本人待处理的单据进入可编辑页面
                    switch (data.getDepositStatus()) {
                        case 1:
                        case 3:
                        case 4:
                        case 41:
                        case 42:
                            clazz = GuaranteeMoneyApplyDetailActivity.class;
                            break;
                        // Status 2 opens the editable apply screen only when the record's userId
                        // matches the logged-in id: userId 12 with uid 12 opens
                        // GuaranteeMoneyApplyActivity, and with uid 7 it opens the detail page.
                        // Status 6 follows the same rule for the return screens, and unknown
                        // statuses fall back to the apply detail page.
                        case 2:
                            clazz = data.getUserId() == uid ? GuaranteeMoneyApplyActivity.class : GuaranteeMoneyApplyDetailActivity.class;
                            break;
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                            clazz = GuaranteeMoneyBackDetailActivity.class;
                            break;
                        case 6:
                            clazz = data.getUserId() == uid ? GuaranteeMoneyBackActivity.class : GuaranteeMoneyBackDetailActivity.class;
                            break;
                        default:
                            clazz = GuaranteeMoneyApplyDetailActivity.class;
                    }
                    Intent intent = new Intent(BondDetailsAtivity.this, clazz);
                    intent.putExtra("depositId", data.getDepositId());
                    // can_approve is true only when the screen was opened with typestarted
                    // "approved", and is_finance is always false from this list.
                    intent.putExtra("can_approve", approvalMode == 1);
                    intent.putExtra("is_finance", false);
                    startActivity(intent);
                }
            });
            ImageView statusImg = helper.getView(R.id.itemGmHandBackStatusImg);
            // Rows are recycled, so each branch sets visibility explicitly; without the GONE
            // default, a reused row would keep the badge of an earlier item with status 4, 41 or
            // 42. Statuses 4 and 41 show it unselected and 42 shows it selected.
            switch (item.getDepositStatus()) {
                case 4:
                case 41:
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setSelected(false);
                    break;
                case 42:
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setSelected(true);
                    break;
                default:
                    statusImg.setVisibility(View.GONE);
                    break;
            }

            ImageView userIcon = helper.getView(R.id.itemGmUserIcon);
            // Other users' records show their name and avatar, with icon_default_personnel passed
            // for both fallback image arguments. Own records hide the name and make the icon
            // INVISIBLE, which keeps its space in the row.
            if (currentUserId != item.getUserId()) {
                userIcon.setVisibility(View.VISIBLE);
                helper.setGone(R.id.itemGmUserName, true)
                        .setText(R.id.itemGmUserName, item.getUserName());
                GlideImageLoader.loadCenteredWithPlaceholder(mContext, helper.getView(R.id.itemGmUserIcon),
                        item.getAvatarImgUrl(), R.drawable.icon_default_personnel,
                        R.drawable.icon_default_personnel);
            } else {
                helper.setGone(R.id.itemGmUserName, false);
                userIcon.setVisibility(View.INVISIBLE);
            }

        }
    }
}

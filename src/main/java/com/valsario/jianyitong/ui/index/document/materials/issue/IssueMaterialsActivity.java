/*
 * Shows a paged list of material issue requests for one project and lets the user filter them by
 * date range, status, applicant name and a related-to-me flag. onCreate binds the views, wires the
 * listeners, starts the first load (mode 0) and registers a broadcast receiver that reloads page 1
 * when another screen sends the issue action. Every filter change resets pageIndex to 1 and calls
 * loadData, which posts all current filter fields plus the page position. The response then flows
 * through setListData, updateEmptyView and finishLoading. The inner adapter draws each request's
 * applicant, signatories and status badge, and opens the detail screen on tap.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.IssueMaterialsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: IssueMaterialsActivity
 * @PackagePath: com.valsario.jianyitong.ui.index.document.materials.issue
 * @Description: 发料
 */
public class IssueMaterialsActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.IssueMaterials_checked_btn)
    Button materCheckedBtn;
    @BindView(R.id.IssueMaterials_btnOption_tv)
    TextView materBtnOptionTv;
    @BindView(R.id.warehouse_recyclerView)
    RecyclerView warehouseRecyclerView;
    @BindView(R.id.warehouse_pullToRefresh)
    SmartRefreshLayout warehousePullToRefresh;
    @BindView(R.id.add_Issue)
    ImageButton addIssue;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.relatedToMe)
    CheckBox relatedToMe;

    /**
     * Rows requested per page, sent as pageSize with every request.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * 1-based page number sent to the server. It is reset to 1 before every replacing load and
     * increased before a load more, so after the first page a load more sends 2.
     */
    private int pageIndex = 1;
    private int pageSize = PAGE_SIZE;

    private IssueMaterialsAdapter adapter;
    private OptionDialog optionDialog;
    private FilterDialog filterDialog;
    /**
     * Filter values sent as request parameters. Null dates mean no date limit, and status holds
     * the code string from statusToCode, not the label shown to the user.
     */
    private String startDate, endDate, status, applicantName;
    /**
     * Read from the launching intent, or -1 when that extra is absent. It is used in the request
     * URL, in the parameters and in the extras passed to other screens.
     */
    private int projectId;
    /**
     * Sent as isRelatedToMe: 1 while the checkbox is checked and 0 otherwise. It stays 1 until the
     * checkbox first changes, because the listener only fires on a change.
     */
    private int relatedFlag = 1;

    /**
     * Lets other screens force a refresh: a matching broadcast reloads page 1 in mode 1, so the
     * new result replaces the whole adapter.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.valsario.jianyitong.ui.index.document.materials.issue")) {
                pageIndex = 1;
                loadData(1, false);
            }
        }
    };

    /**
     * ButterKnife.bind must run before the helpers, which all touch bound views. bindClicks starts
     * the first load, so it runs after the refresh listeners are set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_issue);
        ButterKnife.bind(this);

        setupTitleAndFilter();
        setupRefresh();
        bindClicks();
        registerIssueReceiver();
    }

    private void setupTitleAndFilter() {
        // A missing extra leaves -1, which is then sent as the project id.
        projectId = getIntent().getIntExtra("projectId", -1);

        mTitleView.setTitleWithLeftIcon("发料", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The add button is shown only when the user holds this edit permission.
        if (PermissionManager.checkPermission("project.material.warehouse.exit.edit")) {
            addIssue.setVisibility(View.VISIBLE);
        } else {
            addIssue.setVisibility(View.GONE);
        }

        relatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle updates the flag and reloads from the first page, replacing the
                // current list.
                if (isChecked) {
                    relatedFlag = 1;
                } else {
                    relatedFlag = 0;
                }
                pageIndex = 1;
                loadData(1, false);
            }
        });
    }

    private void setupRefresh() {
        warehousePullToRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh starts over from page 1 with the current filters.
                pageIndex = 1;
                loadData(1, false);
            }
        });

        warehousePullToRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request so that it asks for the next page; for
                // example, after pages 1 and 2 it sends 3.
                pageIndex++;
                loadData(2, false);
            }
        });
    }

    private void bindClicks() {
        materCheckedBtn.setOnClickListener(this);
        materBtnOptionTv.setOnClickListener(this);
        addIssue.setOnClickListener(this);

        // Initial load in mode 0, which builds the adapter that later load-more calls append to.
        loadData(0, false);
    }

    private void registerIssueReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valsario.jianyitong.ui.index.document.materials.issue");
        // Paired with unregisterReceiver in onDestroy. Both use the same receiver instance, and
        // this action must match the one checked in onReceive.
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.IssueMaterials_checked_btn:
                // The dialog is created on first use and reused, so its listener stays bound to
                // this activity.
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(IssueMaterialsActivity.this, new OptionDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean hint, String start, String end) {
                            // A true hint means the user chose all dates: both bounds are cleared
                            // and the button shows the all-time label.
                            if (hint) {
                                startDate = null;
                                endDate = null;
                                materCheckedBtn.setText("所有时间");
                                applyDateFilter(true, null, null); // 重置日期过滤
                            } else {
                                startDate = start;
                                endDate = end;
                                materCheckedBtn.setText(start + "至" + end);
                                applyDateFilter(false, startDate, endDate); // 应用新的日期过滤器
                            }
                        }
                    });
                }
                optionDialog.show();
                break;

            case R.id.IssueMaterials_btnOption_tv:
                showFilterDialog();
                break;

            case R.id.add_Issue:
                Intent intent = new Intent(this, WarehouseActivity.class);
                intent.putExtra("type", 68);
                // The int id is turned into a long extra through its string form, so a missing id
                // arrives as -1L.
                intent.putExtra("projectId", Long.parseLong(String.valueOf(projectId)));
                startActivity(intent);
                break;
        }
    }

    private void showFilterDialog() {
        // Created once with the status labels, whose text must match the cases in statusToCode.
        // The hint and confirm listener are set again on every show.
        if (filterDialog == null) {
            filterDialog = new FilterDialog(this, true, false, false,
                    Arrays.asList("全部", "待审批", "已驳回", "待签字", "待发料", "已完结"));
        }
        filterDialog.setHint("请输入申请人姓名");
        filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
            @Override
            public void onConfirm(int type, String status, String applicantName, String checker, String startTime) {
                applyStatusFilter(status, applicantName, startTime, checker);
            }
        });
        filterDialog.show();
        // The status title is hidden each time, after the dialog has been shown.
        filterDialog.hideStatusTitle();
    }

    /**
     * When isReset is true the date arguments are ignored and both bounds become null. Either way
     * the list reloads from page 1 in mode 0.
     */
    public void applyDateFilter(boolean isReset, String startDate, String endDate) {
        if (isReset) {
            this.startDate = null;
            this.endDate = null;
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
        }
        pageIndex = 1;
        loadData(0, true);
    }

    public void applyStatusFilter(String status, String applicantName, String startTime, String checker) {
        // The label is stored as its code; for example, choosing 待发料 stores "3". startTime and
        // checker are not used here.
        this.status = statusToCode(status);
        this.applicantName = applicantName;
        pageIndex = 1;
        loadData(0, true);
    }

    /**
     * The codes are the same ones setStatusStyle reads back (3 is 待发料, 4 is 待签字). 全部 and any
     * unknown label give "0". A null label throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    private String statusToCode(String status) {
        switch (status) {
            case "待审批":
                return "1";
            case "已驳回":
                return "2";
            case "待签字":
                return "4";
            case "待发料":
                return "3";
            case "已完结":
                return "5";
            default:
                return "0";
        }
    }

    // mode: 0 = first load / reload, 1 = pull to refresh, 2 = load more
    private void loadData(int mode, Object obj) {
        // The URL is built from the project id and the request is tagged with this activity. The
        // same id is also sent as a form parameter.
        PostRequest<IssueMaterialsBean> request = OkGo.<IssueMaterialsBean>post(MaterialWarehouseApi.issueListUrl(String.valueOf(projectId)))
                .tag(this);
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);
        request.params("startDate", startDate);
        request.params("endDate", endDate);
        request.params("projectId", projectId);
        request.params("name", applicantName);
        request.params("status", status);
        request.params("isRelatedToMe", relatedFlag);

        request.execute(new CustomJsonCallBack<IssueMaterialsBean>(this, obj) {
            @Override
            public void onDataReceived(IssueMaterialsBean data) {
                handleData(data);
            }

            // Order matters: the list is updated first so that updateEmptyView sees the new item
            // count, and the refresh or load-more indicator is ended last.
            public void handleData(IssueMaterialsBean obj) {
                setListData(mode, obj.getWaitingExitWarehouseVOList());
                updateEmptyView();
                finishLoading(obj.getPage(), mode);
            }

            @Override
            public void showError(String message, String code) {
                // Shows the server message and stops the refresh indicator. The current list is
                // left as it is.
                IssueMaterialsActivity.this.showPromptToast(message);
                warehousePullToRefresh.finishRefresh();
                if (mode == 2) {
                    pageIndex--;
                    warehousePullToRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onReloadClick(View v) {
                // Reload runs mode 0 with the current filters and whatever pageIndex currently
                // holds.
                loadData(0, true);
            }
        });
    }

    private void setListData(int mode, List<IssueMaterialsBean.IssueMaterialsVOListData> newItems) {
        // Modes 0 and 1 build a new layout manager and adapter, dropping any pages loaded earlier.
        // Mode 2 appends to the existing adapter, so a mode 0 or 1 load must have run before it.
        if (mode == 0 || mode == 1) {
            warehouseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new IssueMaterialsAdapter(newItems);
            warehouseRecyclerView.setAdapter(adapter);
        } else {
            adapter.addData(newItems);
        }
    }

    private void updateEmptyView() {
        // A successful response always hides the error view. The empty layout shows when there is
        // no adapter yet or it holds no rows.
        loadErrorView.setVisibility(View.GONE);
        if (adapter == null || adapter.getItemCount() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void finishLoading(BasePageBean pageData, int mode) {
        // Mode 0 ends no indicator. Mode 2 on the last page marks the list as having no more data;
        // on any other page it just ends the load more.
        if (mode == 1) {
            warehousePullToRefresh.finishRefresh();
        } else if (mode == 2 && pageData.isIfLastPage()) {
            warehousePullToRefresh.finishLoadMoreWithNoMoreData();
        } else if (mode == 2) {
            warehousePullToRefresh.finishLoadMore();
        }
        // True when the server reports zero or one page in total; for example, pageTotal 1 gives
        // true and pageTotal 3 gives false. It is passed to a in every mode.
        boolean noMoreData = pageData.getPageTotal() <= 1;
        warehousePullToRefresh.setNoMoreData(noMoreData);
    }

    /**
     * Binds each issue request to the issuemater_item layout, with convert handing the work to
     * bindItem.
     */
    class IssueMaterialsAdapter extends BaseQuickAdapter<IssueMaterialsBean.IssueMaterialsVOListData, BaseViewHolder> {

        public IssueMaterialsAdapter(@Nullable List<IssueMaterialsBean.IssueMaterialsVOListData> data) {
            super(R.layout.issuemater_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, IssueMaterialsBean.IssueMaterialsVOListData item) {
            bindItem(holder, item);
        }

        /**
         * type is the signatory's position type. Only 5, 6 and 7 fill a name field, and the icon
         * changes only for the status values checked under each type; any other type is ignored.
         */
        private void bindSignatory(int type, BaseViewHolder holder, String userName, int status) {
            switch (type) {
                case 5:
                    holder.setText(R.id.Qualityinspector_tv, userName);
                    if (status == 2) {
                        holder.setBackgroundRes(R.id.signatory_icon, R.drawable.complete_icon);
                    }
                    break;
                case 6:
                    if (status == 2) {
                        holder.setBackgroundRes(R.id.picker_icon, R.drawable.applicant_two_no);
                    }
                    holder.setText(R.id.personInCharge_tv, userName);
                    break;
                case 7:
                    holder.setText(R.id.Storekeeper_tv, userName);
                    if (status == 2) {
                        holder.setBackgroundRes(R.id.approver_icon, R.drawable.applicant_one_pass);
                    } else if (status == 3) {
                        holder.setBackgroundRes(R.id.approver_icon, R.drawable.applican_one_reject);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * The status view's background must be a GradientDrawable or the cast throws. Each known
         * code sets the label, a 2 px stroke and the text colour. An unknown code leaves the text
         * empty and keeps the previous stroke and colour.
         */
        private void setStatusStyle(int statusCode, TextView statusView) {
            String statusText = "";
            int colorId;

            GradientDrawable background = (GradientDrawable) statusView.getBackground();

            switch (statusCode) {
                case 1:
                    statusText = "待审批";
                    colorId = R.color.black_10;
                    background.setStroke(2, mContext.getResources().getColor(colorId));
                    statusView.setTextColor(mContext.getResources().getColor(colorId));
                    break;
                case 2:
                    statusText = "已驳回";
                    colorId = R.color.red_201;
                    background.setStroke(2, mContext.getResources().getColor(colorId));
                    statusView.setTextColor(mContext.getResources().getColor(colorId));
                    break;
                case 3:
                    statusText = "待发料";
                    colorId = R.color.red_201;
                    background.setStroke(2, mContext.getResources().getColor(colorId));
                    statusView.setTextColor(mContext.getResources().getColor(colorId));
                    break;
                case 4:
                    statusText = "待签字";
                    colorId = R.color.red_201;
                    background.setStroke(2, mContext.getResources().getColor(colorId));
                    statusView.setTextColor(mContext.getResources().getColor(colorId));
                    break;
                case 5:
                    statusText = "已完结";
                    colorId = R.color.approve_status_success;
                    background.setStroke(2, mContext.getResources().getColor(colorId));
                    statusView.setTextColor(mContext.getResources().getColor(colorId));
                    break;
            }

            statusView.setText(statusText);
        }

        private void bindItem(BaseViewHolder holder, IssueMaterialsBean.IssueMaterialsVOListData item) {
            // Shows the creation time after a fixed label.
            holder.setText(R.id.create_time, "申请日期   " + item.getCreateTime());

            // The applicant name and icon are set only when a name is present.
            if (!TextUtils.isEmpty(item.getApplicantUserName())) {
                holder.setText(R.id.materialman_tv, item.getApplicantUserName());
                holder.setBackgroundRes(R.id.applicant_icon, R.drawable.applicant_icon);
            }

            if (item.getSignatoryVOList() != null) {
                // Entries with an empty user name are skipped.
                for (int i = 0; i < item.getSignatoryVOList().size(); i++) {
                    IssueMaterialsBean.SignatotyModel model =
                            item.getSignatoryVOList().get(i);
                    if (!TextUtils.isEmpty(model.getUserName())) {
                        bindSignatory(model.getPositionType(), holder, model.getUserName(), model.getApproverStatus());
                    }
                }
            }

            TextView statusView = holder.getView(R.id.status_tv);
            setStatusStyle(item.getStatus(), statusView);

            // The click opens the detail screen with this row's materialBatchId and the project
            // id, which is passed here as an int extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, IssueMaterialsDetialActivity.class);
                    intent.putExtra("materialBatchId", item.getMaterialBatchId());
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            });
        }
    }
}

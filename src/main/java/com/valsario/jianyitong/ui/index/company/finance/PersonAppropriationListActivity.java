/*
 * Shows one person's paged payment records for a project, read from the userId, projectId and
 * projectName intent extras, and lets the user narrow them by status, amount range and date range.
 * Every load goes through loadRecords, which posts the filter fields and the shared pageIndex to
 * the records endpoint. Its callback passes the page to bindRecords with a request type that
 * decides whether the list is replaced or appended. The filter and date dialogs write the filter
 * fields, then call reloadRecords, which starts again from page 1. Tapping a row opens
 * CompanyForMoneyActivity for that payment.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.PersonnelPaymentRecodes;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.company.CompanyForMoneyActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.FilterTimeView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonAppropriationListActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Binds each payment record to an item_es_statistics_detail row; the adapter is raw-typed, so
     * rows arrive as Object and are cast in convert.
     */
    static class MyAdapter extends BaseQuickAdapter {


        public MyAdapter(@Nullable List data) {
            super(R.layout.item_es_statistics_detail, data);
        }


        // First item has no top margin, the rest are spaced by 12dp
        private void setItemMargin(BaseViewHolder helper) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            // Both branches set the margin because rows are recycled: a view given 12dp and later
            // rebound at position 0 would otherwise keep it.
            if (helper.getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        protected void convertItem(BaseViewHolder helper, PersonnelPaymentRecodes.DataBean item) {
            setItemMargin(helper);
            // The date is cut to its first ten characters, the amount goes through two-decimal
            // formatting and then money formatting, and the batch is concatenated with an empty
            // string so it is passed as text.
            helper.setText(R.id.userName, item.getUserName())
                    .setText(R.id.date, item.getDateOfApplication().substring(0, 10))
                    .setText(R.id.money, CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(item.getApplicationAmount())))
                    .setText(R.id.batch, "" + item.getBatch())
                    .setText(R.id.status, getStatusText(item.getProcessingStatus()));

            // The default avatar is used both as the placeholder and when the picture fails to
            // load.
            GlideImageLoader.loadWithPlaceholderAndError(mContext, (ImageView) helper.getView(R.id.imgIcon), item.getPicUrl(),
                    R.drawable.icon_default_avatar,
                    R.drawable.icon_default_avatar);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (PersonnelPaymentRecodes.DataBean) item);
        }

        /**
         * Reverses statusFromText: 2, 3 and 4 give awaiting disbursement, awaiting receipt and
         * received; any other status, such as 0, gives an empty label.
         */
        private String getStatusText(int status) {
            String statusText = "";
            switch (status) {
                case 2:
                    statusText = "待拨款";
                    break;
                case 3:
                    statusText = "待收款";
                    break;
                case 4:
                    statusText = "已收款";
                    break;
            }
            return statusText;
        }
    }

    /**
     * Filled once from intent extras in initViews; a missing extra leaves 0, which is still sent
     * with every request.
     */
    private int projectId;
    private int userId;
    /**
     * Filter values; null or blank ones are left out of the request, and a processingStatus of 0
     * means no status filter.
     */
    private String minAmount;
    private String maxAmount;
    private String startTime;
    private String endTime;
    private int processingStatus;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.filterLayout)
    FilterTimeView filterLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    private MyAdapter adapter;
    private FilterDialog filterDialog;
    private OptionDialog optionDialog;
    /**
     * 1-based page for the next request; set back to 1 for a fresh list and advanced by one before
     * each append request.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_appropriation_list);
        ButterKnife.bind(this);
        initViews();
        initListeners();
        // Initial load uses request type 0, so bindRecords builds the adapter.
        loadRecords(0, loadErrorView);
    }

    private void initListeners() {
        // This callback resets to page 1 and loads with type 1, so the list is replaced rather
        // than appended.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadRecords(1, false);
            }
        });

        // This callback moves to the next page before loading with type 2, which makes bindRecords
        // append to the existing adapter.
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex += 1;
                loadRecords(2, false);
            }
        });
    }


    // requestType: 0 initial load, 1 pull-to-refresh, 2 load more
    private void loadRecords(final int requestType, final Object tag) {
        // Pages are fixed at 20 records; userId, projectId, pageSize and pageIndex are always
        // sent, and the optional filters below only when set.
        PostRequest request = OkGo.<PersonnelPaymentRecodes>post(ApiUrls.companyPersonnelPaymentRecordsUrl)
                .params("userId", userId)
                .params("projectId", projectId)
                .params("pageSize", 20)
                .params("pageIndex", pageIndex);

        if (CommonUtils.isNotBlank(startTime))
            request.params("starTime", startTime);

        if (CommonUtils.isNotBlank(endTime))
            request.params("endTime", endTime);

        if (CommonUtils.isNotBlank(minAmount))
            request.params("minAmount", minAmount);

        if (CommonUtils.isNotBlank(maxAmount))
            request.params("maxAmount", maxAmount);

        // Example: choosing 待收款 in the filter dialog sets processingStatus to 3, which is sent
        // here; choosing 全部 sets 0 and the parameter is omitted.
        if (processingStatus != 0)
            request.params("processingStatus", processingStatus);

        request.execute(new CustomJsonCallBack<PersonnelPaymentRecodes>(PersonAppropriationListActivity.this, tag) {
            @Override
            public void onDataReceived(PersonnelPaymentRecodes data) {
                handleRecodes(data);
            }

            @Override
            public void showError(String message, String errorCode) {
                // On failure the request type still goes to RefreshHelper so loading for that
                // request ends, and the list is left as it was before the request.
                RefreshHelper.finishLoading(mSmartRefreshLayout, requestType);
                if (requestType == 2 && pageIndex > 1) {
                    pageIndex -= 1;
                }
                showPromptToast(message);
            }

            private void handleRecodes(PersonnelPaymentRecodes data) {
                // The returned page data and the request type decide how loading ends before the
                // records are bound.
                RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, data.getPage(), requestType);
                bindRecords(requestType, data.getData());
            }
        });
    }

    /**
     * Used after a filter change: page 1 with type 0 rebuilds the list instead of adding to
     * results from the old filters.
     */
    private void reloadRecords() {
        pageIndex = 1;
        loadRecords(0, true);
    }

    private void bindRecords(int type, List<PersonnelPaymentRecodes.DataBean> data) {
        // A null record list is treated as empty so the adapter and the empty view still update.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Append only when an adapter exists; a type 2 result arriving with none falls through and
        // builds one.
        if (type == 2 && adapter != null) {
            adapter.addData(data);
        } else {
            // 绑定adapter
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MyAdapter(data);
            mRecyclerView.setAdapter(adapter);

            // Opens the payment detail with the record's paymentId and uses its project name as
            // the title.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonnelPaymentRecodes.DataBean item = (PersonnelPaymentRecodes.DataBean) PersonAppropriationListActivity.this.adapter.getItem(position);
                    Intent intent = new Intent(PersonAppropriationListActivity.this, CompanyForMoneyActivity.class);
                    intent.putExtra("paymentId", item.getPaymentId());
                    intent.putExtra("title", item.getProjectName());
                    startActivity(intent);
                }
            });
        }

        // Checks the adapter's whole list after binding, so an empty appended page does not show
        // the empty view while earlier rows remain.
        loadEmptyLayout.setVisibility(adapter.getData().size() < 1 ? View.VISIBLE : View.GONE);
    }

    private void showFilterDialog() {
        // Built once and reused, so the listener is attached only once and later openings show the
        // same dialog.
        if (filterDialog == null) {
            List<String> items = Arrays.asList("全部", "待拨款", "待收款", "已收款");
            filterDialog = new FilterDialog(this, true, false, true, items);
            filterDialog.setHint("请输入申请人姓名或申请项目");
            filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                @Override
                public void onConfirm(int index, String type, String keyword, String minMoney, String maxMoney) {
                    // The chosen label is mapped to a status code and the amount bounds are stored
                    // as given; blank bounds are dropped when the request is built.
                    processingStatus = statusFromText(type);
                    minAmount = minMoney;
                    maxAmount = maxMoney;
                    reloadRecords();
                }
            });
        }
        filterDialog.show();
    }

    /**
     * Maps a dialog label to the processingStatus sent to the server; 全部 and any unlisted label
     * give 0, meaning no status filter.
     */
    private int statusFromText(String type) {
        int status = 0;
        switch (type) {
            case "待拨款":
                status = 2;
                break;
            case "待收款":
                status = 3;
                break;
            case "已收款":
                status = 4;
                break;
            case "全部":
                status = 0;
                break;
        }

        return status;
    }

    private void initViews() {
        Intent intent = getIntent();
        // Both ids default to 0 when the caller did not supply them.
        userId = intent.getIntExtra("userId", 0);
        projectId = intent.getIntExtra("projectId", 0);
        String projectName = intent.getStringExtra("projectName");

        // Passing this as the click listener routes the title's left icon to onClick.
        mTitleView.setTitleWithLeftIcon("个人拨付记录", R.drawable.ic_back_blank, this);
        this.projectName.setText(projectName);

        filterLayout.setFilterTimeListener(new FilterTimeView.FilterTimeListener() {
            @Override
            public void onFilterClick() {
                showFilterDialog();
            }

            @Override
            public void onDateClick() {
                showTimeDialog();
            }
        });

    }

    private void showTimeDialog() {
        // Created once and reused across openings, keeping the same confirm listener.
        if (optionDialog == null) {
            optionDialog = new OptionDialog(this, new OptionDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean all, String startTime, String endTime) {
                    // Choosing all time clears both bounds so the date parameters are left out;
                    // otherwise the range is shown as start 至 end and both bounds are kept for the
                    // next request.
                    if (all) {
                        filterLayout.setCurrentDateText("所有时间");
                        PersonAppropriationListActivity.this.startTime = null;
                        PersonAppropriationListActivity.this.endTime = null;
                    } else {
                        String text = startTime + " 至 " + endTime;
                        filterLayout.setCurrentDateText(text);
                        PersonAppropriationListActivity.this.startTime = startTime;
                        PersonAppropriationListActivity.this.endTime = endTime;
                    }

                    reloadRecords();
                }
            });
        }

        optionDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the left title view is handled; it closes the screen.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }
}

/*
 * Drives a project's funding screen: it loads a summary that feeds a three-part pie chart, a paged
 * list of funding applications, and a paged per-person disbursement list, and wires the header,
 * search box, filter dialogs and apply icon to those loads. Two filter beans hold the query state
 * for the two lists; every dialog, search or refresh first edits a bean (status, amounts, dates,
 * name, page number), then calls the matching load method, whose callback rebinds or appends to
 * its fragment's adapter. The actionType integer passed through the loads selects the path: 0 for
 * the first load, 1 to reload from the first page, 2 to append the next page. Applying for funds
 * first fetches the allowed maximum, then shows a picker, then posts the chosen amount and reloads
 * the application list.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.FilterContract;
import com.valsario.jianyitong.dialog.AddBatchDialog;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.FundingApplicationDetailsResult;
import com.valsario.jianyitong.model.FundingSummaryResult;
import com.valsario.jianyitong.model.MaxApplyBean;
import com.valsario.jianyitong.model.ProjectPaymentBean;
import com.valsario.jianyitong.model.ProjectPaymentCustomListResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.index.company.finance.fragment.FundsProjectStatisticsFragment;
import com.valsario.jianyitong.ui.index.document.newCapital.CaseOutMaterialActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.ui.payment.DisbursementRecordActivity;
import com.valsario.jianyitong.ui.payment.DisbursementStatisticsActivity;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundsEndineringAppropriationPresenter implements FilterContract.FilterPresenter {
    //过滤条件
    private FilterDialog filterDialog;
    /**
     * Kept so a successful funding request can dismiss the picker; it is replaced each time the
     * maximum is fetched.
     */
    private AddBatchDialog addBatchDialog;
    private FilterContract.FilterView view;
    /**
     * Query state for the application list; every field here is read by loadDetailPage on each
     * request, so edits take effect on the next load.
     */
    private ProjectPaymentBean.FilterDetailsBean filterDetails = new ProjectPaymentBean().new FilterDetailsBean();
    /**
     * Query state for the per-person list: the search text and page number read by loadPersonPage.
     */
    private ProjectPaymentBean.FilterPersonBean filterPerson = new ProjectPaymentBean().new FilterPersonBean();
    /**
     * Created lazily on the first onReload call and reused, so its time selection listener is
     * bound only once.
     */
    OptionDialog optionDialog;
    private Context context;
    private FundsProjectStatisticsFragment detailFragment;
    /**
     * Rebuilt on every non-append load and appended to for actionType 2, so appending needs a load
     * that built it first.
     */
    private ManagerDetailAdapter detailAdapter;
    private FundsProjectStatisticsFragment personFragment;
    private ManagerPersonAdapter personAdapter;

    public FundsEndineringAppropriationPresenter(FilterContract.FilterView view, Context context, FundsProjectStatisticsFragment detailFragment, FundsProjectStatisticsFragment personFragment) {
        this.view = view;
        this.context = context;
        this.detailFragment = detailFragment;
        this.personFragment = personFragment;
    }

    /**
     * Runs the three initial loads with actionType 0, then wires the view's listeners; the error
     * view objects from the fragments go to the list callbacks on this first load only.
     */
    @Override
    public void start() {
        //首先请求数据
        fetchFundingSummary(0, true);
        loadDetailPage(0, detailFragment.loadErrorView);
        loadPersonPage(0, personFragment.loadErrorView);

        // The filter layout and the pie chart open the same statistics screen; the view's keyword
        // goes as projectId and its sort order value goes as projectName.
        view.getFilterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DisbursementStatisticsActivity.class);
                i.putExtra("projectId", view.getKeyword());
                i.putExtra("projectName", view.getSortOrder());
                context.startActivity(i);
            }
        });
        view.getFilterPieChart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DisbursementStatisticsActivity.class);
                i.putExtra("projectId", view.getKeyword());
                i.putExtra("projectName", view.getSortOrder());
                context.startActivity(i);
            }
        });

        //用户名称检索
        view.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit restarts the person list at page 1 with the new name, so each keystroke
            // sends a fresh request.
            @Override
            public void afterTextChanged(Editable s) {
                filterPerson.userName = s.toString();
                filterPerson.pageIndex = 1;
                loadPersonPage(1, true);
            }
        });

        //申请资金
        view.getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMaxApplyAndShowDialog();
            }
        });

    }

    @Override
    public void destroy() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Builds the filter dialog once and reuses it; its confirm callback turns the chosen status
     * label into the numeric code the server takes and restarts the application list at page 1.
     */
    @Override
    public void onInit() {
        //过滤条件
        if (filterDialog == null) {
            filterDialog = new FilterDialog(
                    context,
                    true,
                    true,
                    true,
                    Arrays.asList("全部", "待审批", "待拨款", "待收款", "已收款", "已驳回", "待完善"));
            filterDialog.setHint("请输入申请人姓名");
            filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                @Override
                public void onConfirm(int days, String status, String publisher, String amountA, String amountB) {
                    //0待完善1待审批2待拨款3待收款4已收款5已驳回
                    if (status.equals("待完善")) {
                        filterDetails.status = 0;
                    } else if (status.equals("待审批")) {
                        filterDetails.status = 1;
                    } else if (status.equals("待拨款")) {
                        filterDetails.status = 2;
                    } else if (status.equals("待收款")) {
                        filterDetails.status = 3;
                    } else if (status.equals("已收款")) {
                        filterDetails.status = 4;
                    } else if (status.equals("已驳回")) {
                        filterDetails.status = 5;
                    } else {
                        filterDetails.status = 100;
                    }

                    // Amount bounds and applicant name are stored as given; empty values are later
                    // left out of the request.
                    filterDetails.amountA = amountA;
                    filterDetails.amountB = amountB;
                    filterDetails.userName = publisher;

                    filterDetails.pageIndex = 1;
                    loadDetailPage(1, true);
                }
            });
        }
        filterDialog.show();
    }

    /**
     * Picks a date range for the application list only; choosing all time clears both bounds so
     * loadDetailPage sends no time parameters.
     */
    @Override
    public void onReload() {
        //筛选条件
        if (optionDialog == null) {
            optionDialog = new OptionDialog(context, new OptionDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean isAll, String startTime, String endTime) {
                    if (isAll) {
                        filterDetails.startTime = null;
                        filterDetails.endTime = null;

                        view.getTimeView().setCurrentDateText("所有时间");
                    } else {
                        filterDetails.startTime = startTime;
                        filterDetails.endTime = endTime;

                        // For example, a start of 2020-01-01 and an end of 2020-02-01 show as
                        // those two dates joined by " 至 ".
                        String timeText = startTime + " 至 " + endTime;
                        view.getTimeView().setCurrentDateText(timeText);
                    }

                    // Reloads from the first page with actionType 1.
                    filterDetails.pageIndex = 1;
                    loadDetailPage(1, null);
                }
            });
        }
        optionDialog.show();
    }

    /**
     * Does nothing while the view reports page 0; otherwise reloads the summary and both lists
     * from page 1 and resets the shared static page index on the activity.
     */
    @Override
    public void onSearch() {
        if (view.getCurrentPage() == 0) {
            return;
        }
        fetchFundingSummary(1, false);

        filterDetails.pageIndex = 1;
        loadDetailPage(1, false);

        filterPerson.pageIndex = 1;
        loadPersonPage(1, false);

        FundsProjectStatisticsActivity.sPageIndex = 0;
    }

    /**
     * Advances the application list by one page and appends it with actionType 2.
     */
    @Override
    public void onRefreshAgain(RefreshLayout refreshLayout) {
        filterDetails.pageIndex++;
        loadDetailPage(2, false);
    }

    /**
     * Full reload, the same as onSearch but without the page-0 guard or the static reset.
     */
    @Override
    public void onLoadMoreAgain(RefreshLayout refreshLayout) {
        fetchFundingSummary(1, false);

        filterDetails.pageIndex = 1;
        loadDetailPage(1, false);

        filterPerson.pageIndex = 1;
        loadPersonPage(1, false);
    }

    /**
     * Advances the per-person list by one page and appends it with actionType 2.
     */
    @Override
    public void onRefreshData(RefreshLayout refreshLayout) {
        filterPerson.pageIndex++;
        loadPersonPage(2, false);
    }

    /**
     * Posts for the project summary; the second argument goes to CustomJsonCallBack unchanged, so
     * callers pass true, false or null as that constructor expects.
     */
    private void fetchFundingSummary(int actionType, Object unused) {
        String url = ApiUrls.getFundingSummaryUrl(view.getKeyword());

        OkGo.<FundingSummaryResult>post(url)
                .tag(this)
                .execute(new CustomJsonCallBack<FundingSummaryResult>(context, unused) {
                    @Override
                    public void onDataReceived(FundingSummaryResult data) {
                        handleSummary(data);
                    }

                    @Override
                    public void showError(String message, String exception) {
                        CommonUtils.showErrorToast(context, message);
                    }

                    private void handleSummary(FundingSummaryResult data) {
                        // Ends the refresh layout's loading state for this actionType before the
                        // data is shown, using the flags false and 1.
                        RefreshHelper.finishLoadingWithFlags(view.getRefreshLayout(), actionType, false, 1);
                        view.showData(data);

                        // Empty amounts count as zero so parsing never sees an empty string; the
                        // balance is made absolute, so a balance of "-120.50" enters the chart as
                        // 120.5.
                        float balance = Math.abs(new BigDecimal(TextUtils.isEmpty(data.getBalance()) ? "0" : data.getBalance()).setScale(2, 4).floatValue());
                        float disbursed = new BigDecimal(TextUtils.isEmpty(data.getDisbursed()) ? "0" : data.getDisbursed()).setScale(2, 4).floatValue();
                        float noPaid = new BigDecimal(TextUtils.isEmpty(data.getNoPaid()) ? "0" : data.getNoPaid()).setScale(2, 4).floatValue();

                        // The helper gets the values in the order balance, disbursed, unpaid; the
                        // entries below use a different order, so percent2 goes with the disbursed
                        // slice and percent1 with the balance slice.
                        ChatPercentageHelper bvh = new ChatPercentageHelper.Builder()
                                .setPercentageCount(3)
                                .setFirstValue(String.valueOf(balance))
                                .setSecondValue(String.valueOf(disbursed))
                                .setThirdValue(String.valueOf(noPaid))
                                .build();
                        float percent1 = bvh.getFirstPercent();
                        float percent2 = bvh.getSecondPercent();
                        float percent3 = bvh.getThirdPercent();

                        List<SmartMultiplePartPieChart.PieEntry2> pieData = new ArrayList<>();
                        // Slice labels use the raw server strings passed through the two-decimal
                        // and money formatters, not the absolute value used for the percentage.
                        pieData.add(
                                new SmartMultiplePartPieChart.PieEntry2(
                                        Color.parseColor("#3FD38F"), percent2,
                                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(data.getDisbursed())) + "元",
                                        "已拨款"));
                        pieData.add(
                                new SmartMultiplePartPieChart.PieEntry2(
                                        Color.parseColor("#FF6464"), percent1,
                                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(data.getBalance())) + "元",
                                        "结余"));
                        pieData.add(
                                new SmartMultiplePartPieChart.PieEntry2(
                                        Color.parseColor("#FFBD57"), percent3,
                                        CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(data.getNoPaid())) + "元",
                                        "待拨款"));

                        view.showChartData(pieData);
                    }
                });
    }

    /**
     * Drops the result when the fragment or its recycler view is gone; mode 2 appends to the
     * existing adapter and any other mode builds a new adapter, binds it and toggles the empty
     * layout.
     */
    private void loadDetailList(int mode, List<FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean> data) {
        if (detailFragment == null || detailFragment.recyclerView == null) {
            return;
        }

        if (mode == 2) {
            if (detailAdapter != null) {
                detailAdapter.addData(data);
            }
        } else {
            // The keyword must parse as a long here, or a non-append load fails at this line.
            detailAdapter = new ManagerDetailAdapter(data, Long.parseLong(view.getKeyword()), view.getSortOrder());
            detailFragment.bindAdapter(detailAdapter);
            // The empty layout is shown only when the new page has no rows, so an empty first page
            // shows it and an empty appended page leaves it as is.
            detailFragment.loadEmptyLayout.setVisibility(detailAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same rules as loadDetailList, applied to the per-person fragment and adapter.
     */
    private void loadPersonList(int mode, List<ProjectPaymentCustomListResult.FundingApplicationPersonListBean> data) {
        if (personFragment == null || personFragment.recyclerView == null) {
            return;
        }

        if (mode == 2) {
            if (personAdapter != null) {
                personAdapter.addData(data);
            }
        } else {
            personAdapter = new ManagerPersonAdapter(data, Long.parseLong(view.getKeyword()), view.getSortOrder());
            personFragment.bindAdapter(personAdapter);
            personFragment.loadEmptyLayout.setVisibility(personAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Posts the picked amount for the project; on success it reloads the application list from
     * page 1, closes the picker and shows a success toast, and on failure it only shows the error.
     */
    public void addFunding(int applyFundNum) {
        String url = ApiUrls.getApplyForFundUrl(Long.parseLong(view.getKeyword()));

        OkGo.<BaseResultModel>post(url)
                .tag(this)
                .params("projectId", view.getKeyword())
                .params("applyFundNum", applyFundNum)
                .execute(new CustomJsonCallBack<BaseResultModel>(context) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleAddResult(data);
                    }

                    @Override
                    public void showError(String message, String exception) {
                        CommonUtils.showErrorToast(context, message);
                    }

                    private void handleAddResult(BaseResultModel data) {
                        filterDetails.pageIndex = 1;
                        loadDetailPage(1, false);

                        if (addBatchDialog != null) {
                            addBatchDialog.dismiss();
                        }

                        CommonUtils.showSuccessToast(context, "添加成功");
                    }
                });
    }

    /**
     * Builds the application list request from filterDetails: each optional filter is sent only
     * when set, dates become milliseconds from the yyyy-MM-dd pattern, and the page size is fixed
     * at 20.
     */
    public void loadDetailPage(int actionType, Object unused) {
        String url = ApiUrls.getFundingApplicationDetailsUrl(view.getKeyword());

        PostRequest<FundingApplicationDetailsResult> request = OkGo.<FundingApplicationDetailsResult>post(url)
                .tag(this);

        if (!TextUtils.isEmpty(filterDetails.startTime)) {
            request.params("startTime", CommonUtils.dateToMillisWithPattern(filterDetails.startTime, "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(filterDetails.endTime)) {
            request.params("endTime", CommonUtils.dateToMillisWithPattern(filterDetails.endTime, "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(filterDetails.amountA)) {
            request.params("amountA", filterDetails.amountA);
        }
        if (!TextUtils.isEmpty(filterDetails.amountB)) {
            request.params("amountB", filterDetails.amountB);
        }
        // 100 is the no-status sentinel set by the filter dialog, so only the codes 0 to 5 reach
        // the server.
        if (filterDetails.status != 100) {
            request.params("status", filterDetails.status);
        }
        if (!TextUtils.isEmpty(filterDetails.userName)) {
            request.params("userName", filterDetails.userName);
        }
        request.params("pageSize", 20);
        request.params("pageIndex", filterDetails.pageIndex);

        request.execute(new CustomJsonCallBack<FundingApplicationDetailsResult>(context, unused) {
            @Override
            public void onDataReceived(FundingApplicationDetailsResult data) {
                handleDetailResult(data);
            }

            @Override
            public void showError(String message, String exception) {
                if (actionType == 2) {
                    filterDetails.pageIndex--;
                }
                RefreshHelper.finishLoading(detailFragment.mSmartRefreshLayout, actionType);
                CommonUtils.showErrorToast(context, message);
            }

            // The page info from the response decides how the refresh layout stops loading;
            // actionType then decides whether the rows replace or extend the list.
            private void handleDetailResult(FundingApplicationDetailsResult data) {
                RefreshHelper.finishLoadingByPage(detailFragment.mSmartRefreshLayout, data.getPage(), actionType);
                loadDetailList(actionType, data.getData().getProjectPaymentList());
            }
        });
    }

    /**
     * Unlike the application list, userName is always sent, even when empty or null, together with
     * a fixed page size of 20 and the current page.
     */
    public void loadPersonPage(int actionType, Object unused) {
        String url = ApiUrls.getFundingApplicationPersonUrl(view.getKeyword());

        PostRequest<ProjectPaymentCustomListResult> request = OkGo.<ProjectPaymentCustomListResult>post(url).tag(this);

        request.params("userName", filterPerson.userName);
        request.params("pageSize", 20);
        request.params("pageIndex", filterPerson.pageIndex);

        request.execute(new CustomJsonCallBack<ProjectPaymentCustomListResult>(context, unused) {
            @Override
            public void onDataReceived(ProjectPaymentCustomListResult data) {
                handlePersonResult(data);
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
            }

            @Override
            public void showError(String message, String exception) {
                if (actionType == 2) {
                    filterPerson.pageIndex--;
                }
                RefreshHelper.finishLoading(personFragment.mSmartRefreshLayout, actionType);
                CommonUtils.showErrorToast(context, message);
            }

            private void handlePersonResult(ProjectPaymentCustomListResult data) {
                RefreshHelper.finishLoadingByPage(personFragment.mSmartRefreshLayout, data.getPage(), actionType);
                loadPersonList(actionType, data.getFundingApplicationPersonList());
            }
        });
    }

    /**
     * Fetches the largest allowed request and only then builds the picker; this request has no
     * tag, unlike the others.
     */
    public void fetchMaxApplyAndShowDialog() {
        String url = ApiUrls.getFundMaxApplyUrl(Long.parseLong(view.getKeyword()));

        OkGo.<MaxApplyBean>post(url)
                .params("projectId", view.getKeyword())
                .execute(new CustomJsonCallBack<MaxApplyBean>(context) {
                    @Override
                    public void onDataReceived(MaxApplyBean data) {
                        handleMaxApply(data);
                    }

                    @Override
                    public void showError(String message, String exception) {
                        CommonUtils.showErrorToast(context, message);
                    }

                    // A null body shows nothing; otherwise the picker gets 0 and maxApply + 1 as
                    // its bounds, so a maximum of 3 passes 4, and the chosen value goes straight
                    // to addFunding.
                    private void handleMaxApply(MaxApplyBean data) {
                        if (data != null) {
                            addBatchDialog = new AddBatchDialog(context, 0, data.getMaxApply() + 1, new SelectionCallback() {
                                @Override
                                public void onSelected(int value) {
                                    addFunding(value);
                                }
                            });
                            addBatchDialog.show();
                        }
                    }
                });
    }

    /**
     * Binds one application row, choosing between two sub-layouts by payment status and opening a
     * detail screen whose extras depend on that status.
     */
    static class ManagerDetailAdapter extends BaseQuickAdapter<FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean, BaseViewHolder> {
        private String title;
        List<FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean> paymentList;
        /**
         * Written by resolveItemType and read right after it when a row is clicked; it is shared
         * by all rows, so it only reflects the last row resolved.
         */
        private boolean stayApprove;
        private long projectId;
        /**
         * Set during binding but not read anywhere in the code here.
         */
        private int itemType = 0;

        public ManagerDetailAdapter(@Nullable List<FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean> data, long pid, String title) {
            super(R.layout.activity_funds_endinering_appropriation_listitem, data);
            paymentList = data;
            projectId = pid;
            this.title = title;
        }

        @Override
        protected void convert(BaseViewHolder helper, FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean item) {
            // Payment status 0 shows the second sub-layout and hides the first; every other status
            // does the reverse.
            if (item.getPaymentStatus() == 0) {
                helper.getView(R.id.viewhelper1).setVisibility(View.GONE);
                helper.getView(R.id.viewhelper2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.viewhelper1).setVisibility(View.VISIBLE);
                helper.getView(R.id.viewhelper2).setVisibility(View.GONE);
            }

            //根据状态显示界面
            if (item.getPaymentStatus() == 0) {
                itemType = 0;//待完善
                helper.setText(R.id.tvFounder, TextUtils.isEmpty(item.getCreateUserName()) ? "-" : item.getCreateUserName());
                helper.setText(R.id.batchComplete, item.getBatch() + "");
                // Rows still to be completed open the material screen with type 1 and the raw
                // item.
                helper.itemView.setOnClickListener((v) -> {
                    Intent intent = new Intent(mContext, CaseOutMaterialActivity.class);
                    intent.putExtra("paymentId", item.getPaymentId());
                    intent.putExtra("projectPaymentListBean", item);
                    intent.putExtra("title", title);
                    intent.putExtra("type", 1);
                    intent.putExtra("projectId", projectId);
                    mContext.startActivity(intent);
                });
            } else {
                itemType = 1;
                GlideImageLoader.loadWithPlaceholderAndError(mContext, (CircleImageView) helper.getView(R.id.approveUserImgUrl), item.getApproveUserImgUrl(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
                helper.setText(R.id.tv_approveUserName, item.getApproveUserName());
                helper.setText(R.id.tv_createTime, CommonUtils.formatDateIso(item.getApproveDate()));
                helper.setText(R.id.tv_applyFundAmount, FormatUtils.formatGroupedDecimal(item.getApplyFundAmount()));
                helper.setText(R.id.tv_batch, item.getBatch() + "");
                String progressText = "";
                int color = 0;
                // Payment status is checked before approval status, so a row with payment status 3
                // shows "待收款" whatever its approval state; if nothing matches, the text is empty
                // and the color stays 0.
                if (item.getPaymentStatus() == 3) {
                    color = mContext.getResources().getColor(R.color.black_10);
                    progressText = "待收款";
                } else if (item.getPaymentStatus() == 2) {
                    color = mContext.getResources().getColor(R.color.black_10);
                    progressText = "待拨款";
                } else if (item.getPaymentStatus() == 4) {
                    color = mContext.getResources().getColor(R.color.black_10);
                    progressText = "已收款";
                } else if (item.getApproveStatus() == 1) {
                    color = mContext.getResources().getColor(R.color.black_10);
                    progressText = "待审批";
                } else if (item.getApproveStatus() == 3) {
                    color = mContext.getResources().getColor(R.color.yellow_7);
                    progressText = "已驳回";
                } else if (item.getApproveStatus() == 2) {
                    color = mContext.getResources().getColor(R.color.black_10);
                    progressText = "审批通过";
                }
                helper.setText(R.id.tv_paymentStatus, progressText);
                helper.setTextColor(R.id.tv_paymentStatus, color);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SponsorCashOutActivity.class);
                        intent.putExtra("paymentId", item.getPaymentId());
                        intent.putExtra("approveUserId", item.getApproveUserId());
                        intent.putExtra("approveId", item.getApproveId());
                        intent.putExtra("projectPaymentListBean", item);
                        // resolveItemType runs while the extras are built, before stayApprove is
                        // read a few lines down, so the flag sent matches this row; swapping these
                        // two lines would send the previous row's flag.
                        intent.putExtra("type", resolveItemType(item));
                        intent.putExtra("title", title);
                        intent.putExtra("ImgUrl", item.getApproveUserImgUrl());
                        intent.putExtra("ApproveStatus", item.getApproveStatus());
                        intent.putExtra("PaymentStatus", item.getPaymentStatus());
                        intent.putExtra("UserName", item.getApproveUserName());
                        intent.putExtra("ApproveCreateTime", item.getCreateTime());
                        intent.putExtra("isStayApprove", stayApprove);
                        intent.putExtra("projectId", projectId);

                        mContext.startActivity(intent);
                    }
                });
            }
            setItemMargin(helper);
        }

        //根据状态得出跳转类型，并记录是否待审批
        public int resolveItemType(FundingApplicationDetailsResult.DataBean.ProjectPaymentListBean item) {
            int type;
            if (item.getPaymentStatus() == 3) {
                stayApprove = false;
                type = 3;
            } else if (item.getPaymentStatus() == 4) {
                stayApprove = false;
                type = 4;
            } else if (item.getPaymentStatus() == 2) {
                //待拨款
                stayApprove = false;
                type = 1;
            } else {
                if (item.getApproveStatus() == 1) {
                    //待审批
                    stayApprove = true;
                    type = 1;
                } else if (item.getApproveStatus() == 3) {
                    //已驳回
                    stayApprove = false;
                    type = 2;
                } else if (item.getApproveStatus() == 2) {
                    //审批通过
                    stayApprove = false;
                    type = 1;
                } else {
                    stayApprove = false;
                    type = 0;
                }
            }

            return type;
        }

        /**
         * The first row gets no top margin and later rows get 12dp, giving gaps only between
         * cards.
         */
        private void setItemMargin(BaseViewHolder helper) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }
    }

    /**
     * Binds one person's row: a two-slice pie of pending against disbursed amounts, with counts in
     * the labels, and a click that opens that user's disbursement record.
     */
    static class ManagerPersonAdapter extends BaseQuickAdapter<ProjectPaymentCustomListResult.FundingApplicationPersonListBean, BaseViewHolder> {
        long projectId;
        String projectName;

        public ManagerPersonAdapter(@Nullable List<ProjectPaymentCustomListResult.FundingApplicationPersonListBean> data, long projectId, String projectName) {
            // Unlike the detail adapter, this one does not keep its own reference to the data
            // list.
            super(R.layout.item_es_statistics_chart, data);

            this.projectId = projectId;
            this.projectName = projectName;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectPaymentCustomListResult.FundingApplicationPersonListBean item) {
            //设置饼状图
            SmartMultiplePartPieChart mchart = helper.getView(R.id.mMultiplePartPieChart);
            List<SmartMultiplePartPieChart.PieEntry2> pieChartData = new ArrayList<>();

            double waitFunding = item.getWaitFunding();//待拨款
            double allocated = item.getAllocated();//已拨款

            int waitFundingCount = item.getWaitFundingSum();//待拨款次数
            int allocatedCount = item.getAllocatedSum();//已拨款次数

            // Adds the two amounts as BigDecimal values; the total is not read later in this
            // method.
            BigDecimal sumNum = new BigDecimal(waitFunding).add(new BigDecimal(allocated));//总额

            // The two amounts are handed to the helper as strings, pending first, so percent1
            // belongs to the pending slice.
            ChatPercentageHelper bvh = new ChatPercentageHelper.Builder()
                    .setPercentageCount(2)
                    .setFirstValue(String.valueOf(waitFunding))
                    .setSecondValue(String.valueOf(allocated))
                    .build();
            float percent1 = bvh.getFirstPercent();
            float percent2 = bvh.getSecondPercent();

            // The label joins the count into the text, so a pending count of 2 reads "待拨款2笔".
            pieChartData.add(
                    new SmartMultiplePartPieChart.PieEntry2(
                            Color.parseColor("#FFBD57"), percent1,
                            CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(waitFunding))) + "元",
                            "待拨款" + waitFundingCount + "笔"));

            pieChartData.add(
                    new SmartMultiplePartPieChart.PieEntry2(
                            Color.parseColor("#3FD38F"), percent2,
                            CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimals(String.valueOf(allocated))) + "元",
                            "已拨款" + allocatedCount + "笔"));


            mchart.setData(pieChartData);

            GlideImageLoader.loadCenteredWithPlaceholder(mContext, (ImageView) helper.getView(R.id.imgType), item.getAvatarUrl(), R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
            helper.setText(R.id.projectName, TextUtils.isEmpty(item.getUserName()) ? "-" : item.getUserName());
            // The record screen gets the project, the user id and two fixed mode extras, each set
            // to 1.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DisbursementRecordActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("projectName", projectName);
                    intent.putExtra("From_ui", 1);
                    intent.putExtra("userId", item.getUserId());
                    intent.putExtra("page_type", 1);

                    mContext.startActivity(intent);
                }
            });
            setItemMargin(helper);
        }

        /**
         * Same margin rule as the detail adapter: no top margin on the first row, 12dp on the
         * rest.
         */
        private void setItemMargin(BaseViewHolder helper) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }
    }
}

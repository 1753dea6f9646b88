/*
 * Shows fund-allocation statistics for engineering projects: a summary pie chart of pending versus
 * allocated money, and a paged list of projects that each carry their own pie chart. When the
 * activity is created, the pay permission is checked, and only with it are the refresh layouts and
 * search box set up and the first request sent. Every request goes through loadStatistics, whose
 * callback redraws the summary chart and passes the page to updateList according to the mode.
 * pageIndex is shared state: refresh, search and typing reset it to 1, and load-more increments it
 * before its request.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.EngineeringStatusStatistics;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EngineeringStatisticsChildFragment extends BaseFragmentV4 {
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    @BindView(R.id.tvPrivilege)
    TextView tvPrivilege;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.topSmartRefreshLayout)
    SmartRefreshLayout topSmartRefreshLayout;
    @BindView(R.id.bottomSmartRefreshLayout)
    SmartRefreshLayout bottomSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mMultiplePartPieChart)
    SmartMultiplePartPieChart mMultiplePartPieChart;
    Unbinder unbinder;

    private StatisticsAdapter adapter;

    /**
     * Set once in checkPrivilege; while false, no listeners are attached and no request is ever
     * sent.
     */
    private boolean hasPayPermission;

    /**
     * One-based page number sent with every request, read at the moment loadStatistics builds it;
     * after two load-more pulls it is 3.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_engineering_statistics_child, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Loading starts from onActivityCreated instead, so this hook is left empty.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the permission test because it sets hasPayPermission and toggles
        // tvPrivilege, which onCreateView has already bound.
        checkPrivilege();
        if (hasPayPermission) {
            initRefresh();
            initSearch();
            // The first load uses mode 0 with the loading flag true, so updateList builds a fresh
            // adapter.
            loadStatistics(0, true);
        }
    }

    private void initRefresh() {
        topSmartRefreshLayout.setEnableLoadMore(false);
        bottomSmartRefreshLayout.setEnableRefresh(false);

        // The listener body restarts paging at 1 and loads in mode 1, so the list is replaced
        // rather than appended to.
        topSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadStatistics(1, false);
            }
        });
        // This listener increments pageIndex before loading in mode 2, so the request asks for the
        // next page and its rows are appended.
        bottomSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadStatistics(2, false);
            }
        });
    }

    private void initSearch() {
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action reloads here; returning false leaves the event to the
                // default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    pageIndex = 1;
                    loadStatistics(0, true);
                }
                return false;
            }
        });

        // A second path reloads from typed text: onNext casts each emitted value to CharSequence
        // and reloads page 1 in mode 0 without the loading flag, unlike the search action above.
        RxTextView.textChanges(clearEditText)
                .skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
                    public void onTextChanged(CharSequence s) {
                        pageIndex = 1;
                        loadStatistics(0, false);
                    }

                    @Override
                    public void onNext(Object o) {
                        onTextChanged((CharSequence) o);
                    }
                });
    }

    private void checkPrivilege() {
        // The result also decides whether tvPrivilege, the notice shown to users without the
        // permission, is visible.
        hasPayPermission = PermissionManager.hasPermission("company.finance.payment.pay");
        tvPrivilege.setVisibility(hasPayPermission ? View.GONE : View.VISIBLE);
    }

    /**
     * @param mode 0: 初始化/搜索 1: 刷新 2: 加载更多
     */
    private void loadStatistics(final int mode, final Object showLoad) {
        // Page size is fixed at 20; pageIndex comes from the field, so callers set it before
        // calling.
        PostRequest request = OkGo.post(ApiUrls.fundStatusStatisticsUrl)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20);

        // The keyword is read at request time, and projectName is sent only when
        // CommonUtils.isEmpty reports it non-empty, so an empty box requests every project.
        String keyword = clearEditText.getText().toString();
        if (!CommonUtils.isEmpty(keyword)) {
            request.params("projectName", keyword);
        }

        // showLoad is passed unchanged to CustomJsonCallBack; callers pass true for the first load
        // and the search action, and false for refresh, load-more and typed text.
        request.execute(new CustomJsonCallBack<EngineeringStatusStatistics>(getContext(), showLoad) {
            @Override
            public void showError(String msg, String code) {
                if (mode == 2 && pageIndex > 1) {
                    pageIndex--;
                }
                if (topSmartRefreshLayout == null) {
                    return;
                }
                // Only mode 1 finishes the top layout, but the bottom layout is finished on every
                // error with the mode passed on to RefreshHelper.
                if (mode == 1) {
                    RefreshHelper.finishFailed(topSmartRefreshLayout, mode);
                }
                RefreshHelper.finishFailed(bottomSmartRefreshLayout, mode);
                EngineeringStatisticsChildFragment.this.showToastCenter(msg);
            }

            @Override
            public void onDataReceived(EngineeringStatusStatistics statistics) {
                handleStatistics(statistics);
            }

            public void handleStatistics(EngineeringStatusStatistics statistics) {
                if (topSmartRefreshLayout == null) {
                    return;
                }
                if (mode == 1) {
                    RefreshHelper.finishWithPage(topSmartRefreshLayout, statistics.getPage(), mode);
                }
                RefreshHelper.finishWithPage(bottomSmartRefreshLayout, statistics.getPage(), mode);

                // The summary chart is rebuilt on every response, load-more included, from the
                // totals in getData rather than from the page rows.
                bindPieChart(statistics);
                updateList(mode, statistics);
            }
        });
    }

    private void bindPieChart(EngineeringStatusStatistics statistics) {
        EngineeringStatusStatistics.DataBean dataBean = statistics.getData();
        EngineeringStatusStatistics.DataBean.PendingFundingBean pendingFundingBean = dataBean.getPendingFunding();
        EngineeringStatusStatistics.DataBean.AllocatedBean allocatedBean = dataBean.getAllocated();

        // Pending money is the first value and allocated money the second, so getFirstPercent
        // feeds the pending slice and getSecondPercent the allocated one.
        ChatPercentageHelper chatPercentageHelper =
                new ChatPercentageHelper.Builder()
                        .setPercentageCount(2)
                        .setFirstValue(pendingFundingBean.getMoney())
                        .setSecondValue(allocatedBean.getMoney())
                        .build();

        // Amounts are parsed and then reformatted before the unit is appended; counts fall back to
        // "0" through valueOrDefault.
        String allPendingMoney = CommonUtils.formatAmount(CommonUtils.parseAmount(pendingFundingBean.getMoney())) + "元";
        String allPendingNum = "待拨款" + " " + CommonUtils.valueOrDefault(pendingFundingBean.getMoneyNum(), "0") + " 笔";
        String allAllocatedMoney = CommonUtils.formatAmount(CommonUtils.parseAmount(allocatedBean.getMoney())) + "元";
        String allAllocatedNum = "已拨款" + " " + CommonUtils.valueOrDefault(allocatedBean.getMoneyNum(), "0") + " 笔";

        List<SmartMultiplePartPieChart.PieEntry2> entries = new ArrayList<>();
        entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FEE540"), chatPercentageHelper.getFirstPercent(), allPendingMoney, allPendingNum));
        entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#04CF97"), chatPercentageHelper.getSecondPercent(), allAllocatedMoney, allAllocatedNum));
        mMultiplePartPieChart.setData(entries);
    }

    private void updateList(int mode, EngineeringStatusStatistics statistics) {
        List<EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean> list = statistics.getStatisticsOfEngineeringFundsVOList();

        // Mode 2 appends only when an adapter already exists; modes 0 and 1, or a load-more before
        // any adapter, build a new adapter, layout manager and click listener, which discards
        // earlier rows.
        if (mode == 2 && adapter != null) {
            adapter.addData(list);
        } else {
            adapter = new StatisticsAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the field adapter, not from the callback parameter, so
                    // it always refers to the adapter currently set.
                    EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean data = EngineeringStatisticsChildFragment.this.adapter.getItem(position);

                    Intent intent = new Intent(getContext(), FundsProjectStatisticsActivity.class);
                    // The detail screen receives From_ui 0 plus the clicked project's name and id.
                    intent.putExtra("From_ui", 0);
                    intent.putExtra("projectName", data.getProjectName());
                    intent.putExtra("projectId", data.getProjectId());
                    startActivity(intent);
                }
            });
        }

        // The empty view depends on the total row count, so a load-more that returns no rows after
        // 20 earlier rows keeps it hidden, while a search with no matches shows it.
        loadEmptyLayout.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner class, so each row can reach mContext, CommonUtils and the same chart-building steps
     * that bindPieChart uses for the summary.
     */
    class StatisticsAdapter extends BaseQuickAdapter<EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean, BaseViewHolder> {

        public StatisticsAdapter(@Nullable List<EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean> data) {
            super(R.layout.item_es_statistics_chart, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean item) {
            bindItem(helper, item);
        }

        /**
         * Builds each row's chart the same way as the summary chart, from the item's
         * amountToBeAllocated and amountAllocated, and also sets the type icon and project name.
         */
        protected void bindItem(BaseViewHolder helper, EngineeringStatusStatistics.StatisticsOfEngineeringFundsVOListBean item) {
            adjustItemMargin(helper);

            List<SmartMultiplePartPieChart.PieEntry2> entries = new ArrayList<>();

            ChatPercentageHelper chatPercentageHelper =
                    new ChatPercentageHelper.Builder()
                            .setPercentageCount(2)
                            .setFirstValue(item.getAmountToBeAllocated())
                            .setSecondValue(item.getAmountAllocated())
                            .build();

            String allPendingMoney = CommonUtils.formatAmount(CommonUtils.parseAmount(item.getAmountToBeAllocated())) + "元";
            String allPendingNum = "待拨款" + " " + CommonUtils.valueOrDefault(item.getWaitPayment(), "0") + " 笔";
            String allAllocatedMoney = CommonUtils.formatAmount(CommonUtils.parseAmount(item.getAmountAllocated())) + "元";
            String allAllocatedNum = "已拨款" + " " + CommonUtils.valueOrDefault(item.getAmountAllocatedNum(), "0") + " 笔";

            entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FEE540"), chatPercentageHelper.getFirstPercent(), allPendingMoney, allPendingNum));
            entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#04CF97"), chatPercentageHelper.getSecondPercent(), allAllocatedMoney, allAllocatedNum));

            ((SmartMultiplePartPieChart) helper.getView(R.id.mMultiplePartPieChart)).setData(entries);
            ((ImageView) helper.getView(R.id.imgType)).setImageDrawable(getProjectIcon(item.getProjectType()));
            // Rows are recycled, so every view is set on each bind and none keeps data from an
            // earlier item.
            helper.setText(R.id.projectName, item.getProjectName());
        }

        private Drawable getProjectIcon(int projectType) {
            // Types 1 to 4 each map to their own icon, and any other value, such as 0 or 5, gets
            // icon_rest.
            if (projectType == 1) {
                return mContext.getResources().getDrawable(R.drawable.icon_apartment);
            } else if (projectType == 2) {
                return mContext.getResources().getDrawable(R.drawable.icon_municipal);
            } else if (projectType == 3) {
                return mContext.getResources().getDrawable(R.drawable.icon_highway);
            } else if (projectType == 4) {
                return mContext.getResources().getDrawable(R.drawable.icon_water_conservation);
            } else {
                return mContext.getResources().getDrawable(R.drawable.icon_rest);
            }
        }

        // The first item has no top margin; the others are spaced by 12dp
        private void adjustItemMargin(BaseViewHolder helper) {
            // The cast requires the row's parent view to be a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            // Uses the adapter position, so only the row at index 0 loses its top margin.
            if (helper.getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, CommonUtils.dp2px(mContext, 12.0F), 0, 0);
            }
        }
    }
}

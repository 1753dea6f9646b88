/*
 * Shows a project's fund ledger: three totals (contract, received, paid) above a paged list of
 * daily income and payment rows. onCreateView finds the views, wires the add button and the
 * refresh listeners, then initData starts two independent POST requests: loadSummary for the
 * totals and loadFundList for page 1, and each callback writes straight into the views.
 * Pull-to-refresh, and a successful return from the add screen, reload the summary and page 1,
 * while load-more asks for the next page until the server marks the last one. The host activity,
 * cast in onAttach, supplies the project id and name to every request and to every screen launched
 * from here.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.ParameterStatisticalBean;
import com.valsario.jianyitong.model.ProjectFundsInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CapitalCheckFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener {
    /**
     * Every method below first asks PatchProxy, through this field and the method's own number,
     * whether a replacement is available; if so, it returns the replacement's result and skips the
     * rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView projectNameText, contractAmountView, canceledChequeView, expenditureView, addButton, contractAmountLabel,
            canceledChequeLabel, expenditureLabel;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout noDetailLayout;
    private View loadErrorView;
    private NewCapitalActivity activity;
    private FundAdapter fundAdapter;
    private StandardBottomDialog bottomDialog;
    private List<String> names = new ArrayList<>();
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Copied from the page info of the latest successful list response; onLoadMore checks it
     * before sending a request and stops with a toast when it is set.
     */
    private boolean lastPage;
    /**
     * Number of the last page that loaded successfully; it starts at 1 and changes only inside the
     * list callback, so a failed load-more leaves it unchanged and the next attempt asks for the
     * same page again.
     */
    private int currentPage = 1;
    private String firstText, secondText;
    /**
     * Rows held by the fragment; the adapter keeps its own copy filled by setData, so a change to
     * this list appears on screen only after setData is called again.
     */
    private List<ParameterStatisticalBean.DataBean.ProjectFundListBean> fundList = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 10590, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 10590, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The host must be a NewCapitalActivity, or this cast throws ClassCastException; the
        // stored reference is later read for the project id and name by initData, both requests
        // and every launched screen.
        activity = (NewCapitalActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10591, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10591, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.capital_check_fragment, null);
        // The order matters: bindListeners and initData use the fields that initViews fills, and
        // initData already touches the list and name views and fires requests, so it has to come
        // last.
        initViews(view);
        bindListeners();
        initData();
        return view;
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10592, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10592, null, Void.TYPE);
            return;
        }
        fundAdapter = new FundAdapter(getActivity());
        listView.setAdapter(fundAdapter);
        projectNameText.setText(activity.getProjectName());
        // The add button is shown only with this permission; INVISIBLE, rather than GONE, keeps
        // its space in the layout so the header does not shift.
        if (PermissionManager.checkPermission("project.finance.fund.add")) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }

        // Both requests run in parallel with no ordering between them; the list call uses mode 0
        // so that a failure on the very first load goes to the error view rather than only a
        // toast.
        loadSummary();
        loadFundList(true,currentPage,0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10595, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10595, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }


    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10593, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10593, null, Void.TYPE);
            return;
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10602, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10602, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showAddDialog();
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10594, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10594, new Class[]{View.class}, Void.TYPE);
            return;
        }
        projectNameText = view.findViewById(R.id.projectName);
        contractAmountView = view.findViewById(R.id.contractAmount);
        canceledChequeView = view.findViewById(R.id.canceledCheque);
        expenditureView = view.findViewById(R.id.expenditure);
        addButton = view.findViewById(R.id.add);
        noDetailLayout = view.findViewById(R.id.noDetail);
        refreshLayout = view.findViewById(R.id.refreshView);
        listView = view.findViewById(R.id.listView);
        loadErrorView =view.findViewById(R.id.loadErrorView);
        contractAmountLabel=view.findViewById(R.id.contractAmountText);
        canceledChequeLabel=view.findViewById(R.id.canceledChequeText);
        expenditureLabel=view.findViewById(R.id.expenditureText);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10600, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10600, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // A refresh always restarts at page 1 in mode 1, whatever currentPage holds; the summary
        // is reloaded too, because totals may have changed along with the rows.
        loadSummary();
        loadFundList(true,1,1);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10599, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10599, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // lastPage reflects the previous response, so once the server reports the last page, no
        // further request is sent until a refresh or reload fetches a newer flag.
        if (lastPage) {
            showShortToast("没有更多数据了");
            this.refreshLayout.finishLoadMore();
            return;
        }
        loadFundList(false,currentPage + 1,2);
    }

    public void loadSummary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10597, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10597, null, Void.TYPE);
            return;
        }
        // Posts the project id; the callback casts the result to ProjectFundsInfo, so that is the
        // type CustomJsonCallBack must deliver for this URL, and errors only raise a toast.
        OkGo.<ProjectFundsInfo>post(ApiUrls.getFundInformationUrl(activity.getProjectId())).tag(this)
                .params("projectId", activity.getProjectId())
                .execute(new CustomJsonCallBack<ProjectFundsInfo>(getActivity()) {
                    @Override
                    public void showError(String error, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{error, errorCode}, this, changeQuickRedirect, false, 10606, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errorCode}, this, changeQuickRedirect, false, 10606, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(ProjectFundsInfo result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10608, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10608, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        ProjectFundsInfo fundsInfo = result;
                        updateSummary(fundsInfo);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10607, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10607, null, Void.TYPE);
                            return;
                        }
                        super.onFinish();
                    }

                    public void updateSummary(ProjectFundsInfo fundsInfo) {
                        if (PatchProxy.isSupport(new Object[]{fundsInfo}, this, changeQuickRedirect, false, 10605, new Class[]{ProjectFundsInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fundsInfo}, this, changeQuickRedirect, false, 10605, new Class[]{ProjectFundsInfo.class}, Void.TYPE);
                            return;
                        }
                        // Each total picks its unit separately: below 10000 it is shown through
                        // formatGroupedDecimal with a yuan label, otherwise through
                        // formatTenThousandPrecise with a ten-thousand-yuan label. For example,
                        // 9800 gets the yuan label and 25000 gets the 万元 label.
                        if (fundsInfo.getData().getContractFund()<10000){
                            contractAmountView.setText(FormatUtils.formatGroupedDecimal(fundsInfo.getData().getContractFund()));
                            contractAmountLabel.setText("合同金额(元)");
                        }else {
                            contractAmountView.setText(FormatUtils.formatTenThousandPrecise(fundsInfo.getData().getContractFund()));
                            contractAmountLabel.setText("合同金额(万元)");
                        }
                        if (fundsInfo.getData().getIncomeTotal()<10000){
                            canceledChequeView.setText(FormatUtils.formatGroupedDecimal(fundsInfo.getData().getIncomeTotal()));
                            canceledChequeLabel.setText("已收款金额(元)");
                        }else {
                            canceledChequeView.setText(FormatUtils.formatTenThousandPrecise(fundsInfo.getData().getIncomeTotal()));
                            canceledChequeLabel.setText("已收款金额(万元)");
                        }
                        if (fundsInfo.getData().getAbsPayTotal()<10000){
                            expenditureView.setText(FormatUtils.formatGroupedDecimal(fundsInfo.getData().getAbsPayTotal()));
                            expenditureLabel.setText("已支出金额(元)");
                        }else {
                            expenditureView.setText(FormatUtils.formatTenThousandPrecise(fundsInfo.getData().getAbsPayTotal()));
                            expenditureLabel.setText("已支出金额(万元)");
                        }

                    }
                });
    }

    // isr: 0 = first load (failure shows loadErrorView), 1 = refresh, 2 = load more
    public void loadFundList(boolean isShow,int currentPage,int isr) {
        if (PatchProxy.isSupport(new Object[]{isShow, new Integer(currentPage), new Integer(isr)}, this, changeQuickRedirect, false, 10598, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isShow, new Integer(currentPage), new Integer(isr)}, this, changeQuickRedirect, false, 10598, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Requests pages of 10 rows; the pageIndex sent is the method argument, not the field, so
        // onLoadMore can ask for currentPage + 1 before knowing whether that page will arrive.
        OkGo.<ParameterStatisticalBean>post(ApiUrls.getFundParameterStatisticalUrl(activity.getProjectId())).tag(this)
                .params("projectId", activity.getProjectId())
                .params("pageSize", 10)
                .params("pageIndex", currentPage)
                .execute(new CustomJsonCallBack<ParameterStatisticalBean>(getActivity(), isr==0?loadErrorView:false) {

                    @Override
                    public void showError(String error, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{error, errorCode}, this, changeQuickRedirect, false, 10611, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errorCode}, this, changeQuickRedirect, false, 10611, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10610, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10610, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // Retries with the same captured arguments, so a reload after a failed
                        // first load asks for the same page in the same mode.
                        loadFundList(isShow,currentPage,isr);
                    }

                    @Override
                    public void onDataReceived(ParameterStatisticalBean result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 10612, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 10612, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        ParameterStatisticalBean parameterStatisticalBean = result;
                        updateList(parameterStatisticalBean);
                    }

                    public void updateList(ParameterStatisticalBean parameterStatisticalBean) {
                        if (PatchProxy.isSupport(new Object[]{parameterStatisticalBean}, this, changeQuickRedirect, false, 10609, new Class[]{ParameterStatisticalBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{parameterStatisticalBean}, this, changeQuickRedirect, false, 10609, new Class[]{ParameterStatisticalBean.class}, Void.TYPE);
                            return;
                        }
                        // An empty page shows the no-data layout and a non-empty one hides it;
                        // this is decided per response, before the rows are merged below.
                        if (parameterStatisticalBean == null || parameterStatisticalBean.getData().getProjectFundList().size() == 0) {
                            noDetailLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDetailLayout.setVisibility(View.GONE);
                        }
                        // When isShow is true the received page replaces every row collected so
                        // far; when false it is appended after them.
                        if (isShow) {
                            fundList.clear();
                            fundList.addAll(parameterStatisticalBean.getData().getProjectFundList());
                        } else {
                            fundList.addAll(parameterStatisticalBean.getData().getProjectFundList());
                        }
                        lastPage = parameterStatisticalBean.getPage().isIfLastPage();
                        // The page number is stored only now, after data arrived. For example,
                        // with currentPage at 2, load-more requests 3, and the field becomes 3
                        // only if this callback runs.
                        CapitalCheckFragment.this.currentPage = currentPage;
                        // Pushes the merged rows into the adapter's own list, which then redraws
                        // the ListView.
                        fundAdapter.setData(fundList);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }


    public void showAddDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10596, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10596, null, Void.TYPE);
            return;
        }
        bottomDialog = new StandardBottomDialog(getActivity());
        bottomDialog.setTitleText("新增台账");
        // The first button (新增收款, add income) and the second (新增支出, add expense) open the same
        // screen and differ only in the type extra, 0 or 1. Both use request code 1, which
        // onActivityResult waits for.
        bottomDialog.setButtonLabels("新增收款", "新增支出");
        bottomDialog.setListener(new DialogActionListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onMainClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10603, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10603, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(getActivity(), NewAddExpenditureActivity.class);
                intent.putExtra("projectId", activity.getProjectId());
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1);
                bottomDialog.dismiss();
            }

            @Override
            public void onSecondClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10604, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10604, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(getActivity(), NewAddExpenditureActivity.class);
                intent.putExtra("projectId", activity.getProjectId());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10601, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10601, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 1 (either add button) triggers a reload; it then
        // does the same as a pull-to-refresh: summary plus page 1 in mode 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            loadSummary();
            loadFundList(true,1,1);
        }
    }

    class FundAdapter extends BaseAdapter {
        private Context context;
        /**
         * Separate from the fragment's list of the same name; getCount, getItem, getView and the
         * row click all read this copy.
         */
        private List<ParameterStatisticalBean.DataBean.ProjectFundListBean> fundList = new ArrayList<>();

        public FundAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the given rows into the adapter's list instead of keeping the caller's list, so
         * later changes by the caller stay off screen until the next setData call.
         */
        public void setData(List<ParameterStatisticalBean.DataBean.ProjectFundListBean> fundList) {
            if (PatchProxy.isSupport(new Object[]{fundList}, this, changeQuickRedirect, false, 10613, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{fundList}, this, changeQuickRedirect, false, 10613, new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.fundList.clear();
            this.fundList.addAll(fundList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10614, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10614, null, Integer.TYPE)).intValue();
            }
            return fundList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10615, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10615, new Class[]{Integer.TYPE}, Object.class);
            }
            return fundList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 10616, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 10616, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder vh = null;
            // New rows are inflated once and their views cached in a ViewHolder set as the tag;
            // recycled rows read the holder back, so findViewById runs only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.capital_check_item, null);
                vh = new ViewHolder();
                vh.incomeAmount = convertView.findViewById(R.id.dayOfGathering);
                vh.payAmount = convertView.findViewById(R.id.dayOfSpending);
                vh.payLabel= convertView.findViewById(R.id.dayOfSpendingText);
                vh.incomeLabel = convertView.findViewById(R.id.dayOfGatheringText);
                vh.timeText = convertView.findViewById(R.id.time);
                vh.detailLayout = convertView.findViewById(R.id.detailLinearLayout);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Income uses the same 10000 threshold as the summary. For example, 3200 gets the yuan
            // label and 48000 gets the 万元 label.
            if (fundList.get(position).getIncomeFund()<10000){
                vh.incomeAmount.setText(FormatUtils.formatGroupedDecimal(fundList.get(position).getIncomeFund()));
                vh.incomeLabel.setText("当日收款(元)");
            }else {
                vh.incomeAmount.setText(FormatUtils.formatTenThousandPrecise(fundList.get(position).getIncomeFund()));
                vh.incomeLabel.setText("当日收款(万元)");
            }
            // pay amounts are negative; they are shown without the sign
            String payText = String.valueOf(fundList.get(position).getPayFund()).replace("-", "");
            // The test is made on the signed value, so -10000 is the threshold. For example, -2500
            // is above it and the unsigned 2500 goes to formatGroupedDecimal with the yuan label,
            // while -15000 fails it and goes to formatTenThousandPrecise.
            if (fundList.get(position).getPayFund() > -10000) {
                vh.payAmount.setText(FormatUtils.formatGroupedDecimal(Double.valueOf(payText)));
                vh.payLabel.setText("当日支出(元)");
            }else {
                vh.payAmount.setText(FormatUtils.formatTenThousandPrecise(Double.valueOf(payText)));
                vh.payLabel.setText("当日支出(万元)");
            }
            vh.timeText.setText(CommonUtils.formatDateIso(fundList.get(position).getDate()));
            // The listener is set again on every getView call, so a recycled row opens the entry
            // at its current position rather than the one it first showed.
            vh.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10617, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10617, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(context, CapitalDetailsActivity.class);
                    intent.putExtra("projectId", activity.getProjectId());
                    // The cast needs ProjectFundListBean to implement Serializable, or the click
                    // throws ClassCastException; the detail screen gets the row itself plus the
                    // project id and name from the host activity.
                    intent.putExtra("dataBean", (Serializable) fundList.get(position));
                    intent.putExtra("projectName", activity.getProjectName());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView incomeAmount, payAmount,payLabel,incomeLabel, timeText;
            LinearLayout detailLayout;
        }
    }
}

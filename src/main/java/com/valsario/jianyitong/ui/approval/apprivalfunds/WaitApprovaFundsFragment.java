/*
 * Shows a paged, filterable list of fund-disbursement approvals fetched from the server, and opens
 * the selected approval in SponsorCashOutActivity. Every load goes through loadData, which posts
 * the current page number and the stored time, keyword and amount filters. Its callback then
 * either replaces or extends the shared approvals list, records pageIndex and refreshes
 * FundsAdapter. Initial creation, the filter setters, pull refresh, load more and a successful
 * return from the detail screen all funnel into loadData; only load more asks for a page other
 * than 1. Each method first offers itself to the Robust PatchProxy, and when a patch claims it,
 * the patched result replaces the body.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel;
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description 待审批--资金拨付页
 */

public class WaitApprovaFundsFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {

    /**
     * Robust redirect hook shared by all instances; every method below checks it through
     * PatchProxy.isSupport and, if supported, returns accessDispatch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-static inner adapter, so it reads the fragment's approvals list, activity and resources
     * directly; its rows always mirror approvals one to one.
     */
    public class FundsAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3159, null, int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3159,
                        null, int.class);
            }
            // The count comes straight from approvals, so any change to that list must be followed
            // by notifyDataSetChanged, as handleResult does.
            return approvals.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3160,
                    new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                        3160, new Class[]{int.class}, Object.class);
            }
            return approvals.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3161,
                    new Class[]{int.class}, long.class)) {
                return (Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                        false, 3161, new Class[]{int.class}, long.class);
            }
            // Returns the server's approve id rather than the position; ListView passes this value
            // as the id argument of onItemClick, which forwards it to the detail screen.
            return approvals.get(position).getApproveId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect,
                    false, 3162, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this,
                        changeQuickRedirect, false, 3162, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder = null;
            // Reuses a recycled row when one is offered, so the findViewById lookups run only once
            // per inflated row and the holder travels with the view through its tag.
            if (convertView == null) {
                holder = new ViewHolder();


                convertView = getActivity().getLayoutInflater().inflate(R.layout.approvalfunds_item, null);
                holder.iconImage = (CircleImageView) convertView.findViewById(R.id.imageIcon_cirimg);
                holder.departmentTv = (TextView) convertView.findViewById(R.id.department_tv);
                holder.moneyTv = (TextView) convertView.findViewById(R.id.money_tv);
                holder.stateTv = (TextView) convertView.findViewById(R.id.state_tv);
                holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                holder.batchTv = (TextView) convertView.findViewById(R.id.batch_tv);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            SimpleCapitalApprovalResultModel.SimpleCapitalApproval data = approvals.get(position);
            holder.departmentTv.setText(data.getProjectName());
            // Joins the formatted creation time and the organizer's name with five spaces into one
            // line of text.
            holder.timeTv.setText(FormatUtils.formatDateTimeMillis(data.getApproveCreateTime()) + "     " + data.getOrganizeUserName());
            holder.moneyTv.setText(FormatUtils.formatGroupedDecimal(data.getApplyFundAmount()));
            // Concatenating with an empty string hands setText a String, so the batch is shown as
            // text rather than going through a numeric setText overload.
            holder.batchTv.setText(data.getBatch() + "");
            // statusText sets both the label and its colour on stateTv; its returned string is not
            // used here.
            statusText(data.getApproveStatus(), holder.stateTv);
            // Maps project types 1 to 5 to category icons; any other value clears the icon.
            if (data.getProjectType() == 1) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_apartment));
            } else if (data.getProjectType() == 2) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_municipal));
            } else if (data.getProjectType() == 3) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_highway));
            } else if (data.getProjectType() == 4) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_water_conservation));
            } else if (data.getProjectType() == 5) {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_rest));
            } else {
                holder.iconImage.setImageDrawable(null);
            }

            return convertView;
        }
    }

    /**
     * Cached references to one row's views, stored as the row's tag so getView can skip repeated
     * lookups.
     */
    class ViewHolder {
        CircleImageView iconImage; // 小图标
        TextView nameTv;
        TextView departmentTv; // 什么部门（是哪个项目）
        TextView moneyTv; // 拨付金额
        TextView remarkTv;
        TextView stateTv; // 审批状态
        TextView timeTv; // 提交时间 + 财务名字
        TextView batchTv;//第几批
    }

    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View errorView;
    private FundsAdapter adapter;
    private View emptyView;

    /**
     * Paging info from the most recent successful response, replaced on every successful load.
     */
    private SimpleFileApprovalResultModel.PageBean pageBean;

    /**
     * Backing data for FundsAdapter: emptied and refilled for type 0 and 1 loads, appended to for
     * type 2 loads.
     */
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> approvals = new ArrayList<>();
    /**
     * Last page that loaded successfully; load more asks for pageIndex + 1, and only handleResult
     * changes it.
     */
    private int pageIndex = 1;

    /**
     * Current filter values, null when unset; they are sent with every request, including refresh
     * and load more, so paging stays inside the active filter.
     */
    private String startTime, endTime;
    private String likeStr, maxMoney, minMoney;

    /**
     * Intentionally does nothing; the first request is made in onCreateView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 3144, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},
                    this, changeQuickRedirect, false, 3144, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View view = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        errorView = view.findViewById(R.id.loadErrorView);
        emptyView = view.findViewById(R.id.load_empty_layout);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        listView.setOnItemClickListener(this);
        adapter = new FundsAdapter();
        // The adapter must exist before loadData runs, because the response callback calls
        // notifyDataSetChanged on it.
        listView.setAdapter(adapter);

        // First load uses type 0 so a failure can show the error view, and page 1.
        loadData(0, 1);

        return view;
    }

    // 筛选委托
    public void applyTimeFilter(boolean isClearData, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isClearData), startTime, endTime},
                this, changeQuickRedirect, false, 3149, new Class[]{boolean.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isClearData), startTime, endTime},
                    this, changeQuickRedirect, false, 3149, new Class[]{boolean.class, String.class, String.class}, void.class);
            return;
        }

        if (isClearData) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        loadData(0, 1);
    }

    /**
     * Values are stored exactly as given, so passing nulls clears these filters; the time bounds
     * are left untouched before page 1 is reloaded.
     */
    public void applyKeywordAndAmountFilter(String likeStr, String maxMoney, String minMoney) {
        if (PatchProxy.isSupport(new Object[]{likeStr, maxMoney, minMoney}, this, changeQuickRedirect,
                false, 3150, new Class[]{String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{likeStr, maxMoney, minMoney}, this, changeQuickRedirect,
                    false, 3150, new Class[]{String.class, String.class, String.class}, void.class);
            return;
        }

        this.likeStr = likeStr;
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;

        loadData(0, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, 3148, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                    changeQuickRedirect, false, 3148, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // 审批结果回调，刷新列表
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadData(0, 1);
        }
    }

    /**
     * type 0 is an initial or filter load, 1 a pull refresh and 2 a load more; currentPage is
     * 1-based and becomes pageIndex only if the response arrives.
     */
    private void loadData(final int type, final int currentPage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(currentPage)}, this, changeQuickRedirect,
                false, 3151, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(currentPage)}, this, changeQuickRedirect,
                    false, 3151, new Class[]{int.class, int.class}, void.class);
            return;
        }

        // Posts approveType 1 with a page size of 15 plus every filter field, so the server
        // applies paging and filtering, not the app.
        OkGo.<SimpleCapitalApprovalResultModel>post(ApiUrls.paymentApproveListFinalUrl)
                .params("approveType", 1)
                .params("pageSize", 15)
                .params("pageIndex", currentPage)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("likeStr", likeStr)
                .params("maxMoney", maxMoney)
                .params("minMoney", minMoney)
                .execute(new CustomJsonCallBack<SimpleCapitalApprovalResultModel>(getActivity(), type == 0 ? errorView : false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String errorCode) {
                        if (!PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect,
                                false, 3157, new Class[]{String.class, String.class}, void.class)) {
                            WaitApprovaFundsFragment.this.showToastTop(msg);
                            RefreshHelper.finishFailed(refreshLayout, type);
                        } else {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect,
                                    false, 3157, new Class[]{String.class, String.class}, void.class);
                        }
                    }

                    @Override
                    public void onReloadClick(View mView) {
                        if (!PatchProxy.isSupport(new Object[]{mView}, this, changeQuickRedirect,
                                false, 3155, new Class[]{View.class}, void.class)) {
                            super.onReloadClick(mView);
                            // A reload tap repeats the exact request that failed, with the same
                            // type and page.
                            loadData(type, currentPage);
                        } else {
                            PatchProxy.accessDispatchVoid(new Object[]{mView}, this, changeQuickRedirect,
                                    false, 3155, new Class[]{View.class}, void.class);
                        }
                    }

                    @Override
                    public void onDataReceived(SimpleCapitalApprovalResultModel bean) {
                        if (!PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect,
                                false, 3158, new Class[]{Object.class}, void.class)) {
                            handleResult(bean);
                        } else {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect,
                                    false, 3158, new Class[]{Object.class}, void.class);
                        }
                    }

                    public void handleResult(SimpleCapitalApprovalResultModel bean) {
                        if (!PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect,
                                false, 3156, new Class[]{SimpleCapitalApprovalResultModel.class}, void.class)) {
                            // Reads the page info first and hands the request type, last-page flag
                            // and page total to RefreshHelper before the list is touched.
                            pageBean = bean.getPage();
                            RefreshHelper.finishLoadingWithFlags(refreshLayout, type, pageBean.isIfLastPage(), pageBean.getPageTotal());

                            // Refresh and filter loads replace the list, while type 2 keeps
                            // existing rows; for example, with 15 rows shown, loading page 2 adds
                            // the next batch after them.
                            if (type == 0 || type == 1) {
                                approvals.clear();
                            }
                            // Updated only on success: with pages 1 and 2 loaded pageIndex is 2,
                            // and if loading page 3 fails it stays 2, so the next load more asks
                            // for page 3 again.
                            pageIndex = currentPage;
                            approvals.addAll(bean.getData());
                            adapter.notifyDataSetChanged();

                            // The empty layout tracks the whole list after the merge, so an empty
                            // load-more page never shows it while earlier rows remain.
                            if (approvals.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                if (emptyView.getVisibility() != View.GONE) {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect,
                                    false, 3156, new Class[]{SimpleCapitalApprovalResultModel.class}, void.class);
                        }
                    }
                });
    }

    /**
     * Writes the label and its colour for approval states 1 to 8 into the given TextView and
     * returns the label.
     */
    private String statusText(int value, TextView text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), text}, this, changeQuickRedirect,
                false, 3152, new Class[]{int.class, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(value), text}, this,
                    changeQuickRedirect, false, 3152, new Class[]{int.class, TextView.class}, String.class);
        }

        String status;

        switch (value) {
            case 1:
                status = "待审批";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.yellow_7));
                break;

            case 2:
                status = "审批通过";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;

            case 3:
                status = "审批驳回";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            case 4:
                status = "待签字";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;

            case 5:
                status = "已签字";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;

            case 6:
                status = "待盖章";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;

            case 7:
                status = "已盖章";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 8:
                status = "审批结束";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;

            // Unknown values show the placeholder in the warning colour.
            default:
                status = "-状态错误-";
                text.setText(status);
                text.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
        }

        return status;
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                false, 3145, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect,
                    false, 3145, new Class[]{RefreshLayout.class}, void.class);
            return;
        }

        loadData(2, pageIndex + 1);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                false, 3146, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect,
                    false, 3146, new Class[]{RefreshLayout.class}, void.class);
            return;
        }

        loadData(1, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                changeQuickRedirect, false, 3147, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    changeQuickRedirect, false, 3147, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
            return;
        }

        // Passes the approve id supplied by getItemId, narrowed to int, and waits for a result
        // under code 111 so onActivityResult can reload the list.
        Intent intent = new Intent(getActivity(), SponsorCashOutActivity.class);
        intent.putExtra("approveId", (int) id);
        startActivityForResult(intent, 111);
    }

}

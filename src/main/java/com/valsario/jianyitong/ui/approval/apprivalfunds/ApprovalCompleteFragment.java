/*
 * Shows a paged, pull-to-refresh list of completed fund approvals and opens a detail screen when a
 * row is tapped. onCreateView binds the views and the adapter, then calls requestApprovals for
 * page 1. The refresh callbacks, the filter setters and a successful return from the detail screen
 * all go back through requestApprovals with a load type of 0 (first load), 1 (refresh) or 2
 * (more). The response callback's handleResult clears or appends to the shared approvals list,
 * records pageIndex and page, and tells the adapter to redraw. Every method first asks PatchProxy
 * whether a redirect is present and, if so, returns through it instead of running its own body.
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
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel;
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目审批----审批（审批已完成）fragment
 */
public class ApprovalCompleteFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Redirect handle read by every PatchProxy check in this class; the adapter and the request
     * callback each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SmartRefreshLayout refreshLayout;              //刷新组件
    private ListView listView;
    /**
     * Error view handed to the callback only for a first load; refreshes and load-more requests do
     * not pass it.
     */
    private View loadErrorView;

    /**
     * Paging info from the latest successful response; its last-page flag and page total are
     * passed to RefreshHelper when loading finishes.
     */
    private SimpleFileApprovalResultModel.PageBean page;       //分页信息
    /**
     * The one list the adapter reads; it is only cleared and appended in place, never replaced, so
     * notifyDataSetChanged sees each change.
     */
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> approvals = new ArrayList<>();
    private ApprovalFundsAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for pageIndex + 1, and the value only
     * changes in handleResult after a response arrives.
     */
    private int pageIndex= 1;
    /**
     * The date range and the four filter fields below are sent with every request, so a later
     * refresh or load-more keeps the same filters.
     */
    private String startTime;
    private String endTime;
    private View emptyLayout;

    private String likeStr;
    private String maxMoney;
    private String minMoney;
    private String approveStatus;

    /**
     * 设置时间范围，如果clear为true就是清空时间范围上面设置的
     *
     * @param clear 是否清空日期范围
     * @param startTime 开始日期
     * @param endTime 结束日期
     */
    public void setTimeRange(boolean clear, String startTime, String endTime) {
        // When PatchProxy reports a redirect for this method, the call and its boxed arguments go
        // to it and the body below is skipped; the same pattern opens every method here.
        if (PatchProxy.isSupport(new Object[]{new Boolean(clear), startTime, endTime}, this, changeQuickRedirect, false, 3070, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(clear), startTime, endTime}, this, changeQuickRedirect, false, 3070, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        if (clear) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        // Any change of range restarts from page 1 as a first load, so handleResult clears the old
        // rows before adding the filtered ones.
        requestApprovals(0, 1);
    }

    /**
     * Replaces all four filter values at once, so a caller that wants to keep one value must pass
     * it again; then reloads page 1 as a first load.
     */
    public void setFilter(String approveStatus, String likeStr, String maxMoney, String minMoney) {
        if (PatchProxy.isSupport(new Object[]{approveStatus, likeStr, maxMoney, minMoney}, this, changeQuickRedirect, false, 3071, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveStatus, likeStr, maxMoney, minMoney}, this, changeQuickRedirect, false, 3071, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.approveStatus = approveStatus ;
        this.likeStr = likeStr;
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;
        requestApprovals(0, 1);
    }

    //网络请求待审批已完成列表，loadType：0初始化 1下拉刷新 2加载更多
    private void requestApprovals(final int loadType, final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), new Integer(index)}, this, changeQuickRedirect, false, 3072, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), new Integer(index)}, this, changeQuickRedirect, false, 3072, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Posts a fixed approve type of 3 with pages of 15 rows, so pageIndex 3 covers rows 31 to
        // 45 of the full result.
        OkGo.<SimpleCapitalApprovalResultModel>post(ApiUrls.paymentApproveListFinalUrl)
                .params("approveType", 3)
                .params("approveStatus", approveStatus)
                .params("pageSize", 15)
                .params("pageIndex", index)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("likeStr", likeStr)
                .params("maxMoney", maxMoney)
                .params("minMoney", minMoney)
                .execute(new CustomJsonCallBack<SimpleCapitalApprovalResultModel>(getActivity(), loadType == 0 ? loadErrorView : false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3076, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3076, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(v);
                        // Repeats the request with the load type and page number captured when it
                        // was first sent, so a failed load-more of page 2 asks for page 2 again.
                        retryRequest(ApprovalCompleteFragment.this, loadType, index);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also ends a refresh or load-more that failed.
                        RefreshHelper.finishLoading(refreshLayout, loadType);
                    }

                    @Override
                    public void onDataReceived(SimpleCapitalApprovalResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3079, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3079, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 3078, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 3078, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        ApprovalCompleteFragment.this.showToastTop(msg);
                    }

                    public void handleResult(SimpleCapitalApprovalResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3077, new Class[]{SimpleCapitalApprovalResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3077, new Class[]{SimpleCapitalApprovalResultModel.class}, Void.TYPE);
                            return;
                        }
                        page = data.getPage();
                        //结束刷新、加载更多的动画状态
                        RefreshHelper.finishLoadingWithFlags(refreshLayout, loadType, page.isIfLastPage(), page.getPageTotal());
                        //如果是初始化数据/下拉刷新，就应该把之前的数据清除掉
                        if (loadType == 0 || loadType == 1) {
                            approvals.clear();
                        }
                        // Set only here, after a response arrives, so a failed request leaves it
                        // unchanged; after page 2 loads, the next load-more asks for page 3.
                        pageIndex = index;
                        approvals.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // The empty layout reflects the whole accumulated list, not just this
                        // page: a load-more that returns no rows keeps the earlier rows and leaves
                        // the empty layout hidden. The visibility check skips setting GONE when
                        // the layout is already gone.
                        if (approvals.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else if (emptyLayout.getVisibility() != View.GONE) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3065, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3065, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyLayout = view.findViewById(R.id.load_empty_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        // The adapter must exist before the first request below, because handleResult calls
        // notifyDataSetChanged on it; emptyLayout and refreshLayout are bound first for the same
        // reason.
        adapter = new ApprovalFundsAdapter();
        listView.setAdapter(adapter);
        // The first load starts here rather than in lazyLoad, which is empty.
        requestApprovals(0, 1);
        return view;
    }

    /**
     * Static entry point used by the request callback's reload handler to repeat a request on the
     * given fragment; its PatchProxy check passes null as the instance because the method is
     * static.
     */
    public static void retryRequest(ApprovalCompleteFragment fragment, int loadType, int index) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(loadType), new Integer(index)}, null, changeQuickRedirect, true, 3074, new Class[]{ApprovalCompleteFragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadType), new Integer(index)}, null, changeQuickRedirect, true, 3074, new Class[]{ApprovalCompleteFragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            fragment.requestApprovals(loadType, index);
        }
    }

    /**
     * Adapter over the fragment's approvals list. getItemId returns each row's approve id, which
     * onItemClick forwards to the detail screen.
     */
    class ApprovalFundsAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ApprovalFundsAdapter() {
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3080, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3080, null, Integer.TYPE)).intValue();
            }
            return approvals.size();
        }

        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3081, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3081, new Class[]{Integer.TYPE}, Object.class);
            }
            return approvals.get(i);
        }

        public long getItemId(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3082, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3082, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval approval = approvals.get(i);
            // The approve id becomes the row id that AdapterView passes as the last argument of
            // onItemClick.
            return approval.getApproveId();
        }

        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), convertView, viewGroup}, this, changeQuickRedirect, false, 3083, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), convertView, viewGroup}, this, changeQuickRedirect, false, 3083, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A new row view is inflated and its children are looked up once; recycled rows reuse
            // the holder stored in the tag, so findViewById runs only for new rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.approvalfunds_item, null);
                holder.icon = (CircleImageView) convertView.findViewById(R.id.imageIcon_cirimg);
                holder.departmentTv = (TextView) convertView.findViewById(R.id.department_tv);
                holder.moneyTv = (TextView) convertView.findViewById(R.id.money_tv);
                holder.stateTv = (TextView) convertView.findViewById(R.id.state_tv);
                holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                holder.batchTv = (TextView) convertView.findViewById(R.id.batch_tv);
                holder.operateLayout = (LinearLayout) convertView.findViewById(R.id.apprivate_opper);
                holder.approverPeorTv = (TextView) convertView.findViewById(R.id.approver_peor_tv);
                holder.approverTimerTv = (TextView) convertView.findViewById(R.id.approver_timer_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SimpleCapitalApprovalResultModel.SimpleCapitalApproval approval = approvals.get(i);
            holder.departmentTv.setText(approval.getProjectName());
            // Creation time and organizer name share one line, separated by five spaces.
            holder.timeTv.setText(FormatUtils.formatDateTimeMillis(approval.getApproveCreateTime()) + "     " + approval.getOrganizeUserName());
            holder.moneyTv.setText(FormatUtils.formatGroupedDecimal(approval.getApplyFundAmount()));
            //批号
            holder.batchTv.setText(approval.getBatch() + "");
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.approverPeorTv.setText("审批人：" + approval.getApproveUserName());
            // approveResultTime must hold a decimal millisecond count, because Long.parseLong
            // converts it before it is formatted as year-month-day.
            holder.approverTimerTv.setText("审批日期：" + CommonUtils.formatTimeWithPattern(Long.parseLong(approval.getApproveResultTime()), "yyyy-MM-dd"));
            // Sets the status text and color on stateTv; the returned label is not used here.
            ApprovalCompleteFragment.showApproveStatus(ApprovalCompleteFragment.this, approval.getApproveStatus(), holder.stateTv);
            //显示类型
            if (approval.getProjectType() == 1) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_apartment));
            } else if (approval.getProjectType() == 2) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_municipal));
            } else if (approval.getProjectType() == 3) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_highway));
            } else if (approval.getProjectType() == 4) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_water_conservation));
            } else if (approval.getProjectType() == 5) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_rest));
            } else {
                holder.icon.setImageDrawable(null);
            }
            return convertView;
        }
    }

    /**
     * Caches one row's child views so that getView can fill a recycled row without looking them up
     * again.
     */
    class ViewHolder {
        TextView approverPeorTv;
        TextView approverTimerTv;
        TextView batchTv;
        CircleImageView icon;
        TextView departmentTv;
        TextView moneyTv;
        LinearLayout operateLayout;
        TextView stateTv;
        TextView timeTv;

        ViewHolder() {
        }
    }

    /**
     * Static wrapper that lets the adapter reach applyStatusText on the given fragment and returns
     * its label.
     */
    public static String showApproveStatus(ApprovalCompleteFragment fragment, int approveStatus, TextView stateTv) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(approveStatus), stateTv}, null, changeQuickRedirect, true, 3075, new Class[]{ApprovalCompleteFragment.class, Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fragment, new Integer(approveStatus), stateTv}, null, changeQuickRedirect, true, 3075, new Class[]{ApprovalCompleteFragment.class, Integer.TYPE, TextView.class}, String.class);
        }
        return fragment.applyStatusText(approveStatus, stateTv);
    }

    //根据审批状态设置文字和颜色，并返回状态文字
    private String applyStatusText(int status, TextView tv) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), tv}, this, changeQuickRedirect, false, 3073, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(status), tv}, this, changeQuickRedirect, false, 3073, new Class[]{Integer.TYPE, TextView.class}, String.class);
        }
        // Statuses 1, 4 and 6 are waiting states shown in the waiting color. Statuses 2, 5, 7 and
        // 8 are finished states shown in the success color. Status 3, rejected, uses the warning
        // color. Example: status 5 shows 已签字 in the success color and returns that same label.
        switch (status) {
            case 1:
                tv.setText("待审批");
                tv.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待审批";
            case 2:
                tv.setText("审批通过");
                tv.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批通过";
            case 3:
                tv.setText("审批驳回");
                tv.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "审批驳回";
            case 4:
                tv.setText("待签字");
                tv.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待签字";
            case 5:
                tv.setText("已签字");
                tv.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已签字";
            case 6:
                tv.setText("待盖章");
                tv.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待盖章";
            case 7:
                tv.setText("已盖章");
                tv.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已盖章";
            case 8:
                tv.setText("审批结束");
                tv.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批结束";
            // Unknown statuses show and return a placeholder label in the warning color.
            default:
                tv.setText("-状态错误-");
                tv.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "-状态错误-";
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 3068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 3068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Opens the detail screen with request code 111 so that onActivityResult can recognise its
        // return.
        Intent intent = new Intent(getActivity(), SponsorCashOutActivity.class);
        // The row id from getItemId is narrowed to int for the approveId extra.
        intent.putExtra("approveId", (int) l);
        startActivityForResult(intent, 111);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3067, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3067, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // A refresh always restarts at page 1 with load type 1, so handleResult discards the old
        // rows.
        requestApprovals(1, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3066, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3066, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Asks for the page after the last one loaded, with load type 2, so the new rows are
        // appended to the old ones.
        requestApprovals(2, this.pageIndex + 1);
    }

    /**
     * Empty; the first load is started in onCreateView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3069, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3069, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests stop here after the base class has seen them.
        if (requestCode != 111) {
            return;
        }
        // Only for RESULT_OK is the list reloaded from page 1 as a first load,
        // with the current filters kept.
        if (resultCode == Activity.RESULT_OK) {
            //刷新列表
            requestApprovals(0, 1);
        }
    }
}

/*
 * Shows a paged list of file approvals, fetched from ApiUrls.approveListFinalUrl with approveType
 * 4, inside a pull-to-refresh layout, and opens StayFileApprovalActivity for a tapped row.
 * onCreateView wires the views and starts the first load. The two refresh callbacks, applyFilter
 * and a successful return from the detail screen all go through loadList. Its response callback
 * replaces or extends approvalList, finishes the refresh layout and toggles the empty view.
 * RejectAdapter renders approvalList directly, and the callback and adapter reach the fragment's
 * private state through the static accessors at the end.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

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
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so the fragment itself can be handed to the refresh layout
 * and supply onLoadMore and onRefresh, and OnItemClickListener so row taps come back to
 * onItemClick.
 */
public class RejectListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Each method passes this field and its own number to PatchProxy.isSupport; a true answer
     * sends the call to accessDispatch and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView;
    private View emptyView;
    private RejectAdapter adapter;

    /**
     * Backing data for RejectAdapter. It is changed only inside the request callback: cleared on
     * refresh types 0 and 1 and then appended to, so type 2 keeps earlier pages.
     */
    private List<SimpleFileApprovalResultModel.SimpleFileApproval> approvalList = new ArrayList<>();
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> capitalApprovalList = new ArrayList<>();

    /**
     * Page most recently loaded successfully, starting at 1. It is only advanced once a response
     * is handled, so a failed load more leaves it unchanged and the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;
    /**
     * Last page info from the latest response, read straight away to finish the refresh layout.
     */
    private SimpleFileApprovalResultModel.PageBean pageBean;
    /**
     * Date filter sent with every request. Both fields stay null until applyFilter stores values,
     * and applyFilter(true, ...) sets them back to null.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void lazyLoad() {
    }

    /**
     * The views must be looked up before loadList runs, because the response callback reads
     * refreshLayout, emptyView and the adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3403, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3403, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        listView = rootView.findViewById(R.id.listView);
        loadErrorView = rootView.findViewById(R.id.loadErrorView);
        emptyView = rootView.findViewById(R.id.load_empty_layout);
        // Gives this fragment, which implements OnRefreshLoadMoreListener and supplies onLoadMore
        // and onRefresh, to setOnRefreshLoadMoreListener on the refresh layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        adapter = new RejectAdapter();
        listView.setAdapter(adapter);
        // Fetches page 1 as refresh type 0. The list stays empty until the callback fills it.
        loadList(0, 1);
        return rootView;
    }

    /**
     * Static bridge that lets the anonymous callback call the private loadList; both values are
     * passed through unchanged.
     */
    public static void retryLoad(RejectListFragment rejectListFragment, int typeInit, int i) {
        if (!PatchProxy.isSupport(new Object[]{rejectListFragment, new Integer(typeInit), new Integer(i)}, (Object) null, changeQuickRedirect, true, 3411, new Class[]{RejectListFragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            rejectListFragment.loadList(typeInit, i);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{rejectListFragment, new Integer(typeInit), new Integer(i)}, (Object) null, changeQuickRedirect, true, 3411, new Class[]{RejectListFragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    // refreshType: 0 首次加载（失败时显示错误页），1 下拉刷新，2 加载更多
    private void loadList(int refreshType, int pageIndex) {
        // The parameter pageIndex shadows the field: it is the page being requested, and it is
        // copied into the field only when a response is handled. Example: with the field at 2, b
        // calls loadList(2, 3); on success the field becomes 3 and page 3's rows are appended, and
        // on failure it stays 2. Each request asks for 15 rows and sends the current startTime and
        // endTime.
        if (!PatchProxy.isSupport(new Object[]{new Integer(refreshType), new Integer(pageIndex)}, this, changeQuickRedirect, false, 3409, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            OkGo.<SimpleFileApprovalResultModel>post(ApiUrls.approveListFinalUrl)
                    .params("approveType", 4)
                    .params("pageSize", 15)
                    .params("pageIndex", pageIndex)
                    .params("startTime", startTime)
                    .params("endTime", endTime)
                    .execute(new CustomJsonCallBack<SimpleFileApprovalResultModel>(getActivity(), refreshType == 0 ? loadErrorView : false) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String code) {
                            if (!PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 3415, new Class[]{String.class, String.class}, Void.TYPE)) {
                                RejectListFragment.this.showToastTop(error);
                            } else {
                                PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 3415, new Class[]{String.class, String.class}, Void.TYPE);
                            }
                        }

                        @Override
                        public void onReloadClick(View view) {
                            if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3413, new Class[]{View.class}, Void.TYPE)) {
                                super.onReloadClick(view);
                                RejectListFragment.retryLoad(RejectListFragment.this, refreshType, pageIndex);
                                return;
                            }
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3413, new Class[]{View.class}, Void.TYPE);
                        }

                        @Override
                        public void onDataReceived(SimpleFileApprovalResultModel result) {
                            if (!PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3417, new Class[]{Object.class}, Void.TYPE)) {
                                handleResult(result);
                            } else {
                                PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3417, new Class[]{Object.class}, Void.TYPE);
                            }
                        }

                        // The order matters. Page info is stored first so the refresh layout is
                        // finished with this response's last-page flag and page total. For types 0
                        // and 1 the list is cleared before the new rows are added, so a refresh
                        // never keeps stale rows. The adapter is notified only after the list has
                        // changed.
                        public void handleResult(SimpleFileApprovalResultModel result) {
                            if (!PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3414, new Class[]{SimpleFileApprovalResultModel.class}, Void.TYPE)) {
                                RejectListFragment.this.pageBean = result.getPage();
                                // Passes the refresh type, whether this was the last page, and the
                                // page total to RefreshHelper.
                                RefreshHelper.finishLoadingWithFlags(RejectListFragment.getRefreshLayout(RejectListFragment.this), refreshType, RejectListFragment.this.pageBean.isIfLastPage(), RejectListFragment.this.pageBean.getPageTotal());
                                if (refreshType == 0 || refreshType == 1) {
                                    // The cast on the following line requires the hosting activity
                                    // to be ApprovalListActivity. On first load or refresh it is
                                    // also asked to reload its counts.
                                    RejectListFragment.getApprovalList(RejectListFragment.this).clear();
                                    ((ApprovalListActivity) RejectListFragment.this.getActivity()).loadWaitCounts();
                                }

                                // The requested page becomes the current page only here, after a
                                // successful response.
                                RejectListFragment.this.pageIndex = pageIndex;
                                RejectListFragment.getApprovalList(RejectListFragment.this).addAll(result.getData());

                                RejectListFragment.getAdapter(RejectListFragment.this).notifyDataSetChanged();

                                // Example: a refresh that returns no rows clears the list and adds
                                // nothing, so the size is 0 and emptyView is shown. Any later
                                // non-empty result hides it again. The GONE check skips hiding a
                                // view that is already hidden.
                                if (RejectListFragment.getApprovalList(RejectListFragment.this).size() == 0) {
                                    RejectListFragment.getEmptyView(RejectListFragment.this).setVisibility(View.VISIBLE);
                                } else if (RejectListFragment.getEmptyView(RejectListFragment.this).getVisibility() != View.GONE) {
                                    RejectListFragment.getEmptyView(RejectListFragment.this).setVisibility(View.GONE);
                                }
                            } else {
                                PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3414, new Class[]{SimpleFileApprovalResultModel.class}, Void.TYPE);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3416, null, Void.TYPE)) {
                                super.onFinish();
                                RefreshHelper.finishLoading(RejectListFragment.getRefreshLayout(RejectListFragment.this), refreshType);
                            } else {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3416, null, Void.TYPE);
                            }
                        }
                    });
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(refreshType), new Integer(pageIndex)}, this, changeQuickRedirect, false, 3409, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Maps approveStatus 1 to 8 to a label and a colour on statusView and returns the label.
     * Statuses 1, 4 and 6 use approve_status_waite, 3 uses approve_status_warning, and 2, 5, 7 and
     * 8 use approve_status_success. Any other value returns "-状态错误-" and leaves the view's text
     * and colour as they were. getView ignores the returned string.
     */
    private String applyStatusText(int approveStatus, TextView statusView) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(approveStatus), statusView}, this, changeQuickRedirect, false, 3410, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            switch (approveStatus) {
                case 1:
                    statusView.setText("待审批");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    return "待审批";
                case 2:
                    statusView.setText("审批通过");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    return "审批通过";
                case 3:
                    statusView.setText("审批驳回");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                    return "审批驳回";
                case 4:
                    statusView.setText("待签字");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    return "待签字";
                case 5:
                    statusView.setText("已签字");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    return "已签字";
                case 6:
                    statusView.setText("待盖章");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    return "待盖章";
                case 7:
                    statusView.setText("已盖章");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    return "已盖章";
                case 8:
                    statusView.setText("审批结束");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    return "审批结束";
                default:
                    statusView.setText("-状态错误-");
                    statusView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                    return "-状态错误-";
            }
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(approveStatus), statusView}, this, changeQuickRedirect, false, 3410, new Class[]{Integer.TYPE, TextView.class}, String.class);
        }
    }

    /**
     * Holds one row's views so getView looks them up once per inflated row and then reuses them
     * through the row's tag.
     */
    class ItemViewHolder {
        TextView fileNameView;
        TextView statusView;
        TextView projectNameView;
        TextView companyNameView;
        TextView startTimeView;
        TextView dealTimeView;

        TextView reqBatchView;
        View reqBatchLayout;

        ItemViewHolder() {
        }
    }

    /**
     * Reads the fragment's approvalList on every call, so its count and rows always match the list
     * at that moment. Because of this, notifyDataSetChanged must follow each change to the list.
     */
    class RejectAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        RejectAdapter() {
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3418, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3418, null, Integer.TYPE)).intValue();
            }
            return RejectListFragment.getApprovalList(RejectListFragment.this).size();
        }

        @Override
        public Object getItem(int position) {
            if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3419, new Class[]{Integer.TYPE}, Object.class)) {
                return RejectListFragment.getApprovalList(RejectListFragment.this).get(position);
            }
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3419, new Class[]{Integer.TYPE}, Object.class);
        }

        /**
         * The row id is the item's approveId widened to long; onItemClick narrows it back to int
         * for the intent.
         */
        @Override
        public long getItemId(int position) {
            if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3420, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return (long) ((SimpleFileApprovalResultModel.SimpleFileApproval) RejectListFragment.getApprovalList(RejectListFragment.this).get(position)).getApproveId();
            }
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3420, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A null convertView means a new row: approval_reject_item is inflated and its views
            // are cached in a holder stored as the tag. A recycled row gets its holder back from
            // the tag. Every field is set again on each call, so a recycled row shows the current
            // item's values.
            if (!PatchProxy.isSupport(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, 3421, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                ItemViewHolder holder;
                if (convertView == null) {
                    holder = new ItemViewHolder();
                    convertView = RejectListFragment.this.getActivity().getLayoutInflater().inflate(R.layout.approval_reject_item, null);
                    holder.fileNameView = convertView.findViewById(R.id.txtFileName);
                    holder.statusView = convertView.findViewById(R.id.txtStatus);
                    holder.projectNameView = convertView.findViewById(R.id.txtProjectName);
                    holder.companyNameView = convertView.findViewById(R.id.txtCompanyName);
                    holder.startTimeView = convertView.findViewById(R.id.txtStartTime);
                    holder.dealTimeView = convertView.findViewById(R.id.txtDealTime);
                    holder.reqBatchView = convertView.findViewById(R.id.txtReqBatch);
                    holder.reqBatchLayout = convertView.findViewById(R.id.reqBatchLayout);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }
                SimpleFileApprovalResultModel.SimpleFileApproval fileApprovalModel = (SimpleFileApprovalResultModel.SimpleFileApproval) RejectListFragment.getApprovalList(RejectListFragment.this).get(i);
                holder.fileNameView.setText(fileApprovalModel.getFileName());
                RejectListFragment.showStatus(RejectListFragment.this, fileApprovalModel.getApproveStatus(), holder.statusView);
                // The batch section is always hidden for these rows.
                holder.reqBatchLayout.setVisibility(View.GONE);
                holder.projectNameView.setText(fileApprovalModel.getProjectName());
                holder.companyNameView.setText(fileApprovalModel.getCompanyName());
                holder.startTimeView.setText(FormatUtils.formatDateTimeMillis(fileApprovalModel.getCreateTime()));
                holder.dealTimeView.setText(FormatUtils.formatDateTimeMillis(fileApprovalModel.getLastUpdateTime()));
                return convertView;
            }
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, 3421, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
    }

    /**
     * Asks for the page after the last one loaded, as type 2, so rows are appended on success.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3405, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            loadList(2, pageIndex + 1);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3405, new Class[]{RefreshLayout.class}, Void.TYPE);
        }
    }

    /**
     * Reloads from page 1 as type 1, which clears the list before the new rows are added.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3406, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            loadList(1, 1);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3406, new Class[]{RefreshLayout.class}, Void.TYPE);
        }
    }

    /**
     * Opens the detail screen with the row id as the int extra "approveId". Request code 111 ties
     * the returned result to onActivityResult.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3407, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            Intent intent = new Intent(getActivity(), StayFileApprovalActivity.class);
            intent.putExtra("approveId", (int) id);
            startActivityForResult(intent, 111);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3407, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3408, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only for RESULT_OK is the list reloaded from page 1 as type 0, so a
            // cancelled detail screen keeps the pages already loaded.
            if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
                loadList(0, 1);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3408, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }

    /**
     * When finish is true, the date filter is cleared whatever strings are passed; otherwise the
     * given strings are stored. Either way the list restarts at page 1 as type 0, and the pages
     * already loaded are replaced once the response arrives.
     */
    public void applyFilter(boolean finish, String startTime, String endTime) {
        if (!PatchProxy.isSupport(new Object[]{new Boolean(finish), startTime, endTime}, this, changeQuickRedirect, false, 3404, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            if (finish) {
                this.startTime = null;
                this.endTime = null;
            } else {
                this.startTime = startTime;
                this.endTime = endTime;
            }
            loadList(0, 1);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(finish), startTime, endTime}, this, changeQuickRedirect, false, 3404, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
    }

    /**
     * Static accessors that the anonymous callback and RejectAdapter use to reach the fragment's
     * private fields.
     */
    public static RejectAdapter getAdapter(RejectListFragment x0) {
        return x0.adapter;
    }

    public static List getApprovalList(RejectListFragment x0) {
        return x0.approvalList;
    }

    public static View getEmptyView(RejectListFragment x0) {
        return x0.emptyView;
    }

    public static SmartRefreshLayout getRefreshLayout(RejectListFragment x0) {
        return x0.refreshLayout;
    }

    /**
     * Static route to applyStatusText used by the adapter. It has its own PatchProxy check with
     * number 3412, the static flag set to true and a null receiver.
     */
    public static String showStatus(RejectListFragment x0, int x1, TextView x2) {
        if (PatchProxy.isSupport(new Object[]{x0, new Integer(x1), x2}, (Object) null, changeQuickRedirect, true, 3412, new Class[]{RejectListFragment.class, Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{x0, new Integer(x1), x2}, (Object) null, changeQuickRedirect, true, 3412, new Class[]{RejectListFragment.class, Integer.TYPE, TextView.class}, String.class);
        } else {
            return x0.applyStatusText(x1, x2);
        }
    }

    /**
     * Stores the value on x0 and returns it, so the assignment can be used as an expression.
     */
    public static SimpleFileApprovalResultModel.PageBean setPageBean(RejectListFragment x0, SimpleFileApprovalResultModel.PageBean x1) {
        x0.pageBean = x1;
        return x1;
    }

    public static SimpleFileApprovalResultModel.PageBean getPageBean(RejectListFragment x0) {
        return x0.pageBean;
    }

    /**
     * Same pattern as setPageBean, for the pageIndex field.
     */
    public static int setPageIndex(RejectListFragment x0, int x1) {
        x0.pageIndex = x1;
        return x1;
    }
}

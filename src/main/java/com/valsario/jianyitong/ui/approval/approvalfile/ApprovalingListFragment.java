/*
 * Shows a paged, pull-to-refresh list of file approvals fetched from the server, optionally
 * limited to a start and end time. onCreateView wires the list to ApprovalAdapter and starts the
 * first load. Refresh, load-more, filter changes and a successful return from the detail screen
 * all go through requestList with a mode and a page number. Its callback clears or appends to the
 * shared approvals list, records the page reached and toggles the empty view, and the adapter
 * draws rows from that same list. Tapping a row opens StayFileApprovalActivity with that row's
 * approval id.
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
import com.lzy.okgo.request.PostRequest;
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
 * Acts as the refresh layout's listener through OnRefreshLoadMoreListener and as the list's click listener, so both
 * kinds of event come back into this fragment.
 */
public class ApprovalingListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener,
        AdapterView.OnItemClickListener {

    private View loadErrorView;
    private View emptyLayout;

    private SmartRefreshLayout smartRefreshLayout;
    private ListView listView;
    private ApprovalAdapter adapter;

    /**
     * Paging info from the latest successful response; handleResult overwrites it on every reply.
     */
    private SimpleFileApprovalResultModel.PageBean pageBean;

    // 起始时间和结束时间
    private String startTime;
    /**
     * Both bounds are sent as request parameters on every load; applyFilter sets both to null on
     * reset.
     */
    private String endTime;
    /**
     * The only data source for ApprovalAdapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<SimpleFileApprovalResultModel.SimpleFileApproval> approvals = new ArrayList<>();
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> capitalApprovals = new ArrayList<>();

    /**
     * Last page loaded successfully, starting at 1; load-more asks for this value plus one.
     */
    private int pageIndex = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view group, so the root's layout params come only from the
        // fragment's own attachment.
        View view = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        listView = view.findViewById(R.id.listView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyLayout = view.findViewById(R.id.load_empty_layout);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ApprovalAdapter();
        listView.setAdapter(adapter);

        // Initial load: mode 0, page 1, so the error view is passed to the callback if this fails.
        requestList(0, 1);

        return view;
    }

    /**
     * 加载
     *
     * @param mode      加载模式：0 初始化 / 1 刷新 / 2 加载更多
     * @param pageIndex 页码
     */
    private void requestList(final int mode, final int pageIndex) {
        // The second argument is the error view only in mode 0; refresh and load-more pass
        // Boolean.FALSE instead.
        CustomJsonCallBack<SimpleFileApprovalResultModel> callBack = new CustomJsonCallBack<SimpleFileApprovalResultModel>(getActivity(),
                mode == 0 ? loadErrorView : Boolean.FALSE) {

            @Override
            public void showError(String errorMessage, String errorCode) {
                ApprovalingListFragment.this.showShortToast(errorMessage);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Retries with the same mode and page that failed, as captured in the enclosing
                // call.
                requestList(mode, pageIndex);
            }

            //实际处理网络返回的数据
            @Override
            public void onDataReceived(SimpleFileApprovalResultModel data) {
                handleResult(data);
            }

            // Only runs for a successful reply, so pageIndex and the list change only when data
            // actually arrived.
            public void handleResult(SimpleFileApprovalResultModel approvalResultModel) {
                pageBean = approvalResultModel.getPage();
                // Receives the mode together with the last-page flag and total from the server, so
                // the refresh layout can close the matching refresh or load-more state.
                RefreshHelper.finishLoadingWithFlags(smartRefreshLayout, mode,
                        pageBean.isIfLastPage(),
                        pageBean.getPageTotal());

                // 初始化或刷新时清空旧数据
                if ((mode == 0) || (mode == 1)) {
                    approvals.clear();
                }

                // Stored only after success; if loading page 3 fails, pageIndex stays 2 and the
                // next load-more asks for page 3 again.
                ApprovalingListFragment.this.pageIndex = pageIndex;
                // In mode 2 the new page is appended to the end, for example 15 + 15 = 30 rows
                // after the second page.
                approvals.addAll(approvalResultModel.getData());
                adapter.notifyDataSetChanged();

                // Checks the combined list rather than the page just received, so an empty page
                // during load-more keeps the earlier rows and leaves the empty view hidden.
                if (approvals.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else if (emptyLayout.getVisibility() != View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                RefreshHelper.finishLoading(smartRefreshLayout, mode);
            }
        };
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<SimpleFileApprovalResultModel>post(ApiUrls.approveListFinalUrl)
                .params("approveType", 3)).params("pageSize", 15)).params("pageIndex", pageIndex)).params("startTime", startTime)).params("endTime", endTime)).execute(callBack);
    }

    /**
     * 根据状态码渲染状态文字
     */
    private String renderStatus(int statusCode, TextView txtStatus) {
        // Status codes map onto three colors: waiting for 1, 4 and 6, success for 2, 5, 7 and 8,
        // and warning for 3.
        String statusText;
        switch (statusCode) {
            //待审批
            case 1: {
                statusText = "待审批";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            }
            //审批通过
            case 2: {
                statusText = "审批通过";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            }
            //审批驳回
            case 3: {
                statusText = "审批驳回";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            }
            //待签字
            case 4: {
                statusText = "待签字";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            }
            //已签字
            case 5: {
                statusText = "已签字";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            }
            //待盖章
            case 6: {
                statusText = "待盖章";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            }
            //已盖章
            case 7: {
                statusText = "已盖章";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            }
            //审批结束
            case 8: {
                statusText = "审批结束";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            }
            // For any other code, the marker string is shown and returned.
            default: {
                statusText = "-状态错误-";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
            }
        }
        return statusText;
    }

    /**
     * 应用筛选
     */
    public void applyFilter(boolean resetFilter, String startTime, String endTime) {
        // A reset drops the passed times and uses nulls for both bounds.
        if (resetFilter) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        // Reloads in mode 0 from page 1, so the old rows are cleared and the paging restarts from
        // the new filter.
        requestList(0, 1);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always reloads page 1 in mode 1, which clears the list and resets pageIndex to 1 once
        // the reply arrives.
        requestList(1, 1);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one that succeeded and appends it to the list in mode
        // 2.
        requestList(2, pageIndex + 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent localIntent = new Intent(getActivity(), StayFileApprovalActivity.class);
        // The id comes from getItemId, which is the row's approveId; it is narrowed to int to fit
        // the extra.
        localIntent.putExtra("approveId", (int) id);
        startActivityForResult(localIntent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 matches onItemClick; the list reloads
        // from page 1 only when the detail screen reports success.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            requestList(0, 1);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    class ApprovalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return approvals.size();
        }

        @Override
        public Object getItem(int i) {
            return approvals.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the server approval id as the item id, which is what onItemClick passes to the
            // detail screen.
            return approvals.get(i).getApproveId();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View localView;
            ViewHolder localViewHolder;
            // Inflates a new row and caches its views in a ViewHolder tag; recycled rows reuse
            // that tag so lookups happen only once per row view.
            if (view == null) {
                localViewHolder = new ViewHolder();
                localView = getActivity().getLayoutInflater().inflate(R.layout.approval_approvaling_item, null);
                localViewHolder.fileName = localView.findViewById(R.id.txtFileName);
                localViewHolder.status = localView.findViewById(R.id.txtStatus);
                localViewHolder.projectName = localView.findViewById(R.id.txtProjectName);
                localViewHolder.companyName = localView.findViewById(R.id.txtCompanyName);
                localViewHolder.createTime = localView.findViewById(R.id.txtStartTime);
                localViewHolder.reqBatch = localView.findViewById(R.id.txtReqBatch);
                localViewHolder.reqBatchLayout = localView.findViewById(R.id.reqBatchLayout);
                localView.setTag(localViewHolder);
            } else {
                localViewHolder = (ViewHolder) view.getTag();
                localView = view;
            }

            final SimpleFileApprovalResultModel.SimpleFileApproval approval = approvals.get(position);

            localViewHolder.fileName.setText(approval.getFileName());
            renderStatus(approval.getApproveStatus(), localViewHolder.status);
            // Hidden on every bind, so a recycled row never shows the batch section.
            localViewHolder.reqBatchLayout.setVisibility(View.GONE);
            localViewHolder.projectName.setText(approval.getProjectName());
            localViewHolder.companyName.setText(approval.getCompanyName());
            localViewHolder.createTime.setText(FormatUtils.formatDateTimeMillis(approval.getCreateTime()));

            return localView;
        }

        class ViewHolder {
            TextView fileName;
            TextView status;
            TextView projectName;
            TextView companyName;
            TextView createTime;

            TextView reqBatch;
            View reqBatchLayout;
        }
    }
}

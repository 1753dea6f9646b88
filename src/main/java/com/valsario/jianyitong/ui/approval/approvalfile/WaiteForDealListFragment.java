/*
 * Shows a paged, pull-to-refresh list of file approvals fetched from the server, optionally
 * limited by a start and end time. onCreateView wires the views and does the first load; refresh,
 * load-more, filter changes and a successful return from the detail screen all go through
 * loadApprovals. Its callback passes each response to handleApprovals, which replaces or extends
 * fileApprovals and tells the adapter to redraw. fileApprovals, pageIndex and the two time filters
 * are the state shared by these paths. Tapping a row opens StayFileApprovalActivity for that row's
 * approveId.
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
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案审批-待处理Fragment
 */
public class WaiteForDealListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener,
        AdapterView.OnItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView, emptyView;
    private ApprovalAdapter adapter;
    /**
     * Paging info from the most recent successful response; replaced on every response, whatever
     * the mode.
     */
    private SimpleFileApprovalResultModel.PageBean page;
    /**
     * Time filters sent with every request; both are null after applyFilter clears them.
     */
    private String startTime, endTime;

    /**
     * Backs the adapter: cleared on first load and refresh, appended to on load-more.
     */
    private List<SimpleFileApprovalResultModel.SimpleFileApproval> fileApprovals =
            new ArrayList<>();
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> capitalApprovals =
            new ArrayList<>();

    /**
     * Last page loaded successfully. Load-more asks for pageIndex + 1, and only handleApprovals
     * moves it, so a failed load-more retries the same page: after pages 1 and 2 it stays 2 if the
     * request for page 3 fails.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view.
        View rootView = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        listView = (ListView) rootView.findViewById(R.id.listView);
        loadErrorView = rootView.findViewById(R.id.loadErrorView);
        emptyView = rootView.findViewById(R.id.load_empty_layout);

        // Passes this fragment, which implements OnRefreshLoadMoreListener and supplies onRefresh and onLoadMore, to the refresh layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);

        adapter = new ApprovalAdapter();
        listView.setAdapter(adapter);

        // First load uses mode 0, the only mode that gives the error view to the callback.
        loadApprovals(0, 1);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), StayFileApprovalActivity.class);
        // id comes from getItemId, which returns the row's approveId; the cast narrows the long to
        // int for the extra.
        intent.putExtra("approveId", (int)id);
        // Request code 111 is matched in onActivityResult.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads, restarting from page 1 in mode 0 so the list is
        // replaced.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK) loadApprovals(0, 1);
    }

    @Override
    protected void lazyLoad() {

    }

    // approveStatus审批状态：1待审批、2审批通过、3审批驳回、4待签字、5已签字、6待盖章、7已盖章、8审批结束

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Mode 1 reloads page 1 and replaces the list.
        loadApprovals(1, 1);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Mode 2 appends the next page after pageIndex.
        loadApprovals(2, pageIndex + 1);
    }

    // mode: 0 首次加载，1 刷新，2 加载更多
    private void loadApprovals(final int mode, final int targetPage) {
        // Pages are 15 rows; approveType is fixed at 1, and null time filters are passed as they
        // stand.
        OkGo.<SimpleFileApprovalResultModel>post(ApiUrls.approveListUrl)
                .params("approveType", 1)
                .params("pageSize", 15)
                .params("pageIndex", targetPage)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new CustomJsonCallBack<SimpleFileApprovalResultModel>(getActivity(), mode == 0 ? loadErrorView : false) {
                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // Retries with the same mode and page, so a retried load-more still
                        // appends rather than replaces.
                        loadApprovals(mode, targetPage);
                    }

                    @Override
                    public void onDataReceived(SimpleFileApprovalResultModel data) {
                        handleApprovals(data, mode, targetPage);
                    }

                    @Override
                    public void showError(String message, String status) {
                        // On failure a toast is shown and any refresh or load-more state ends;
                        // fileApprovals and pageIndex stay as they were.
                        showToastTop(message);
                        if (mode == 1) refreshLayout.finishRefresh(false);
                        else if (mode == 2) refreshLayout.finishLoadMore(false);
                    }
                });
    }

    private void handleApprovals(SimpleFileApprovalResultModel data, int mode, int targetPage) {
        page = data.getPage();

        // Passes the mode, last-page flag and page total to the helper that ends the refresh or
        // load-more state.
        RefreshHelper.finishLoadingWithFlags(refreshLayout, mode, page.isIfLastPage(), page.getPageTotal());

        // First load and refresh replace the list and ask the host activity to reload its wait
        // counts; the cast assumes the host is ApprovalListActivity.
        if (mode == 0 || mode == 1) {
            fileApprovals.clear();
            ((ApprovalListActivity)getActivity()).loadWaitCounts();
        }

        // Set only after a successful response, so refresh moves it back to 1 and load-more moves
        // it up by one.
        pageIndex = targetPage;
        fileApprovals.addAll(data.getData());
        adapter.notifyDataSetChanged();

        // The empty view tracks the whole accumulated list, not just this page: an empty load-more
        // page after earlier rows keeps it hidden.
        if (fileApprovals.size() == 0) emptyView.setVisibility(View.VISIBLE);
        else if (emptyView.getVisibility() != View.GONE) emptyView.setVisibility(View.GONE);
    }

    /**
     * When clearFilter is true the passed times are ignored and both filters become null; either
     * way the list reloads from page 1 in mode 0.
     */
    public void applyFilter(boolean clearFilter, String startTime, String endTime) {

        if (clearFilter) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        loadApprovals(0, 1);
    }

    /**
     * Holds one row's child views and is stored in the row's tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        TextView fileName, status, projectName, companyName, startTime, userName, reqBatch;
        CircleImageView avatar;
        View reqBatchLayout;
    }

    class ApprovalAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fileApprovals.size();
        }

        @Override
        public Object getItem(int position) {
            return fileApprovals.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The approveId doubles as the row id that onItemClick puts into the intent.
            return fileApprovals.get(position).getApproveId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means a new row must be inflated and its holder built; otherwise
            // the holder is taken from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.approval_waite_deal_item, null);
                holder.fileName = (TextView) convertView.findViewById(R.id.txtFileName);
                holder.status = (TextView) convertView.findViewById(R.id.txtStatus);
                holder.projectName = (TextView) convertView.findViewById(R.id.txtProjectName);
                holder.companyName = (TextView) convertView.findViewById(R.id.txtCompanyName);
                holder.startTime = (TextView) convertView.findViewById(R.id.txtStartTime);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
                holder.userName = (TextView) convertView.findViewById(R.id.txtUserName);
                holder.reqBatch = (TextView) convertView.findViewById(R.id.txtReqBatch);
                holder.reqBatchLayout = convertView.findViewById(R.id.reqBatchLayout);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            SimpleFileApprovalResultModel.SimpleFileApproval recordModel = fileApprovals.get(position);

            // Reset on every bind, because a recycled row may come from any position; the reqBatch
            // text itself is never filled.
            holder.reqBatchLayout.setVisibility(View.GONE);

            holder.fileName.setText(recordModel.getFileName());
            applyStatus(recordModel.getApproveStatus(), holder.status);
            holder.projectName.setText(recordModel.getProjectName());
            holder.companyName.setText(recordModel.getCompanyName());
            // createTime is formatted as epoch milliseconds.
            holder.startTime.setText(FormatUtils.formatDateTimeMillis(recordModel.getCreateTime()));
            // The default avatar is used both while loading and when the image fails.
            GlideImageLoader.loadWithPlaceholderAndError(getActivity(), holder.avatar, recordModel.getUserAvatarImgUrl(),
                    R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);

            holder.userName.setText(recordModel.getOrganizeUserName());
            return convertView;
        }
    }

    /**
     * Sets a status label and colour on the TextView and returns the label. Statuses 1, 4 and 6
     * use the waiting colour, 3 the warning colour, and 2, 5, 7 and 8 the success colour.
     */
    private String applyStatus(int status, TextView statusTextView) {
        switch (status) {
            case 1:
                statusTextView.setText("待审批");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待审批";
            case 2:
                statusTextView.setText("审批通过");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批通过";
            case 3:
                statusTextView.setText("审批驳回");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "审批驳回";
            case 4:
                statusTextView.setText("待签字");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待签字";
            case 5:
                statusTextView.setText("已签字");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已签字";
            case 6:
                statusTextView.setText("待盖章");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待盖章";
            case 7:
                statusTextView.setText("已盖章");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已盖章";
            case 8:
                statusTextView.setText("审批结束");
                statusTextView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批结束";
        }
        // Any other status shows and returns this fallback label in the warning colour.
        statusTextView.setText("-状态错误-");
        statusTextView.setTextColor(getResources().getColor(R.color.approve_status_warning));
        return "-状态错误-";
    }
}

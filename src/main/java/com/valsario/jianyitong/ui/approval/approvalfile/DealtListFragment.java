/*
 * Shows a paged list of file approvals fetched from the approval list endpoint, with an optional
 * time filter. onCreateView wires the views and adapter and starts the first load. f, b,
 * filterByTime and a successful return from the detail screen all go through loadPage, whose
 * callback replaces or extends the shared files list and tells DealtAdapter to redraw. The action
 * code passed to loadPage decides whether existing rows are cleared (0 and 1) or kept and appended
 * to (2), and pageIndex moves only when a page actually arrives. Tapping a row opens
 * StayFileApprovalActivity with that row's approval id.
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
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DealtListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView;
    private View emptyView;
    /**
     * Rows shown by DealtAdapter; only handleResult changes this list, clearing it on actions 0
     * and 1 and appending to it otherwise.
     */
    private List<SimpleFileApprovalResultModel.SimpleFileApproval> files = new ArrayList<>();
    private List<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> capitalFiles = new ArrayList<>();
    private SimpleFileApprovalResultModel.PageBean pageBean;
    /**
     * Last page received, starting at 1. b asks for pageIndex + 1, and this is updated only once
     * that page's data arrives, so a failed load-more requests the same page again next time.
     */
    private int pageIndex = 1;
    private DealtAdapter adapter;

    /**
     * Optional time bounds sent with every list request; filterByTime always sets or clears both
     * together.
     */
    private String startTime;
    private String endTime;

    //获取数据
    private void loadPage(int action, int page) {
        // action records why the page is loaded: 0 for the first, filtered or post-detail load, 1
        // from onRefresh, and 2 from onLoadMore with the next page number. onReloadClick repeats the same action
        // and page.
        CustomJsonCallBack<SimpleFileApprovalResultModel> callback = new CustomJsonCallBack<SimpleFileApprovalResultModel>(getActivity(), action == 0 ? loadErrorView : false) {

            @Override
            public void showError(String errMsg, String respString) {
                showToastTop(errMsg);
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                loadPage(action, page);
            }

            @Override
            public void onDataReceived(SimpleFileApprovalResultModel data) {
                handleResult(data);
            }

            public void handleResult(SimpleFileApprovalResultModel data) {
                // The response's last-page flag and page total are handed to RefreshHelper
                // together with the action before the list is touched.
                pageBean = data.getPage();
                RefreshHelper.finishLoadingWithFlags(refreshLayout, action, pageBean.isIfLastPage(), pageBean.getPageTotal());
                // Actions 0 and 1 start over from page 1, so old rows are dropped, while action 2
                // keeps them. Example: with pageIndex 2 and 30 rows, b loads page 3, and a full
                // page brings the list to 45 rows with pageIndex 3.
                if (action == 0 || action == 1) {
                    files.clear();
                }
                pageIndex = page;
                files.addAll(data.getData());
                adapter.notifyDataSetChanged();

                // The check uses the whole accumulated list rather than this page, so a load-more
                // that returns nothing leaves the empty view hidden.
                if (files.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (emptyView.getVisibility() != View.GONE)
                        emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also ends a refresh or load-more that failed.
                RefreshHelper.finishLoading(refreshLayout, action);
            }
        };

        // Every request asks for 15 rows with approveType 2 and the current time bounds; the page
        // number is 1 for every load except b.
        OkGo.<SimpleFileApprovalResultModel>post(ApiUrls.approveListFinalUrl)
                .params("approveType", 2)
                .params("pageSize", 15)
                .params("pageIndex", page)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(callback);

    }

    /**
     * A reset clears both bounds whatever arguments are passed. Either way the list reloads from
     * page 1 with action 0, which drops the existing rows when the response arrives.
     */
    public void filterByTime(boolean isReset, String startTime, String endTime) {
        if (isReset) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        loadPage(0, 1);
    }

    /**
     * Maps status codes 1 to 8 to a label and a color on the given TextView and returns the label;
     * pending states share one color, completed states another, and rejection a third. getView
     * ignores the return value.
     */
    private String renderStatus(int status, TextView txtStatus) {
        String txt = "";
        switch (status) {
            case 1:
                txt = "待审批";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 2:
                txt = "审批通过";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 3:
                txt = "审批驳回";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            case 4:
                txt = "待签字";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 5:
                txt = "已签字";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 6:
                txt = "待盖章";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 7:
                txt = "已盖章";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 8:
                txt = "审批结束";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            default:
                txt = "-状态错误-";
                txtStatus.setText(txt);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
        }

        return txt;
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views and the adapter are assigned before loadPage runs, so the callback can reach
        // adapter, refreshLayout and emptyView when the response comes in.
        View view = inflater.inflate(R.layout.approval_waite_for_deal_fragment, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyView = view.findViewById(R.id.load_empty_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        adapter = new DealtAdapter();
        listView.setAdapter(adapter);
        loadPage(0, 1);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads page 1 with action 1, which replaces the list on success.
        loadPage(1, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one received, with action 2 so the results are
        // appended.
        loadPage(2, pageIndex + 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // id is the value from getItemId, which is the row's approveId, narrowed to int for the
        // extra.
        Intent intent = new Intent(getActivity(), StayFileApprovalActivity.class);
        intent.putExtra("approveId", (int) id);
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the screen started with request code 111 triggers a full reload from
        // page 1.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadPage(0, 1);
        }
    }

    /**
     * Adapter over files. getItemId returns approveId, so onItemClick receives the approval id
     * directly instead of a position.
     */
    class DealtAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return files.get(position).getApproveId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. A row is inflated and its child views are looked up once into a
            // ViewHolder stored as its tag, and later calls reuse that tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.approval_dealt_item, null);
                viewHolder.fileName = convertView.findViewById(R.id.txtFileName);
                viewHolder.status = convertView.findViewById(R.id.txtStatus);
                viewHolder.projectName = convertView.findViewById(R.id.txtProjectName);
                viewHolder.companyName = convertView.findViewById(R.id.txtCompanyName);
                viewHolder.startTime = convertView.findViewById(R.id.txtStartTime);
                viewHolder.avatar = convertView.findViewById(R.id.avatar);
                viewHolder.userName = convertView.findViewById(R.id.txtUserName);
                viewHolder.reqBatch = convertView.findViewById(R.id.txtReqBatch);
                viewHolder.reqBatchLayout = convertView.findViewById(R.id.reqBatchLayout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            SimpleFileApprovalResultModel.SimpleFileApproval file = files.get(position);
            viewHolder.fileName.setText(file.getFileName());

            renderStatus(file.getApproveStatus(), viewHolder.status);

            // THIS IS A SIMPLE FILE APPROVE

            viewHolder.reqBatchLayout.setVisibility(View.GONE);

            // The batch row is always hidden for these file approvals. Each text field is
            // rewritten on every call, so a recycled row shows only the current item's values.
            viewHolder.projectName.setText(file.getProjectName());
            viewHolder.companyName.setText(file.getCompanyName());
            // createTime is passed to FormatUtils as a millisecond timestamp.
            viewHolder.startTime.setText(FormatUtils.formatDateTimeMillis(file.getCreateTime()));
            // 设置用户数据
            GlideImageLoader.loadWithPlaceholderAndError(getActivity(), viewHolder.avatar, file.getUserAvatarImgUrl(),
                    R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
            // The default avatar drawable above serves as both the placeholder and the error image
            // when the URL fails to load.
            viewHolder.userName.setText(file.getOrganizeUserName());

            return convertView;
        }
    }

    /**
     * Child views of one approval_dealt_item row, kept as the row's tag by getView.
     */
    class ViewHolder {
        TextView fileName;
        TextView status;
        TextView projectName;
        TextView companyName;
        TextView startTime;
        CircleImageView avatar;
        TextView userName;
        TextView reqBatch;
        View reqBatchLayout;
    }
}

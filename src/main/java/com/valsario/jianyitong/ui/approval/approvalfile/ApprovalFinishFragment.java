/*
 * Shows finished approvals inside ApprovalFilesListActivity in one of two modes, chosen by the
 * host's isApprovalTypeOne: file approvals or capital approvals. onCreateView reads the project
 * and company ids from the host and calls requestData, which posts to the endpoint for the current
 * mode. The OkGo callbacks fill that mode's list, refresh ApprovalAdapter, toggle the empty view
 * and push a count to the host. The adapter asks the host for the mode on every call, so data,
 * rows and click targets all follow the same branch. A new time range and a successful return from
 * a detail screen both re-run requestData.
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

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ApprovalCapitalProjectSimpleResultModel;
import com.valsario.jianyitong.model.ApprovalProjectSimpleResultModel;
import com.valsario.jianyitong.model.CapitalHistoryApprovalCountResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成审批的列表
 */

public class ApprovalFinishFragment extends BaseFragmentV4 implements AdapterView.OnItemClickListener {
    /**
     * Filled only in file mode, by handleApproveList. Each response clears and refills it, so it
     * always mirrors the latest request.
     */
    private List<ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo> approveFileList = new ArrayList<>();
    /**
     * Filled only in capital mode, by handleCapitalApproveList. It is replaced wholesale on every
     * list response.
     */
    private List<ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple> capitalApproveList = new ArrayList<>();   // 资金审批列表
    private ApprovalAdapter adapter;
    private ListView listView;
    /**
     * Read once from the host in onCreateView and sent as a request parameter by every call to
     * requestData.
     */
    private long projectId;
    private long companyId;
    /**
     * Null until setTimeRange supplies a range, and null again after a reset; it is sent as the
     * startTime parameter in both modes.
     */
    private String startTime;
    private String endTime;
    private View loadErrorView;
    private int resultType;
    private View emptyView;
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.approval_finished_fragment, null);
        listView = view.findViewById(R.id.listView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyView = view.findViewById(R.id.load_empty_layout);
        listView.setOnItemClickListener(this);

        adapter = new ApprovalAdapter();
        listView.setAdapter(adapter);

        // The cast needs the hosting activity to be ApprovalFilesListActivity, otherwise it throws
        // ClassCastException. Both ids must be set before requestData runs on the next lines,
        // because they are sent as parameters.
        projectId = ((ApprovalFilesListActivity) getActivity()).getApprovalId();
        companyId = ((ApprovalFilesListActivity) getActivity()).getCompanyId();
        requestData();
        return view;
    }

    /**
     * 设置筛选条件
     */
    public void setTimeRange(boolean reset, String startTime, String endTime) {
        // With reset set, the passed strings are ignored and both bounds are cleared, so the next
        // request carries no range.
        if (reset) {
            this.startTime = null;
            this.endTime = null;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        // Every call reloads from the server, whether or not the range actually changed.
        requestData();
    }

    private void requestData() {
        // The same mode check is repeated in the adapter and in onItemClick. Data loaded here only
        // shows correctly if the mode has not changed since.
        if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
            OkGo.<ApprovalProjectSimpleResultModel>post(ApiUrls.approveHistoryUrl)
                    .params("projectId", projectId)
                    .params("startTime", startTime)
                    .params("endTime", endTime)
                    .execute(new CustomJsonCallBack<ApprovalProjectSimpleResultModel>(getActivity(), loadErrorView) {
                        @Override
                        public void onReloadClick(final View view) {
                            super.onReloadClick(view);
                            // Retry re-runs the whole of requestData. In file mode this is just
                            // this single history request.
                            retryRequest(ApprovalFinishFragment.this);
                        }

                        @Override
                        public void onDataReceived(final ApprovalProjectSimpleResultModel model) {
                            // The data and the archive count both come from this one response.
                            handleApproveList(model);
                        }

                        @Override
                        public void showError(final String message, final String code) {
                            showToastTop(message);
                        }
                    });
        } else {
            // 请求资金数量
            OkGo.<CapitalHistoryApprovalCountResultModel>post(ApiUrls.paymentHistoryApproveListCountUrl)
                    .params("projectId", projectId)
                    .params("companyId", companyId)
                    .execute(new CustomJsonCallBack<CapitalHistoryApprovalCountResultModel>(getActivity(), false) {
                        // Failures of the count request are left silent. The list request below
                        // shows its own error toast and reload view.
                        @Override
                        public void showError(final String message, final String code) {

                        }

                        @Override
                        public void onDataReceived(final CapitalHistoryApprovalCountResultModel model) {
                            // In capital mode the archive count comes from this separate request,
                            // so the count and the list can arrive in either order.
                            handleApproveCount(model);
                        }
                    });
            // 资金审批列表
            OkGo.<ApprovalCapitalProjectSimpleResultModel>post(ApiUrls.paymentHistoryApproveListUrl)
                    .params("projectId", projectId)
                    .params("resultType", 1)
                    .params("startTime", startTime)
                    .params("endTime", endTime)
                    .params("companyId", companyId)
                    .execute(new CustomJsonCallBack<ApprovalCapitalProjectSimpleResultModel>(getActivity(), loadErrorView) {
                        @Override
                        public void onReloadClick(final View view) {
                            super.onReloadClick(view);
                            // Retry re-runs requestData, which in capital mode sends both the
                            // count request and the list request again.
                            retryRequest(ApprovalFinishFragment.this);
                        }

                        @Override
                        public void onDataReceived(final ApprovalCapitalProjectSimpleResultModel model) {
                            handleCapitalApproveList(model);
                        }

                        @Override
                        public void showError(final String message, final String code) {
                            showToastTop(message);
                        }
                    });
        }
    }

    public void handleCapitalApproveList(ApprovalCapitalProjectSimpleResultModel model) {
        // Clear then addAll replaces the contents in place, so the adapter keeps using the same
        // list object. notifyDataSetChanged must come after, so getCount sees the new size.
        capitalApproveList.clear();
        capitalApproveList.addAll(model.getData());
        adapter.notifyDataSetChanged();
        // With zero rows the empty view is shown. Otherwise it is hidden, and the else-if skips
        // the call when it is already GONE.
        if (capitalApproveList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the approver's count to the host as text, for example 12 becomes "12".
     */
    public void handleApproveCount(CapitalHistoryApprovalCountResultModel model) {
        ((ApprovalFilesListActivity) getActivity()).showApprovedArchive(String.valueOf(model.getData().getApproveByApproveUserIdCount()));
    }

    /**
     * 处理已审批的数据
     * @param model
     */
    public void handleApproveList(ApprovalProjectSimpleResultModel model) {
        // The file-mode response carries both the row list and the total count used for the host's
        // archive label.
        ApprovalProjectSimpleResultModel.DataBean data = model.getData();
        approveFileList.clear();
        approveFileList.addAll(data.getApproveInfoList());
        adapter.notifyDataSetChanged();
        ((ApprovalFilesListActivity) getActivity()).showApprovedArchive(String.valueOf(data.getApproveCounts()));
        if (approveFileList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: loading is started from onCreateView and from setTimeRange instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used in onItemClick. The list is
        // reloaded only when the opened detail screen reports success.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The detail screen is picked by the same mode check that filled the list, so the id
        // belongs to the right kind of approval.
        if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
            Intent intent = new Intent(getActivity(), StayFileApprovalActivity.class);
            // id is the value returned by ApprovalAdapter.getItemId, the row's approveId, narrowed
            // to int for the extra.
            intent.putExtra("approveId", (int) id);
            startActivityForResult(intent, 111);
        } else {
            Intent intent = new Intent(getActivity(), SponsorCashOutActivity.class);
            intent.putExtra("approveId", (int) id);
            startActivityForResult(intent, 111);
        }
    }

    /**
     * A static bridge that lets the anonymous callbacks re-run the private requestData on a given
     * fragment.
     */
    public static void retryRequest(ApprovalFinishFragment fragment) {
        fragment.requestData();
    }

    public static List getApproveFileList(ApprovalFinishFragment fragment) {
        return fragment.approveFileList;
    }

    public static ApprovalAdapter getAdapter(ApprovalFinishFragment fragment) {
        return fragment.adapter;
    }

    public static View getEmptyView(ApprovalFinishFragment fragment) {
        return fragment.emptyView;
    }

    public static List getCapitalApproveList(ApprovalFinishFragment fragment) {
        return fragment.capitalApproveList;
    }

    /**
     * Delegates to setStatusText, which writes the label and colour onto txtStatus and also
     * returns the label.
     */
    public static String bindStatus(ApprovalFinishFragment fragment, int status, TextView txtStatus) {
        return fragment.setStatusText(status, txtStatus);
    }

    private String setStatusText(int status, TextView txtStatus) {
        String statusText;
        // Codes 1 to 8 each set a label and a colour. For example, 3 writes 审批驳回 in the warning
        // colour and returns that text. Waiting states (1, 4, 6) share one colour and completed
        // states (2, 5, 7, 8) share another.
        switch (status) {
            case 1:
                statusText = "待审批";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 2:
                statusText = "审批通过";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 3:
                statusText = "审批驳回";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            case 4:
                statusText = "待签字";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 5:
                statusText = "已签字";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 6:
                statusText = "待盖章";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_waite));
                break;
            case 7:
                statusText = "已盖章";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            case 8:
                statusText = "审批结束";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_success));
                break;
            default:
                statusText = "-状态错误-";
                txtStatus.setText(statusText);
                txtStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
        }
        return statusText;
    }


    /**
     * Serves rows from whichever list matches the host's current mode. Every method re-checks the
     * mode instead of caching it.
     */
    class ApprovalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count comes from the active mode's list only; the other list is never filled in
            // that mode.
            if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
                return approveFileList.size();
            } else {
                return capitalApproveList.size();
            }
        }

        @Override
        public Object getItem(final int position) {
            if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
                return approveFileList.get(position);
            } else {
                return capitalApproveList.get(position);
            }
        }

        @Override
        public long getItemId(final int position) {
            // Returns the server's approveId rather than the position, so onItemClick receives it
            // as the id argument.
            if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
                return approveFileList.get(position).getApproveId();
            } else {
                return capitalApproveList.get(position).getApproveId();
            }
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A new row is inflated only when there is no recycled view. The holder is stored as
            // the tag, so reused rows skip the findViewById lookups.
            if (convertView == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.approval_finished_item, null);
                holder = new ViewHolder();
                holder.fileName = view.findViewById(R.id.txtFileName);
                holder.status = view.findViewById(R.id.txtStatus);

                holder.projectName = view.findViewById(R.id.txtProjectName);
                holder.companyName = view.findViewById(R.id.txtCompanyName);
                holder.reqUser = view.findViewById(R.id.reqUser);
                holder.startTimeText = view.findViewById(R.id.txtStartTime);
                holder.reqBatch = view.findViewById(R.id.txtReqBatch);
                holder.reqBatchLayout = view.findViewById(R.id.reqBatchLayout);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (!((ApprovalFilesListActivity) getActivity()).isApprovalTypeOne()) {
                ApprovalProjectSimpleResultModel.DataBean.ApprovalFileInfo fileInfo = approveFileList.get(position);
                holder.fileName.setText(fileInfo.getFileName());
                bindStatus(ApprovalFinishFragment.this, fileInfo.getApproveStatus(), holder.status);
                // Rows are recycled between calls, so every field, including the batch layout's
                // visibility, is set in both branches.
                holder.reqBatchLayout.setVisibility(View.GONE);
                holder.projectName.setText(fileInfo.getProjectName());
                holder.companyName.setText(fileInfo.getCompanyName());
                holder.reqUser.setText(fileInfo.getOrganizeUserName());
                holder.startTimeText.setText(FormatUtils.formatDateTimeMillis(fileInfo.getCreateTime()));
            } else {
                ApprovalCapitalProjectSimpleResultModel.CapitalApprovalSimple approvalSimple = capitalApproveList.get(position);
                // Builds the label, two spaces, the grouped amount from FormatUtils, then 元, and
                // shows it in the file-name slot.
                holder.fileName.setText("申请总金额" + '\u0020' + '\u0020' + FormatUtils.formatGroupedDecimal(approvalSimple.getApplyFundAmount()) + "元");
                bindStatus(ApprovalFinishFragment.this, approvalSimple.getApproveStatus(), holder.status);
                holder.reqBatchLayout.setVisibility(View.VISIBLE);
                // The batch number is wrapped as 第 n 批; for example, batch 3 shows 第 3 批.
                holder.reqBatch.setText("第 " + approvalSimple.getBatch() + " 批");
                holder.projectName.setText(approvalSimple.getProjectName());
                holder.companyName.setText(approvalSimple.getCompanyName());
                holder.reqUser.setText(approvalSimple.getOrganizeUserName());
                holder.startTimeText.setText(FormatUtils.formatDateTimeMillis(approvalSimple.getApproveCreateTime()));
            }
            return view;
        }
    }

    /**
     * Caches one row's views. It is created in getView and kept as the row's tag.
     */
    class ViewHolder {
        TextView fileName;           // 文件名
        TextView status;             // 状态
        TextView projectName;        // 项目名称
        TextView companyName;        // 公司名称
        TextView reqUser;            // 申请用户
        TextView startTimeText;      // 开始时间
        View reqBatchLayout;     // 批次显示和隐藏的布局
        TextView reqBatch;           // 批次
    }
}

/*
 * Shows a paged list of payment-statistics approval records, filtered by the type, date range and
 * status that the launching Intent carries. onCreate binds the views and has initViews read the
 * extras, set the title and install the list adapter. It then requests page one and attaches the
 * pull-to-refresh and load-more listeners. Every request goes through loadData, whose callback
 * either replaces or extends passedList and then tells ApprovalAdapter to redraw. passedList and
 * pageIndex are shared by the listeners, the network callback and the adapter, and tapping a row
 * opens SponsorCashOutActivity for that row's approveId.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.StatisticsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.util.ArrayList;
import java.util.List;

public class DetailsAtivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Robust patch hook. Every method below first asks PatchProxy whether a patch is installed for
     * its index; if so, it hands the call over and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.controlbu_titleView)
    TitleView controlbuTitleView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Rows behind the adapter. Only a refresh response clears it; every other response appends to
     * it. Its size is what getCount reports.
     */
    private List<StatisticsModel.PassedBean> passedList = new ArrayList<>();
    private ApprovalAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter values copied from the Intent extras in initViews. Each one is sent to the server
     * only when it is non-empty.
     */
    private String endTime;
    private String startTime;
    private String typeStarted;
    private String status;
    /**
     * Screen title chosen from status in initViews.
     */
    private String statusLabel;
    /**
     * 分页查询的页码
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3346, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3346, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_ativity);
        // Order matters here. ButterKnife.bind must fill the view fields before initViews and the
        // listeners use them, and initViews must read the extras before requestFirstPage builds
        // its request.
        ButterKnife.bind(this);
        initViews();
        requestFirstPage();
        initRefreshListeners();
    }

    /**
     * Wires the swipe gestures. Pull-down resets pageIndex to 1 and reloads with operName 1 so the
     * rows are replaced; pull-up advances pageIndex and loads with operName 0 so rows are
     * appended.
     */
    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3347, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3347, null, Void.TYPE);
            return;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3357, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3357, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                LogUtil.error("********************-");
                // Resetting before the call keeps later load-more pages counting from 1. For
                // example, after pages 1 to 3 a refresh sets 1, and the next load-more then asks
                // for page 2.
                pageIndex = 1;
                loadData(1, pageIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3358, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3358, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                LogUtil.error("********************+");
                // Incremented before the request, so with a page size of 15 the second call asks
                // for rows 16 to 30.
                ++pageIndex;
                loadData(0, pageIndex);
            }
        });
    }

    /**
     * Initial load with operName 0 and pageIndex still 1. Append mode is enough here because
     * passedList starts empty.
     */
    private void requestFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3349, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3349, null, Void.TYPE);
            return;
        }
        loadData(0, pageIndex);
    }

    /**
     * Reads the filter extras, sets the title from status, and installs the adapter and the row
     * click handler.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3348, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3348, null, Void.TYPE);
            return;
        }
        endTime = getIntent().getStringExtra("endTime");
        startTime = getIntent().getStringExtra("startTime");
        typeStarted = getIntent().getStringExtra("typestarted");
        status = getIntent().getStringExtra("status");
        // status is dereferenced directly, so the launching Intent is expected to carry a "status"
        // extra. The values "passed" and "paid" select the two title labels.
        if (status.equals("passed")) {
            statusLabel = "申请通过金额";
        } else if (status.equals("paid")) {
            statusLabel = "已拨款金额";
        }
        // The activity is passed twice as a listener; onClick below handles the left_view id.
        controlbuTitleView.setTitleWithLeftIconAndRightText(statusLabel, R.drawable.ic_back,
                "", this, this);

        adapter = new ApprovalAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3359, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3359, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // id is what ApprovalAdapter.getItemId returned, which is the row's approveId. It
                // is narrowed to int for the extra, and the detail screen is started with request
                // code 111.
                Intent intent = new Intent(DetailsAtivity.this, SponsorCashOutActivity.class);
                intent.putExtra("approveId", (int) id);
                startActivityForResult(intent, 111);
            }
        });

    }

    /**
     * Builds and sends one paged POST to paymentStatisticsUrl. operName chooses how the response
     * is merged: 1 clears passedList first, and any other value appends. The pageIndex parameter
     * shadows the field, so the request uses whatever page the caller passes.
     */
    private void loadData(int operName, int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operName), new Integer(pageIndex)}, this, changeQuickRedirect, false, 3351, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(operName), new Integer(pageIndex)}, this, changeQuickRedirect, false, 3351, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Request getLegalFileList = OkGo.<StatisticsModel>post(ApiUrls.paymentStatisticsUrl);
        // Optional filters are added only when present, so a missing extra widens the query rather
        // than sending an empty value.
        if (!TextUtils.isEmpty(typeStarted)) {
            getLegalFileList.params("type", typeStarted);
        }
        if (!TextUtils.isEmpty(startTime)) {
            getLegalFileList.params("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            getLegalFileList.params("endTime", endTime);
        }
        if (!TextUtils.isEmpty(status)) {
            getLegalFileList.params("status", status);
        }
        // Fixed page size of 15 rows, with pageIndex counted from 1.
        getLegalFileList.params("pageSize", 15);
        getLegalFileList.params("pageIndex", pageIndex);
        getLegalFileList.execute(new CustomJsonCallBack<StatisticsModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message,String code){
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 3361, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 3361, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // An error ends both spinners, steps a failed load-more page back and shows the
                // message as a toast; passedList keeps its current rows.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (operName != 1 && pageIndex > 1) {
                    DetailsAtivity.this.pageIndex = pageIndex - 1;
                }
                showPromptToast(message);
            }
            @Override
            public void onDataReceived(StatisticsModel statisticsModel) {
                if (PatchProxy.isSupport(new Object[]{statisticsModel}, this, changeQuickRedirect, false, 3362, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{statisticsModel}, this, changeQuickRedirect, false, 3362, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleStatistics(statisticsModel);
            }

            public void handleStatistics(StatisticsModel statisticsModel) {
                if (PatchProxy.isSupport(new Object[]{statisticsModel}, this, changeQuickRedirect, false, 3360, new Class[]{StatisticsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{statisticsModel}, this, changeQuickRedirect, false, 3360, new Class[]{StatisticsModel.class}, Void.TYPE);
                    return;
                }
                // Both refresh-layout calls run on every successful response, whichever gesture
                // started the request, and before the list changes.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A refresh replaces the rows. Clearing here in the callback, rather than before
                // the request, keeps the old rows on screen until the new ones arrive.
                if (operName == 1) {
                    passedList.clear();
                }
                // passed takes precedence. Paid rows are added only when passed is null or empty,
                // so a response carrying both shows only the passed rows. If neither list has
                // items, nothing is appended.
                if (statisticsModel.getPassed() != null && statisticsModel.getPassed().size() > 0) {
                    passedList.addAll(statisticsModel.getPassed());
                } else if (statisticsModel.getPaid() != null && statisticsModel.getPaid().size() > 0) {
                    passedList.addAll(statisticsModel.getPaid());
                }
                // pageBean is used without a null check, so every response is expected to include
                // it.
                updateRefreshState(statisticsModel.getPageBean(), operName);

                // Notifying last makes the ListView query getCount and getView again against the
                // updated passedList.
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Adjusts the refresh layout from the page metadata. The operName checks pick at most one
     * call, and the final call receives whether the result fits in a single page or this page is
     * the last.
     */
    private void updateRefreshState(BasePageBean bean, int operName) {
        if (PatchProxy.isSupport(new Object[]{bean, new Integer(operName)}, this, changeQuickRedirect, false, 3352, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean, new Integer(operName)}, this, changeQuickRedirect, false, 3352, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (operName == 1) {
            refreshLayout.finishRefresh();
        } else if (operName != 1 && bean.isIfLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (operName != 1) {
            refreshLayout.finishLoadMore();
        }
        // A pageTotal of 1 or 0 passes true, for example a 12-row result with a page size of 15; a
        // pageTotal of 3 passes false.
        refreshLayout.setNoMoreData(bean.getPageTotal() <= 1 || bean.isIfLastPage());
    }

    /**
     * Writes the label and colour for an approval status code into textView and returns the same
     * label. Codes 1, 4 and 6 use the waiting colour, codes 2, 5, 7 and 8 the success colour, and
     * code 3 the warning colour. Any other code writes and returns an error label in the warning
     * colour.
     */
    private String setStatusText(int status, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), textView}, this, changeQuickRedirect, false, 3353, new Class[]{Integer.TYPE, TextView.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(status), textView}, this, changeQuickRedirect, false, 3353, new Class[]{Integer.TYPE, TextView.class}, String.class);
        }
        switch (status) {
            case 1:
                textView.setText("待审批");
                textView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待审批";
            case 2:
                textView.setText("审批通过");
                textView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批通过";
            case 3:
                textView.setText("审批驳回");
                textView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "审批驳回";
            case 4:
                textView.setText("待签字");
                textView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待签字";
            case 5:
                textView.setText("已签字");
                textView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已签字";
            case 6:
                textView.setText("待盖章");
                textView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                return "待盖章";
            case 7:
                textView.setText("已盖章");
                textView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "已盖章";
            case 8:
                textView.setText("审批结束");
                textView.setTextColor(getResources().getColor(R.color.approve_status_success));
                return "审批结束";
            default:
                textView.setText("-状态错误-");
                textView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                return "-状态错误-";
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3350, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3350, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the title bar's left view is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
        }
    }


    /**
     * Holds a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView fileName, status, projectName, companyName, startTime, userName,batchText;
        CircleImageView avatar;View batchLayout;
    }


    /**
     * Reads straight from the activity's passedList and keeps no copy of its own. Calling
     * notifyDataSetChanged after each change to that list is what keeps the adapter and the list
     * in step.
     */
    class ApprovalAdapter extends BaseAdapter {
        private Context context;public static ChangeQuickRedirect changeQuickRedirect;

        ApprovalAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3363, null, Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3363, null, Integer.TYPE);
            }
            return passedList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3364, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3364, new Class[]{Integer.TYPE}, Object.class);
            }
            return passedList.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3365, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return (long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3365, new Class[]{Integer.TYPE}, Long.TYPE);
            }
            // The row's approveId becomes its item id, which the row click listener receives and
            // forwards.
            return passedList.get(position).getApproveId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3366, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3366, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder;
            // Inflate the row and look up its children only for a fresh row; a recycled
            // convertView already carries its ViewHolder in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.approval_deal_item, null);

                holder.fileName = convertView.findViewById(R.id.txtFileName);
                holder.status = convertView.findViewById(R.id.txtStatus);
                holder.projectName = convertView.findViewById(R.id.txtProjectName);
                holder.companyName = convertView.findViewById(R.id.txtCompanyName);
                holder.startTime = convertView.findViewById(R.id.txtStartTime);
                holder.avatar = convertView.findViewById(R.id.avatar);
                holder.userName = convertView.findViewById(R.id.txtUserName);
                holder.batchText=convertView.findViewById(R.id.txtReqBatch);
                holder.batchLayout=convertView.findViewById(R.id.reqBatchLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StatisticsModel.PassedBean item = passedList.get(position);
            // applyFundAmount arrives as a string; it is parsed to a double, grouped by
            // formatGroupedDecimal, and given the yuan suffix.
            holder.fileName.setText("申请总金额  "+FormatUtils.formatGroupedDecimal(Double.parseDouble(item.getApplyFundAmount()))+"元");
            setStatusText(item.getApproveStatus(), holder.status);
            // Visibility is set on every bind, so a recycled row always shows the batch line.
            holder.batchLayout.setVisibility(View.VISIBLE);
            holder.batchText.setText("第 "+item.getBatch()+" 批");
            holder.projectName.setText(item.getProjectName());
            holder.companyName.setText(item.getCompanyName());
            holder.startTime.setText(FormatUtils.formatDateTimeMillis(item.getApproveCreateTime()));
            Glide.with(convertView).load(item.getUserAvatarImgUrl()).into(holder.avatar);
            // The default avatar drawable serves as both the placeholder and the error image.
            GlideImageLoader.loadWithPlaceholderAndError(context, holder.avatar, item.getUserAvatarImgUrl(), R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
            holder.userName.setText(item.getOrganizeUserName());
            return convertView;
        }
    }
}

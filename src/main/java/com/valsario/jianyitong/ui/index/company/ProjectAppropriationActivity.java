/*
 * Shows a company's project payment list, fetched from the server ten records per page, with
 * pull-to-refresh and load-more. onCreate builds the views, attaches the refresh listener, then
 * registers a broadcast receiver and starts the first load. Every load goes through loadPayments:
 * its callback merges or replaces paymentList, drops records the user lacks permission for, and
 * hands a copy to PaymentAdapter. pageIndex and isLastPage are shared by the refresh callbacks and
 * the receiver. The receiver registered in initData is released in onDestroy.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectpaymentlistBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity listens for its own title bar clicks and for SmartRefreshLayout's refresh and
 * load-more gestures.
 */
public class ProjectAppropriationActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private TitleView titleView;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View loadErrorView;
    /**
     * Holds its own copy of the rows, while paymentList is the full accumulated list that loads
     * and filtering work on.
     */
    private PaymentAdapter adapter;
    //当前页
    private int pageIndex = 1;
    //是否是最后一页
    private boolean isLastPage;
    //列表数据
    private List<ProjectpaymentlistBean.DataBean.CompanyPaymentListBean> paymentList = new ArrayList<>();

    //公司ID
    private int companyId;

    //接收拨款刷新广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // The filter registers only this action, so a matching broadcast restarts paging from
            // page 1 and replaces the list.
            if (action.equals("com.zjyt.jyt.ProjectAppropriation")) {
                pageIndex = 1;
                // Mode 1 behaves like a pull-to-refresh, so a failed reload never shows the error
                // page.
                loadPayments(1, 1);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.projectappropriation_activity);
        // initViews must run first, because initRefresh uses refreshLayout and the load started in
        // initData needs adapter and loadErrorView.
        initViews();
        initRefresh();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    private void initData() {
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.ProjectAppropriation");
        // Registered before the first request, so a broadcast arriving while page 1 loads triggers
        // another page 1 load.
        registerReceiver(receiver, intentFilter);

        //获取公司ID
        companyId = getIntent().getIntExtra("companyId", -1);

        //0：首次加载
        loadPayments(0, pageIndex);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    private void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        // Passing this makes the back icon's click reach onClick, where the left_view id closes
        // the screen.
        titleView.setTitleWithLeftIcon("工程拨款", R.drawable.ic_back, this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshView);
        listView = (ListView) findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);

        adapter = new PaymentAdapter(this);
        listView.setAdapter(adapter);
    }


    /**
     * 加载拨款列表
     *
     * @param loadMode  0：首次加载 1：刷新 2：加载更多
     * @param pageIndex 页码
     */
    public void loadPayments(int loadMode, final int pageIndex) {
        //公司工程拨款列表
        OkGo.<ProjectpaymentlistBean>post(ApiUrls.companyProjectPaymentListUrl)
                .tag(this)
                .params("companyId", companyId)
                .params("pageSize", 10)
                .params("pageIndex", pageIndex)
                //首次加载时失败显示加载失败页
                .execute(new CustomJsonCallBack<ProjectpaymentlistBean>(ProjectAppropriationActivity.this,
                        loadMode == 0 ? loadErrorView : false) {
                    @Override
                    public void onDataReceived(ProjectpaymentlistBean data) {
                        // Mode 2 appends the next page; modes 0 and 1 replace everything. Example:
                        // 10 rows from page 1 plus 10 from page 2 give 20 rows before filtering.
                        if (loadMode == 2) {
                            ProjectAppropriationActivity.this.pageIndex = pageIndex;
                            paymentList.addAll(data.getData().getCompanyPaymentList());
                        } else {
                            paymentList.clear();
                            paymentList.addAll(data.getData().getCompanyPaymentList());
                        }
                        // onLoadMore reads this flag to decide whether another request is made.
                        isLastPage = data.getPage().isIfLastPage();
                        // Filtering runs over the whole accumulated list each time; rows removed
                        // earlier are already gone, so only the newly added ones can change.
                        filterPayments();
                        // The adapter copies the entries, so later edits to paymentList show only
                        // after the next replacePayments call.
                        adapter.replacePayments(paymentList);
                        // Finishing both refresh and load-more lets one callback serve every mode
                        // without checking which gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // Retrying repeats the same mode and page as the request that failed.
                        loadPayments(loadMode, pageIndex);
                    }

                    @Override
                    public void showError(String message, String code) {
                        // Errors are shown as a centered toast.
                        showCenterToast(message);
                    }
                });
    }

    /*
   * 根据权限过滤信息
   * */
    private void filterPayments() {
        // Two separate permission keys control which payment statuses stay visible.
        boolean paidPermission = PermissionManager.checkPermission("company.finance.payment.paid");
        boolean payPermission = PermissionManager.checkPermission("company.finance.payment.pay");
        //没有权限申请打款，则隐藏所有待打款的
        if (!payPermission) {
            // Walking from the end keeps the indices not yet visited valid while items are
            // removed.
            for (int i = paymentList.size() - 1; i >= 0; i--) {
                ProjectpaymentlistBean.DataBean.CompanyPaymentListBean payment = paymentList.get(i);
                // Status 2 is the awaiting-payment state, per the status comment in the adapter.
                if (payment.getPaymentStatus() == 2) {//待拨款
                    paymentList.remove(payment);
                }
            }
        }
        //根据是否可以查看收款来区分
        if (!paidPermission) {
            // Example: with statuses [1, 2, 3, 4] and neither permission, the first loop leaves
            // [1, 3, 4] and this one leaves [1].
            for (int i = paymentList.size() - 1; i >= 0; i--) {
                ProjectpaymentlistBean.DataBean.CompanyPaymentListBean payment = paymentList.get(i);
                if (payment.getPaymentStatus() == 3 || payment.getPaymentStatus() == 4) {//待收款或已收款
                    paymentList.remove(payment);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // On the last page, no request is sent and the load-more spinner is stopped here instead.
        if (isLastPage) {
            showCenterToast("没有更多数据");
            this.refreshLayout.finishLoadMore();
            return;
        }
        // pageIndex moves forward only when the next page arrives, so a failed load-more asks for
        // the same page again.
        loadPayments(2, pageIndex + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page means a later load-more continues from page 2.
        pageIndex = 1;
        loadPayments(1, pageIndex);
    }

    @Override
    public void onClick(View v) {
        // Only the title's left view is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            default:
        }
    }


    /**
     * An inner class that uses the activity as its context and opens CompanyForMoneyActivity when
     * a row is tapped.
     */
    class PaymentAdapter extends BaseAdapter {

        private List<ProjectpaymentlistBean.DataBean.CompanyPaymentListBean> payments = new ArrayList<>();

        private Context context;

        public PaymentAdapter(Context context) {
            this.context = context;
        }

        /**
         * 重新替换列表数据
         */
        public void replacePayments(List<ProjectpaymentlistBean.DataBean.CompanyPaymentListBean> payments) {
            // Clearing and then copying keeps this list a separate object from the activity's
            // paymentList.
            this.payments.clear();
            this.payments.addAll(payments);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return payments.size();
        }

        @Override
        public Object getItem(int position) {
            return payments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // New rows are inflated without a parent, and their child views are cached in a
            // ViewHolder tag. Recycled rows reuse that holder, so findViewById runs once per row
            // view.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.projectfunds_fragment_item2, null);
                viewHolder = new ViewHolder();
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.linearLayout);
                viewHolder.icon = (CircleImageView) view.findViewById(R.id.imageIcon);
                viewHolder.department = (TextView) view.findViewById(R.id.department);
                viewHolder.time = (TextView) view.findViewById(R.id.time);
                viewHolder.batch = (TextView) view.findViewById(R.id.batch);
                viewHolder.money = (TextView) view.findViewById(R.id.money);
                viewHolder.state = (TextView) view.findViewById(R.id.state);
                viewHolder.moneyHint = (TextView) view.findViewById(R.id.moneyHint);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            //按工程类型显示图标
            if (payments.get(position).getProjectType() == 1) {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_apartment));
            } else if (payments.get(position).getProjectType() == 2) {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_municipal));
            } else if (payments.get(position).getProjectType() == 3) {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_highway));
            } else if (payments.get(position).getProjectType() == 4) {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_water_conservation));
            } else if (payments.get(position).getProjectType() == 5) {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_rest));
            } else {
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_default_personnel));
            }

            viewHolder.department.setText(payments.get(position).getProjectName());
            viewHolder.time.setText(CommonUtils.formatDateIso(payments.get(position).getCreateTime()));
            // String concatenation gives setText text to display rather than a number.
            viewHolder.batch.setText("" + payments.get(position).getBatch());

            //按拨款状态：1-审批流程中 2-待拨款 3-待收款 4-已收款
            if (payments.get(position).getPaymentStatus() == 1) {
                viewHolder.state.setText("审批流程中");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.black_10));
            } else if (payments.get(position).getPaymentStatus() == 2) {
                viewHolder.state.setText("待拨款");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.yellow_7));
            } else if (payments.get(position).getPaymentStatus() == 3) {
                viewHolder.state.setText("待收款");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.black_10));
            } else if (payments.get(position).getPaymentStatus() == 4) {
                viewHolder.state.setText("已收款");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.black_10));
            }

            // Status 4 shows the amount actually paid; every other status shows the amount applied
            // for. Both amounts use grouped decimal formatting.
            if (payments.get(position).getPaymentStatus() == 4) {
                viewHolder.moneyHint.setText("拨款金额 (元)");
                viewHolder.money.setText(FormatUtils.formatGroupedDecimal(payments.get(position).getPayFundAmount()));
            } else {
                viewHolder.moneyHint.setText("申请金额 (元)");
                viewHolder.money.setText(FormatUtils.formatGroupedDecimal(payments.get(position).getApplyFundAmount()));
            }

            // A new listener is set on every bind, so the captured position always matches the row
            // now shown. The tap passes paymentId and the project name as the detail screen's
            // title.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CompanyForMoneyActivity.class);
                    intent.putExtra("paymentId",payments.get(position).getPaymentId());
                    intent.putExtra("title",payments.get(position).getProjectName());
                    context.startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Holds the child views of one row so rebinding does not search the layout again.
         */
        class ViewHolder {
            LinearLayout layout;
            CircleImageView icon;
            TextView department;
            TextView time;
            TextView batch;
            TextView money;
            TextView state;
            TextView moneyHint;
        }
    }
}

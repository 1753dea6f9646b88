/*
 * Shows a paged list of business-trip records with a trip-count and cost summary above it. The
 * list is either the user's own or, when an int "userId" extra is given, a colleague's.
 * requestRecords posts the page number, a fixed page size and the optional user id. Its callback
 * hands the records to updateAdapter and the first summary entry to showSummary. The shared
 * pageIndex field drives paging: every fresh load resets it to 1, and each successful load-more
 * advances it. A broadcast whose action is this class's full name triggers the same reload
 * from page one.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.business.BusinessRecordModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.businessTravel.apply.BusinessTravelApplyActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BusinessTravelRecordActivity extends BaseFragmentActivity implements View.OnClickListener {


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mTitleText)
    TextView mTitleText;

    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.btRecyclerView)
    RecyclerView btRecyclerView;

    @BindView(R.id.toApply)
    RelativeLayout toApply;

    @BindView(R.id.lly_empty_layout)
    LinearLayout llyEmptyLayout;

    @BindView(R.id.tv_business_money)
    TextView tvBusinessMoney;

    @BindView(R.id.tv_business_number)
    TextView tvBusinessNumber;

    /**
     * Rebuilt on every load except load-more; the item click listener is attached only when it is
     * rebuilt.
     */
    private BtRecordAdapter adapter;

    /**
     * One-based page number of the last loaded page; reset to 1 by refresh and broadcast,
     * incremented after a successful load-more request.
     */
    private int pageIndex = 1;

    /**
     * Read from the launching intent in initTitle; 0 means the user's own records, which selects
     * the own-record title, empty view and a request without a userId parameter.
     */
    private int userId;

    /**
     * Reloads from page one with load type 0, which makes updateAdapter replace the list rather
     * than append to it.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           pageIndex =  1;
           requestRecords(0,false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_record);

        ButterKnife.bind(this);
        // initTitle must run before the first request because it sets userId, which decides
        // whether the request carries a userId and which empty view updateAdapter toggles.
        initTitle();
        initRefresh();

        // Only the initial load forwards the error view to CustomJsonCallBack; the refresh,
        // load-more and broadcast paths pass false instead.
        requestRecords(0,loadErrorView);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(refreshReceiver,new IntentFilter("com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelRecordActivity"));

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void initRefresh() {
        // This callback starts over at page one with load type 1, which replaces the adapter
        // contents.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestRecords(1, false);
            }
        });

        // This callback requests the page after pageIndex with load type 2, so the next page of
        // 20 is appended to the existing adapter; pageIndex advances only when it arrives.
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestRecords(2, false);
            }
        });
    }



    //获取出差记录
    private void requestRecords(int loadType, Object loadErrorView) {


        // loadType is 0 for the first or broadcast load, 1 for a refresh and 2 for load-more; it
        // is passed on to RefreshHelper and updateAdapter.
        PostRequest postRequest = OkGo.<BusinessRecordModel>post(ApiUrls.businessTripPersonalRecordUrl)
                .tag(this)
                .params("pageIndex",loadType == 2 ? pageIndex + 1 : pageIndex)
                .params("pageSize",20);

        // Only a positive id is sent; for the user's own records the parameter is omitted.
        if ((userId > 0)){
            postRequest.params("userId",userId);
        }

        postRequest.execute(new CustomJsonCallBack<BusinessRecordModel>(this, loadErrorView) {
            @Override
            public void showError(String retMessage, String code) {
                showPromptToast(retMessage);
                RefreshHelper.finishFailed(mSmartRefreshLayout, loadType);
            }

            @Override
            public void onDataReceived(BusinessRecordModel recordModel) {
                if (loadType == 2) {
                    pageIndex++;
                }

                // Runs before the list is updated, so the refresh layout's loading state is
                // finished from the returned page info and the load type.
                RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, recordModel.getPage(), loadType);

                List<BusinessRecordModel.PersonalBusinessTripRecordVOSBean> tripRecordVOS = recordModel.getPersonalBusinessTripRecordVOS();

                // Only the first summary entry is used; its record list fills the adapter and its
                // totals fill the header.
                if (tripRecordVOS.size() > 0){

                    List<BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean> records = tripRecordVOS.get(0).getBusinessTripRecordVOS();
                    updateAdapter(records, loadType);
                    showSummary(tripRecordVOS.get(0));
                }else {
                    // An empty response still goes through updateAdapter so the empty view is
                    // shown; showSummary(null) leaves the header texts unchanged.
                    updateAdapter(new ArrayList<BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean>(),loadType);
                    showSummary(null);
                }


            }
        });

    }

    /**
     * Appends only when loadType is 2 and an adapter already exists. Any other case, including a
     * load-more that arrives before any adapter exists, creates a new adapter and layout manager
     * with the given list.
     */
    private void updateAdapter(List<BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean> records, int loadType) {

        if (adapter != null && loadType == 2) {
            adapter.addData(records);
        } else {
            adapter = new BtRecordAdapter(this, records);
            btRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            btRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The listener's adapter parameter shadows the field, so the clicked item
                    // comes from the adapter that raised the click.
                    BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean item = ((BtRecordAdapter)adapter).getItem(position);

                    Intent intent = new Intent(BusinessTravelRecordActivity.this, BusinessTravelDetailActivity.class);
                    // The detail screen is opened with its bottom area hidden and the trip id
                    // passed as a string.
                    intent.putExtra("isShowBottom",false);
                    intent.putExtra("businesstripid", String.valueOf(item.getBusinessTripId()));
                    startActivity(intent);

                }
            });

        }

        // The two modes use different empty views, chosen by userId. Visibility follows the
        // adapter's total item count, so after a load-more it reflects all loaded pages.
        if(userId == 0){
            //是自己的出差记录模板
            if (adapter.getItemCount() == 0){
                llyEmptyLayout.setVisibility(View.VISIBLE);
            }else {
                llyEmptyLayout.setVisibility(View.GONE);
            }
        }else {
            //是同事的出差记录模板
            if (adapter.getItemCount() == 0){
                loadEmptyLayout.setVisibility(View.VISIBLE);
            }else {
                loadEmptyLayout.setVisibility(View.GONE);
            }
        }
    }


    private void showSummary(BusinessRecordModel.PersonalBusinessTripRecordVOSBean summary){
        if (summary != null){
           // The last character, the unit, gets a 15sp size span; for a total of 3 the text is
           // "3次" and the span covers index 1 to 2.
           SpannableStringBuilder numTimes = new SpannableStringBuilder(String.format("%s次",summary.getTotalTimes()));
           numTimes.setSpan(new AbsoluteSizeSpan(CommonUtils.spToPx(this,15)),numTimes.length() - 1,numTimes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
           tvBusinessNumber.setText(numTimes);

            // The string "0" is shown as a fixed "0.00元"; any other value is parsed as a double
            // and formatted by CommonUtils.
            if (summary.getTotalCost().equals("0")){
                SpannableStringBuilder costTime = new SpannableStringBuilder("0.00元");
                costTime.setSpan(new AbsoluteSizeSpan(CommonUtils.spToPx(this,15)),costTime.length() - 1,costTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBusinessMoney.setText(costTime);
            }else {
                String e = CommonUtils.formatAmountWithUnit(Double.parseDouble(summary.getTotalCost()));
                SpannableStringBuilder costTime = new SpannableStringBuilder(e);

                // The span start backs up over the unit: two characters when the text contains
                // "万元", otherwise one. For a text such as "1.20万元" (length 6) the span covers
                // indices 4 to 6.
                int start ;
                if (e.contains("万元")){
                    start = costTime.length() - 2;
                }else {
                    start = costTime.length() - 1;
                }
                costTime.setSpan(new AbsoluteSizeSpan(CommonUtils.spToPx(this,15)),start,costTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBusinessMoney.setText(costTime);
            }

        }
    }

    private void initTitle() {
        //获取传递的参数
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Defaults to 0 when the extra is absent, which selects own-record mode.
        userId = intent.getIntExtra("userId",0);

        // Own-record mode shows the title in mTitleText and an apply text on the title bar's right
        // side; colleague mode puts the title in the title view with only a back icon.
        if (userId == 0){
            //自己的出差记录
            mTitleText.setText(title);
            mTitleView.setTitleWithLeftIconAndRightText("",R.drawable.ic_back,"出差申请",this,this);
        }else {
            //同事的出差记录
            mTitleView.setTitleWithLeftIcon(title,R.drawable.ic_back,this);
        }

        // The apply button gets its listener in both modes.
        toApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // left_view and right_view come from the title view, which initTitle gave this activity as
        // listener; right_view and the toApply button both open the apply screen.
        switch (v.getId()){
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
            case R.id.toApply:
                //去出差申请页面
                Intent intent = new Intent(this,BusinessTravelApplyActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Holds the context only to resolve status colors in bindItem.
     */
    static class BtRecordAdapter extends BaseQuickAdapter<BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean, BaseViewHolder> {
        private Context context;

        public BtRecordAdapter(Context context,@Nullable List<BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean> data) {
             super(R.layout.item_bt_record, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean record) {
            bindItem(holder, record);
        }



        protected void bindItem(BaseViewHolder viewHolder, BusinessRecordModel.PersonalBusinessTripRecordVOSBean.BusinessTripRecordVOSBean record) {

            // Begin, end and create times must be numeric strings, since Long.parseLong throws on
            // anything else; the two range times are joined with " - ".
            viewHolder.setText(R.id.reason, record.getBusinessTripContent())
                    .setText(R.id.value_business_time, CommonUtils.formatMonthDayTime(Long.parseLong(record.getBeginTime()))
                            + " - " + CommonUtils.formatMonthDayTime(Long.parseLong(record.getEndTime())))
                    .setText(R.id.value_city, record.getDestination())
                    .setText(R.id.key_apply_city, "申请时间：" + CommonUtils.formatDateTimeCn(Long.parseLong(record.getCreateTime())));

            TextView statusView = viewHolder.getView(R.id.approve_status);
            // Statuses 1, 2 and 3 map to pending, approved and rejected, each with its own color
            // and border. Any other value only clears the text, leaving the view's earlier color
            // and background.
            switch (record.getBusinessTripStatus()) {
                case 1:
                    statusView.setText("待审批");
                    statusView.setTextColor(context.getResources().getColor(R.color.black_9));
                    statusView.setBackgroundResource(R.drawable.stroke_blank);
                    break;
                case 2:
                    statusView.setText("审批通过");
                    statusView.setTextColor(context.getResources().getColor(R.color.green_14));
                    statusView.setBackgroundResource(R.drawable.stroke_green_corner);
                    break;
                case 3:
                    statusView.setText("审批驳回");
                    statusView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                    statusView.setBackgroundResource(R.drawable.stroke_red);
                    break;
                default:
                    statusView.setText("");
            }

        }
    }




}

/*
 * Shows a paged, searchable and filterable list of business offers, fetched by POST and shown in a
 * pull-to-refresh RecyclerView. Every load goes through requestOfferList, which builds its
 * parameters from shared state (pageIndex, status id, time range and search text), and then
 * through applyOfferData, which either replaces or appends rows. The load type (0 first, 1
 * refresh, 2 load more) decides whether pageIndex is reset and whether the adapter is rebuilt. The
 * load types come from pull gestures, the filter dialog, search text changes, the clear button, a
 * list-change broadcast and a successful delete. Users without either offer permission see a
 * notice and no list.
 */
package com.valsario.jianyitong.ui.commercialOffer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.DeleteDialog;
import com.valsario.jianyitong.dialog.FilterStatusAndTimeDialog;
import com.valsario.jianyitong.model.CommercialOfferListModel;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.commercialOffer.detail.CommercialOfferActivity;
import com.valsario.jianyitong.ui.commercialOffer.edit.CommercialOfferEditActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.filter.CheckedFilterCollector;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Desc 报价列表页
 */
public class CommercialOfferListActivity extends BaseFragmentActivity {

    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.sfl_commercial_offer_list)
    SmartRefreshLayout sflCommercialOfferList;
    @BindView(R.id.rv_commercial_offer_list)
    RecyclerView rvCommercialOfferList;
    @BindView(R.id.edit_search)
    ContainsEmojiEditText editSearch;
    @BindView(R.id.iv_searchClean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_not_privilege)
    TextView tvNotPrivilege;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Rebuilt on every load of type 0 or 1 and only appended to on type 2, so it can be null until
     * the first successful response.
     */
    private CommercialOfferListAdapter offerAdapter;
    /**
     * 1-based page number sent as "pageIndex"; reset to 1 by reloadOfferList and increased by
     * loadMoreOffers.
     */
    private int pageIndex = 1;
    /**
     * Id of the first checked status in the filter; 0 means no "status" parameter is sent.
     */
    private int statusFilterId = 0;
    /**
     * While true, the start and end times are ignored and no time parameters are sent.
     */
    private boolean isAllTime = true;
    private long startTime = new Date().getTime(), endTime = new Date().getTime();
    /**
     * Checked status entries last confirmed in the filter dialog, handed back to it so its checks
     * survive reopening.
     */
    private List<FilterStatusBean.FilterChild> filterStatusList;
    /**
     * Kept so onDestroy can unregister the receiver created in initTitleAndReceiver.
     */
    private BroadcastReceiver changeReceiver;
    private FilterStatusAndTimeDialog filterDialog;
    private DeleteDialog deleteDialog;

    /**
     * The order matters: views must be bound before any of the init methods touch them, and the
     * initial load in initTitleAndReceiver reads editSearch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_offer_list);
        ButterKnife.bind(this);
        hideKeyboard();
        initTitleAndReceiver();
        initRefreshListeners();
        bindSearchListeners();
    }


    private void initTitleAndReceiver() {
        viewTitle.setAutoScroll(true);
        viewTitle.setRightButtonWidth(100);
        // Either of the two permission keys is enough; without them the no-privilege text is
        // shown.
        tvNotPrivilege.setVisibility(hasOfferPermission() ? View.GONE : View.VISIBLE);

        // Only users with permission get the right-hand icon that opens
        // CommercialOfferEditActivity to create a new offer.
        if (hasOfferPermission()) {
            viewTitle.setTitleWithIcons("报价", R.drawable.ic_back_blank, R.drawable.btn_new_offer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CommercialOfferListActivity.this, CommercialOfferEditActivity.class));
                }
            });

        } else {
            viewTitle.setTitleWithLeftIcon("报价", R.drawable.ic_back_blank, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        //注册列表变更广播
        changeReceiver = ReceiverUtil.registerReceiver("commercial_offer_list_change", this, new ReceiverUtil.ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast with this action reloads from page 1, using the current filter and
                // search text.
                if (intent.getAction().equals("commercial_offer_list_change")) {
                    reloadOfferList(1);
                }
            }
        });

        // The first load (type 0) runs only when the no-privilege notice is hidden; otherwise the
        // refresh layout, and so the whole list, is hidden.
        if (tvNotPrivilege.getVisibility() == View.GONE) {
            reloadOfferList(0);
        } else {
            sflCommercialOfferList.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the user has either the offer management key or the "all" variant.
     */
    private boolean hasOfferPermission() {
        return PermissionManager.checkPermission("company.business.offer.manage")
                || PermissionManager.checkPermission("company.business.offer.manage.all");
    }

    /**
     * desc: 初始化刷新控件状态监听
     */
    private void initRefreshListeners() {
        // A pull-down refresh restarts from page 1; a pull-up loads the next page.
        sflCommercialOfferList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadOfferList(1);
            }
        });
        sflCommercialOfferList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreOffers();
            }
        });
    }

    /**
     * @param page 加载类型：0 首次加载，1 刷新，2 加载更多
     */
    private void reloadOfferList(int page) {
        // Resetting pageIndex here means types 0 and 1 always ask for the first page, whatever was
        // loaded before.
        pageIndex = 1;
        requestOfferList(page);
    }

    /**
     * desc:加载更多
     */
    private void loadMoreOffers() {
        // The page number is raised before the request, so page 2 is asked for after one loaded
        // page of 20; a failed request lowers it again, and so does a failed first load, so the
        // next pull-up asks for page 1 while no list is shown.
        pageIndex += 1;
        requestOfferList(2);
    }

    /**
     * @param page 加载类型：0 首次加载，1 刷新，2 加载更多
     */
    private void requestOfferList(final int page) {
        // The request is tagged with the activity so it can be grouped with the activity's other
        // OkGo requests.
        PostRequest<CommercialOfferListModel> postRequest= OkGo.<CommercialOfferListModel>post(ApiUrls.businessOfferListUrl)
                .tag(this);
        // A status id of 0 ("全部") leaves the list unfiltered by status.
        if (statusFilterId != 0) {
            postRequest.params("status", statusFilterId);
        }
        // Time bounds are sent only when a range was picked; each bound is skipped when it is 0.
        if (!isAllTime) {
            if (startTime != 0) {
                postRequest.params("startTime", CommonUtils.formatTimeWithPattern(startTime,"yyy-MM-dd"));
            }
            if (endTime != 0) {
                postRequest.params("endTime", CommonUtils.formatTimeWithPattern(endTime,"yyy-MM-dd"));
            }
        }
        // Empty search text sends no "likeStr", so the server gets no keyword filter.
        if (!TextUtils.isEmpty(editSearch.getText().toString())) {
            postRequest.params("likeStr", editSearch.getText().toString());
        }

        // Pages hold 20 rows; for example, pageIndex 3 asks for rows 41 to 60.
        postRequest.params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .execute(new CustomJsonCallBack<CommercialOfferListModel>(this) {
                    @Override
                    public void showError(String message, String erType) {

                        // On failure a toast is shown, the refresh layout is finished and a
                        // load-more page number, or any while no list exists, is lowered again;
                        // list contents are left as they are.
                        showPromptToast(message);
                        RefreshHelper.finishFailed(sflCommercialOfferList, page);
                        if (page == 2 || offerAdapter == null) {
                            pageIndex -= 1;
                        }

                    }

                    @Override
                    public void onDataReceived(CommercialOfferListModel data) {
                        // The response is applied only while the RecyclerView field is non-null.
                        if (rvCommercialOfferList != null) {
                            // The response's page info and the load type are handed to
                            // RefreshHelper before the rows are applied, so the refresh layout's
                            // state follows the load that just finished.
                            RefreshHelper.finishLoadingByPage(sflCommercialOfferList, data.getPage(), page);
                            applyOfferData(page, data.getData());
                        }
                    }
                });
    }

    private void applyOfferData(int page, List<CommercialOfferListModel.DataBean> list) {
        // Types 0 and 1, or any load before an adapter exists, replace the whole list with a fresh
        // layout manager and adapter; otherwise rows are appended to the existing adapter.
        if (page == 0 || page == 1 || offerAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvCommercialOfferList.setLayoutManager(layoutManager);

            offerAdapter = new CommercialOfferListAdapter(list);

            rvCommercialOfferList.setAdapter(offerAdapter);
            rvCommercialOfferList.setNestedScrollingEnabled(false);

        } else {
            // offerAdapter was created by an earlier load.
            offerAdapter.addData(list);
        }
        // The empty view is driven by the adapter's item count after the update, so an appended
        // empty page does not show it while earlier rows remain.
        if (offerAdapter.getItemCount() > 0) {
            loadEmptyLayout.setVisibility(View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the soft keyboard only when some view has focus, since the window token comes from the
     * focused view.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * One handler for both clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_filter, R.id.iv_searchClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                showStatusFilterDialog();
                break;
            case R.id.iv_searchClean:
                // Clearing the text also triggers the search text stream, and the explicit type 1
                // reload here adds a further request.
                editSearch.setText("");
                reloadOfferList(1);
                break;
        }
    }

    /**
     * Builds a single "状态" group whose children have ids 0 to 3, matching the status codes sent to
     * the server, with "全部" checked by default.
     */
    private void showStatusFilterDialog() {

        List<FilterStatusBean> childList = new ArrayList<>();
        FilterStatusBean timeBean = new FilterStatusBean();
        timeBean.setName("状态");
        List<FilterStatusBean.FilterChild> childList2 = new ArrayList<>();
        childList.add(timeBean);
        timeBean.setChildList(childList2);
        childList2.add(timeBean.new FilterChild(0, "全部", true));
        childList2.add(timeBean.new FilterChild(1, "待采购", false));
        childList2.add(timeBean.new FilterChild(2, "已采购", false));
        childList2.add(timeBean.new FilterChild(3, "洽商中", false));
        // The dialog is created once and reused; its confirm callback goes to onFilterConfirmed.
        if (filterDialog == null) {
            filterDialog = new FilterStatusAndTimeDialog(this, childList, (list, isAllTime,
                    startTime, endTime) -> CommercialOfferListActivity.this.onFilterConfirmed(list, isAllTime, startTime, endTime));
            // On first creation the default checks (only "全部", id 0) are collected so the dialog
            // starts from them.
            filterStatusList = CheckedFilterCollector.create().getCheckedChildren(childList);

            // Each time it opens, the dialog is given the last confirmed time range and checked
            // statuses, so earlier choices are shown again.
            filterDialog.restoreState(isAllTime, this.startTime, this.endTime);
            filterDialog.setCheckedChildren(filterStatusList);
            filterDialog.show();
        } else {
            filterDialog.restoreState(isAllTime, this.startTime, this.endTime);
            filterDialog.setCheckedChildren(filterStatusList);
            filterDialog.show();
        }
    }

    /**
     * Stores the dialog's checked statuses and time range, then reloads from page 1 with them.
     */
    private void onFilterConfirmed(List<FilterStatusBean.FilterChild> filterStatusList, boolean isAllTime, long start, long end) {
        this.filterStatusList = new ArrayList<>();
        this.filterStatusList = filterStatusList;
        this.isAllTime = isAllTime;
        this.startTime = start;
        this.endTime = end;
        // Only the first checked status is sent; for example checking "已采购" (id 2) gives
        // statusFilterId 2.
        statusFilterId = getFirstStatusId(filterStatusList);
        reloadOfferList(1);
    }

    /**
     * desc:获取第一个选中的id
     */
    private int getFirstStatusId(List<FilterStatusBean.FilterChild> checkedFilterList) {
        // Starts at 0, so an empty list yields 0 and the status filter is dropped.
        int index = 0;
        // The loop exits after its first pass, returning the first element's id; [3, 1] gives 3.
        for (FilterStatusBean.FilterChild filterChild : checkedFilterList) {
            index = filterChild.getId();
            break;
        }
        return index;
    }

    /**
     * desc:绑定报价单重用的Adapter
     */
    class CommercialOfferListAdapter extends BaseQuickAdapter {

        /**
         * Uses item_commercial_offer_list as the layout for every row and starts with the rows
         * from one response.
         */
        public CommercialOfferListAdapter(final List<CommercialOfferListModel.DataBean>
                                           dataBeanList) {
            super(R.layout.item_commercial_offer_list, dataBeanList);
        }

        /**
         * The raw BaseQuickAdapter passes items as Object, so each is cast to DataBean before
         * binding.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindOfferItem(helper, (CommercialOfferListModel.DataBean) item);
        }

        /**
         * desc:绑定报价单Item
         */
        @SuppressLint("SetTextI18n")
        protected void bindOfferItem(BaseViewHolder helper, final CommercialOfferListModel
                .DataBean item) {
            // Fills every text field of the row; the status label's text, color and border all
            // come from the same status code so they stay consistent.
            helper.setText(R.id.tv_quotation_number, "单号  " + item.getBusinessOfferNumber())
                    .setText(R.id.tv_affer_date, CommonUtils.formatTimeWithPattern(item.getCreateTime
                            (),"yyyy年MM月dd日"))
                    .setText(R.id.tv_quotation_item, item.getProjectName())
                    .setText(R.id.tv_quotation_client, item.getCustomerName())
                    .setText(R.id.tv_quotation_address, item.getCustomerAddress())
                    .setText(R.id.tv_quotation_contact, item.getContactName())
                    .setText(R.id.tv_quote_phone, item.getContactMobile())
                    .setText(R.id.tv_quoter, item.getCreateUserName())
                    .setText(R.id.tv_quotation_amount, CommonUtils.formatGroupedAmountOpt(item
                            .getIncludingTaxPrice()))
                    .setText(R.id.tv_negotiation_status, getStatusText(item.getBusinessOfferStatus()))
                    .setTextColor(R.id.tv_negotiation_status, getStatusColor(item.getBusinessOfferStatus ()))
                    .setBackgroundRes(R.id.tv_negotiation_status, getStatusBackground(item.getBusinessOfferStatus()));

            // Opens the dialer with the contact number filled in instead of placing the call.
            helper.setOnClickListener(R.id.layout_phone, new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + item.getContactMobile()));
                    startActivity(intent);
                }
            });
            // Tapping the row opens the offer detail page, passing the offer id as
            // "businessOfferId".
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CommercialOfferListActivity.this, CommercialOfferActivity
                            .class).putExtra("businessOfferId", item.getBusinessOfferId()));

                }
            });


            // The delete long-press is attached only to offers with status 3 that were created by
            // the logged-in user.
            if (item.getBusinessOfferStatus() == 3 && getLoginInfo().getmUserInfo().getUserId() == item.getCreateUserId()) {
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dialog is stored in the shared field so the request callbacks can
                        // report back to it.
                        deleteDialog = new DeleteDialog(mContext, new DeleteDialog.DeleteCallback() {
                            @Override
                            public void onConfirm() {
                                // Posts the offer id to the delete URL; the callback is tied to
                                // the activity.
                                PostRequest<CommercialOfferListModel> postRequest= OkGo.<CommercialOfferListModel>post(ApiUrls.deleteBusinessOfferUrl)
                                        .tag(this);
                                postRequest.params("businessOfferId", item.getBusinessOfferId())
                                        .execute(new CustomJsonCallBack<CommercialOfferListModel>( CommercialOfferListActivity.this) {
                                            @Override
                                            public void showError(String message, String erType) {
                                                // On failure the dialog is told, and the list is
                                                // left unchanged.
                                                deleteDialog.showDeleteFailed();
                                            }


                                            @Override
                                            public void onDataReceived(CommercialOfferListModel data) {
                                                // On success the dialog is closed and the list
                                                // reloads from page 1, so the deleted offer drops
                                                // out.
                                                deleteDialog.showSuccess();
                                                reloadOfferList(1);
                                            }
                                        });
                            }
                        });
                        deleteDialog.show();

                        return true;
                    }
                });
            } else {
                helper.itemView.setOnLongClickListener(null);
            }
        }

        /**
         * desc:获取状态文本
         */
        private String getStatusText(int status) {
            // Codes 1 and 2 have their own labels; 3 and any other value show "洽商中".
            switch (status) {
                case 1:
                    return "待采购";
                case 2:
                    return "已采购";
                default:
                    return "洽商中";
            }
        }

        /**
         * desc:获取状态色值
         */
        private int getStatusColor(int status) {
            // Uses the same mapping as getStatusText: 1 gray, 2 green, everything else the warning
            // color.
            switch (status) {
                case 1:
                    return ContextCompat.getColor(CommercialOfferListActivity.this, R.color
                            .gray_105);
                case 2:
                    return ContextCompat.getColor(CommercialOfferListActivity.this, R.color
                            .green_14);
                default:
                    return ContextCompat.getColor(CommercialOfferListActivity.this, R.color
                            .approve_status_warning);
            }
        }

        /**
         * desc:获取背景
         */
        private int getStatusBackground(int status) {
            // Matches the text and color mapping, giving gray, green or red rounded borders.
            switch (status) {
                case 1:
                    return R.drawable.stroke_gray_radius2;
                case 2:
                    return R.drawable.stroke_green_radius2;
                default:
                    return R.drawable.stroke_red_radius2;
            }
        }

    }

    private void bindSearchListeners() {
        // 文本输入和获焦的组合事件
        Observable.combineLatest(RxTextView.textChanges(editSearch), RxView
                .focusChanges(editSearch), new BiFunction<CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, Boolean focusChanged) {
                // True only while the box has text and the second stream's value is true, so the
                // clear icon shows only when both hold.
                return !TextUtils.isEmpty(charSequence) && focusChanged;
            }
        })
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Shows the clear icon only when the combined value is true.
                        ivSearchClean.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                    }
                });

        // 输入事件 (600ms)
        RxTextView.textChanges(editSearch).skipInitialValue()
                .debounce(600,
                        TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {

                    // Each emitted text value empties the current rows first, then loads page 1
                    // with the new text as "likeStr".
                    @Override
                    public void onNext(CharSequence aVoid) {
                        // 清空数据
                        clearListData();
                        // 重新加载
                        reloadOfferList(1);
                    }
                });
    }

    /**
     * Clears the adapter's data list in place and redraws it; does nothing before the first
     * adapter exists.
     */
    private void clearListData() {
        if (offerAdapter != null && offerAdapter.getData() != null) {
            offerAdapter.getData().clear();
            offerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the list-change receiver registered in initTitleAndReceiver.
        unregisterReceiver(changeReceiver);
    }
}

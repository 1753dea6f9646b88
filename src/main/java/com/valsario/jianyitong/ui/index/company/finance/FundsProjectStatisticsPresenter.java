/*
 * Shows payment statistics for one project: a two-slice pie summary, a paged list of payment
 * applications and a paged per-person allocation list. start() registers a broadcast receiver,
 * wires the search box and fires the three initial requests behind one loading dialog. Each
 * request callback ends its refresh layout's loading state and either rebuilds or extends its
 * adapter. Filter and date-range selections, stored in fields, only change the application list. A
 * shared dismissCount closes the dialog once all three requests have reported back. destroy() must
 * follow start() so the receiver registered there is released.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.FilterContract;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.EngineeringProjectStatistics;
import com.valsario.jianyitong.model.ProjectPaymentDetail;
import com.valsario.jianyitong.model.ProjectPaymentPersonDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.index.company.CompanyForMoneyActivity;
import com.valsario.jianyitong.ui.index.company.finance.fragment.FundsProjectStatisticsFragment;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter behind a FilterContract view and two FundsProjectStatisticsFragment pages, one for
 * application details and one for per-person totals. Every method starts with a PatchProxy guard:
 * when PatchProxy.isSupport returns true, the call is dispatched through PatchProxy and the body
 * below is skipped.
 */
public class FundsProjectStatisticsPresenter implements FilterContract.FilterPresenter {
    /**
     * Binds one payment application per row: applicant name, application date, formatted amount,
     * batch, status label and avatar. It is static, so it needs no presenter instance and reads
     * only its item and the inherited mContext.
     */
    static class ManagerDetailAdapter extends BaseQuickAdapter<ProjectPaymentDetail.DataBean, BaseViewHolder> {
        /**
         * Each nested type declares its own redirect field, and the guards inside this adapter
         * read this one rather than the presenter's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public ManagerDetailAdapter(@Nullable List<ProjectPaymentDetail.DataBean> data) {
            super(R.layout.item_es_status, data);
        }

        /**
         * Turns the status codes that parseProcessingStatus produces back into the same three
         * labels the filter dialog offers. For example, code 3 gives the third dialog label, which
         * parseProcessingStatus maps back to 3. Any other code, including 0, gives an empty string
         * and leaves the status view blank.
         */
        private String statusText(int projectState) {
            String statusStr = "";
            switch (projectState) {
                case 2:
                    statusStr = "\u5f85\u62e8\u6b3e";
                    break;
                case 3:
                    statusStr = "\u5f85\u6536\u6b3e";
                    break;
                case 4:
                    statusStr = "\u5df2\u6536\u6b3e";
                    break;
            }
            return statusStr;
        }

        /**
         * Rows after the first get a 12dp top gap. Row views are recycled, so the first-row branch
         * must reset the margin to 0 explicitly, or a view reused from a later position would keep
         * its 12dp.
         */
        private void setItemMargin(BaseViewHolder helper) {
            if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, 6766, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper}, this, changeQuickRedirect, false, 6766, new Class[]{BaseViewHolder.class}, Void.TYPE);
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        /**
         * Fills one application row. The margin is set first, then the chained setText calls, then
         * the avatar.
         */
        @Override
        protected void convert(BaseViewHolder helper, ProjectPaymentDetail.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6765, new Class[]{BaseViewHolder.class, ProjectPaymentDetail.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6765, new Class[]{BaseViewHolder.class, ProjectPaymentDetail.DataBean.class}, Void.TYPE);
                return;
            }
            setItemMargin(helper);
            // substring(0, 10) keeps only the leading ten characters of the application date and
            // requires at least ten, or it throws. The amount is first formatted to two decimals,
            // then passed to formatMoneyAmount.
            helper.setText(R.id.projectName, item.getUserName()).setText(R.id.date, item.getDateOfApplication().substring(0, 10)).setText(R.id.money, CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(item.getApplicationAmount()))).setText(R.id.batch, item.getBatch()).setText(R.id.status, statusText(item.getProcessingStatus()));
            // The same default avatar is used as both placeholder and error image, so a missing or
            // failed picture URL still shows an avatar.
            GlideImageLoader.loadWithPlaceholderAndError(this.mContext, (ImageView) helper.getView(R.id.imgIcon), item.getPicUrl(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        }
    }

    /**
     * Binds one person per row with a two-slice pie of amount still to be allocated against amount
     * allocated. It is an inner class, so it can only be built from a presenter instance, as
     * applyPersonList does.
     */
    class ManagerPersonAdapter extends BaseQuickAdapter<ProjectPaymentPersonDetail.DataBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ManagerPersonAdapter(@Nullable List<ProjectPaymentPersonDetail.DataBean> data) {
            super(R.layout.item_es_statistics_chart, data);
        }

        /**
         * Same first-row rule as the detail adapter: position 0 gets no top margin, every other
         * row gets 12dp, and both branches set the value because holders are recycled.
         */
        private void setItemMargin(BaseViewHolder helper) {
            if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, 6769, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper}, this, changeQuickRedirect, false, 6769, new Class[]{BaseViewHolder.class}, Void.TYPE);
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.parent).getLayoutParams();
            if (helper.getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 12.0F), 0, 0);
            }
        }

        /**
         * Builds the row's chart from scratch on every bind, so a recycled view never keeps slices
         * from its previous item.
         */
        @Override
        protected void convert(BaseViewHolder helper, ProjectPaymentPersonDetail.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 6768, new Class[]{BaseViewHolder.class, ProjectPaymentPersonDetail.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 6768, new Class[]{BaseViewHolder.class, ProjectPaymentPersonDetail.DataBean.class}, Void.TYPE);
                return;
            }
            setItemMargin(helper);
            helper.setText(R.id.projectName, item.getUserName());
            List<SmartMultiplePartPieChart.PieEntry2> entries = new ArrayList<>();
            // The percentages come from the helper, built from the to-be-allocated value first and
            // the allocated value second. Slice order follows that order, and the percentage count
            // here is 3.
            ChatPercentageHelper chatPercentageHelper = new ChatPercentageHelper.Builder().setPercentageCount(3).setFirstValue(item.getAmountToBeAllocated()).setSecondValue(item.getAmountAllocated()).build();
            // Each slice's top text is the formatted amount with the currency suffix; its bottom
            // text is a label, a count with "0" as the fallback value, and a unit.
            String firstTopText = CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(item.getAmountToBeAllocated())) + "\u5143";
            String firstBottomText = "\u5f85\u62e8\u6b3e " + CommonUtils.firstNonEmpty(item.getWaitPayment(), "0") + " \u7b14";
            String secondTopText = CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(item.getAmountAllocated())) + "\u5143";
            String secondBottomText = "\u5df2\u62e8\u6b3e " + CommonUtils.firstNonEmpty(item.getAmountAllocatedNum(), "0") + " \u7b14";
            entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FEE540"), chatPercentageHelper.getFirstPercent(), firstTopText, firstBottomText));
            entries.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#04CF97"), chatPercentageHelper.getSecondPercent(), secondTopText, secondBottomText));
            ((SmartMultiplePartPieChart) helper.getView(R.id.mMultiplePartPieChart)).setData(entries);
            GlideImageLoader.loadWithPlaceholderAndError(this.mContext, (ImageView) helper.getView(R.id.imgType), item.getPicUrl(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lower and upper amount bounds come from the filter dialog's confirm callback and are sent
     * with the detail request only when not blank.
     */
    public String maxAmount;
    public String minAmount;
    private Context context;
    /**
     * Page number of the application list. It starts at 1, is reset to 1 before every full reload,
     * and is incremented just before a next-page request.
     */
    private int detailPageIndex = 1;
    private FilterDialog filterDialog;
    private ManagerDetailAdapter detailAdapter;
    private LoadingDialog loadingDialog;
    private FundsProjectStatisticsFragment detailFragment;
    private ManagerPersonAdapter personAdapter;
    private FundsProjectStatisticsFragment personFragment;
    /**
     * Counts request callbacks since the last showLoading. Successes and errors both add one.
     */
    private int dismissCount;
    /**
     * A null start and end time mean all time, and the parameters are then left off the request.
     */
    private String startTime;
    private String endTime;
    private OptionDialog optionDialog;
    private int personPageIndex = 1;
    /**
     * 0 means no status filter, so the processingStatus parameter is omitted. Otherwise it holds
     * 2, 3 or 4 from parseProcessingStatus.
     */
    private int processingStatus;
    /**
     * Read once from the launching intent; a missing extra leaves 0, which is still sent with
     * every request.
     */
    private int projectId;
    /**
     * Applicant-name filter from the filter dialog. Only the application list uses it; the person
     * list reads the search box instead.
     */
    private String userName;
    private FilterContract.FilterView view;
    /**
     * Rebuilds all three sections when the project appropriation broadcast arrives. It is
     * registered in start() and unregistered in destroy().
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 6747, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 6747, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Both page indexes go back to 1 so the type-0 requests below fetch the first page and
            // replace the adapters instead of appending.
            FundsProjectStatisticsPresenter.this.detailPageIndex = 1;
            FundsProjectStatisticsPresenter.this.personPageIndex = 1;
            // These reloads also increment dismissCount, but the dialog is normally gone by then,
            // so the check in dismissLoading has no effect.
            FundsProjectStatisticsPresenter.this.requestStatistics(0, false);
            FundsProjectStatisticsPresenter.this.requestDetailList(0, false);
            FundsProjectStatisticsPresenter.this.requestPersonList(0, false);
        }
    };

    /**
     * Only stores the collaborators; no request is sent until start() is called.
     */
    public FundsProjectStatisticsPresenter(FilterContract.FilterView view, Context context, FundsProjectStatisticsFragment detailFragment, FundsProjectStatisticsFragment personFragment, Intent intent) {
        this.context = context;
        this.view = view;
        this.detailFragment = detailFragment;
        this.personFragment = personFragment;
        this.projectId = intent.getIntExtra("projectId", 0);
    }

    /**
     * Shows a page of applications. Type 2, when an adapter already exists, appends to it; any
     * other type, or the first call, builds a new adapter and binds it to the detail fragment.
     */
    private void applyDetailList(int type, List<ProjectPaymentDetail.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, 6736, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, 6736, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The null check keeps an append that arrives before any first load from dereferencing a
        // missing adapter; that page is shown as a fresh list instead.
        if (type != 2 || this.detailAdapter == null) {
            this.detailAdapter = new ManagerDetailAdapter(data);
            this.detailFragment.bindAdapter(this.detailAdapter);
            // A tap opens CompanyForMoneyActivity with the item's paymentId and its project name
            // as the title.
            this.detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6763, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6763, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The listener reads from the presenter's current detailAdapter field, which
                    // at this point is the adapter it was attached to.
                    ProjectPaymentDetail.DataBean bean = FundsProjectStatisticsPresenter.this.detailAdapter.getItem(position);
                    Intent intent = new Intent(FundsProjectStatisticsPresenter.this.context, CompanyForMoneyActivity.class);
                    intent.putExtra("paymentId", bean.getPaymentId());
                    intent.putExtra("title", bean.getProjectName());
                    FundsProjectStatisticsPresenter.this.context.startActivity(intent);
                }
            });
            // 8 and 0 are View.GONE and View.VISIBLE, so the empty layout shows only when the
            // fresh list has no rows. Appends never change it.
            this.detailFragment.loadEmptyLayout.setVisibility(this.detailAdapter.getData().size() > 0 ? 8 : 0);
            return;
        }
        this.detailAdapter.addData(data);
    }

    /**
     * Same replace-or-append rule as applyDetailList, for the per-person page.
     */
    private void applyPersonList(int type, List<ProjectPaymentPersonDetail.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, 6737, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, 6737, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (type != 2 || this.personAdapter == null) {
            this.personAdapter = new ManagerPersonAdapter(data);
            this.personFragment.bindAdapter(this.personAdapter);
            // A tap opens PersonAppropriationListActivity with the project id and the tapped
            // person's userId among its extras.
            this.personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6764, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6764, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ProjectPaymentPersonDetail.DataBean bean = FundsProjectStatisticsPresenter.this.personAdapter.getItem(position);
                    Intent intent = new Intent(FundsProjectStatisticsPresenter.this.context, PersonAppropriationListActivity.class);
                    intent.putExtra("projectId", FundsProjectStatisticsPresenter.this.projectId);
                    intent.putExtra("projectName", FundsProjectStatisticsPresenter.this.view.getSortOrder());
                    intent.putExtra("userId", bean.getUserId());
                    FundsProjectStatisticsPresenter.this.context.startActivity(intent);
                }
            });
            // Empty layout visibility is decided only when the list is rebuilt, using the same
            // GONE/VISIBLE values.
            this.personFragment.loadEmptyLayout.setVisibility(this.personAdapter.getData().size() > 0 ? 8 : 0);
            return;
        }
        this.personAdapter.addData(data);
    }

    // The loading dialog closes once all three initial requests have finished, or on the first error.
    private void dismissLoading(boolean error) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(error)}, this, changeQuickRedirect, false, 6733, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(error)}, this, changeQuickRedirect, false, 6733, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Three successes close the dialog, for example statistics 1, detail 2, person 3. If the
        // detail request fails instead, the count is 2 but error is true, so the dialog closes at
        // once.
        this.dismissCount++;
        // The isShowing check keeps a later callback from dismissing a dialog twice after an error
        // has already closed it.
        if (this.loadingDialog != null && this.loadingDialog.isShowing() && (this.dismissCount == 3 || error)) {
            this.loadingDialog.dismiss();
        }
    }

    // Maps the filter label to the server's processing status code (0 = all).
    private int parseProcessingStatus(String statusStr) {
        if (PatchProxy.isSupport(new Object[]{statusStr}, this, changeQuickRedirect, false, 6729, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{statusStr}, this, changeQuickRedirect, false, 6729, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int status = 0;
        // statusStr must not be null. A label outside the three matched ones leaves 0, so the
        // detail request sends no status filter at all.
        if (!statusStr.equals("\u5168\u90e8")) {
            if (statusStr.equals("\u5f85\u62e8\u6b3e")) {
                status = 2;
            } else if (statusStr.equals("\u5f85\u6536\u6b3e")) {
                status = 3;
            } else if (statusStr.equals("\u5df2\u6536\u6b3e")) {
                status = 4;
            }
        }
        return status;
    }

    /**
     * Listens for the project appropriation action on the presenter's context. Every registration
     * here needs the unregister in destroy().
     */
    private void registerReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6728, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6728, null, Void.TYPE);
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.ProjectAppropriation");
        this.context.registerReceiver(this.statusReceiver, intentFilter);
    }

    /**
     * Filter or date changes reload only the application list, from page 1 and with tag true; the
     * other two requests use false.
     */
    private void reloadDetailList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6731, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6731, null, Void.TYPE);
            return;
        }
        this.detailPageIndex = 1;
        requestDetailList(0, true);
    }

    /**
     * Posts the application list query for detailPageIndex. Type is passed through to
     * RefreshHelper and applyDetailList: 0 replaces the list and 2 appends.
     */
    private void requestDetailList(final int type, Object tag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6735, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6735, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The page size is fixed at 20, and the project id and page number are always sent.
        PostRequest request = ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.companyProjectPaymentDetailsUrl).params("projectId", this.projectId)).params("pageIndex", this.detailPageIndex)).params("pageSize", 20));
        // Each filter is added only when set, so a cleared filter drops the parameter rather than
        // sending an empty value. The start key is spelled starTime, as written.
        if (CommonUtils.isNotBlank(this.startTime)) {
            request.params("starTime", this.startTime);
        }
        if (CommonUtils.isNotBlank(this.endTime)) {
            request.params("endTime", this.endTime);
        }
        if (CommonUtils.isNotBlank(this.minAmount)) {
            request.params("minAmount", this.minAmount);
        }
        if (CommonUtils.isNotBlank(this.maxAmount)) {
            request.params("maxAmount", this.maxAmount);
        }
        if (CommonUtils.isNotBlank(this.userName)) {
            request.params("userName", this.userName);
        }
        // 0 stands for all statuses and is never sent.
        if (this.processingStatus != 0) {
            request.params("processingStatus", this.processingStatus);
        }
        // The tag goes to the CustomJsonCallBack constructor, which is where it is used; these
        // callbacks never read it.
        request.execute(new CustomJsonCallBack<ProjectPaymentDetail>(this.context, tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleData(ProjectPaymentDetail detail) {
                if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6760, new Class[]{ProjectPaymentDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6760, new Class[]{ProjectPaymentDetail.class}, Void.TYPE);
                    return;
                }
                // The loading state ends before the adapter changes, with the server's page info
                // and the request type passed through.
                RefreshHelper.finishLoadingByPage(FundsProjectStatisticsPresenter.this.detailFragment.mSmartRefreshLayout, detail.getPage(), type);
                FundsProjectStatisticsPresenter.this.applyDetailList(type, detail.getData());
                FundsProjectStatisticsPresenter.this.dismissLoading(false);
            }

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6761, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6761, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure the layout is finished without page info, the loading dialog is
                // closed through the error path, and the message is shown as a toast.
                // A failed next page rolls detailPageIndex back so a retry asks for it again.
                if (type == 2) {
                    FundsProjectStatisticsPresenter.this.detailPageIndex--;
                }
                RefreshHelper.finishLoading(FundsProjectStatisticsPresenter.this.detailFragment.mSmartRefreshLayout, type);
                FundsProjectStatisticsPresenter.this.dismissLoading(true);
                CommonUtils.showWarningToast(FundsProjectStatisticsPresenter.this.context, errorMsg);
            }

            @Override
            public void onDataReceived(ProjectPaymentDetail data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6762, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6762, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleData(data);
                }
            }
        });
    }

    /**
     * Posts the per-person query for personPageIndex, filtered by the text currently in the view's
     * search box rather than any stored field.
     */
    private void requestPersonList(final int type, Object tag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6738, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6738, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        PostRequest request = ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.companyProjectPaymentPersonnelDetailsUrl).params("projectId", this.projectId)).params("pageIndex", this.personPageIndex)).params("pageSize", 20));
        // Read at request time, so the debounce observer and the IME search action both send
        // whatever the box holds at that moment.
        String searchKey = this.view.getSearchEdit().getText().toString();
        if (CommonUtils.isNotBlank(searchKey)) {
            request.params("userName", searchKey);
        }
        request.execute(new CustomJsonCallBack<ProjectPaymentPersonDetail>(this.context, tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleData(ProjectPaymentPersonDetail detail) {
                if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6748, new Class[]{ProjectPaymentPersonDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6748, new Class[]{ProjectPaymentPersonDetail.class}, Void.TYPE);
                    return;
                }
                // Same flow as the detail callback, using the person fragment's refresh layout and
                // applyPersonList.
                RefreshHelper.finishLoadingByPage(FundsProjectStatisticsPresenter.this.personFragment.mSmartRefreshLayout, detail.getPage(), type);
                FundsProjectStatisticsPresenter.this.applyPersonList(type, detail.getData());
                FundsProjectStatisticsPresenter.this.dismissLoading(false);
            }

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6749, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6749, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Mirrors the detail error path, rolling personPageIndex back the same way.
                if (type == 2) {
                    FundsProjectStatisticsPresenter.this.personPageIndex--;
                }
                RefreshHelper.finishLoading(FundsProjectStatisticsPresenter.this.personFragment.mSmartRefreshLayout, type);
                FundsProjectStatisticsPresenter.this.dismissLoading(true);
                CommonUtils.showWarningToast(FundsProjectStatisticsPresenter.this.context, errorMsg);
            }

            @Override
            public void onDataReceived(ProjectPaymentPersonDetail data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6750, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6750, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleData(data);
                }
            }
        });
    }

    /**
     * Fetches the pie summary for the project. Only projectId is sent, so time, amount, status and
     * name filters never change this chart.
     */
    private void requestStatistics(final int type, Object tag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6734, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), tag}, this, changeQuickRedirect, false, 6734, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.fundStatusStatisticsUrl).params("projectId", this.projectId)).execute(new CustomJsonCallBack<EngineeringProjectStatistics>(this.context, tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleData(EngineeringProjectStatistics statistics) {
                if (PatchProxy.isSupport(new Object[]{statistics}, this, changeQuickRedirect, false, 6757, new Class[]{EngineeringProjectStatistics.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{statistics}, this, changeQuickRedirect, false, 6757, new Class[]{EngineeringProjectStatistics.class}, Void.TYPE);
                    return;
                }
                // Ends loading on the view's own refresh layout, not on either fragment's.
                RefreshHelper.finishLoadingByPage(FundsProjectStatisticsPresenter.this.view.getRefreshLayout(), statistics.getPage(), type);
                List<SmartMultiplePartPieChart.PieEntry2> list = new ArrayList<>();
                EngineeringProjectStatistics.FundStatusStatisticsBean fundStatusStatistics = statistics.getFundStatusStatistics();
                // Both the pending-funding and allocated beans are read without null checks, so
                // the response must carry both.
                EngineeringProjectStatistics.FundStatusStatisticsBean.PendingFundingBean pendingFunding = fundStatusStatistics.getPendingFunding();
                EngineeringProjectStatistics.FundStatusStatisticsBean.AllocatedBean allocated = fundStatusStatistics.getAllocated();
                // Pending funding is the first value and allocated money the second, so the first
                // slice is pending. The percentage count here is 2, where the person rows use 3.
                ChatPercentageHelper chatPercentageHelper = new ChatPercentageHelper.Builder().setPercentageCount(2).setFirstValue(pendingFunding.getMoney()).setSecondValue(allocated.getMoney()).build();
                String firstTopText = CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(pendingFunding.getMoney())) + "\u5143";
                StringBuilder sb = new StringBuilder();
                sb.append("\u5f85\u62e8\u6b3e ");
                sb.append(CommonUtils.firstNonEmpty(pendingFunding.getMoneyNum(), "0"));
                sb.append(" \u7b14");
                String firstBottomText = sb.toString();
                String secondTopText = CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(allocated.getMoney())) + "\u5143";
                StringBuilder sb2 = new StringBuilder();
                sb2.append("\u5df2\u62e8\u6b3e ");
                sb2.append(CommonUtils.firstNonEmpty(allocated.getMoneyNum(), "0"));
                sb2.append(" \u7b14");
                list.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FEE540"), chatPercentageHelper.getFirstPercent(), firstTopText, firstBottomText));
                list.add(new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#04CF97"), chatPercentageHelper.getSecondPercent(), secondTopText, sb2.toString()));
                // The view gets a two-entry list: the pending slice first, then the allocated
                // slice.
                FundsProjectStatisticsPresenter.this.view.showChartData(list);
                FundsProjectStatisticsPresenter.this.dismissLoading(false);
            }

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6758, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 6758, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                RefreshHelper.finishLoading(FundsProjectStatisticsPresenter.this.view.getRefreshLayout(), type);
                FundsProjectStatisticsPresenter.this.dismissLoading(true);
                CommonUtils.showWarningToast(FundsProjectStatisticsPresenter.this.context, errorMsg);
            }

            // After the base reload handling, the same request is issued again with its original
            // type and tag.
            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6756, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6756, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                FundsProjectStatisticsPresenter.this.requestStatistics(type, tag);
            }

            @Override
            public void onDataReceived(EngineeringProjectStatistics data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6759, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6759, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleData(data);
                }
            }
        });
    }

    /**
     * Resetting dismissCount here, before any request goes out, keeps late callbacks from an
     * earlier round from counting toward this one. A new dialog is created on every call.
     */
    private void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6732, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6732, null, Void.TYPE);
            return;
        }
        this.dismissCount = 0;
        this.loadingDialog = new LoadingDialog(this.context);
        this.loadingDialog.show();
    }

    /**
     * Unregisters the receiver that start() registered, so start() must have run first;
     * unregistering a receiver that was never registered throws.
     */
    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6723, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6723, null, Void.TYPE);
        } else {
            this.context.unregisterReceiver(this.statusReceiver);
        }
    }

    /**
     * Opens the filter dialog, building it on the first call and reusing the same instance
     * afterwards.
     */
    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6727, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6727, null, Void.TYPE);
            return;
        }
        if (this.filterDialog == null) {
            // The four labels are in the order parseProcessingStatus checks: the first maps to 0
            // and the rest to 2, 3 and 4.
            this.filterDialog = new FilterDialog(this.context, true, true, true, Arrays.asList(new String[]{"\u5168\u90e8", "\u5f85\u62e8\u6b3e", "\u5f85\u6536\u6b3e", "\u5df2\u6536\u6b3e"}));
            this.filterDialog.setHint("\u8bf7\u8f93\u5165\u7533\u8bf7\u4eba\u59d3\u540d");
            this.filterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(int index, String processingState, String userName, String minAmount, String maxAmount) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index), processingState, userName, minAmount, maxAmount}, this, changeQuickRedirect, false, 6754, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), processingState, userName, minAmount, maxAmount}, this, changeQuickRedirect, false, 6754, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // All four filter values are stored before the reload, because
                    // requestDetailList reads them from the fields.
                    FundsProjectStatisticsPresenter.this.processingStatus = FundsProjectStatisticsPresenter.this.parseProcessingStatus(processingState);
                    FundsProjectStatisticsPresenter.this.userName = userName;
                    FundsProjectStatisticsPresenter.this.minAmount = minAmount;
                    FundsProjectStatisticsPresenter.this.maxAmount = maxAmount;
                    FundsProjectStatisticsPresenter.this.reloadDetailList();
                }
            });
        }
        this.filterDialog.show();
    }

    /**
     * Resets both pages and reloads all three sections: the statistics with type 1, and both lists
     * with type 0 so they are replaced.
     */
    @Override
    public void onLoadMoreAgain(RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 6724, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 6724, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        this.detailPageIndex = 1;
        this.personPageIndex = 1;
        requestStatistics(1, false);
        requestDetailList(0, false);
        requestPersonList(0, false);
    }

    /**
     * Increments detailPageIndex and asks for the next application page with type 2, so
     * applyDetailList appends.
     */
    @Override
    public void onRefreshAgain(RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 6725, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 6725, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        this.detailPageIndex++;
        requestDetailList(2, false);
    }

    /**
     * Increments personPageIndex and asks for the next person page with type 2, so applyPersonList
     * appends.
     */
    @Override
    public void onRefreshData(RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 6726, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 6726, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        this.personPageIndex++;
        requestPersonList(2, false);
    }

    /**
     * Opens the date-range dialog, created once and reused. Confirming updates the time label and
     * reloads the application list.
     */
    @Override
    public void onReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6730, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6730, null, Void.TYPE);
            return;
        }
        if (this.optionDialog == null) {
            this.optionDialog = new OptionDialog(this.context, new OptionDialog.ConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm(boolean isAllTime, String startDate, String endDate) {
                    if (PatchProxy.isSupport(new Object[]{new Boolean(isAllTime), startDate, endDate}, this, changeQuickRedirect, false, 6755, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isAllTime), startDate, endDate}, this, changeQuickRedirect, false, 6755, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Choosing all time clears both bounds so requestDetailList omits them.
                    // Otherwise both dates are stored, and the label shows them joined by the
                    // separator text.
                    if (isAllTime) {
                        FundsProjectStatisticsPresenter.this.view.getTimeView().setCurrentDateText("\u6240\u6709\u65f6\u95f4");
                        FundsProjectStatisticsPresenter.this.startTime = null;
                        FundsProjectStatisticsPresenter.this.endTime = null;
                    } else {
                        FundsProjectStatisticsPresenter.this.view.getTimeView().setCurrentDateText(startDate + " \u81f3 " + endDate);
                        FundsProjectStatisticsPresenter.this.startTime = startDate;
                        FundsProjectStatisticsPresenter.this.endTime = endDate;
                    }
                    FundsProjectStatisticsPresenter.this.reloadDetailList();
                }
            });
        }
        this.optionDialog.show();
    }

    /**
     * Left empty: person searches are driven by the editor-action and debounce listeners set up in
     * start().
     */
    @Override
    public void onSearch() {
    }

    /**
     * Registers the receiver, resets the filter UI, wires the search box, then shows the loading
     * dialog and fires the three first-page requests.
     */
    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6722, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6722, null, Void.TYPE);
            return;
        }
        registerReceiver();
        this.view.resetFilter();
        this.view.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 6751, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 6751, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // The IME search action resets to page 1 and replaces the person list with tag
                    // true.
                    FundsProjectStatisticsPresenter.this.personPageIndex = 1;
                    FundsProjectStatisticsPresenter.this.requestPersonList(0, true);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // Reload the person list 600 ms after the search text stops changing.
        RxTextView.textChanges(this.view.getSearchEdit()).skipInitialValue().debounce(600L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Each debounced value resets the person page and reloads with tag false; the text
            // argument is ignored because requestPersonList reads the box itself.
            public void onSearchTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 6752, new Class[]{CharSequence.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 6752, new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                FundsProjectStatisticsPresenter.this.personPageIndex = 1;
                FundsProjectStatisticsPresenter.this.requestPersonList(0, false);
            }

            @Override
            public void onNext(Object text) {
                if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 6753, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 6753, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onSearchTextChanged((CharSequence) text);
                }
            }
        });
        // showLoading must run before the three requests so the counter starts at 0 before any
        // callback can increment it.
        showLoading();
        requestStatistics(0, false);
        requestDetailList(0, false);
        requestPersonList(0, false);
    }

}

/*
 * Loads recruitment records page by page from the server and shows them in a RecyclerView through
 * an inner adapter. start() must run first: it creates the adapter, attaches it and makes the
 * first request (mode 0). The refresh layout then drives onRefresh (mode 1, page reset to 1) and
 * onLoadMore (mode 2, next page). Each response replaces or extends the adapter's data, sets the
 * empty-view visibility and updates the refresh layout. Every method first asks PatchProxy whether
 * a patch handles it, and if so dispatches there and skips its own body.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader.presenter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.RecruitingModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.contract.RecruitmentContract;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;

public class RecruitmentPresenter implements RecruitmentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One-based page number sent with each request. onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int pageIndex = 1;

    private RecruitmentContract.RecruitmentView view;
    private ArrayList<RecruitingModel.LaborRecruitListVOList> recruitList = new ArrayList<>();
    /**
     * Created only in start(). handleResult uses it without a null check, so no response may
     * arrive before start() has run.
     */
    private RecruitmentAdapter adapter;
    private Activity activity;
    /**
     * requestMode and requestParam keep the arguments of the last loadRecruits call so reload()
     * can repeat it. Before any load they hold 0 and null.
     */
    private int requestMode;
    private Object requestParam;

    public RecruitmentPresenter(Activity activity, RecruitmentContract.RecruitmentView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Picks the refresh-layout call by mode: mode 1 calls finishRefresh(), mode 2 calls
     * finishLoadMoreWithNoMoreData() on the last page and finishLoadMore() otherwise, and mode 0
     * calls none of them. setNoMoreData(...) always runs with true when pageTotal is at most 1. For example, a pageTotal of 1 passes true and a pageTotal of 3
     * passes false.
     */
    private void updateRefreshState(BasePageBean basePageBean, int mode, SmartRefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{basePageBean, new Integer(mode), refreshLayout}, this, changeQuickRedirect, false, 13361, new Class[]{BasePageBean.class, Integer.TYPE, SmartRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{basePageBean, new Integer(mode), refreshLayout}, this, changeQuickRedirect, false, 13361, new Class[]{BasePageBean.class, Integer.TYPE, SmartRefreshLayout.class}, Void.TYPE);
            return;
        }

        if (mode == 1) {
            refreshLayout.finishRefresh();
        } else if (mode == 2 && basePageBean.isIfLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mode == 2) {
            refreshLayout.finishLoadMore();
        }
        refreshLayout.setNoMoreData(basePageBean.getPageTotal() <= 1);
    }

    /**
     * Shows the empty view when there is no adapter yet or it has no items, and hides it
     * otherwise.
     */
    private void updateEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13360, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13360, null, Void.TYPE);
            return;
        }
        if (adapter != null && adapter.getItemCount() != 0) {
            view.getEmptyView().setVisibility(View.GONE);
        } else {
            view.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a page of recruitments; mode 0 is the first load, 1 a pull-down refresh, 2 loading the next page.
     */
    public void loadRecruits(final int mode, final Object loadingView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), loadingView}, this, changeQuickRedirect, false, 13359, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), loadingView}, this, changeQuickRedirect, false, 13359, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Stored before the request is sent, so reload() repeats even a request that failed.
        requestMode = mode;
        requestParam = loadingView;

        // The page size is fixed at 15 and sent as a string. recruitStatus is read from the view
        // on every call, so a status change takes effect on the next request.
        OkGo.<RecruitingModel>post(ContractorApi.recruitingUrl).params("pageIndex", pageIndex).params("pageSize", "15")
                .params("recruitStatus", view.getRecruitStatus())
                .execute(new CustomJsonCallBack<RecruitingModel>(activity, loadingView) {
                    // Casts the result to RecruitingModel, so the callback must be producing that
                    // type for this URL.
                    @Override
                    public void onDataReceived(RecruitingModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13370, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13370, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13369, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13369, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Only the message is shown; the error code is ignored.
                            Toast.makeText(RecruitmentPresenter.this.activity, message, Toast.LENGTH_SHORT).show();
                            if (mode == 1) {
                                RecruitmentPresenter.this.view.getRefreshLayout().finishRefresh(false);
                            } else if (mode == 2) {
                                RecruitmentPresenter.this.pageIndex--;
                                RecruitmentPresenter.this.view.getRefreshLayout().finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onReloadClick(View parentView) {
                        if (PatchProxy.isSupport(new Object[]{parentView}, this, changeQuickRedirect, false, 13367, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{parentView}, this, changeQuickRedirect, false, 13367, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(parentView);
                        loadRecruits(mode, loadingView);
                    }

                    // Modes 0 and 1 clear the list before adding rows, so the first page replaces
                    // the old contents. Mode 2 appends, so rows accumulate across pages.
                    public void handleResult(RecruitingModel recruitingModel) {
                        if (PatchProxy.isSupport(new Object[]{recruitingModel}, this, changeQuickRedirect, false, 13368, new Class[]{RecruitingModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{recruitingModel}, this, changeQuickRedirect, false, 13368, new Class[]{RecruitingModel.class}, Void.TYPE);
                            return;
                        }
                        if (mode == 0 || mode == 1) {
                            RecruitmentPresenter.this.adapter.getData().clear();
                        }
                        RecruitmentPresenter.this.adapter.getData().addAll(recruitingModel.getLaborRecruitListVOList());
                        // The empty check runs on the updated data, before the adapter is told to
                        // redraw.
                        updateEmptyState();
                        // Without a page bean the refresh layout is left in whatever state it was
                        // in.
                        if (recruitingModel.getPageBean() != null) {
                            updateRefreshState(recruitingModel.getPageBean(), mode, RecruitmentPresenter.this.view.getRefreshLayout());
                        }
                        RecruitmentPresenter.this.adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13362, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13362, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Incremented before the request. With page 1 shown, the next call asks for page 2.
        pageIndex++;
        loadRecruits(2, Boolean.FALSE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13363, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13363, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Back to page 1 before the request. Mode 1 then makes handleResult clear the old rows.
        pageIndex = 1;
        loadRecruits(1, Boolean.FALSE);
    }

    @Override
    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13364, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13364, null, Void.TYPE);
            return;
        }
        // Repeats the last mode and loading view as stored by loadRecruits.
        loadRecruits(requestMode, requestParam);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13358, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13358, null, Void.TYPE);
            return;
        }
        // The layout manager and adapter must be attached before loading, because handleResult
        // writes into this adapter.
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecruitmentAdapter();
        view.getRecyclerView().setAdapter(adapter);

        // Only the first load passes the loading layout to the callback. Refresh and load-more
        // pass Boolean.FALSE instead.
        loadRecruits(0, view.getLoadingLayout());
    }

    /**
     * Each row is inflated from R.layout.recruit_item, and convert casts every item to
     * LaborRecruitListVOList.
     */
    public class RecruitmentAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RecruitmentAdapter() {
            super(R.layout.recruit_item);
        }

        protected void bindItem(final BaseViewHolder helper, final RecruitingModel.LaborRecruitListVOList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13371, new Class[]{BaseViewHolder.class, RecruitingModel.LaborRecruitListVOList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13371, new Class[]{BaseViewHolder.class, RecruitingModel.LaborRecruitListVOList.class}, Void.TYPE);
                return;
            }
            TextView textView = (TextView) helper.getView(R.id.projectname_textview);
            // Four spaces are appended so the last one can carry the icon. For the name "AB" the
            // text is 6 characters long and the span covers index 5 to 6, leaving three visible
            // spaces as a gap.
            String info = item.getProjectName() + "    ";
            SpannableStringBuilder spanStr = new SpannableStringBuilder(info);
            int recruitType = item.getRecruitType();
            ImageSpan imgSpan;
            // Recruit type 1 gets the sangong icon; every other value gets the banzu icon.
            if (recruitType == 1) {
                imgSpan = new ImageSpan(this.mContext, R.drawable.sangong_icon);
            } else {
                imgSpan = new ImageSpan(this.mContext, R.drawable.banzu_icon);
            }
            spanStr.setSpan(imgSpan, info.length() - 1, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanStr);
            helper.setText(R.id.team_name, item.getTeamName());
            helper.setText(R.id.workTypeName_tv, item.getWorkTypeName());
            // A missing date becomes an empty string, but the dash is always kept. A begin date
            // with no end date shows as the begin date followed by "-".
            helper.setText(R.id.estimateBeginDate_tv, (TextUtils.isEmpty(item.getEstimateBeginDate()) ? "" : item.getEstimateBeginDate()) + "-" + (TextUtils.isEmpty(item.getEstimateEndDate()) ? "" : item.getEstimateEndDate()));
            helper.setText(R.id.city_tv, item.getRegionName());
            // Recruited and missing head counts appear only for recruit type 1; other types get an
            // empty label.
            if (item.getRecruitType() == 1) {
                helper.setText(R.id.recruitNumber_absentNumber, item.getRecruitNumber() + "人 / 缺" + item.getAbsentNumber() + "人");
            } else {
                helper.setText(R.id.recruitNumber_absentNumber, "");
            }

            // Price type 1 shows a per-day unit price. Every other value shows the estimated
            // workload and a price per unit, both using the item's unit name, with the workload
            // label coloured through Html.fromHtml.
            if (1 == item.getPriceType()) {//点工
                helper.setText(R.id.recruitType_tv, "点工");
                helper.setText(R.id.unitPric_tv, CommonUtils.formatTwoDecimals(String.valueOf(item.getUnitPrice())) + "元/天");
            } else {
                helper.setText(R.id.recruitType_tv, "包工");
                ((TextView) helper.getView(R.id.unitPric_tv)).setText(Html.fromHtml("<font color='#01a783'>工程量:</font>" + item.getEstimatedWorkload() + item.getUnitName() + "      " + CommonUtils.formatTwoDecimals(String.valueOf(item.getUnitPrice())) + "元/" + item.getUnitName()));
            }
            // Tapping a row calls LaborRequests.fetchRecruitment with this row's recruitId.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13373, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13373, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    LaborRequests.create().fetchRecruitment(RecruitmentPresenter.this.activity, true, item.getRecruitId(), "2", null);
                }
            });
            // Status 2 hides discuss_success_img and labels the count with "已报价". Any other status
            // shows the image and labels the count with "成交人数". In both cases an empty or zero
            // count hides the label, so "3" shows a count of 3 and "0" shows nothing.
            if (RecruitmentPresenter.this.view.getRecruitStatus() == 2) {
                helper.setVisible(R.id.discuss_success_img, false);
                if (!TextUtils.isEmpty(item.getQuotationUserNumber()) && Integer.parseInt(item.getQuotationUserNumber()) > 0) {
                    helper.setText(R.id.quotationUserNumber, "已报价" + Integer.parseInt(item.getQuotationUserNumber()) + "人");
                    helper.setVisible(R.id.quotationUserNumber, true);
                } else {
                    helper.setVisible(R.id.quotationUserNumber, false);
                }
            } else {
                helper.setVisible(R.id.discuss_success_img, true);
                if (!TextUtils.isEmpty(item.getQuotationUserNumber()) && Integer.parseInt(item.getQuotationUserNumber()) > 0) {
                    helper.setText(R.id.quotationUserNumber, "成交人数" + Integer.parseInt(item.getQuotationUserNumber()) + "人");
                    helper.setVisible(R.id.quotationUserNumber, true);
                } else {
                    helper.setVisible(R.id.quotationUserNumber, false);
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object object) {
            if (PatchProxy.isSupport(new Object[]{helper, object}, this, changeQuickRedirect, false, 13372, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, object}, this, changeQuickRedirect, false, 13372, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindItem(helper, (RecruitingModel.LaborRecruitListVOList) object);
            }
        }
    }
}

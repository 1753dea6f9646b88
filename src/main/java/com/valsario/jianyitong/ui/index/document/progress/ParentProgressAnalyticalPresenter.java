/*
 * Loads the progress records of one task and renders them as rows with progress bars. openPage
 * stores the context and ids, then loadDetails posts them to the query URL. On success, if the
 * view is still attached, the list goes to renderDetailList, which configures the view's
 * RecyclerView and attaches a DetailAdapter with the landscape or portrait row layout. loadData
 * only asks the view to run showEmpty, which in turn calls openPage, so these fields are set
 * before any request is made. DetailAdapter turns each record into formatted texts and two bar
 * geometries sized from the screen width.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.ListContract;
import com.valsario.jianyitong.model.CatalogueBean.ProgressParsingBean;
import com.valsario.jianyitong.model.progress.QuestProgressDetail;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

import java.util.List;

public class ParentProgressAnalyticalPresenter extends BasePresenter<ListContract.ListView2> implements ListContract.ListPresenter {

    /**
     * Set by openPage; used for the request tag and callback, the layout manager, screen-width
     * math and colour lookups.
     */
    private Context context;
    private String projectName;
    private int projectId;
    private int questId;

    @Override
    public void openPage(Context context, String projectName, int projectId, int id) {
        this.context = context;
        this.projectName = projectName;
        this.projectId = projectId;
        this.questId = id;
        loadDetails();
    }

    private void loadDetails() {
        // The project id goes both into the URL and into a form parameter alongside the task id;
        // tagging with the context lets pending requests be cancelled by that tag.
        OkGo.<QuestProgressDetail>post(ApiUrls.getQueryQuestUrl(projectId))
                .tag(context)
                .params("projectId", projectId)
                .params("questId", questId)
                .execute(new CustomJsonCallBack<QuestProgressDetail>(context, true) {

                    @Override
                    public void showError(String msg, String errorCode) {
                        // Failures only show a toast; the list and the empty layout are left as
                        // they were.
                        CommonUtils.showErrorToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(QuestProgressDetail result) {
                        handleDetail(result);
                    }

                    void handleDetail(QuestProgressDetail result) {
                        // The response may arrive after the view is detached; returning here
                        // avoids touching its RecyclerView.
                        if (!isViewAttached())
                            return;
                        // Rendering runs even for a null or empty list, so the RecyclerView still
                        // gets an adapter; the empty-state layout is then revealed below.
                        dispatchDetailList(ParentProgressAnalyticalPresenter.this, result.getData());
                        if (result.getData() == null || result.getData().size() == 0) {
                            view.hideEmpty();
                        }
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static void dispatchDetailList(ParentProgressAnalyticalPresenter presenter, List data) {
        presenter.renderDetailList(data);
    }

    private void renderDetailList(List<QuestProgressDetail.DataBean> data) {
        RecyclerView recyclerView = view.getRecyclerView();
        // Nested scrolling is turned off, and each load replaces any earlier layout manager and
        // adapter with fresh ones.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // hasMore is true in landscape, which chooses the landscape row layout; otherwise the
        // portrait one is used.
        recyclerView.setAdapter(view.hasMore() ?
                new DetailAdapter(R.layout.item_parent_progress_landscape, data) :
                new DetailAdapter(R.layout.item_parent_progress_portrait, data));
    }

    @Override
    public void loadData() {
        view.showEmpty();
    }

    class DetailAdapter extends BaseQuickAdapter<QuestProgressDetail.DataBean, BaseViewHolder> {

        public DetailAdapter(@LayoutRes int layoutResId, @Nullable List<QuestProgressDetail.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestProgressDetail.DataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, QuestProgressDetail.DataBean item) {
            // The day count is cast to int, which truncates, so 12.7 shows as "12天". Proportions
            // are fractions scaled by 100, so 0.1234 becomes 12.34 before format2Decimals and then
            // gains "%". Fund amounts are formatted unscaled and get the yuan suffix.
            String planScheduleText = CommonUtils.formatDateIso(item.getMilestoneBeginDate()) + " 至 " + CommonUtils.formatDateIso(item.getMilestoneEndDate());
            String planDaysText = (int) item.getGetDay() + "天";
            String completeProportionText = CommonUtils.format2Decimals(item.getCurrentCompleteProportion() * 100D) + "%";
            String normalProportionText = CommonUtils.format2Decimals(item.getCurrentProportion() * 100D) + "%";
            String completeFundText = CommonUtils.format2Decimals(item.getCurrentCompleteFund()) + "元";
            String cumulativeCompleteProportionText = CommonUtils.format2Decimals(item.getCumulativeCompleteProportion() * 100D) + "%";
            String cumulativeProportionText = CommonUtils.format2Decimals(item.getCumulativeProportion() * 100D) + "%";
            String cumulativeFundText = CommonUtils.format2Decimals(item.getCumulativeCompleteFund()) + "元";
            helper.setText(R.id.tvPlanDate, planScheduleText)
                    .setText(R.id.tvPlanDays, planDaysText)
                    .setText(R.id.tvProgress1, completeProportionText)
                    .setText(R.id.tvProgress2, normalProportionText)
                    .setText(R.id.tvCompleteMoney, completeFundText)
                    .setText(R.id.tvProgress3, cumulativeCompleteProportionText)
                    .setText(R.id.tvProgress4, cumulativeProportionText)
                    .setText(R.id.tvCumulativeMoney, cumulativeFundText)
                    .setText(R.id.tvStatus4, getStatusText(item.getCumulativeStatus()))
                    .setTextColor(R.id.tvStatus4, getStatusColor(item.getCumulativeStatus()));
            // Both bars take the same first argument, each with its own geometry.
            ProgressParsingView completeProgressParsingView = helper.getView(R.id.completeProgressParsingView);
            ProgressParsingView cumulativeProgressParsingView = helper.getView(R.id.cumulativeProgressParsingView);
            completeProgressParsingView.bindProgress(68, buildCompleteProgress(item));
            cumulativeProgressParsingView.bindProgress(68, buildCumulativeProgress(item));
        }

        /**
         * 构建 已完成进度完成度条
         *
         * @param item 条目
         * @return 已完成进度完成度对象
         */
        private ProgressParsingBean buildCompleteProgress(QuestProgressDetail.DataBean item) {
            // The usable width is the screen width minus 65dp. For example, 1080px at 3x density
            // gives 1080 - 195 = 885. The plan spans 0..885, and a completion proportion of 0.4
            // ends the normal segment at 354 after the long cast truncates.
            ProgressParsingBean progress = new ProgressParsingBean();
            long in = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 65.0F);
            progress.setPlanStartX(0);
            progress.setPlanEndX(in);
            long realEndX = (long) (item.getCurrentCompleteProportion() * in);
            progress.setNormalStartX(0);
            progress.setNormalEndX(realEndX);
            setProgressRange(progress, 0, in);
            return progress;
        }

        /**
         * 累计进计划度条
         *
         * @param item 条目
         * @return 累计计划度条对象
         */
        private ProgressParsingBean buildCumulativeProgress(QuestProgressDetail.DataBean item) {
            // Uses the same width and plan span as the completion bar; the status decides whether
            // a delay or advance region is added after the completed segment.
            ProgressParsingBean progress = new ProgressParsingBean();
            long in = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 65.0F);
            progress.setPlanStartX(0);
            progress.setPlanEndX(in);
            long realEndX = (long) (item.getCumulativeCompleteProportion() * in);
            int status = item.getCumulativeStatus();
            long excess = (long) (item.getCumulativeProportion() * in);
            long area2EndX;
            // Example: with in = 885, a cumulative completion of 0.4 gives realEndX = 354, and a
            // cumulative proportion of 0.1 gives excess = 88, since 88.5 is truncated. Status 2
            // then yields 442; any other status yields 266.
            if (status == 2) {
                // 延后
                area2EndX = excess + realEndX;
            } else {
                // 超前
                area2EndX = realEndX - excess;
            }
            if (item.getCumulativeStatus() == 2) {
                // 延后
                progress.setNormalStartX(0);
                progress.setNormalEndX(realEndX);
                // min and max keep the start before the end; in the example, the delay region runs
                // from 354 to 442.
                progress.setDelayStartX(Math.min(realEndX, area2EndX));
                progress.setDelayEndX(Math.max(realEndX, area2EndX));
            } else if (item.getCumulativeStatus() == 3) {
                progress.setNormalStartX(0);
                progress.setNormalEndX(realEndX);
                // With the same numbers and status 3, the advance region runs from 266 to 354,
                // ending at the completed point.
                progress.setAdvanceStartX(Math.min(realEndX, area2EndX));
                progress.setAdvanceEndX(Math.max(realEndX, area2EndX));
            } else {
                // Any other status draws only the completed segment.
                progress.setNormalStartX(0);
                progress.setNormalEndX(realEndX);
            }
            setProgressRange(progress, 0, in);
            return progress;
        }

        /**
         * Both bars share the bounds 0..in, so all segment coordinates live in the same pixel
         * space.
         */
        private void setProgressRange(ProgressParsingBean progress, long progressStartX, long progressEnd) {
            progress.setMinProgressStartX(progressStartX);
            progress.setMaxProgressEndX(progressEnd);
        }

        private String getStatusText(int status) {
            // Status 2 and status 3 each get their own label; any other value, including 0, falls
            // back to the default label.
            switch (status) {
                case 2:
                    return "滞后";
                case 3:
                    return "超前";
                default:
                    return "正常";
            }
        }

        private int getStatusColor(int status) {
            // Colours match getStatusText: orange for 2, green for 3, black_9 otherwise, resolved
            // on each bind through the stored context.
            switch (status) {
                case 2:
                    return ContextCompat.getColor(context, R.color.orange_301);
                case 3:
                    return ContextCompat.getColor(context, R.color.green_301);
                default:
                    return ContextCompat.getColor(context, R.color.black_9);
            }
        }
    }
}

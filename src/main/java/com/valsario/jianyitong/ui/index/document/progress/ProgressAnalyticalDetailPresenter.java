/*
 * Shows one catalogue entry's construction progress on a detail screen: a coloured status line, a
 * horizontal progress bar and a short list of ratio charts. showCatalogue stores the context,
 * entry and project data in shared fields, then bindViews fills the text views. bindViews waits
 * for the first layout pass before computing bar coordinates from the measured width, then
 * installs the chart adapter through setParsing. The inner Adapter reads the same catalogue entry
 * for each row. Every method first asks PatchProxy whether a redirect is registered and, if one
 * is, forwards the call and skips its own body.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.CatalogueContract;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.model.progress.QuestProgressTime;
import com.valsario.jianyitong.model.progress.QuestProgressTree;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A presenter for one catalogue entry at a time; every field below is set by showCatalogue or
 * bindViews, so the other methods assume showCatalogue has already run.
 */
public class ProgressAnalyticalDetailPresenter extends BasePresenter<CatalogueContract.CatalogueView2> implements CatalogueContract.CataloguePresenter {
    /**
     * Static redirect holder that every PatchProxy.isSupport guard in this class passes in; the
     * nested classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned from the view in bindViews; the layout listener and the static accessors read it
     * after that.
     */
    private ProgressParsingView progressView;
    private RecyclerView recyclerView;
    private CatalogueBean catalogue;
    private Context context;
    /**
     * projectName and projectId are only kept to be passed as extras when onSelectionChanged opens
     * the next screen.
     */
    private String projectName;
    private int projectId;

    /**
     * Fills the header from catalogue.getProgressBean(): a plan date range, then a completion
     * percentage followed by a status suffix in the status colour. It needs context and catalogue
     * already set, because getStatusColor reads context.
     */
    private void bindViews() {
        // When a redirect is registered, the forwarded call replaces the whole body and the method
        // returns at once; the same guard shape opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11580, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11580, null, Void.TYPE);
            return;
        }
        progressView = view.getProgressView();
        recyclerView = view.getRecyclerView();
        TextView titleText = view.getTitleText();
        TextView subtitleText = view.getSubtitleText();
        TextView statusText = view.getStatusText();
        // With no progress data the bar is hidden and the method returns early, so no layout
        // listener is added and setParsing is never reached, which leaves the recycler view
        // without an adapter.
        QuestProgressTime.ProgressBean progress = catalogue.getProgressBean();
        if (progress == null) {
            view.hideProgress();
            return;
        }
        // The two plan dates are joined by the Chinese word for "to", giving a single range string
        // for the subtitle.
        String timeRange = CommonUtils.formatDateIso(progress.getPlanStartTime()) + " 至 " +
                CommonUtils.formatDateIso(progress.getPlanEndTime());
        // Proportion and actual progress are stored as fractions and scaled by 100 for display;
        // for example, status 2 with proportion 0.125 gives the status name followed by 12.5
        // passed to format2Decimals inside full-width brackets.
        String statusStr = getStatusText(progress.getProcessStatus()) + "（" + CommonUtils.format2Decimals(progress.getProportion() * 100) + "%）";
        String fText = "完工进度（" + CommonUtils.format2Decimals(progress.getActualProcess() * 100) + "%）" +
                statusStr;
        SpannableString text = new SpannableString(fText);
        // The span starts at text length minus statusStr length, so only the trailing status part
        // is coloured and the completion part keeps the default colour; statusStr has to stay the
        // final piece of fText for this to hold.
        text.setSpan(new ForegroundColorSpan(getStatusColor(progress.getProcessStatus()))
                , text.length() - statusStr.length()
                , text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A missing quest leaves the title text untouched; a quest with a null code clears the
        // title to empty.
        QuestProgressTree.ProjectQuest quest = catalogue.getProjectQuest();
        if (quest != null) {
            titleText.setText(quest.getQuestCode() == null ? "" : quest.getQuestCode());
        }
        subtitleText.setText(timeRange);
        statusText.setText(text);
        // The listener is added before the adapter is set, but the bar is only computed once
        // layout has run, since the measured width is zero until then.
        observeLayout();
        setParsing(view.isParsing());
    }


    /**
     * Records the full drawable span of the bar, which computeParsingBean always sets to 1 through
     * totalWidth.
     */
    private void setProgressRange(CatalogueBean.ProgressParsingBean result, long planStartX, long planEndX) {
        if (PatchProxy.isSupport(new Object[]{result, new Long(planStartX), new Long(planEndX)}, this, changeQuickRedirect, false, 11583, new Class[]{CatalogueBean.ProgressParsingBean.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result, new Long(planStartX), new Long(planEndX)}, this, changeQuickRedirect, false, 11583, new Class[]{CatalogueBean.ProgressParsingBean.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        result.setMinProgressStartX(planStartX);
        result.setMaxProgressEndX(planEndX);
    }

    /**
     * Converts the fractional progress into pixel x positions across a bar width pixels wide.
     * Example: width 201 gives totalWidth 200, and actualProcess 0.5 gives actualLength 199 × 0.5
     * = 99.5, truncated to 99, so remain is 100. Proportion 0.1 gives proportionLength 19, so a
     * status 2 delay segment covers 100 to 119, while a status 3 advance segment covers 81 to 100.
     */
    private CatalogueBean.ProgressParsingBean computeParsingBean(QuestProgressTime.ProgressBean progress, int width) {
        if (PatchProxy.isSupport(new Object[]{progress, new Integer(width)}, this, changeQuickRedirect, false, 11582, new Class[]{QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class)) {
            return (CatalogueBean.ProgressParsingBean) PatchProxy.accessDispatch(new Object[]{progress, new Integer(width)}, this, changeQuickRedirect, false, 11582, new Class[]{QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class);
        }
        CatalogueBean.ProgressParsingBean result = new CatalogueBean.ProgressParsingBean();
        //计算方式如下：
        //总区间 totalWidth = width - 1;
        long totalWidth = width - 1;

        //计划进度 planEnd = totalWidth
        long planEnd = totalWidth;

        //进展进度 actualLength = (totalWidth - 1) * actualProcess
        long actualLength = new BigDecimal(totalWidth - 1).multiply(new BigDecimal(progress.getActualProcess())).longValue();

        //比例 proportionLength = (totalWidth - 1) * proportion
        long proportionLength = new BigDecimal(totalWidth - 1).multiply(new BigDecimal(progress.getProportion())).longValue();

        // The bar starts at x = 1, so the actual length is shifted by one to find where the normal
        // segment ends.
        long remain = actualLength + 1;
        //状态 1正常、2滞后、3超前
        //--正常
        result.setPlanStartX(1);
        // The plan segment always spans from 1 to totalWidth, whatever the status.
        result.setPlanEndX(planEnd);
        // Status 1 draws only the normal segment. Any status other than 1 or 2 falls to the final
        // else and is drawn as ahead of plan.
        if (progress.getProcessStatus() == 1) {
            result.setNormalStartX(1);
            result.setNormalEndX(remain);
        }
        //--滞后
        else if (progress.getProcessStatus() == 2) {
            //正常
            result.setNormalStartX(1);
            result.setNormalEndX(remain);
            //滞后
            long delayEnd = remain + proportionLength;
            // min and max keep start ≤ end even when proportionLength is negative, so the delay
            // segment is always an ordered range beginning or ending at remain.
            result.setDelayStartX(Math.min(remain, delayEnd));
            result.setDelayEndX(Math.max(remain, delayEnd));
        }
        //--超前
        else {
            //正常
            result.setNormalStartX(1);
            result.setNormalEndX(remain);
            //超前
            long advanceStart = remain - proportionLength;
            // The advance segment reaches back from remain by proportionLength; the same min/max
            // ordering applies here.
            result.setAdvanceStartX(Math.min(remain, advanceStart));
            result.setAdvanceEndX(Math.max(remain, advanceStart));
        }

        // The outer bounds are set last and are the same for all three statuses.
        setProgressRange(result, 1, totalWidth);
        return result;
    }

    /**
     * Maps status 2 and 3 to their Chinese labels; 1 and any other value get the normal label,
     * which matches the colour fallback in getStatusColor.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 2:
                return "滞后";
            case 3:
                return "超前";
            default:
                return "正常";
        }
    }

    /**
     * Picks the colour for the status suffix from app resources, using the same three-way split as
     * getStatusText; it reads the context field, so it must not run before showCatalogue.
     */
    private int getStatusColor(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 11584, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 11584, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        switch (status) {
            case 2:
                return ContextCompat.getColor(context, R.color.orange_301);
            case 3:
                return ContextCompat.getColor(context, R.color.green_301);
            default:
                return ContextCompat.getColor(context, R.color.black_9);
        }
    }

    /**
     * Defers bar drawing until the progress view has been laid out, because computeParsingBean
     * needs its measured width.
     */
    private void observeLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11581, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11581, null, Void.TYPE);
            return;
        }
        //监听布局数据加载完成
        progressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on the first global layout after registration, reads the current catalogue
            // entry and binds the computed bar in one of three modes.
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11586, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11586, null, Void.TYPE);
                    return;
                }
                // The listener removes itself first, so the bar is computed once per observeLayout
                // call and not on every later layout pass.
                progressView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                QuestProgressTime.ProgressBean progressBean = catalogue.getProgressBean();
                // getMeasuredWidth is valid here because layout has finished; this call goes
                // through the static bridge to the private computeParsingBean.
                CatalogueBean.ProgressParsingBean parsingBean = buildParsingBean(ProgressAnalyticalDetailPresenter.this, progressBean, progressView.getMeasuredWidth());
                // Item type 17 is checked before isParent, so a parent entry of type 17 still gets
                // mode 17; other parents get 34 and all remaining entries get 51.
                if (catalogue.getItemType() == 17) {
                    progressView.bindProgress(17, parsingBean);
                } else if (catalogue.isParent()) {//父节点
                    progressView.bindProgress(34, parsingBean);
                } else {
                    progressView.bindProgress(51, parsingBean);
                }
            }
        });
    }

    /**
     * Static bridge that lets the anonymous listener reach the private computeParsingBean on a
     * given presenter instance.
     */
    public static CatalogueBean.ProgressParsingBean buildParsingBean(ProgressAnalyticalDetailPresenter presenter, QuestProgressTime.ProgressBean progress, int width) {
        if (PatchProxy.isSupport(new Object[]{presenter, progress, new Integer(width)}, null, changeQuickRedirect, true, 11585, new Class[]{ProgressAnalyticalDetailPresenter.class, QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class)) {
            return (CatalogueBean.ProgressParsingBean) PatchProxy.accessDispatch(new Object[]{presenter, progress, new Integer(width)}, null, changeQuickRedirect, true, 11585, new Class[]{ProgressAnalyticalDetailPresenter.class, QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class);
        }
        return presenter.computeParsingBean(progress, width);
    }

    /**
     * Static read accessors that give the nested classes the presenter's private fields; each
     * returns whatever showCatalogue or bindViews last stored.
     */
    public static ProgressParsingView getProgressView(ProgressAnalyticalDetailPresenter progressAnalyticalDetailPresenter) {
        return progressAnalyticalDetailPresenter.progressView;
    }

    public static CatalogueBean getCatalogue(ProgressAnalyticalDetailPresenter progressAnalyticalDetailPresenter) {
        return progressAnalyticalDetailPresenter.catalogue;
    }

    public static Context getContext(ProgressAnalyticalDetailPresenter progressAnalyticalDetailPresenter) {
        return progressAnalyticalDetailPresenter.context;
    }

    /**
     * Entry point for a catalogue entry: it stores all four arguments before bindViews, because
     * bindViews, the listener and the adapter all read these fields.
     */
    @Override
    public void showCatalogue(Context context, CatalogueBean catalogue, String projectName, int projectId) {
        if (PatchProxy.isSupport(new Object[]{context, catalogue, projectName, new Integer(projectId)}, this, changeQuickRedirect, false, 11577, new Class[]{Context.class, CatalogueBean.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, catalogue, projectName, new Integer(projectId)}, this, changeQuickRedirect, false, 11577, new Class[]{Context.class, CatalogueBean.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.catalogue = catalogue;
        this.projectName = projectName;
        this.projectId = projectId;
        bindViews();
    }

    /**
     * Opens ParentProgressAnalyticalActivity for the current entry, passing the project id,
     * project name and the entry id as extras. It depends on context and catalogue from
     * showCatalogue.
     */
    @Override
    public void onSelectionChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11578, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11578, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, ParentProgressAnalyticalActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("id", catalogue.getId());
        context.startActivity(intent);
    }

    /**
     * Only tells the view to show its progress area; this presenter fetches no data here.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11576, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11576, null, Void.TYPE);
            return;
        }
        view.showProgress();
    }

    /**
     * Builds the statistics rows for the current entry: row 0 compares days, row 1 compares
     * capital and row 2 compares quest quantity. Each row pairs a two-segment chart with a current
     * label and a total label.
     */
    class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Chooses the data source by position and sends the current/total ratio to
         * buildChartSegments. Example for row 0: 30 actual days and 120 plan days give 0.25, so
         * the chart shows a 25/75 split with labels for 30 and 120 days.
         */
        public void bindItem(ViewHold viewHold, int position) {
            if (PatchProxy.isSupport(new Object[]{viewHold, new Integer(position)}, this, changeQuickRedirect, false, 11588, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewHold, new Integer(position)}, this, changeQuickRedirect, false, 11588, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            String curStr;
            String allStr;
            if (position == 0) {
                // The int day counts are widened to double, so the division below is floating
                // point instead of integer division; the labels cast back to long to drop the
                // decimal part.
                double actualDays = getActualDays();
                double planDays = getPlanDays();
                ViewHold.getStatisticsView(viewHold).setList(buildChartSegments(actualDays / planDays));
                curStr = "已施工:" + (long) actualDays + "天";
                allStr = "总工期:" + (long) planDays + "天";
            } else if (position == 1) {
                QuestProgressTime.ProgressBean progressBean = getCatalogue(ProgressAnalyticalDetailPresenter.this).getProgressBean();
                // Row 1 uses the same progress bean as row 0 but compares actual capital with
                // planned capital and prints both amounts through format2Decimals.
                ViewHold.getStatisticsView(viewHold).setList(buildChartSegments(progressBean.getActualCapital() / progressBean.getPlanCapital()));
                curStr = "完成金额:" + CommonUtils.format2Decimals(progressBean.getActualCapital()) + "元";
                allStr = "合计金额:" + CommonUtils.format2Decimals(progressBean.getPlanCapital()) + "元";
            } else {
                QuestProgressTree.ProjectQuest projectQuest = getCatalogue(ProgressAnalyticalDetailPresenter.this).getProjectQuest();
                // Row 2 reads the project quest, which is only used when getItemCount returns 3,
                // and appends the quest unit to both quantities.
                ViewHold.getStatisticsView(viewHold).setList(buildChartSegments(projectQuest.getQuestQuantityCurrent() / projectQuest.getQuestQuantityAmount()));
                curStr = "完工量:" + projectQuest.getQuestQuantityCurrent() + projectQuest.getQuestUnit();
                allStr = "工程量:" + projectQuest.getQuestQuantityAmount() + projectQuest.getQuestUnit();
            }
            ViewHold.getCurTv(viewHold).setText(curStr);
            ViewHold.getAllTv(viewHold).setText(allStr);
        }

        /**
         * Inflates item_progress_detail with no parent, using the presenter's context, and wraps
         * it in a ViewHold.
         */
        public ViewHold createItemView(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 11587, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class)) {
                return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 11587, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class);
            }
            View view = View.inflate(getContext(ProgressAnalyticalDetailPresenter.this), R.layout.item_progress_detail, null);
            return new ViewHold(view);
        }

        /**
         * Looks up the chart and the two label views once when the row is created, so binding does
         * no view lookups.
         */
        class ViewHold extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private StatisticsView statisticsView;
            private TextView curTv;
            private TextView allTv;

            public ViewHold(@NonNull View itemView) {
                super(itemView);
                statisticsView = itemView.findViewById(R.id.statisticsView);
                curTv = itemView.findViewById(R.id.curTv);
                allTv = itemView.findViewById(R.id.allTv);
            }

            /**
             * Static accessors that let bindItem reach the holder's private views.
             */
            public static StatisticsView getStatisticsView(ViewHold viewHold) {
                return viewHold.statisticsView;
            }

            public static TextView getCurTv(ViewHold viewHold) {
                return viewHold.curTv;
            }

            public static TextView getAllTv(ViewHold viewHold) {
                return viewHold.allTv;
            }
        }

        /**
         * Parent entries, entries of item type 17 and entries without a project quest show two
         * rows, days and capital; all others show a third, quantity row.
         */
        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11589, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11589, null, Integer.TYPE)).intValue();
            } else if (getCatalogue(ProgressAnalyticalDetailPresenter.this).isParent() || getCatalogue(ProgressAnalyticalDetailPresenter.this).getItemType() == 17
                    || getCatalogue(ProgressAnalyticalDetailPresenter.this).getProjectQuest() == null) {
                return 2;
            } else {
                return 3;
            }
        }

        /**
         * Plan days from the current progress bean; getActualDays below does the same for actual
         * days, and both assume the progress bean is non-null.
         */
        private int getPlanDays() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11591, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11591, null, Integer.TYPE)).intValue();
            }
            return getCatalogue(ProgressAnalyticalDetailPresenter.this).getProgressBean().getPlanDays();
        }

        private int getActualDays() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11592, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11592, null, Integer.TYPE)).intValue();
            }
            return getCatalogue(ProgressAnalyticalDetailPresenter.this).getProgressBean().getActualDays();
        }

        /**
         * Returns two segments that always sum to 100: a filled segment for the ratio and a
         * background segment for the rest.
         */
        private List<ValueHolder> buildChartSegments(double ratio) {
            if (PatchProxy.isSupport(new Object[]{new Double(ratio)}, this, changeQuickRedirect, false, 11590, new Class[]{Double.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Double(ratio)}, this, changeQuickRedirect, false, 11590, new Class[]{Double.TYPE}, List.class);
            }
            List<ValueHolder> list = new ArrayList<>();
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.color = Color.parseColor("#4D83FF");
            // The int cast truncates, and anything above 100 is capped. For example, a ratio of
            // 1.37 becomes 137 and then 100, leaving 0 for the background; a ratio of 0.256
            // becomes 25.
            valueHolder.ratio = (int) (ratio * 100);
            if (valueHolder.ratio > 100) {
                valueHolder.ratio = 100;
            }
            ValueHolder backgroundHolder = new ValueHolder();
            backgroundHolder.color = Color.parseColor("#E3F4FF");
            // The background takes whatever the filled segment leaves, so the pair always sums to
            // 100 after the cap.
            backgroundHolder.ratio = 100 - valueHolder.ratio;
            list.add(valueHolder);
            list.add(backgroundHolder);
            return list;
        }

        /**
         * Delegates to createItemView, which always returns a ViewHold.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 11594, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 11594, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            return createItemView(parent, viewType);
        }

        /**
         * The cast to ViewHold holds because every holder this adapter creates comes from
         * createItemView.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11593, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11593, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            bindItem((ViewHold) holder, position);
        }
    }

    /**
     * Installs a new linear layout manager and a new Adapter whenever catalogue is set; bindViews
     * calls it with the view's current parsing flag after the header is filled.
     */
    @Override
    public void setParsing(boolean parsing) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(parsing)}, this, changeQuickRedirect, false, 11579, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(parsing)}, this, changeQuickRedirect, false, 11579, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (catalogue != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            Adapter adapter = new Adapter();
            // Nested scrolling is turned off for the list before the adapter is attached.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Shows a project's construction-stage schedule as a vertical list, where each row displays a
 * different widget depending on its stage id. newInstance hands the fragment its rows and project
 * id, onCreateView builds the list adapter from them, and updateData later swaps the adapter's
 * rows. The inner adapter binds each row: stage 41 gets a progress bar, stages 42 and 43 get
 * submission counts with a segmented statistics bar, and stages 44 and 45 get a three-bar chart.
 * Any stage whose data is absent shows a placeholder instead. A status value on the adapter, set
 * while binding stage 41, decides the status icon of every row bound after it.
 */
package com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.model.progress.QuestProgressTime;
import com.valsario.jianyitong.model.stage.ProjectScheduleModel;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.BarValueFormatter;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectStageConstructionFragment extends BaseFragmentV4 {

    @BindView(R.id.rcv_project_proposal_fragment)
    RecyclerView rcvProjectProposalFragment;
    /**
     * Bar colors for the histograms. initRecyclerView fills this list before the adapter exists,
     * and bindHistogram passes it to every BarDataSet it builds.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Set directly by newInstance rather than through fragment arguments, so this is null when the
     * system recreates the fragment with its no-argument constructor.
     */
    private ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> scheduleItems;
    /**
     * Stays null until onCreateView runs initRecyclerView; updateData checks for this.
     */
    private ProjectProposalAdapter adapter;
    private String projectId;

    /**
     * Use this factory rather than the constructor, because the adapter is built from
     * scheduleItems when the view is created and needs the rows to be present by then.
     */
    public static ProjectStageConstructionFragment newInstance(
            ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> scheduleItems, String projectId) {
        ProjectStageConstructionFragment fragment= new ProjectStageConstructionFragment();
        fragment.scheduleItems = scheduleItems;
        fragment.projectId = projectId;
        return fragment;
    }

    /**
     * Must run after ButterKnife has bound rcvProjectProposalFragment, since it attaches the
     * layout manager and adapter to that view. The eleven colors are appended in a fixed order
     * before the adapter exists, so any chart bound later finds the list already filled.
     */
    private void initRecyclerView() {
        colors.add(getResources().getColor((R.color.safety3)));
        colors.add(getResources().getColor((R.color.safety1)));
        colors.add(getResources().getColor((R.color.safety9)));
        colors.add(getResources().getColor((R.color.safety2)));
        colors.add(getResources().getColor((R.color.safety4)));
        colors.add(getResources().getColor((R.color.safety5)));
        colors.add(getResources().getColor((R.color.safety6)));
        colors.add(getResources().getColor((R.color.safety7)));
        colors.add(getResources().getColor((R.color.safety8)));
        colors.add(getResources().getColor((R.color.safety10)));
        colors.add(getResources().getColor((R.color.safety11)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvProjectProposalFragment.setLayoutManager(layoutManager);
        // The adapter is built on the same list that newInstance received; its constructor
        // parameter is declared @Nullable.
        adapter = new ProjectProposalAdapter(scheduleItems);
        rcvProjectProposalFragment.setAdapter(adapter);
    }

    /**
     * Replaces the rows shown by the adapter. A call made before onCreateView finds no adapter and
     * is dropped without the list being kept, so data needed that early must come through
     * newInstance.
     */
    public void updateData(ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> projectScheduleItemModels) {
        if (adapter != null) {
            adapter.setNewData(projectScheduleItemModels);
        }
    }

    /**
     * Inflates the layout without a parent container, then binds the views, then sets up the list.
     * This order matters because initRecyclerView uses the RecyclerView that ButterKnife binds.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_proposal, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds schedule items to a single row layout that holds the widget group of every stage;
     * bindStageItem decides which group each row reveals.
     */
    private class ProjectProposalAdapter extends BaseQuickAdapter<ProjectScheduleModel.ProjectScheduleItemModel, BaseViewHolder> {

        /**
         * Status read from the last bound stage 41 row that had data. It stays on the adapter
         * between binds, so later rows reuse it for their icon, and rows bound before any such
         * stage 41 row see the starting value 0.
         */
        private int projectStatus = 0;

        public ProjectProposalAdapter(@Nullable List<ProjectScheduleModel.ProjectScheduleItemModel> data) {
            super(R.layout.item_project_frorpsal_fragment_one, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectScheduleModel.ProjectScheduleItemModel item) {
            bindStageItem(helper, item);
        }


        /**
         * Maps a progress percentage onto a pixel scale of the given width. The plan line spans
         * from 1 to width − 1, and the actual bar runs from 1 to percent / 100 × width, truncated
         * to a whole pixel. For example, width 300 and progress 33.33 give a plan of 1 to 299 and
         * an actual end of 0.3333 × 300 = 99.99, stored as 99.
         */
        private CatalogueBean.ProgressParsingBean buildProgressParsingBean(QuestProgressTime.ProgressBean bean, int viewWidth) {
            CatalogueBean.ProgressParsingBean parsingBean = new CatalogueBean.ProgressParsingBean();
            long minScaleX = 1;
            long max = viewWidth;
            long maxScaleX = max - minScaleX;
            parsingBean.setPlanStartX(minScaleX);
            parsingBean.setPlanEndX(maxScaleX);

            // Dividing by 100 always gives an exact decimal, so divide without a rounding mode
            // does not throw here. Values above 100 are not clamped, so the actual end can pass
            // the plan end.
            BigDecimal bigDecimal = new BigDecimal(bean.getActualProcess());
            parsingBean.setNormalStartX(minScaleX);
            parsingBean.setNormalEndX(bigDecimal
                    .divide(new BigDecimal(100))
                    .multiply(new BigDecimal(max))
                    .longValue());

            setProgressRange(parsingBean, minScaleX, maxScaleX);
            return parsingBean;
        }

        /**
         * Gives the outer progress bounds the same range as the plan line.
         */
        private void setProgressRange(CatalogueBean.ProgressParsingBean parsingBean, long minScaleX, long maxScaleX) {
            parsingBean.setMinProgressStartX(minScaleX);
            parsingBean.setMaxProgressEndX(maxScaleX);
        }

        /**
         * Fills one row according to item.getProjectStageId(). Each stage branch reveals its own
         * container, then either fills the shared content layout or shows the placeholder when
         * that stage's data is missing. Stage ids outside 41 to 45 leave all three containers
         * hidden and leave the content and placeholder layouts as they were. The status icon is
         * set last, for every stage.
         */
        protected void bindStageItem(BaseViewHolder holder, ProjectScheduleModel.ProjectScheduleItemModel item) {
            holder.setText(R.id.tv_projectStageName, item.getProjectStageName());
            LinearLayout enmpLayout = holder.getView(R.id.tv_enmp_layout);
            LinearLayout contentLayout = holder.getView(R.id.ll_content_layout);
            RelativeLayout rlLayoutAll = holder.getView(R.id.rl_layout_all);
            LinearLayout llLayoutAll = holder.getView(R.id.ll_layout_all);
            LinearLayout llLayoutSafety = holder.getView(R.id.ll_layout_safety);
            // Rows are recycled, so all three stage containers are hidden first. Without this, a
            // row reused from another stage would still show that stage's widgets.
            rlLayoutAll.setVisibility(View.GONE);
            llLayoutAll.setVisibility(View.GONE);
            llLayoutSafety.setVisibility(View.GONE);

            if (item.getProjectStageId() == 41) {
                rlLayoutAll.setVisibility(View.VISIBLE);
                // Stage 41 needs the nested data object; a data map without it shows the
                // placeholder.
                if (item.getDataMap() != null && item.getDataMap().getData() != null) {
                    showContentLayout(enmpLayout, contentLayout);
                    holder.setText(R.id.projectName, item.getDataMap().getData().getProjectName());
                    // The completion label wraps the percentage after format2Decimals.
                    holder.setText(R.id.tv_compy_data, "完工进度(" + CommonUtils.format2Decimals(item.getDataMap().getData().getProjectProcess()) + ")%");
                    // Each date is passed through formatDateIso and replaced by a dash when the
                    // result is empty. This builds a "begin 至 end" label, here from the estimated
                    // dates and for tvEndDate below from the real dates.
                    holder.setText(R.id.tvStartDate, (TextUtils.isEmpty(CommonUtils.formatDateIso(item.getDataMap().getData().getEstimateBeginDate())) ? "-" :
                            CommonUtils.formatDateIso(item.getDataMap().getData().getEstimateBeginDate()))
                            + " 至 " +
                            (TextUtils.isEmpty(CommonUtils.formatDateIso(item.getDataMap().getData().getEstimateEndDate())) ? "-" :
                                    CommonUtils.formatDateIso(item.getDataMap().getData().getEstimateEndDate()))
                    );
                    holder.setText(R.id.tvEndDate,
                            (TextUtils.isEmpty(CommonUtils.formatDateIso(item.getDataMap().getData().getRealBeginDate())) ? "-" :
                                    CommonUtils.formatDateIso(item.getDataMap().getData().getRealBeginDate())) +
                                    " 至 " +
                                    (TextUtils.isEmpty(CommonUtils.formatDateIso(item.getDataMap().getData().getRealEndDate())) ? "-" :
                                            CommonUtils.formatDateIso(item.getDataMap().getData().getRealEndDate()))
                    );

                    // This is the only place projectStatus changes; the icon choice at the end of
                    // this method reads it.
                    this.projectStatus = item.getDataMap().getData().getProjectStatus();

                    ProgressParsingView ppvProgressparsingView = holder.getView(R.id.ppv_progressparsing_view);
                    // Only the actual progress is copied into a fresh ProgressBean, because
                    // buildProgressParsingBean reads nothing else from it.
                    QuestProgressTime.ProgressBean progressBean = new QuestProgressTime.ProgressBean();
                    progressBean.setActualProcess(item.getDataMap().getData().getProjectProcess());
                    // The scale width is the screen width minus 66 dp in pixels. For example, if
                    // 66 dp converts to 198 px on a screen 1080 px wide, the scale is 882 px and
                    // 50% progress ends at 441.
                    CatalogueBean.ProgressParsingBean parsingBean = buildProgressParsingBean(progressBean, CommonUtils.getScreenWidth(mContext) - CommonUtils.dpToPx(mContext, 66.0F));
                    ppvProgressparsingView.bindProgress(51, parsingBean);
                } else {
                    showPlaceholderLayout(enmpLayout, contentLayout);
                }
            } else if (item.getProjectStageId() == 42) {
                llLayoutAll.setVisibility(View.VISIBLE);
                if (item.getDataMap() != null && item.getDataMap().getProjectLog() != null) {
                    showContentLayout(enmpLayout, contentLayout);
                    // Unlike stage 41, these dates get no dash fallback when the formatted value
                    // is empty.
                    holder.setText(R.id.tv_start_timer, "开始日期：" + CommonUtils.formatDateIso(item.getDataMap().getProjectLog().getBeginLogDate()));
                    holder.setText(R.id.tv_end_timer, "结束日期：" + CommonUtils.formatDateIso(item.getDataMap().getProjectLog().getCutoffLogDate()));
                    holder.setText(R.id.tv_total, "已提交（" + item.getDataMap().getProjectLog().getSubmitted() + "）");
                    holder.setText(R.id.tv_none, "缺少（" + item.getDataMap().getProjectLog().getLack() + "）");
                    holder.setText(R.id.tv_retroactively, "补交（" + item.getDataMap().getProjectLog().getRetroactively() + "）");
                    StatisticsView statisticsView = holder.getView(R.id.ssv_statistics_v);
                    // The segments come from the log's lack, submitted and retroactively counts.
                    statisticsView.setList(buildLackSubmittedSegments(item.getDataMap().getProjectLog()));
                } else {
                    showPlaceholderLayout(enmpLayout, contentLayout);
                }
            } else if (item.getProjectStageId() == 43) {
                llLayoutAll.setVisibility(View.VISIBLE);
                if (item.getDataMap() != null && item.getDataMap() != null) {
                    ProjectScheduleModel.DataMapModel dataMap = item.getDataMap();
                    showContentLayout(enmpLayout, contentLayout);
                    // The begin and end dates are read from the data map itself, not from a nested
                    // object.
                    holder.setText(R.id.tv_start_timer, "开始日期：" + CommonUtils.formatDateIso(dataMap.getBegin()));
                    holder.setText(R.id.tv_end_timer, "结束日期：" + CommonUtils.formatDateIso(dataMap.getEnd()));
                    holder.setText(R.id.tv_total, "已提交（" + dataMap.getTotal() + "）");
                    holder.setText(R.id.tv_none, "缺少（" + dataMap.getNone() + "）");
                    holder.setText(R.id.tv_retroactively, "补交（" + dataMap.getRetroactively() + "）");
                    StatisticsView statisticsView = holder.getView(R.id.ssv_statistics_v);
                    // The segments come from the data map's none, total and retroactively counts.
                    statisticsView.setList(buildDataMapSegments(item.getDataMap()));
                } else {
                    showPlaceholderLayout(enmpLayout, contentLayout);
                }
            } else if (item.getProjectStageId() == 44 || item.getProjectStageId() == 45) {
                llLayoutSafety.setVisibility(View.VISIBLE);
                // An empty histogram list counts as missing data and shows the placeholder.
                if (item.getDataMap() != null && item.getDataMap().getHistogramData() != null && item.getDataMap().getHistogramData().size() > 0) {
                    BarChart barChart = holder.getView(R.id.barChart);
                    bindHistogram(barChart, item.getDataMap().getHistogramData(), item.getProjectStageId());
                    showContentLayout(enmpLayout, contentLayout);
                } else {
                    showPlaceholderLayout(enmpLayout, contentLayout);
                }
            }
            // projectStatus is updated only by stage 41 rows, so the value here can come from an
            // earlier row. The values 30 and 40 each select their own drawable, and every other
            // value selects the third.
            if (projectStatus == 30) {
                holder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_frorpsal_time);
            } else if (projectStatus == 40) {
                holder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_success);
            } else {
                holder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_frorpsal_error);
            }
        }


        /**
         * After this call only the content is visible; showPlaceholderLayout does the reverse, so
         * exactly one of the two shows.
         */
        private void showContentLayout(LinearLayout enmpLayout, LinearLayout contentLayout) {
            enmpLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the placeholder and hides the content, the reverse of showContentLayout.
         */
        private void showPlaceholderLayout(LinearLayout enmpLayout, LinearLayout contentLayout) {
            enmpLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        /**
         * Collapses the histogram records into three bars at x positions 0, 1 and 2. Type 1 goes
         * to bar 0, type 2 to bar 1 and every other type to bar 2. Counts are assigned rather than
         * added, so when two records map to the same bar the later one wins, and a bar with no
         * record stays at 0. For example, records (1, 4), (3, 2), (5, 7) give bars 4, 0 and 7.
         */
        private void bindHistogram(BarChart barChart, ArrayList<ProjectScheduleModel.HistogramDataModel> histogramData, int stageId) {
            //设置柱状图的基本属性
            ProjectProposalAdapter.this.configureBarChart(barChart);

            int[] chartCounts = new int[3];
            List<BarEntry> barEntryList = new ArrayList<BarEntry>();// 获取数据集
            if (stageId == 44) {
                for (int i = 0; i < histogramData.size(); i++) {
                    if (histogramData.get(i).getQualityResultType() == 1) {
                        chartCounts[0] = histogramData.get(i).getQualityResultTypeCount();
                    } else if (histogramData.get(i).getQualityResultType() == 2) {
                        chartCounts[1] = histogramData.get(i).getQualityResultTypeCount();
                    } else {
                        chartCounts[2] = histogramData.get(i).getQualityResultTypeCount();
                    }
                }
            } else {
                for (int i = 0; i < histogramData.size(); i++) {
                    if (histogramData.get(i).getSecurityResultType() == 1) {
                        chartCounts[0] = histogramData.get(i).getSecurityResultTypeCount();
                    } else if (histogramData.get(i).getSecurityResultType() == 2) {
                        chartCounts[1] = histogramData.get(i).getSecurityResultTypeCount();
                    } else {
                        chartCounts[2] = histogramData.get(i).getSecurityResultTypeCount();
                    }
                }

            }

            // Adds the entries in bar order, so the x position matches the index in chartCounts.
            int topCount = 0;
            for (int i = 0; i < 3; i++) {
                barEntryList.add(new BarEntry(i, chartCounts[i]));
                if (topCount < chartCounts[i]) {
                    topCount = chartCounts[i];
                }
            }
            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setAxisMinimum(0);
            axisLeft.setGranularity(1);
            // 每一个BarDataSet代表一类柱状图
            BarDataSet barDataSet = new BarDataSet(barEntryList, "");
            // Hands the data set the color list filled in initRecyclerView.
            barDataSet.setColors(colors);
            barDataSet.setFormLineWidth(0.5f);
            barDataSet.setValueFormatter(new BarValueFormatter());
            BarData barData = new BarData(barDataSet);
            barChart.setData(barData);// 为了使任何后期的变化生效，图表调用invalidate方法
            barChart.invalidate();
        }

        /**
         * Turns the log's lack, submitted and retroactively counts into percentage segments for
         * StatisticsView, in that order, each with its own fixed color. A count of zero adds no
         * segment, so when all counts are 0 no division runs and the list comes back empty. For
         * example, lack 2, submitted 6 and retroactively 2 sum to 10 and give ratios 20, 60 and
         * 20.
         */
        private List<ValueHolder> buildLackSubmittedSegments(ProjectScheduleModel.DataConstructionSchedule dataMap) {
            long none = dataMap.getLack();
            int total = dataMap.getSubmitted();
            int retroactively = dataMap.getRetroactively();

            // The 1F makes the sum a float that can be held as a Float, so each count divided by
            // it keeps its fraction instead of truncating.
            Float theMap = none + total + retroactively * 1F;
            List<ValueHolder> segments = new ArrayList<>();
            if (dataMap.getLack() != 0) {
                ValueHolder noneBean = new ValueHolder();
                noneBean.color = Color.parseColor("#FF5064");
                noneBean.ratio = none / theMap * 100;
                segments.add(noneBean);
            }
            if (dataMap.getSubmitted() != 0) {
                ValueHolder totalBean = new ValueHolder();
                totalBean.color = Color.parseColor("#00AF66");
                totalBean.ratio = total / theMap * 100;
                segments.add(totalBean);
            }
            if (dataMap.getRetroactively() != 0) {
                ValueHolder retroactivelyBean = new ValueHolder();
                retroactivelyBean.color = Color.parseColor("#009EFF");
                retroactivelyBean.ratio = retroactively / theMap * 100;
                segments.add(retroactivelyBean);
            }
            return segments;
        }

        /**
         * Applies the same segment rule as buildLackSubmittedSegments, but to the schedule's none,
         * total and retroactively values. Because the sum is a float, the divisions keep their
         * fractions, and zero counts are skipped before any division.
         */
        private List<ValueHolder> buildNoneTotalSegments(ProjectScheduleModel.DataConstructionSchedule dataMap) {
            float theMap = dataMap.getNone() + dataMap.getTotal() + dataMap.getRetroactively();
            List<ValueHolder> segments = new ArrayList<>();
            if (dataMap.getNone() != 0L) {
                ValueHolder noneBean = new ValueHolder();
                noneBean.color = Color.parseColor("#FF5064");
                noneBean.ratio = dataMap.getNone() / theMap * 100;
                segments.add(noneBean);
            }
            if (dataMap.getTotal() != 0) {
                ValueHolder totalBean = new ValueHolder();
                totalBean.color = Color.parseColor("#00AF66");
                totalBean.ratio = dataMap.getTotal() / theMap * 100;
                segments.add(totalBean);
            }
            if (dataMap.getRetroactively() != 0) {
                ValueHolder retroactivelyBean = new ValueHolder();
                retroactivelyBean.color = Color.parseColor("#009EFF");
                retroactivelyBean.ratio = dataMap.getRetroactively() / theMap * 100;
                segments.add(retroactivelyBean);
            }
            return segments;
        }

        /**
         * Applies the same three-segment rule to a data map's none, total and retroactively counts
         * for stage 43 rows. For example, none 0, total 3 and retroactively 1 give only two
         * segments, with ratios 75 and 25.
         */
        private List<ValueHolder> buildDataMapSegments(ProjectScheduleModel.DataMapModel dataMap) {
            long none = dataMap.getNone();
            int total = dataMap.getTotal();
            int retroactively = dataMap.getRetroactively();

            // The float sum keeps the ratios fractional. It is zero only when every count is zero,
            // and then no segment divides by it.
            Float theMap = none + total + retroactively * 1F;
            List<ValueHolder> segments = new ArrayList<>();
            if (dataMap.getNone() != 0) {
                ValueHolder noneBean = new ValueHolder();
                noneBean.color = Color.parseColor("#FF5064");
                noneBean.ratio = none / theMap * 100;
                segments.add(noneBean);
            }
            if (dataMap.getTotal() != 0) {
                ValueHolder totalBean = new ValueHolder();
                totalBean.color = Color.parseColor("#00AF66");
                totalBean.ratio = total / theMap * 100;
                segments.add(totalBean);
            }
            if (dataMap.getRetroactively() != 0) {
                ValueHolder retroactivelyBean = new ValueHolder();
                retroactivelyBean.color = Color.parseColor("#009EFF");
                retroactivelyBean.ratio = retroactively / theMap * 100;
                segments.add(retroactivelyBean);
            }
            return segments;
        }

        /**
         * Reapplies the fixed chart settings each time a row is bound. Touch, drag, zoom and drag
         * deceleration are all turned off, as are the bar shadow and grid background, and bars are
         * fitted to the chart.
         */
        public void configureBarChart(BarChart barChart) {
            // 不显示描述
            barChart.getDescription().setEnabled(false);
            barChart.setFitBars(true);
            // 不显示柱子阴影
            barChart.setDrawBarShadow(false);
            // 是否显示表格背景
            barChart.setDrawGridBackground(false);
            // 触摸
            barChart.setTouchEnabled(false);
            // 拖拽
            barChart.setDragEnabled(false);
            // 不能缩放
            barChart.setScaleEnabled(false);
            // 不可缩放
            barChart.setScaleXEnabled(false);
            // 不可缩放
            barChart.setScaleYEnabled(false);
            // 如果禁用，x轴和y轴可以分别缩放。
            barChart.setPinchZoom(false);
            //设置能够双击放大操作使用的手势。
            barChart.setDoubleTapToZoomEnabled(false);
            //关闭拖拽后的减速惯性
            barChart.setDragDecelerationEnabled(false);
            //不显示X轴
            barChart.getXAxis().setEnabled(false);
            //不显示右侧y轴
            barChart.getAxisRight().setEnabled(false);
            //隐藏图例
            barChart.getLegend().setEnabled(false);
        }
    }


}

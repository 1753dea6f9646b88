/*
 * Shows safety or quality inspection statistics for one project as a bar chart and a pie chart,
 * filtered by a time range picked from a horizontal tab strip or a drop-down grid popup. The host
 * NewSafeCheckActivity supplies the mode and project id while the views are built, so onAttach
 * must have run before onCreateView. Each resume and each filter change posts a request to the
 * safety or the quality statistics endpoint. The response is stored in the matching field, and
 * updateBarChart and updatePieChart then rebuild their entries from it and redraw. The tab strip,
 * the popup and both requests share filterType, which is the index of the selected tab.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SafeCheckTab3_TabAdapter;
import com.valsario.jianyitong.adapter.SafeCheckTabAdapter;
import com.valsario.jianyitong.adapter.StatisticsPieAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CountProjectQuality;
import com.valsario.jianyitong.model.SafeCheckTabBean;
import com.valsario.jianyitong.model.SafetyStatisticsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.BarValueFormatter;
import com.valsario.jianyitong.util.PercentValueFormatter;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoScrollGridView;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip taps arrive through SelectionCallback.onSelected, while the switch button and the
 * popup's close icon share onClick.
 */
public class SafeCheckTab3Fragment extends BaseFragmentV4 implements SelectionCallback, View.OnClickListener {
    /**
     * Robust hot-patch hook: every method first asks PatchProxy whether a redirect is installed
     * for it, and if one is, forwards the call there and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView typeRecyclerView;
    private ImageView switchButton;
    private SafeCheckTab3_TabAdapter tabAdapter;
    //类型 0=安全 1=质量
    private int mode;
    //过滤条件  0=全部
    private int filterType = 0;
    private long projectId;

    //安全统计
    private SafetyStatisticsBean safetyStatistics;
    //质量统计
    private CountProjectQuality qualityStatistics;

    /**
     * Filled once in initAdapters with eleven colors, then handed whole to both the bar data set
     * and the pie data set.
     */
    private List<Integer> chartColors = new ArrayList<>();
    private StatisticsPieAdapter pieAdapter;
    private PopupWindow popupWindow;

    private View loadErrorView;
    private View titleBar;
    private BarChart barChart;
    private PieChart pieChart;
    private SafeCheckTabAdapter labelAdapter;
    private ConstraintLayout permissionLayout;
    private NoScrollGridView labelGridView;
    /**
     * Legends of the two charts, fetched and configured in stylePieChart and styleBarChart.
     */
    private Legend pieLegend, barLegend;
    /**
     * Both entry lists are reused and cleared at the start of each update before they are
     * refilled.
     */
    private List<PieEntry> pieEntries = new ArrayList<>();
    private List<BarEntry> barEntries = new ArrayList<>();
    /**
     * Host activity, cast in onAttach, so a host of any other type throws ClassCastException
     * there.
     */
    private NewSafeCheckActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11444, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11444, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent view, so layout params on the XML root are not applied.
        View v = inflater.inflate(R.layout.safecheckt_ab3fragment, null);
        typeRecyclerView = v.findViewById(R.id.switch_type_recyclerView);
        switchButton = v.findViewById(R.id.switch_gM_type);
        titleBar = v.findViewById(R.id.titleBar);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // showLabelPopup builds the same five time ranges again for its grid, so both selectors
        // share positions 0 to 4 and a position can be used directly as filterType.
        tabAdapter = new SafeCheckTab3_TabAdapter(getActivity(), buildTabList());
        typeRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setSelectionCallback(this);

        switchButton.setOnClickListener(this);

        // initViews must run before initAdapters, because it reads mode from the host, which
        // initAdapters passes to StatisticsPieAdapter, and it finds labelGridView and both charts,
        // which initAdapters styles.
        initViews(v);
        initAdapters();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 11443, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 11443, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.activity = (NewSafeCheckActivity) activity;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11445, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11445, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Data is fetched with showLoading 0 on every resume and uses the current filterType, so
        // coming back to the screen keeps the range that was chosen.
        if(mode==0){
            loadSafetyData(0);
        }else {
            loadCountData(0);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    private void initViews(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11451, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11451, new Class[]{View.class}, Void.TYPE);
            return;
        }
        loadErrorView = v.findViewById(R.id.loadErrorView);
        labelGridView = v.findViewById(R.id.gridView);
        permissionLayout = v.findViewById(R.id.constraintLayout);
        // mode and projectId are read once here and stay fixed for this view. Every later request
        // and chart update branches on them.
        mode=activity.getCheckType();//0-安全，1-质量
        projectId=activity.getProjectId();
        // Shown when the user holds either the safety or the quality operation permission,
        // whichever mode is active.
        if(PermissionManager.checkPermission("project.security.operation")||PermissionManager.checkPermission("project.quality.operation")){
            permissionLayout.setVisibility(View.VISIBLE);
        }else {
            permissionLayout.setVisibility(View.GONE);
        }
        barChart = v.findViewById(R.id.barChart);
        pieChart = v.findViewById(R.id.pieChart);
    }

    /**
     * 标签弹出框
     */
    private void showLabelPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11448, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11448, null, Void.TYPE);
            return;
        }
        // The popup is built on first open and reused. Later calls only show it again, so
        // labelAdapter and the listeners below are created once.
        if (popupWindow == null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.safecheck_tab3_pop_layout, null);
            ImageView closePop = v.findViewById(R.id.closePopup);
            // A local grid inside the popup, separate from the labelGridView field, which holds
            // the pie adapter.
            NoScrollGridView labelGridView = v.findViewById(R.id.label_gridView);
            labelAdapter = new SafeCheckTabAdapter(getActivity(), buildTabList());
            labelGridView.setAdapter(labelAdapter);

            labelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 11459, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 11459, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Mirrors the choice into the tab strip and scrolls it to that tab, so both
                    // selectors show the same range. It then reloads with showLoading 1 and closes
                    // the popup.
                    tabAdapter.setSelectedIndex(position);
                    typeRecyclerView.scrollToPosition(position);
                    filterType = position;
                    if(mode==0){
                        loadSafetyData(1);
                    }else {
                        loadCountData(1);
                    }
                    popupWindow.dismiss();
                }
            });
            // The close icon goes through onClick, which dismisses this popup.
            closePop.setOnClickListener(SafeCheckTab3Fragment.this);

            // Full width with height wrapping the grid.
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Anchored under the title bar each time it opens.
        popupWindow.showAsDropDown(titleBar);
    }

    @Override
    public void onSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11446, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11446, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same reload path as a popup pick, but the strip is not scrolled here.
        tabAdapter.setSelectedIndex(position);
        filterType = position;
        if(mode==0){
            loadSafetyData(1);
        }else {
            loadCountData(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11450, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11450, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // closePopup can only be clicked after showLabelPopup has created popupWindow, so the
        // dismiss below has a popup to act on.
        switch (v.getId()) {
            case R.id.switch_gM_type://用于切换种类
                showLabelPopup();
                break;
            case R.id.closePopup:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 标签
     */
    public List<SafeCheckTabBean> buildTabList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11449, null, List.class)) {
            return (List<SafeCheckTabBean>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11449, null, List.class);
        }
        // The second argument runs 0 to 4 and matches the list position. The position, not this
        // value, becomes filterType. Example: the 3-month entry sits at index 2, so choosing it
        // sends filterType=2.
        List<SafeCheckTabBean> list = new ArrayList<>();
        list.add(new SafeCheckTabBean("全部", 0));
        list.add(new SafeCheckTabBean("最近1个月", 1));
        list.add(new SafeCheckTabBean("最近3个月", 2));
        list.add(new SafeCheckTabBean("最近6个月", 3));
        list.add(new SafeCheckTabBean("最近1年", 4));
        return list;
    }

    public void initAdapters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11452, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11452, null, Void.TYPE);
            return;
        }
        // Eleven colors in a fixed order. The data sets get the whole list, so the list order
        // decides which color goes with which bar or slice.
        chartColors.add(getResources().getColor(R.color.safety3));
        chartColors.add(getResources().getColor(R.color.safety9));
        chartColors.add(getResources().getColor(R.color.safety1));
        chartColors.add(getResources().getColor(R.color.safety2));
        chartColors.add(getResources().getColor(R.color.safety4));
        chartColors.add(getResources().getColor(R.color.safety5));
        chartColors.add(getResources().getColor(R.color.safety6));
        chartColors.add(getResources().getColor(R.color.safety7));
        chartColors.add(getResources().getColor(R.color.safety8));
        chartColors.add(getResources().getColor(R.color.safety10));
        chartColors.add(getResources().getColor(R.color.safety11));

        // The adapter fills labelGridView from initViews, and updatePieChart later hands it the
        // full pie list for the current mode.
        pieAdapter = new StatisticsPieAdapter(getActivity(),mode);//0是安全类型，1是质量类型
        labelGridView.setAdapter(pieAdapter);

        // Styling happens once here. The update methods only replace the data.
        stylePieChart();
        styleBarChart();
    }

    public void updateBarChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11457, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11457, null, Void.TYPE);
            return;
        }
        // Needs the statistics field for the current mode to be non-null, so it is called only
        // from the response handlers, after that field is set.
        barEntries.clear();
        // Bar heights in a fixed order: slot 0 for result type 1, slot 1 for result type 2 and
        // slot 2 for any other type, all zero before the response is applied.
        int[] barCounts = new int[3];
        int max = 0;
        if(mode==0){
            // Each histogram entry is routed by result type: 1 to slot 0, 2 to slot 1 and anything
            // else to slot 2. A later entry for a slot replaces an earlier one. Example: entries
            // (1,5), (2,3), (3,7) give bars 5, 3 and 7 at x 0, 1 and 2.
            for (int i = 0; i <safetyStatistics.getHistogramData().size() ; i++) {
                if(safetyStatistics.getHistogramData().get(i).getSecurityResultType()==1){
                    barCounts[0]=safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                }else if(safetyStatistics.getHistogramData().get(i).getSecurityResultType()==2){
                    barCounts[1]=safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                }else {
                    barCounts[2]=safetyStatistics.getHistogramData().get(i).getSecurityResultTypeCount();
                }
            }
            // One entry per slot, placed at x equal to the slot index, so there are always exactly
            // three bars.
            for (int i = 0; i < barCounts.length; i++) {
                barEntries.add(new BarEntry(i, barCounts[i]));
                if (max < barCounts[i]) {
                    max = barCounts[i];
                }
            }
        }else {
            // The quality branch follows the same slot rule, using the quality result type and
            // count.
            for (int i = 0; i <qualityStatistics.getHistogramData().size() ; i++) {
                if(qualityStatistics.getHistogramData().get(i).getQualityResultType()==1){
                    barCounts[0]=qualityStatistics.getHistogramData().get(i).getQualityResultTypeCount();
                }else if(qualityStatistics.getHistogramData().get(i).getQualityResultType()==2){
                    barCounts[1]=qualityStatistics.getHistogramData().get(i).getQualityResultTypeCount();
                }else {
                    barCounts[2]=qualityStatistics.getHistogramData().get(i).getQualityResultTypeCount();
                }
            }
            for (int i = 0; i < barCounts.length; i++) {
                barEntries.add(new BarEntry(i, barCounts[i]));
                if (max < barCounts[i]) {
                    max = barCounts[i];
                }
            }
        }

        com.github.mikephil.charting.components.AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);


        // A new data set and data object are built on every update from barEntries. They take the
        // chartColors list and format values with BarValueFormatter.
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(barEntries, "");

        set.setColors(chartColors);

        set.setFormLineWidth(0.5f);
        set.setValueFormatter(new BarValueFormatter());

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);

        // invalidate forces a redraw with the new data.
        barChart.setData(data);
        barChart.invalidate();
    }

    public void styleBarChart() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11458, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11458, null, Void.TYPE);
            return;
        }
        // Called once from initAdapters, before any data arrives.
        barChart.getDescription().setEnabled(false);
        barChart.setFitBars(true);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        // 长按缩放/拖动
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDragDecelerationEnabled(false);

        barChart.getXAxis().setEnabled(false);

        barChart.getAxisRight().setEnabled(false);

        barLegend = barChart.getLegend();
        barLegend.setEnabled(false);
    }

    public void updatePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11455, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11455, null, Void.TYPE);
            return;
        }
        // Same precondition as updateBarChart: the statistics field for the current mode must
        // already be set.
        pieEntries.clear();
        if(mode==0){
            // Entries whose percent is exactly 0 are skipped, so a zero share draws no slice.
            // Example: percents 40, 0 and 60 give two slices. Slice labels are empty strings.
            for (int i = 0; i < safetyStatistics.getPieChartData().size(); i++) {
                if(safetyStatistics.getPieChartData().get(i).getSecurityTypePercent()!=0.0f){
                    pieEntries.add(new PieEntry(safetyStatistics.getPieChartData().get(i).getSecurityTypePercent(),""));
                }
            }
        }else {
            for (int i = 0; i < qualityStatistics.getPieChartData().size(); i++) {
                if(qualityStatistics.getPieChartData().get(i).getQualityTypePercent()!=0.0f){
                    pieEntries.add(new PieEntry(qualityStatistics.getPieChartData().get(i).getQualityTypePercent(),""));
                }
            }
        }
        // Built from the filtered entries and given the full color list.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(chartColors);
        dataSet.setSliceSpace(2f);
        final PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);

        data.setValueFormatter(new PercentValueFormatter());

        // The adapter gets the unfiltered pie list, zero-percent items included, so it can list
        // more rows than there are slices.
        if(mode==0){
            pieAdapter.setSecurityData(safetyStatistics.getPieChartData());
        }else {
            pieAdapter.setQualityData(qualityStatistics.getPieChartData());
        }

        pieChart.setData(data);
        pieChart.invalidate();
    }

    public void stylePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11456, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11456, null, Void.TYPE);
            return;
        }
        // Configured once: percent values are on, hole and transparent circle radii are 0 so the
        // pie is solid, and touch is disabled.
        pieChart.animateY(1400);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);

        pieChart.setEnabled(false);
        pieChart.setTouchEnabled(false);

        pieLegend = pieChart.getLegend();
        pieLegend.setTextSize(15f);
        pieLegend.setFormSize(15f);
        pieLegend.setForm(Legend.LegendForm.SQUARE);
        pieLegend.setXEntrySpace(8f);
        pieLegend.setWordWrapEnabled(true);

        pieLegend.setEnabled(false);
    }

    /**
     * Does nothing if the popup has never been created.
     */
    public void dismissPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11447, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11447, null, Void.TYPE);
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 安全统计
     * @param showLoading 0代表第一次加载，1代表点击tab后的重新加载
     */
    public void loadSafetyData(int showLoading){
        if (PatchProxy.isSupport(new Object[]{new Integer(showLoading)}, this, changeQuickRedirect, false, 11453, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(showLoading)}, this, changeQuickRedirect, false, 11453, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // filterType 0 stands for all and is sent by leaving the parameter out. Values 1 to 4 are
        // sent as they are.
        HttpParams params = new HttpParams();
        if (filterType != 0) {
            params.put("filterType",filterType);
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getStatisticalFigureDataUrl(projectId)).tag(this)).params(params)).execute(new CustomJsonCallBack<SafetyStatisticsBean>(getActivity(), showLoading==0?loadErrorView:false) {
            @Override
            public void onDataReceived(SafetyStatisticsBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 11462, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 11462, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                applySafety(bean);
            }

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 11461, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 11461, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors only show a toast, and both charts keep their previous data.
                SafeCheckTab3Fragment.this.showShortToast(error);
            }

            public void applySafety(SafetyStatisticsBean bean){
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 11460, new Class[]{SafetyStatisticsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 11460, new Class[]{SafetyStatisticsBean.class}, Void.TYPE);
                    return;
                }
                // The field is set before the updates because both of them read it.
                safetyStatistics=bean;
                updateBarChart();
                updatePieChart();
            }
        });
    }

    /**
     * 质量统计
     * @param showLoading 0代表第一次加载，1代表点击tab后的重新加载
     */
    public void loadCountData(int showLoading){
        if (PatchProxy.isSupport(new Object[]{new Integer(showLoading)}, this, changeQuickRedirect, false, 11454, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(showLoading)}, this, changeQuickRedirect, false, 11454, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Same filter rule as loadSafetyData, sent to the quality statistics endpoint.
        if(filterType != 0){
            params.put("filterType",filterType);
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getCountProjectQualityUrl(projectId)).tag(this)).params(params)).execute(new CustomJsonCallBack<CountProjectQuality>(getActivity(), showLoading==0?loadErrorView:false) {
            @Override
            public void onDataReceived(CountProjectQuality bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 11465, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 11465, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                applyQuality(bean);
            }

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 11464, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 11464, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors only show a toast, and both charts keep their previous data.
                SafeCheckTab3Fragment.this.showShortToast(error);
            }

            public void applyQuality(CountProjectQuality bean){
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 11463, new Class[]{CountProjectQuality.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 11463, new Class[]{CountProjectQuality.class}, Void.TYPE);
                    return;
                }
                // The field is set first because updateBarChart and updatePieChart read it in
                // quality mode.
                qualityStatistics=bean;
                updateBarChart();
                updatePieChart();
            }
        });
    }
}

/*
 * Shows five bar columns for four integer counts: quality rectified and warning, an empty gap,
 * then safety rectified and warning. A caller passes the counts to setBarValues, which stores
 * them, derives the left axis ceiling from the largest count and calls setupChart. setupChart
 * styles both axes, labels the columns, adds divider and ceiling lines and a value marker, then
 * calls loadBarData to build or refresh the single bar data set. The chart field is bound in
 * onCreateView and context is set in onActivityCreated, so setBarValues must be called only after
 * both.
 */
package com.valsario.jianyitong.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.ValueMarkerView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ChartAnotherBarFragment extends BaseFragmentV4 {

    @BindView(R.id.chartBar)
   BarChart chart;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Context context;

    /**
     * Last counts passed to setBarValues; loadBarData reads them as the heights of columns 0, 1, 3
     * and 4.
     */
    private int rectifiedCount,warningCount,safetyRectifiedCount,safetyWarningCount;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();

    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_another_bar, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void setBarValues(int rectified, int warning, int safetyRectified, int safetyWarning){
        this.rectifiedCount = rectified;
        this.warningCount = warning;
        this.safetyRectifiedCount = safetyRectified;
        this.safetyWarningCount = safetyWarning;

        // For example, counts 3, 7, 2 and 5 give 7 here and 5 on the next line, so the total
        // maximum is 7 and setupChart receives 8f. The extra 1 keeps the tallest bar below the
        // ceiling line.
        int maxValue1 = Math.max(rectified, warning) ;//前2列的最大值
        int maxValue2 = Math.max(safetyRectified,safetyWarning);//后2列的最大值
        int maxValueTotal = Math.max(maxValue1, maxValue2);//4列的最大值
        setupChart(maxValueTotal+1f);
    }



    /**
     * yAxisValue is used both as the left axis maximum and as the position of the
     * ceiling line.
     */
    private void setupChart(float yAxisValue) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(context.getResources().getColor(R.color.gray_105));

        // Maps x positions to column names; 2 is the gap column and gets an empty label, and any
        // value other than 0 to 3 falls through to the last label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(value == 0f){
                    return "质量整改";
                }else if(value == 1f){
                    return "质量警告";
                }else if(value == 2f){
                    return "";
                }else if(value == 3f){
                    return "安全整改";
                }else {
                    return "安全警告";
                }
            }
        });

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // the empty gap column shows no marker
                if(e.getX() == 2){
                    chart.setDrawMarkers(false);
                }else{
                    chart.setDrawMarkers(true);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });




        xAxis.removeAllLimitLines();
        // Adds a dashed line at each of x 0, 1, 3 and 4, four in all; position 2 is skipped so the
        // gap column gets no line.
        for (int i = 0; i < 5; i++) {
            if (i != 2){
                //设置警戒线 分割上下2部分形成警戒线的分着线的显示
                LimitLine limitLine = new LimitLine(i, "");
                limitLine.setLineWidth(1f);
                limitLine.setLineColor(context.getResources().getColor(R.color.gray_105));
                limitLine.enableDashedLine(2, 10f, 2f);
                xAxis.addLimitLine(limitLine);
                //显示限制线
                xAxis.setDrawLimitLinesBehindData(true);
            }

        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(yAxisValue);
        leftAxis.setDrawGridLines(false);//不显示刻度线
        leftAxis.setDrawAxisLine(false);//不显示刻度线的小原点
        leftAxis.setTextColor(context.getResources().getColor(R.color.gray_105));
        // The cast happens before the division. Ceilings 1f to 5f pass their own integer value, so
        // a count of 4 gives ceiling 5f and passes 5, while ceiling 26f passes 26/10 = 2.
        if(yAxisValue<6.0f){
            leftAxis.setLabelCount((int)yAxisValue);//需要显示的刻度数量
        }else {
            leftAxis.setLabelCount((int)yAxisValue/10);//需要显示的刻度数量
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        //限制线的监察
        LimitLine limitLine = new LimitLine(yAxisValue, "");
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(context.getResources().getColor(R.color.gray_105));
        limitLine.enableDashedLine(2, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);


        MarkerView mv = new ValueMarkerView(context,R.layout.custom_marker_view_number);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.setScaleEnabled(false);

        //加载数据
        loadBarData();

        chart.animateY(1500);

        chart.getLegend().setEnabled(false);
    }

    /**
     * Always builds exactly five entries at x 0 to 4, and the gap entry at x 2 is fixed at 0f.
     */
    private void loadBarData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        yVals1.add(new BarEntry(0f, rectifiedCount));
        yVals1.add(new BarEntry(1f, warningCount));
        yVals1.add(new BarEntry(2f, 0f));
        yVals1.add(new BarEntry(3f, safetyRectifiedCount));
        yVals1.add(new BarEntry(4f, safetyWarningCount));

        // When the chart already holds data, the data set at index 0 is cast to BarDataSet and
        // given the new entries. Otherwise a new set with its colours is built and attached.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarLineScatterCandleBubbleDataSet<BarEntry> set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(false);

            int startColor1 = Color.parseColor("#F76B1C");
            int endColor1 = Color.parseColor("#FB4765");

            int startColor2 = Color.parseColor("#FAD961");
            int endColor2 = Color.parseColor("#FF8897");


            // One colour pair per bar, in x order: columns 0, 2 and 3 use the first pair and
            // columns 1 and 4 use the second.
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor1, startColor2));
            gradientColors.add(new GradientColor(endColor1, endColor2));
            gradientColors.add(new GradientColor(startColor1, startColor2));
            gradientColors.add(new GradientColor(startColor1, startColor2));
            gradientColors.add(new GradientColor(endColor1, endColor2));
            set1.setGradientColors(gradientColors);
            List dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setBarWidth(1f);
            chart.setDrawValueAboveBar(true);

            chart.setData(data);
        }
        chart.invalidate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        unbinder.unbind();
    }


}

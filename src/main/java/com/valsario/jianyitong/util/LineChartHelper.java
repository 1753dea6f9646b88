/*
 * Wraps an MPAndroidChart LineChart so that one smoothed line can be styled, shown and extended
 * one point at a time. The caller builds the helper with a chart and then calls setup once. Setup
 * creates the label list and a fresh LineData, applies the chart and axis settings, attaches the
 * data set through refresh and installs the marker last. addPoint depends on all of these already
 * existing. Each added point appends an x label for the marker and an entry to data set 0, then
 * moves the view and redraws.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ChartMarkerView;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
   private LineChart lineChart;
   private Context context;
   XAxis xAxis;
   YAxis axisLeft;
   YAxis axisRight;
   Legend legend;
   LineData lineData;
   /**
    * Source values for refresh; each becomes an entry whose x is its list index, so values 3.0 and
    * 7.5 give entries (0, 3.0) and (1, 7.5).
    */
   List<Float> values = new ArrayList<>();
   List<Entry> entries = new ArrayList<>();
   /**
    * Built over the entries list itself, so entries that setupDataSet appends to that list later
    * belong to this data set.
    */
   LineDataSet dataSet = new LineDataSet(entries, "折线1");
   private float axisOffset;
   public float minValue = 10;
   public float maxValue = 50;
   /**
    * Passed with true to the left axis in configureAxes; it is read only when that method runs, so
    * changing it afterwards has no effect until configureAxes is called again.
    */
   public int labelCount = 12;
   /**
    * Null until setup runs, so addPoint needs setup first; clear checks for null for the same
    * reason.
    */
   private ArrayList<String> xLabels = null;
   private ChartMarkerView markerView;

   /**
    * Static accessor that the anonymous listener in setupMarker uses to reach the marker created
    * for this helper.
    */
   public static ChartMarkerView getMarkerView(LineChartHelper chartHelper) {
      return chartHelper.markerView;
   }

   /**
    * Only stores the context and chart; nothing on the chart changes until setup is called.
    */
   public LineChartHelper(Context context, LineChart lineChart) {
//        Init params
      init(context, lineChart);
   }

   private void init(Context context, LineChart lineChart) {
      this.context = context;
      this.lineChart = lineChart;
   }

   /**
    * Appends newValue to the data set at dataSetIndex, using an x value read from that data set,
    * then updates the data and chart before moving the view and redrawing. The x passed for the
    * move is pos minus 4, so an entry at pos 10 gives 6.
    */
   private void addEntry(LineData data, LineChart lineChart, float newValue, int dataSetIndex) {
      int pos = data.getDataSetByIndex(dataSetIndex).getEntryCount();
      data.addEntry(new Entry(pos, newValue), dataSetIndex);
      data.notifyDataChanged();
      lineChart.notifyDataSetChanged();
      lineChart.moveViewToAnimated((float) (pos - 4), newValue, YAxis.AxisDependency.LEFT, 1000);
      lineChart.invalidate();
   }

   private void configureLegend(Legend legend) {
      legend.setForm(Legend.LegendForm.CIRCLE);
      legend.setTextSize(12.0F);
      legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
      legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
      legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
      legend.setDrawInside(false);
      legend.setEnabled(true);
   }

   /**
    * Turns values into entries whose x is the list index, styles the data set and attaches it.
    * With a null lineData it goes into a new LineData set on the chart; otherwise it is added to
    * the data the chart already holds. An empty values list adds no entries but still attaches the
    * data set.
    */
   private void setupDataSet(List<Float> values, List<Entry> entries, LineDataSet dataSet, int color, LineData lineData, LineChart lineChart) {
      for(int i = 0; i < values.size(); ++i) {
         entries.add(new Entry((float)i, values.get(i).floatValue()));
      }

      this.styleDataSet(dataSet, color, LineDataSet.Mode.CUBIC_BEZIER);
      // A LineData created here is only given to the chart and is not stored in the lineData
      // field.
      if (lineData == null) {
         lineData = new LineData();
         lineData.addDataSet(dataSet);
         lineChart.setData(lineData);
      } else {
         lineChart.getLineData().addDataSet(dataSet);
      }

      lineChart.invalidate();
   }

   /**
    * Applies fixed styling with the given color; a null mode falls back to cubic Bezier, the same
    * mode setupDataSet always passes.
    */
   private void styleDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
      dataSet.setColor(color);
      dataSet.setCircleColor(-1);
      dataSet.setDrawCircles(true);
      dataSet.setLineWidth(1.0F);
      dataSet.setCircleRadius(0.0F);
      dataSet.setDrawValues(false);
      dataSet.setDrawCircleHole(false);
      dataSet.setCircleHoleColor(Color.parseColor("#5351F0"));
      dataSet.setValueTextSize(10.0F);
      dataSet.setHighLightColor(Color.parseColor("#0dffffff"));
      dataSet.setHighlightEnabled(true);
      dataSet.setHighlightLineWidth(40.0F);
      dataSet.setDrawHorizontalHighlightIndicator(false);
      dataSet.setDrawVerticalHighlightIndicator(true);
      dataSet.setDrawFilled(false);
      dataSet.setFormLineWidth(1.0F);
      dataSet.setFormSize(15.0F);
      if (mode == null) {
         dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      } else {
         dataSet.setMode(mode);
      }

   }

   /**
    * Creates the marker, attaches it to the chart and installs a selection listener; setup calls
    * this last.
    */
   private void setupMarker(LineChart lineChart) {
      // The x labels already carry the formatted amount, so the value gets no unit, and no value
      // counts as over a threshold.
      this.markerView = new ChartMarkerView(this.context, R.layout.chart_marker_view, lineChart, "", Float.MAX_VALUE);
      lineChart.setMarker(this.markerView);
      this.markerView.setChartView(lineChart);
      lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
         // Last highlight seen by this listener; it persists between calls, so every later empty
         // tap reuses it.
         private Highlight highlight;

         @Override
         public void onValueSelected(Entry e, Highlight h) {
            this.highlight = h;
         }

         @Override
         public void onNothingSelected() {
            // keep the marker on the last selected point
            if (this.highlight == null) {
               // When nothing has been selected yet, a highlight is built from the x and y the
               // marker holds, with data set index 1.
               this.highlight = new Highlight(LineChartHelper.getMarkerView(LineChartHelper.this).getHighlightXValue(), LineChartHelper.getMarkerView(LineChartHelper.this).getHighlightYValue(), 1);
            }

            LineChartHelper.getMarkerView(LineChartHelper.this).highlight(this.highlight.getX(), this.highlight.getY());
         }
      });
   }

   /**
    * Needs setup first, since setup creates xLabels and markerView. The whole label list is handed
    * to the marker on every call, and the value always goes to data set 0.
    */
   public void addPoint(float value, String xValue) {
      this.xLabels.add(xValue);
      this.markerView.setXAxisLabels(this.xLabels);
      this.addEntry(this.lineData, this.lineChart, value, 0);
   }

   /**
    * Attaches the data set built from values with color -1, which equals Color.WHITE. It then
    * hides every data set and shows only the first. It needs lineData from setup, because the loop
    * reads its count.
    */
   public void refresh() {
      this.setupDataSet(this.values, this.entries, this.dataSet, -1, this.lineData, this.lineChart);

      for(int i = 0; i < this.lineData.getDataSetCount(); ++i) {
         this.lineChart.getLineData().getDataSets().get(i).setVisible(false);
      }

      this.showDataSet(0);
   }

   /**
    * xAxisMin and xAxisMax only reach configureAxes. refresh must come after the new LineData is
    * set on the chart, because it adds the data set to that data.
    */
   public void setup(float xAxisMin, float xAxisMax) {
      this.xLabels = new ArrayList();
      this.xAxis = this.lineChart.getXAxis();
      this.axisLeft = this.lineChart.getAxisLeft();
      this.axisRight = this.lineChart.getAxisRight();
      this.legend = this.lineChart.getLegend();
      this.legend.setEnabled(false);
      this.lineData = new LineData();
      this.lineChart.setData(this.lineData);
      this.configureChart(this.lineChart);
      this.configureAxes(this.lineChart, this.xAxis, this.axisLeft, this.axisRight, xAxisMin, xAxisMax);
      this.refresh();
      this.setupMarker(this.lineChart);
   }

   /**
    * Resets the chart, removes its child views, and empties xLabels and lineData when they exist;
    * the null checks let it run before setup.
    */
   public void clear() {
      this.lineChart.clear();
      this.lineChart.removeAllViewsInLayout();
      this.lineChart.removeAllViews();
      this.lineChart.clearValues();
      if (this.xLabels != null) {
         this.xLabels.clear();
      }

      if (this.lineData != null) {
         this.lineData.clearValues();
      }

      this.dataSet.clear();

   }

   /**
    * Allows dragging but not scaling, and highlights on tap only, with a large maximum highlight
    * distance so that a tap far from a point can still select one.
    */
   public void configureChart(LineChart chart) {
      chart.setDrawGridBackground(false);
      chart.setDrawBorders(false);
      chart.setDragEnabled(true);
      chart.setScaleEnabled(false);
      chart.setTouchEnabled(true);
      chart.getXAxis().setDrawAxisLine(false);
      chart.getXAxis().setDrawGridLines(false);
      chart.getAxisLeft().setDrawAxisLine(false);
      chart.getAxisRight().setDrawAxisLine(false);
      chart.getDescription().setEnabled(false);
      chart.setHighlightPerTapEnabled(true);
      chart.setHighlightPerDragEnabled(false);
      chart.setMaxHighlightDistance(1000.0F);
      chart.setHorizontalFadingEdgeEnabled(false);
   }

   /**
    * Stores xAxisMax in axisOffset and derives the left axis values from it: for xAxisMax 40, the
    * values passed are 80 (twice it) and -20 (minus half of it). It also caps the visible x range
    * at 5 units, which dragging then scrolls through.
    */
   public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis, float xAxisMin, float xAxisMax) {
      this.axisOffset = xAxisMax;
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
      xAxis.setAxisMinimum(1.0F);
      xAxis.setAxisMaximum(xAxisMin);
      xAxis.setLabelCount((int) xAxisMin, false);
      xAxis.setGranularity(1.0F);
      xAxis.setTextColor(Color.parseColor("#FFFFFF"));
      xAxis.setAvoidFirstLastClipping(true);
      xAxis.setAvoidFirstLastClipping(false);
      leftAxis.setEnabled(false);
      leftAxis.setGranularity(1.0F);
      leftAxis.setLabelCount(this.labelCount, true);
      leftAxis.setCenterAxisLabels(true);
      leftAxis.setStartAtZero(false);
      leftAxis.setAxisMaxValue(xAxisMax * 2.0F);
      leftAxis.setAxisMinValue(-(xAxisMax / 2.0F));
      leftAxis.setSpaceTop(100.0F);
      rightAxis.setAxisMinimum(0.0F);
      rightAxis.setAxisMaximum(0.0F);
      chart.setVisibleYRangeMaximum(xAxisMax, YAxis.AxisDependency.RIGHT);
      chart.setVisibleXRangeMaximum(5.0F);
   }

   public void showDataSet(int dataSetIndex) {
      this.lineChart.getLineData().getDataSets().get(dataSetIndex).setVisible(true);
      this.lineChart.invalidate();
   }

   /** Sets up the chart for count points on x and values up to maxValue. */
   public void setMaxValue(int count, float maxValue) {
      setup(count, maxValue);
   }

   public void release() {
      clear();
   }
}

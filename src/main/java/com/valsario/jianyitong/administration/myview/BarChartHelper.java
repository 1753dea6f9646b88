/*
 * Configures an MPAndroidChart BarChart. The constructor caches the chart's left, right and X
 * axes, and both show methods first call setupChart to reapply the fixed styling before building
 * their data. showBarChart draws one series from paired x and y lists and labels X positions from
 * texts, while showGroupedBarChart draws one series per inner list and sizes them so each group
 * fills one X unit. The limit line, range and description setters work on the cached axes or the
 * chart, then call invalidate so the change is redrawn.
 */
package com.valsario.jianyitong.administration.myview;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 条形图帮助类
 */

public class BarChartHelper {
	public static ChangeQuickRedirect changeQuickRedirect;
	private BarChart chart;
	/**
	 * The axes are fetched once in the constructor, so all methods act on the objects the chart
	 * returned at that time.
	 */
	private YAxis leftAxis;
	private YAxis rightAxis;
	private XAxis xAxis;
	Matrix matrix;
	
	public BarChartHelper(BarChart chart) {
		this.chart = chart;
		leftAxis = chart.getAxisLeft();
		rightAxis = chart.getAxisRight();
		xAxis = chart.getXAxis();
		matrix = new Matrix();
	}
	
	/**
	 * @des 设置图表样式
	 */
	private void setupChart() {
		if (PatchProxy
				.isSupport(new Object[0], this, changeQuickRedirect, false, 1302, null,
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1302,
							null, Void.TYPE);
			return;
		}
		// Private and rerun at the start of both show methods, so the styling set here overrides
		// earlier calls to the same setters.
		chart.setBackgroundColor(Color.WHITE);
		//禁止背景绘制
		chart.setDrawGridBackground(false);
		//禁止显示背景阴影
		chart.setDrawBarShadow(false);
		//禁止highLight
		chart.setHighlightFullBarEnabled(false);
		//能拖动
		chart.setDragEnabled(true);
		Description desc = chart.getDescription();
		desc.setEnabled(false);
		//可全方位触摸
		chart.setTouchEnabled(true);
		//不绘制图表内的边界线
		chart.setDrawBorders(false);
		//不可缩放
		chart.setScaleEnabled(false);
		//设置动画效果
		chart.animateY(1000, Easing.EaseInQuad);
		chart.animateX(1000, Easing.EaseInQuad);
		
		xAxis.setGridColor(Color.parseColor("#00ffffff"));
		xAxis.setGranularity(3.0f);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴标签位置
		xAxis.setGranularity(1f);
		
		//y轴的最小值设置为0
		leftAxis.setAxisMinimum(0f);
		rightAxis.setAxisMinimum(0f);
		rightAxis.setDrawAxisLine(false);
		leftAxis.setDrawAxisLine(false);
		rightAxis.setEnabled(false);
	}
	
	//产生报表描述信息
	public void setDescriptionText(String descriptionText) {
		if (PatchProxy
				.isSupport(new Object[]{descriptionText}, this, changeQuickRedirect, false, 1309,
						new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{descriptionText}, this, changeQuickRedirect,
					false, 1309, new Class[]{String.class}, Void.TYPE);
			return;
		}
		//关于描述的内容 并添加到数据Chart中
		Description description = new Description();
		description.setText(descriptionText);
		chart.setDescription(description);
		chart.invalidate();
	}
	
	//设置左侧Y轴警戒线
	public void addUpperLimitLine(float warnValue, String warnText, int lineColor) {
		if (PatchProxy
				.isSupport(new Object[]{Float.valueOf(warnValue), warnText, Integer.valueOf(lineColor)}, this, changeQuickRedirect,
						false, 1307, new Class[]{Float.TYPE, String.class, Integer.TYPE},
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{Float.valueOf(warnValue), warnText, Integer.valueOf(lineColor)}, this,
							changeQuickRedirect, false, 1307,
							new Class[]{Float.TYPE, String.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		// A null warnText falls back to a fixed default label; lineColor goes to both the line and its text, and
		// the line is passed to the left axis before the redraw.
		LimitLine warnLimitLine = new LimitLine(warnValue,
				warnText == null ? "高限制线" : warnText);
		warnLimitLine.setLineWidth(4f);
		warnLimitLine.setTextSize(10f);
		warnLimitLine.setLineColor(lineColor);
		warnLimitLine.setTextColor(lineColor);
		leftAxis.addLimitLine(warnLimitLine);
		//此处更新chart
		chart.invalidate();
	}
	
	//设置左侧Y轴底部警戒线
	public void addLowerLimitLine(int i, String warnText) {
		if (PatchProxy
				.isSupport(new Object[]{Integer.valueOf(i), warnText}, this, changeQuickRedirect,
						false, 1308, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{Integer.valueOf(i), warnText}, this, changeQuickRedirect,
							false, 1308, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
		// Same as addUpperLimitLine but with no colour argument, so only the line width and text size are set, and the
		// value i is an int.
		LimitLine leftLimitLine = new LimitLine(i,
				warnText == null ? "低限制线" : warnText);
		leftLimitLine.setLineWidth(4f);
		leftLimitLine.setTextSize(10f);
		leftAxis.addLimitLine(leftLimitLine);
		//此处更新chart
		chart.invalidate();
	}
	
	//设置X轴刻度
	public void setXAxisRange(float min, float max, int cnt) {
		if (PatchProxy
				.isSupport(new Object[]{Float.valueOf(min), Float.valueOf(max), Integer.valueOf(cnt)}, this, changeQuickRedirect, false,
						1306, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{Float.valueOf(min), Float.valueOf(max), Integer.valueOf(cnt)}, this, changeQuickRedirect, false,
							1306, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		xAxis.setAxisMaximum(min);
		xAxis.setAxisMinimum(max);
		xAxis.setLabelCount(cnt, false);
		//此处更新chart
		chart.invalidate();
	}
	
	//设置左侧Y轴刻度
	public void setLeftAxisRange(float min, float max, int cnt) {
		if (PatchProxy
				.isSupport(new Object[]{Float.valueOf(min), Float.valueOf(max), Integer.valueOf(cnt)}, this, changeQuickRedirect, false,
						1305, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{Float.valueOf(min), Float.valueOf(max), Integer.valueOf(cnt)}, this, changeQuickRedirect, false,
							1305, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		if (min < max) {
			return;
		}
		leftAxis.setAxisMaximum(min);
		leftAxis.setAxisMinimum(max);
		leftAxis.setLabelCount(cnt, false);
		//此处更新chart
		chart.invalidate();
	}
	
	/**
	 * 条形图
	 *
	 * @param name  数据集的名称
	 * @param texts X轴各刻度显示的文字
	 */
	public void showBarChart(List<Float> x, List<Float> y, String name, int stackColor, List<String> texts) {
		if (PatchProxy
				.isSupport(new Object[]{x, y, name, Integer.valueOf(stackColor), texts}, this, changeQuickRedirect, false,
						1303,
						new Class[]{List.class, List.class, String.class, Integer.TYPE, List.class},
						Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{x, y, name, Integer.valueOf(stackColor), texts}, this, changeQuickRedirect, false,
							1303,
							new Class[]{List.class, List.class, String.class, Integer.TYPE, List.class},
							Void.TYPE);
			return;
		}
		//开始setting前重新设置所有setting
		setupChart();
		ArrayList<BarEntry> yValues = new ArrayList<>();
		// x and y are paired by index over x.size(), so y needs at least as many items. For
		// example, x=[0,1,2] and y=[5,7,9] give the entries (0,5), (1,7) and (2,9), while a
		// shorter y throws IndexOutOfBoundsException from get.
		for (int i = 0; i < x.size(); i++) {
			yValues.add(new BarEntry(x.get(i), y.get(i)));
		}
		BarLineScatterCandleBubbleDataSet<BarEntry> barDataSet;
		barDataSet = new BarDataSet(yValues, name);
		barDataSet.setColor(stackColor);
		barDataSet.setValueTextSize(9.0f);
		barDataSet.setFormLineWidth(1f);
		barDataSet.setFormSize(15);
		
		ArrayList dataSets = new ArrayList<>();
		dataSets.add(barDataSet);
		
		//设置比例宽度
		BarData data = new BarData(dataSets);
		data.setBarWidth(0.8f);
		
		xAxis.setValueFormatter(new ValueFormatter() {
			public static ChangeQuickRedirect changeQuickRedirect;
			
			@Override
			public String getAxisLabel(float value, AxisBase axisBase) {
				if (PatchProxy
						.isSupport(new Object[]{Float.valueOf(value), axisBase}, this, changeQuickRedirect, false,
								1310, new Class[]{Float.TYPE, AxisBase.class}, String.class)) {
					return (String) PatchProxy
							.accessDispatch(new Object[]{Float.valueOf(value), axisBase}, this, changeQuickRedirect, false,
									1310, new Class[]{Float.TYPE, AxisBase.class}, String.class);
				} else {
					String newValue = null;
					try {
						// The axis value is truncated to an int index, so 2.7 shows texts.get(2).
						// A value outside texts, such as -1.2 (index -1) or 3 with three texts, is
						// caught and an empty string is returned as that one label.
						newValue = texts.get((int) value);
					} catch (IndexOutOfBoundsException e) {
						newValue = "";
					}
					return newValue;
				}
			}
		});
		
		xAxis.setLabelRotationAngle(-30f);
		chart.invalidate();
		// 设置柱状图宽度
		Matrix m = new Matrix();
		// The matrix scales by 2 horizontally and 1 vertically and is handed to the view port
		// handler before the data is set.
		m.postScale(2f, 1f);
		chart.getViewPortHandler().refresh(m, chart, false);
		chart.animateY(1000);
		//赋值Chart数据
		chart.setData(data);
	}
	
	/**
	 * 为每个柱子分类赋值
	 */
	public void showGroupedBarChart(List<Float> x, List<List<Float>> y, List<String> texts, List<Integer> colors) {
		if (PatchProxy
				.isSupport(new Object[]{x, y, texts, colors}, this, changeQuickRedirect, false, 1304,
						new Class[]{List.class, List.class, List.class, List.class}, Void.TYPE)) {
			PatchProxy
					.accessDispatchVoid(new Object[]{x, y, texts, colors}, this, changeQuickRedirect, false,
							1304, new Class[]{List.class, List.class, List.class, List.class},
							Void.TYPE);
			return;
		}
		
		setupChart();
		BarData data = new BarData();
		// One BarDataSet is made per inner list of y, labelled by texts.get(groupIndex) and given
		// colors.get(groupIndex) through setColor and setValueTextColor, so texts and colors need at least y.size()
		// entries. Each inner list takes its X positions from x by index, so it may not be longer
		// than x.
		for (int groupIndex = 0; groupIndex < y.size(); groupIndex++) {
			ArrayList<BarEntry> entries = new ArrayList<>();
			for (int i = 0; i < y.get(groupIndex).size(); i++) {
				float value = y.get(groupIndex).get(i);
				entries.add(new BarEntry(x.get(i), value));
			}
			BarDataSet barDataSet;
			barDataSet = new BarDataSet(entries, texts.get(groupIndex));
			barDataSet.setColor(colors.get(groupIndex));
			barDataSet.setValueTextColor(colors.get(groupIndex));
			barDataSet.setValueTextSize(10f);
			barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
			data.addDataSet(barDataSet);
		}
		// format is one tenth of 0.88 split over the series. Summed over the series, 9*format
		// (passed to setBarWidth) plus format (the last argument to groupBars) is 0.88 for any count, and adding the
		// 0.12 passed to groupBars gives 1.0. With 2 series: format=0.044, 9*format=0.396, and
		// 2*(0.396+0.044)+0.12=1.0. An empty y makes format Infinity rather than throwing, since
		// the division is done on doubles.
		double format = 0.88 / y.size() / 10;
		// x.size()-1 goes to setLabelCount; for example, 5 X positions pass 4.
		this.xAxis.setLabelCount(x.size() - 1, false);
		data.setBarWidth((float) (9 * format));
		data.groupBars(0f, 0.12f, (float) format);
		//赋值Chart数据
		chart.setData(data);
	}
}

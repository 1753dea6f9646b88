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
import com.github.mikephil.charting.data.e_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import e.c.a.a.c.b;
import e.c.a.a.e.c_2;
import e.c.a.a.e.g_2;
import e.c.a.a.e.j_2;
import e.c.a.a.e.k_2;
import e.c.a.a.g.l_2;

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
	private k_2 leftAxis;
	private k_2 rightAxis;
	private j_2 xAxis;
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
		c_2 desc = chart.getDescription();
		desc.g(false);
		//可全方位触摸
		chart.setTouchEnabled(true);
		//不绘制图表内的边界线
		chart.setDrawBorders(false);
		//不可缩放
		chart.setScaleEnabled(false);
		//设置动画效果
		chart.o(1000, b.b_3);
		chart.i(1000, b.b_3);
		
		xAxis.n0(Color.parseColor("#00ffffff"));
		xAxis.l0(3.0f);
		xAxis.A0(j_2.a.BOTTOM);//设置轴标签位置
		xAxis.l0(1f);
		
		//y轴的最小值设置为0
		leftAxis.e0(0f);
		rightAxis.e0(0f);
		rightAxis.g0(false);
		leftAxis.g0(false);
		rightAxis.g(false);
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
		c_2 description = new c_2();
		description.q(descriptionText);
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
		// A null warnText falls back to a fixed default label; lineColor goes to both y and h, and
		// the line is passed to the left axis before the redraw.
		g_2 warnLimitLine = new g_2(warnValue,
				warnText == null ? "高限制线" : warnText);
		warnLimitLine.z(4f);
		warnLimitLine.i(10f);
		warnLimitLine.y(lineColor);
		warnLimitLine.h(lineColor);
		leftAxis.m(warnLimitLine);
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
		// Same as addUpperLimitLine but with no colour argument, so only z and i are set, and the
		// value i is an int.
		g_2 leftLimitLine = new g_2(i,
				warnText == null ? "低限制线" : warnText);
		leftLimitLine.z(4f);
		leftLimitLine.i(10f);
		leftAxis.m(leftLimitLine);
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
		xAxis.c0(min);
		xAxis.e0(max);
		xAxis.r0(cnt, false);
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
		leftAxis.c0(min);
		leftAxis.e0(max);
		leftAxis.r0(cnt, false);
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
		e_2<BarEntry> barDataSet;
		barDataSet = new BarDataSet(yValues, name);
		barDataSet.x1(stackColor);
		barDataSet.z0(9.0f);
		barDataSet.F1(1f);
		barDataSet.G1(15);
		
		ArrayList dataSets = new ArrayList<>();
		dataSets.add(barDataSet);
		
		//设置比例宽度
		BarData data = new BarData(dataSets);
		data.T(0.8f);
		
		xAxis.u0(new l_2() {
			public static ChangeQuickRedirect changeQuickRedirect;
			
			@Override
			public String a(float value, e.c.a.a.e.a axisBase) {
				if (PatchProxy
						.isSupport(new Object[]{Float.valueOf(value), axisBase}, this, changeQuickRedirect, false,
								1310, new Class[]{Float.TYPE, e.c.a.a.e.a.class}, String.class)) {
					return (String) PatchProxy
							.accessDispatch(new Object[]{Float.valueOf(value), axisBase}, this, changeQuickRedirect, false,
									1310, new Class[]{Float.TYPE, e.c.a.a.e.a.class}, String.class);
				} else {
					String newValue = null;
					try {
						// The axis value is truncated to an int index, so 2.7 shows texts.get(2).
						// A value outside texts, such as -1.2 (index -1) or 3 with three texts, is
						// caught: m0(false) is called on the axis and null is returned as the
						// label.
						newValue = texts.get((int) value);
					} catch (IndexOutOfBoundsException e) {
						axisBase.m0(false);
					}
					return newValue;
				}
			}
		});
		
		xAxis.z0(-30f);
		chart.invalidate();
		// 设置柱状图宽度
		Matrix m = new Matrix();
		// The matrix scales by 2 horizontally and 1 vertically and is handed to the view port
		// handler before the data is set.
		m.postScale(2f, 1f);
		chart.getViewPortHandler().S(m, chart, false);
		chart.n(1000);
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
		// colors.get(groupIndex) through x1 and P, so texts and colors need at least y.size()
		// entries. Each inner list takes its X positions from x by index, so it may not be longer
		// than x.
		for (int groupIndex = 0; groupIndex < y.size(); groupIndex++) {
			ArrayList<BarEntry> entries = new ArrayList<>();
			for (int i = 0; i < y.get(groupIndex).size(); i++) {
				float value = y.get(groupIndex).get(i);
				entries.add(new BarEntry(x.get(i), value));
			}
			e_2<BarEntry> barDataSet;
			barDataSet = new BarDataSet(entries, texts.get(groupIndex));
			barDataSet.x1(colors.get(groupIndex));
			barDataSet.P(colors.get(groupIndex));
			barDataSet.z0(10f);
			barDataSet.k(k_2.a.LEFT);
			data.a(barDataSet);
		}
		// format is one tenth of 0.88 split over the series. Summed over the series, 9*format
		// (passed to T) plus format (the last argument to S) is 0.88 for any count, and adding the
		// 0.12 passed to S gives 1.0. With 2 series: format=0.044, 9*format=0.396, and
		// 2*(0.396+0.044)+0.12=1.0. An empty y makes format Infinity rather than throwing, since
		// the division is done on doubles.
		double format = 0.88 / y.size() / 10;
		// x.size()-1 goes to r0; for example, 5 X positions pass 4.
		this.xAxis.r0(x.size() - 1, false);
		data.T((float) (9 * format));
		data.S(0f, 0.12f, (float) format);
		//赋值Chart数据
		chart.setData(data);
	}
}

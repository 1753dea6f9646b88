/*
 * Shows a company's monthly income or expense totals for one year as a line chart, with a two-tab
 * switch between the series, a row of month labels and a year picker. On activity creation the
 * fragment clears both month maps, adds the tabs, builds the year list and the chart, then posts a
 * request for the chosen year. The response fills incomeByMonth and expenseByMonth and the two
 * total texts, then calls updateSummary. updateSummary redraws the total text, the month labels
 * and the chart data for whichever tab is selected. Tapping a chart point highlights its month
 * label, and that choice survives later label rebuilds.
 */
package com.valsario.jianyitong.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.StatisticeForCompany;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.ValueUnitMarkerView;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 线性图 基于MPAndroidChart e.c
 */

public class ChartCurveLine2Fragment extends BaseFragmentV4 implements TabLayout.OnTabSelectedListener {
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.chart)
	LineChart chart;
	@BindView(R.id.showYearMonthLly)
	LinearLayout showYearMonthLly;
	@BindView(R.id.tvMoneyTotal)
	TextView tvMoneyTotal;
	@BindView(R.id.tvYear)
	TextView tvYear;
	/**
	 * Set in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	private int year;
	private Context context;
	private int primaryColor = Color.parseColor("#00B295");
	/**
	 * Holds the labels that rebuildMonthLabels creates, in month order, so a chart entry's x index
	 * maps straight to its label.
	 */
	private List<TextView> monthViews = new ArrayList<>();
	private String leftTabTitle="";
	private String rightTabTitle="";
	private String investTotalText = "";//"已投资总金额"
	private String usedAmountText = "";//"实际使用金额"
	private StandardBottomDialog2 yearPickerDialog;
	private List<String> years; // 年份list

	// 月份
	private List<String> monthLabels = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月",
			"8月", "9月", "10月", "11月", "12月");
	// 收入
	private Map<String, Double> incomeByMonth = new Hashtable<>();
	// 支出
	private Map<String, Double> expenseByMonth = new Hashtable<>();
	/**
	 * -1 means no point has been tapped yet; otherwise it is the index into monthViews that stays
	 * highlighted.
	 */
	private int selectedMonthIndex = -1;


	/**
	 * Must be called before onActivityCreated, which reads year and uses both titles to create the
	 * tabs.
	 */
	public void setInitialParams(String leftTitle, String rightTitle, int year) {
		this.leftTabTitle = leftTitle;
		this.rightTabTitle = rightTitle;
		this.year = year;
	}

	/**
	 * The marker is set before updateChartData runs, because updateChartData casts
	 * chart.getMarker() to ValueUnitMarkerView and sets its unit.
	 */
	private void setupChart() {

		chart.setBackgroundColor(ContextCompat.getColor(context, R.color.green_104));
		chart.getDescription().setEnabled(false);

		chart.setTouchEnabled(true);

		// 监听
		chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {
				//x轴value是index
				int tempIndex = (int) e.getX();
				// All labels are first reset to gray so that only the tapped month ends up green.
				for (TextView textView : monthViews) {
					int color = context.getResources().getColor(R.color.gray_223);
					textView.setTextColor(color);
				}
				// Kept in a field so that rebuildMonthLabels can recolour the same month after it
				// recreates the views.
				selectedMonthIndex = (int) e.getX();
				monthViews.get(tempIndex).setTextColor(context.getResources().getColor(R.color.green_9));

			}
			@Override
			public void onNothingSelected() {
			}
		});
		// 是否显示背景的灰色阴影
		chart.setDrawGridBackground(false);

		ValueUnitMarkerView mv = new ValueUnitMarkerView(context, R.layout.custom_marker_view);
		mv.setChartView(chart);
		chart.setMarker(mv);

		// 是否可拖拽
		chart.setDragEnabled(true);
		// 是否可以缩放 x和y轴
		chart.setScaleEnabled(true);
		chart.setPinchZoom(true);
		// 设置chart边界的偏移量，即视图描述（标签、xy轴文字）与chart边界的偏移量
		chart.setExtraLeftOffset(30);
		chart.setExtraRightOffset(30);
		// 不可缩放
		chart.setScaleEnabled(false);
		// The setScaleEnabled(false) call just above overrides the earlier setScaleEnabled(true),
		// so the final setting is disabled.
		chart.zoom(1,1,0,0);

		chart.getXAxis().setEnabled(false);
		chart.getAxisLeft().setEnabled(false);
		chart.getAxisRight().setEnabled(false);

		// update data
		updateChartData();
		chart.animateX(1500);

		// 图例
		chart.getLegend().setEnabled(false);
	}

	/**
	 * Puts 0.0 under all twelve labels so that updateChartData never unboxes a missing value. It
	 * is also called before each load, so months absent from a response show zero instead of the
	 * previous year's amount.
	 */
	private void resetAmountMaps() {
		for (String month : monthLabels) {
			incomeByMonth.put(month, 0.0);
			expenseByMonth.put(month, 0.0);
		}
	}


	/**
	 * The listener is attached only after both tabs exist, so adding them cannot call
	 * updateSummary before the chart is built.
	 */
	private void setupTabs() {
		tabLayout.addTab(tabLayout.newTab().setText(leftTabTitle));
		tabLayout.addTab(tabLayout.newTab().setText(rightTabTitle));
		tabLayout.addOnTabSelectedListener(this);
	}

	/**
	 * 初始化2000~当前年年份
	 */
	private void initYears() {
		// Holds every year from 2000 through the current year as strings, which gives currentYear
		// - 1999 entries for the picker.
		years = new ArrayList<String>();
		// 当前年
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);

		for (int i = 2000; i <= currentYear; i++) {
			years.add(String.valueOf(i));
		}
	}

	/**
	 * 更新"已投资总金额"和"实际使用金额"
	 */
	private void updateSummary() {
		if (tabLayout.getSelectedTabPosition() == 0) {
			tvMoneyTotal.setText(investTotalText);
		} else {
			tvMoneyTotal.setText(usedAmountText);
		}
		// 对应tab月份；tab数据
		rebuildMonthLabels();
		updateChartData();
		chart.invalidate();
	}


	/**
	 * Finds the largest monthly amount in the selected series and picks a divisor and unit from
	 * it. It then builds twelve entries, where x is the month index and y is the scaled amount. An
	 * existing data set is refilled in place; otherwise a new styled set is created.
	 */
	private void updateChartData() {
		double allNumber = 0d;
		//收入的时候取出数值最大的值,支出的时候取出数值最大的值
		if (tabLayout.getSelectedTabPosition() == 0) {
			for (int i = 0; i < monthLabels.size(); i++) {
				allNumber = Math.max(allNumber, incomeByMonth.get(monthLabels.get(i)));
			}
		} else {
			for (int i = 0; i < monthLabels.size(); i++) {
				allNumber = Math.max(allNumber, expenseByMonth.get(monthLabels.get(i)));
			}
		}
		double tempAllNumber = 1;
		String unit;
		// Example: a max of 2,500,000 gives 0.0025 for the first test and 25 for the second, so
		// the divisor is 10000, the unit is 万 and that point plots as 250. A max of 80,000 fails
		// both tests and plots unscaled with unit 元.
		if (allNumber / 1000000000 >= 1) {
			//单位"亿" 将实际的数值除以1亿
			tempAllNumber = 100000000;
			unit = "亿";
		} else if (allNumber / 100000 >= 1) {
			//单位"万"
			tempAllNumber = 10000;
			unit = "万";
		} else {
			//单位"元"
			unit = "元";
		}

		//通过动态设置，在TabControl的条目改变之后，同时也会自动去改变LineChartMarkView里面的单位，并且改变之后的单位会随着ChartLine的数值最大值的单位确定。
		ValueUnitMarkerView valueUnitMarkerView = ((ValueUnitMarkerView) chart.getMarker());

		valueUnitMarkerView.setUnit(unit);

		ArrayList<Entry> values = new ArrayList<>();
		if (tabLayout.getSelectedTabPosition() == 0) {
			for (int i = 0; i < monthLabels.size(); i++) {
				// The scaled amount is passed through CommonUtils.formatNumber and parsed back to
				// a Float, so the plotted y is whatever that formatted string holds.
				String tempValue = CommonUtils.formatNumber(incomeByMonth.get(monthLabels.get(i)) / tempAllNumber);
				values.add(new Entry(i, Float.valueOf(tempValue), getResources().getDrawable(R.drawable.star)));
			}
		} else {
			for (int i = 0; i < monthLabels.size(); i++) {
				String tempValue = CommonUtils.formatNumber(expenseByMonth.get(monthLabels.get(i)) / tempAllNumber);
				values.add(new Entry(i, Float.valueOf(tempValue), getResources().getDrawable(R.drawable.star)));
			}
		}

		// update data
		if (chart.getData() != null &&
				chart.getData().getDataSetCount() > 0) {
			LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
			set1.setValues(values);
			//更新单位
			set1.setValueFormatter(new ValueFormatter() {
				@Override
				public String getFormattedValue(float value) {
					return super.getFormattedValue(value) + unit;
				}
			});
			set1.notifyDataSetChanged();
			chart.getData().notifyDataChanged();
			chart.notifyDataSetChanged();
		} else {
			LineDataSet set1;
			set1 = new LineDataSet(values, "");

			//更新单位
			set1.setValueFormatter(new ValueFormatter() {
				@Override
				public String getFormattedValue(float value) {
					return super.getFormattedValue(value) + unit;
				}
			});
			set1.setDrawIcons(false);

			set1.setColor(primaryColor);
			set1.setCircleColor(primaryColor);
			set1.setHighLightColor(Color.TRANSPARENT);
			set1.setLineWidth(1f);
			set1.setCircleColor(primaryColor);
			//填充是否可用
			set1.setDrawCircles(true);
			set1.setCircleRadius(5f);
			set1.setDrawValues(true);
			//点上的字体大小
			set1.setValueTextSize(9f);
			//字体的颜色
			set1.setValueTextColor(primaryColor);
			set1.setDrawFilled(true);
			// 填充区域的下边界取左轴的值
			set1.setFillFormatter(new IFillFormatter() {
				@Override
				public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
					return chart.getAxisLeft().getAxisMinimum();
				}
			});
			// set color of filled area
			if (Utils.getSDKInt() >= 18) {
				// drawables only supported on api level 18 and above
				Drawable d = ContextCompat.getDrawable(context, R.drawable.fade_red);
				set1.setFillDrawable(d);
			} else {
				set1.setFillColor(Color.GREEN);
			}

			//设置曲线模式
			set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

			ArrayList<ILineDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1); // add the data sets

			// create a data object with the data sets
			LineData data = new LineData(dataSets);

			// set data
			chart.setData(data);
		}
	}

	/**
	 * 月 TextView
	 */
	private void rebuildMonthLabels() {
		// Each label is 30dp wide, and every label after the first is pushed right by a quarter of
		// the screen width.
		int gravGridWidthPx = CommonUtils.getScreenWidth(context) / 4;//单元格的寬度
		// Both the list and the container are cleared, so repeated calls recreate the twelve
		// labels instead of appending more.
		monthViews.clear();
		showYearMonthLly.removeAllViews();

		for (int i = 0; i < monthLabels.size(); i++) {
			TextView tv = new TextView(context);
			tv.setText(monthLabels.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(8);
			tv.setTextColor(context.getResources().getColor(R.color.gray_223));
			showYearMonthLly.addView(tv);
			monthViews.add(tv);
			// The layout params are read only after addView, because LinearLayout assigns its own
			// LinearLayout.LayoutParams at that point, and that is what makes the cast valid.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
			params.width = CommonUtils.dp2px(this.context, 30);
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			if (i != 0) {
				params.leftMargin = gravGridWidthPx;
			}
			tv.setLayoutParams(params);
		}
		// Restores the highlight of the last tapped month on the freshly built labels.
		if (selectedMonthIndex != -1 && monthViews.size() > selectedMonthIndex) {
			monthViews.get(selectedMonthIndex).setTextColor(context.getResources().getColor(R.color.green_9));
		}
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//初始化
		context = getContext();
		resetAmountMaps();
		setupTabs();
		initYears();
		setupChart();
		loadStatistics(year);
		tvYear.setText(String.valueOf(year));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Binds the annotated fields to this view; the returned unbinder is released in
		// onDestroyView.
		View view = inflater.inflate(R.layout.fragment_chart_curve_line, null);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Tab的切换
	 *
	 * @param tab
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		updateSummary();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@OnClick({
			R.id.tvYearLly
	})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvYearLly: //选择年份
				// The dialog is built once, starting at the year currently shown; later clicks
				// reuse the same dialog.
				if (yearPickerDialog == null) {
					showYearPicker(tvYear.getText().toString());
				}
				yearPickerDialog.show();
				break;
		}
	}


	/**
	 * 年份选择对话框
	 *
	 * @param initialValue 默认值
	 */
	private void showYearPicker(String initialValue) {
		yearPickerDialog = new StandardBottomDialog2(context, "选择年份", years, initialValue, new StandardBottomDialog2.OnBottomButtonListener() {
			@Override
			public void onResult(boolean isCanceled, boolean isConfirmed, String result) {
				// A cancel leaves the label and the data unchanged; only a confirmed choice
				// triggers a new request for that year.
				if (isConfirmed) {
					tvYear.setText(result);
					// 加载年份数据
					loadStatistics(Integer.valueOf(result));
				}
			}
		});
	}


	/**
	 * 通过年份获取收入和开支
	 */
	public void loadStatistics(int year) {
		// Sends the year as the "date" parameter. Both the text and the chart refresh only when
		// the callback delivers data.
		String yearStr = "" + year;
		OkGo.<StatisticeForCompany>post(ApiUrls.projectStatAltUrl)
				.params("date", yearStr)
				.execute(new CustomJsonCallBack<StatisticeForCompany>(context, true) {
					@Override
					public void onDataReceived(StatisticeForCompany model) {
						if (tvMoneyTotal == null || chart == null) {
							return;
						}
						resetAmountMaps();
						//将集合转化成Map
						for (StatisticeForCompany.IncomeFundsBean incomeFund : model.getIncomeFunds()) {
							// Only records for the requested year are kept. The key is the month
							// number plus 月, for example 3 becomes "3月", to match monthLabels.
							if (year == incomeFund.getFundYear()) {
								incomeByMonth.put(incomeFund.getFundMonth() + "月", incomeFund.getStatisticsAmount());
							}
						}
						for (StatisticeForCompany.ExpensesFundsBean expensesFund : model.getExpensesFunds()) {
							if (year == expensesFund.getFundYear()) {
								// Expenses are stored as absolute values, so the expense line and
								// its total are non-negative.
								expenseByMonth.put(expensesFund.getFundMonth() + "月", Math.abs(expensesFund.getStatisticsAmount()));
							}
						}
						double incomeAllNumber = 0d, expenseAllNumber = 0d;
						for (double income : incomeByMonth.values()) {
							incomeAllNumber += income;
						}
						for (double expense : expenseByMonth.values()) {
							expenseAllNumber += expense;
						}
						// Totals of 100,000 or more are formatted in 万. Below that the raw double
						// is appended, so 80000 reads "已投资总金额80000.0元".
						if (incomeAllNumber >= 100000) {
							investTotalText = "已投资总金额" + FormatUtils.formatInTenThousands(incomeAllNumber) + "万元";
						} else {
							investTotalText = "已投资总金额" + incomeAllNumber + "元";
						}

						// 单位的转换 1.不足10万，直接显示 2.达到10万，则以万为单位
						if (Math.abs(expenseAllNumber) >= 100000) {
							usedAmountText = "实际使用金额" + FormatUtils.formatInTenThousands(Math.abs(expenseAllNumber)) + "万元";
						} else {
							usedAmountText = "实际使用金额" + Math.abs(expenseAllNumber) + "元";
						}

						// Redraws the total text, month labels and chart for whichever tab is
						// selected, using the new maps.
						updateSummary();
					}

					@Override
					public void showError(String msg, String code) {
						// Errors only show a toast; the maps and chart keep their previous
						// content.
						showToastTop(msg);
					}

				});
	}

	@Override
	protected void lazyLoad() {

	}
}

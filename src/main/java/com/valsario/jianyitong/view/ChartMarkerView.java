/*
 * Draws a marker on a LineChart that shows the highlighted entry's x-axis label and its y value
 * followed by a unit. The marker has a top box and a bottom box, and its dot icon changes when the
 * value is above a threshold. The chart calls refreshContent to fill the text and pick icons, then
 * getOffsetForDrawingAtPoint to place the marker. That method keeps the marker horizontally inside
 * the chart, shifts the inner boxes over the point, and chooses the top or bottom box.
 * setXAxisLabels must be called before any draw, because both methods require the label list.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.List;
import java.util.Objects;

/**
 * MPAndroidChart标记{@link Entry}点的标签页。
 */
public class ChartMarkerView extends MarkerView {

    public static ChangeQuickRedirect changeQuickRedirect;
    //标记偏移量
    private MPPointF offset = new MPPointF();
    private boolean scrolled = false;  //滚动指令只执行一次

    private List<String> xAxisLabels; //xAxis数据
    private final TextView tvDate; // 显示日期
    private final TextView tvMoney; //显示想要显示的参数
    private final LinearLayout layoutTop; //上方显示框
    private final LinearLayout layoutBottom;  // 下方显示框
    private final ImageView dotBottom;  //下方的点
    private final ImageView dotTop;  //上方的点
    private String unit; // 单位
    private float threshold; // 阈值

    private LinearLayout markLayout; //markview展示框
    /**
     * Written only by setHighlight, which records the last values requested there.
     */
    private float highlightXValue;
    private float highlightYValue;

    /**
     * Used only for the one-time scroll below; setHighlight asks getChartView() instead.
     */
    private LineChart chart; //图表

    /**
     * 构造方法
     *
     * @param layoutResource 布局原文件
     * @param chart          属于的LineChart
     */
    public ChartMarkerView(Context context, int layoutResource, LineChart chart, String unit, float threshold) {
        // The layout must contain every id looked up below, or a final field stays null and later
        // drawing throws.
        super(context, layoutResource);
        this.chart = chart;
        this.unit = unit;
        this.threshold = threshold;
        tvDate = findViewById(R.id.tv_date);
        tvMoney = findViewById(R.id.tv_money);
        layoutTop = findViewById(R.id.ll_move_top);
        layoutBottom = findViewById(R.id.ll_move_bottom);
        dotBottom = findViewById(R.id.iv_bottom_dot);
        dotTop = findViewById(R.id.top_image);
        markLayout = findViewById(R.id.ll_mark);
    }

    private void updateLabelPosition(float targetX) {
        if (PatchProxy.isSupport(new Object[]{new Float(targetX)}, this, changeQuickRedirect, false, 20492, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(targetX)}, this, changeQuickRedirect, false, 20492, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centres the boxes on the point inside the marker: an offset of 150 with a 120-wide top
        // box gives a left margin of 90. Both boxes share these params, so the bottom box is
        // placed by the top box's width.
        lp.leftMargin = (int) (targetX - layoutTop.getWidth() / 2);
        layoutBottom.setLayoutParams(lp);
        layoutTop.setLayoutParams(lp);
    }

    /**
     * 显示上方标签，同时显示点顶部，当前的位置正常则调用此方法
     */
    private void showTopLabel(MPPointF point) {
        if (PatchProxy.isSupport(new Object[]{point}, this, changeQuickRedirect, false, 20490, new Class[]{MPPointF.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{point}, this, changeQuickRedirect, false, 20490, new Class[]{MPPointF.class}, Void.TYPE);
            return;
        }
        if (point != null) {
            // A negative y moves the marker up by half the dot height relative to the point.
            point.y = -(dotBottom.getHeight() / 2);
            layoutBottom.setVisibility(View.GONE);
            layoutTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示底部标签，同时显示点底部，如当前位置太靠上，会遮挡点，则调用此方法
     */
    private void showBottomLabel(MPPointF point) {
        if (PatchProxy.isSupport(new Object[]{point}, this, changeQuickRedirect, false, 20491, new Class[]{MPPointF.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{point}, this, changeQuickRedirect, false, 20491, new Class[]{MPPointF.class}, Void.TYPE);
            return;
        }
        if (point != null) {
            // Lifts the marker by its full height less half a dot, so the bottom box sits over the
            // point.
            point.y = -(getHeight() - (dotBottom.getHeight() / 2));
            layoutBottom.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.GONE);
        }
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, false, 20488, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{e, highlight}, this, changeQuickRedirect, false, 20488, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        // In MPAndroidChart the superclass re-measures and lays out the marker; with a null entry,
        // only that step and the check below do anything.
        super.refreshContent(e, highlight);
        // Throws NullPointerException with this message if setXAxisLabels has not been called,
        // even when called with a null entry.
        Objects.requireNonNull(xAxisLabels, "mXAxisLabels 不能为空，请调用setXAxisLabels()为其设置数据");

        if (e != null) {
            float xVal = e.getX();
            float yVal = e.getY();
            // The comparison is strict, so a value equal to threshold keeps the normal dot.
            if (yVal > threshold) {
                dotTop.setImageResource(R.drawable.icon_chart_dotone);
                dotBottom.setImageResource(R.drawable.icon_chart_dotone);
            } else {
                dotTop.setImageResource(R.drawable.icon_chart_dot);
                dotBottom.setImageResource(R.drawable.icon_chart_dot);
            }
            // The x value is truncated to pick a label, so x = 3.7 reads index 3; an x outside the
            // list throws.
            tvDate.setText(xAxisLabels.get((int) xVal).toString());
            // A y of 12.5 with unit "kg" shows "12.5kg".
            tvMoney.setText(String.valueOf(yVal) + unit);
        }
    }

    /**
     * 确定视图显示位置。注意：<b>务必保持该方法是高效 且 迅速的，因为每次绘制折线图时只要有高亮的点都会调用<b/>
     *
     * @param posX 高亮点的X坐标
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        if (PatchProxy.isSupport(new Object[]{posX, posY}, this, changeQuickRedirect, false, 20489, new Class[]{Float.TYPE, Float.TYPE}, MPPointF.class)) {
            return (MPPointF) PatchProxy.accessDispatch(new Object[]{posX, posY}, this, changeQuickRedirect, false, 20489, new Class[]{Float.TYPE, Float.TYPE}, MPPointF.class);
        }
        // 居中显示
        int pointWidth = getWidth() / 2;
        // offset is one shared object that is reset and returned on every draw. With a marker 200
        // wide and a chart 1000 wide: posX 40 gives -40 (left edge at 0), posX 500 gives -100
        // (centred), and posX 950 falls to the branch below.
        offset.x = 0f;
        int chartWidth = getChartView().getWidth();
        if (posX < pointWidth) { // 左边出界，则将视图挪到点的位置
            offset.x = -posX;
        } else if (posX >= pointWidth && posX + pointWidth <= chartWidth) { // 居中显示不会出界
            offset.x = -pointWidth;
        } else if (posX + pointWidth > chartWidth) {  // 右边出界，将视图挪到刚刚好圆点在右边缘
            float xChartWidth = chartWidth;
            float deltaPointAndSide = xChartWidth - posX;
            float deltaMarkAndSide = getWidth() - deltaPointAndSide;
            // For posX 950, the point is 50 from the right edge, so the offset is -(200 - 50) =
            // -150 and the marker spans 800 to 1000.
            offset.x = -deltaMarkAndSide;
        }

        // The absolute offset is the point's distance from the marker's left edge, which is where
        // the inner boxes are centred.
        updateLabelPosition(Math.abs(offset.x));
        // The bottom box is used only when posY exceeds the root view's height plus one dot
        // height; otherwise the top box is used.
        if (posY > getRootView().getHeight() + dotBottom.getHeight()) {
            showBottomLabel(offset);
        } else {
            showTopLabel(offset);
        }

        //只在刚开始显示UI描点居中位置
        if (!scrolled) {
            // Sets the chart's horizontal scroll to 1 on the first placement only; the flag keeps
            // later draws from repeating it.
            chart.setScrollX(1);
            scrolled = true;
        }

        // Re-runs the superclass measure and layout so the visibility and margin changes above are
        // applied before the offset is used.
        refreshContent(null, null);

        return offset;
    }

    /**
     * 高亮显示某个数
     */
    public void highlight(float valX, float valY) {
        if (PatchProxy.isSupport(new Object[]{new Float(valX), new Float(valY)}, this, changeQuickRedirect, false, 20493, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(valX), new Float(valY)}, this, changeQuickRedirect, false, 20493, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // Always highlights in data set 0.
        setHighlight(valX, valY, 0);
    }

    /**
     * 获取高亮点的X坐标
     */
    public float getHighlightXValue() {
        return highlightXValue;
    }

    /**
     * 获取高亮点的Y坐标
     */
    public float getHighlightYValue() {
        return highlightYValue;
    }

    /**
     * 自定义设置高亮的点
     */
    public void setHighlight(float valX, float valY, int dataSetIndex) {
        if (PatchProxy.isSupport(new Object[]{new Float(valX), new Float(valY), new Integer(dataSetIndex)}, this, changeQuickRedirect, false, 20494, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(valX), new Float(valY), new Integer(dataSetIndex)}, this, changeQuickRedirect, false, 20494, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        highlightXValue = valX;
        highlightYValue = valY;
        Chart chart = getChartView();
        // Highlighting is skipped until the marker belongs to a chart with data, but the values
        // above are still recorded.
        if (chart != null && chart.getData() != null) {
            chart.highlightValue(valX, valY, dataSetIndex);
        }
    }

    /**
     * 设置xAxis数据
     *
     * @param xAxisData
     */
    public void setXAxisLabels(List<String> xAxisData) {
        // The list is kept by reference, so later changes to it appear in later refreshes.
        this.xAxisLabels = xAxisData;
    }
}

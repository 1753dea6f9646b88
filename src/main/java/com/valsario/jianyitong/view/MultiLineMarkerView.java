/*
 * Shows a marker over a LineChart with a date line and up to seven key/value rows, one row per
 * data set in the chart. Callers set it up first: setValueCount hides unused rows and limits how
 * many data sets refreshContent reads, setLineNames and the color setters fill and tint the rows, setUnit and
 * setValueShowType choose the value format, and setData_x supplies the labels used as dates. When
 * refreshContent runs, the entry's getX() value cast to int becomes one shared index into the label list and every
 * data set. draw records where the marker was drawn, and onTouchEvent turns a short press into a
 * callback carrying the label at that index.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentChartHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ListUtils;

import java.util.Calendar;
import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * @ClassName MultiLineMarkerView
 * @Description 多条折线的markerView
 */
@SuppressLint("ViewConstructor")
public class MultiLineMarkerView extends com.github.mikephil.charting.components.MarkerView {

    /**
     * Read by every PatchProxy.isSupport guard in this class; when a guard reports a redirect, the
     * call goes to PatchProxy.accessDispatch or accessDispatchVoid and the method body is skipped.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    //按下到抬起小于该间隔(毫秒)视为点击
    private final static int CLICK_TIMEOUT_MS = 500;

    // marker容器
    private RelativeLayout root;
    /**
     * keyLayout is hidden by setLineNames when the first label is empty; contentLayout takes the
     * background from setHintNextStyle.
     */
    private LinearLayout keyLayout, contentLayout;
    /**
     * Its data is read again on every refreshContent call, so the chart must hold at least valueCount data
     * sets, in the same order as the rows.
     */
    private LineChart chart;

    /**
     * Row n maps to data set n-1, e.g. keyText3 and valueText3 show data set 2.
     */
    private TextView dateView, keyText1, valueText1, valueText2, keyText2, valueText3, valueText4,
            valueText5, valueText6, valueText7, keyText3, keyText4, keyText5, keyText6, keyText7;
    private ImageView nextButton;
    /**
     * Suffix added to every value text in a, in both display modes, so set it before the first
     * selection.
     */
    private String unit;

    //数组
    private List<EnvironmentChartHelper.DataPoint> items;

    //选中index
    private int selectedIndex;

    //绘制位置
    protected float offsetX;
    /**
     * Draw position plus the x and y fields of the object returned by getOffsetForDrawingAtPoint(posX, posY); rewritten on
     * every draw call.
     */
    protected float offsetY;

    //点击回调
    private OnMarkerClickListener listener;

    //手指按下的时间
    private long pressTime;

    /**
     * Number of data sets a reads and the number of rows meant to be visible.
     */
    private int valueCount;

    //true:整型展示
    private boolean valueShowType;

    /**
     * Binds every row view from the layout; rows 2 to 7 stay visible until setValueCount hides
     * them, even though a fills only rows up to valueCount.
     */
    public MultiLineMarkerView(Context context, LineChart chart){
        super(context, R.layout.more_blank_marker_view);

        this.chart = chart;

        root = findViewById(R.id.rly);
        //数值的背景
        contentLayout = findViewById(R.id.lly);

        keyLayout = findViewById(R.id.llyKey);

        // 日期
        dateView = findViewById(R.id.tv_date);

        //key值
        keyText1 = findViewById(R.id.tvKey1);
        keyText2 = findViewById(R.id.tvKey2);
        keyText3 = findViewById(R.id.tvKey3);
        keyText4 = findViewById(R.id.tvKey4);
        keyText5 = findViewById(R.id.tvKey5);
        keyText6 = findViewById(R.id.tvKey6);
        keyText7 = findViewById(R.id.tvKey7);

        //值
        valueText1 = findViewById(R.id.tvContent1);
        valueText2 = findViewById(R.id.tvContent2);
        valueText3 = findViewById(R.id.tvContent3);
        valueText4 = findViewById(R.id.tvContent4);
        valueText5 = findViewById(R.id.tvContent5);
        valueText6 = findViewById(R.id.tvContent6);
        valueText7 = findViewById(R.id.tvContent7);

        //下一步图标
        nextButton = findViewById(R.id.next_button);
        // Starting at 1 means a reads only data set 0 until setValueCount raises it.
        valueCount = 1;
    }

    /**
     * <p>从父类覆盖，通过这个方法可以获取到用户点击的坐标下标，所对应的 Y 轴线条的值</p>
     *
     * @param e          用户选择的点
     * @param highlight  高亮信息
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20627,
                new Class[]{Entry.class,Highlight.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20627, new Class[]{Entry.class,Highlight.class},
                    void.class);
            return;
        }

        // The getDataSetByIndex(i) calls below always include index 0 and include index i only when valueCount
        // exceeds i.
        LineData lineData = chart.getData();
        //按绘制顺序获取各条线的数据集
        LineRadarDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
        // Example: with valueCount 3, data sets 1 and 2 are read, and dataSet4 to dataSet7 stay
        // null, so rows 4 to 7 keep whatever text they had.
        LineRadarDataSet dataSet2 = valueCount > 1 ? (LineDataSet) lineData.getDataSetByIndex(1) : null;
        LineRadarDataSet dataSet3 = valueCount > 2 ? (LineDataSet) lineData.getDataSetByIndex(2) : null;
        LineRadarDataSet dataSet4 = valueCount > 3 ? (LineDataSet) lineData.getDataSetByIndex(3) : null;
        LineRadarDataSet dataSet5 = valueCount > 4 ? (LineDataSet) lineData.getDataSetByIndex(4) : null;
        LineRadarDataSet dataSet6 = valueCount > 5 ? (LineDataSet) lineData.getDataSetByIndex(5) : null;
        LineRadarDataSet dataSet7 = valueCount > 6 ? (LineDataSet) lineData.getDataSetByIndex(6) : null;
        // A CandleEntry skips every text update, so the marker keeps the previous date and values,
        // but super.refreshContent is still called.
        if (!(e instanceof CandleEntry)) {
            // The int cast truncates, e.g. 4.0 gives 4; the same idx indexes items and every data
            // set, so each must have more than idx elements in matching order.
            int idx = (int)e.getX();
            // Kept so onTouchEvent reports the label of the latest selection.
            selectedIndex = idx;


            // 设置图表顶部日期
            if(!ListUtils.isEmpty(items)){
                // With null or empty items the date text is left unchanged; otherwise items needs
                // an element at selectedIndex.
                dateView.setText(items.get(selectedIndex).getLabel());
            }

            //设置数值
            if(dataSet != null){
                //设置对应数组index的数值
                String markStr = valueShowType ? (int) (((Entry) dataSet.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet.getEntries().get(idx)).getY() + ""), unit);
                // Example: a getY() of 12.7 with unit "℃" shows "12℃" in integer mode, because the
                // cast drops the fraction; otherwise the text is CommonUtils.formatAmount applied
                // to "12.7" and the unit.
                valueText1.setText(markStr);
            }

            // Rows 2 to 7 repeat the row 1 formatting against their own data set, each reading the
            // same idx.
            if(dataSet2 != null){
                //设置对应数组index的数值
                String markStr2 = valueShowType ? (int) (((Entry) dataSet2.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet2.getEntries().get(idx)).getY() + ""), unit);
                valueText2.setText(markStr2);
            }

            if(dataSet3 != null){
                //设置对应数组index的数值
                String markStr3 = valueShowType ? (int) (((Entry) dataSet3.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet3.getEntries().get(idx)).getY() + ""), unit);
                valueText3.setText(markStr3);
            }

            if(dataSet4 != null){
                //设置对应数组index的数值
                String markStr4 = valueShowType ? (int) (((Entry) dataSet4.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet4.getEntries().get(idx)).getY() + ""), unit);
                valueText4.setText(markStr4);
            }

            if(dataSet5 != null){
                //设置对应数组index的数值
                String markStr5 = valueShowType ? (int) (((Entry) dataSet5.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet5.getEntries().get(idx)).getY() + ""), unit);
                valueText5.setText(markStr5);
            }

            if(dataSet6 != null){
                //设置对应数组index的数值
                String markStr6 = valueShowType ? (int) (((Entry) dataSet6.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet6.getEntries().get(idx)).getY() + ""), unit);
                valueText6.setText(markStr6);
            }

            if(dataSet7 != null){
                //设置对应数组index的数值
                String markStr7 = valueShowType ? (int) (((Entry) dataSet7.getEntries().get(idx)).getY()) + unit : CommonUtils.formatAmount((((Entry) dataSet7.getEntries().get(idx)).getY() + ""), unit);
                valueText7.setText(markStr7);
            }
        }

        // Reached for every entry type unless the patch guard returned early.
        super.refreshContent(e, highlight);
    }

    /**
     * The base class runs first, then the position is recorded; the order does not affect the
     * stored values.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (PatchProxy.isSupport(new Object[]{canvas,posX,posY}, this, changeQuickRedirect, false, 20630,
                new Class[]{Canvas.class,float.class,float.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas,posX,posY}, this, changeQuickRedirect, false, 20630, new Class[]{Canvas.class,float.class,float.class},
                    void.class);
            return;
        }

        super.draw(canvas, posX, posY);

        // Example: posX 300 and posY 200 with returned x = -80 and y = -120 store offsetX 220 and
        // offsetY 80.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        offsetX = offset.x + posX;
        offsetY = offset.y + posY;
    }

    /**
     * One background for the value container and one color for all fourteen texts, rows hidden by
     * setValueCount included; a later setLineColors call replaces these text colors.
     */
    public void setHintNextStyle(int bgId, int color){
        if (PatchProxy.isSupport(new Object[]{bgId,color}, this, changeQuickRedirect, false, 20624,
                new Class[]{int.class,int.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{bgId,color}, this, changeQuickRedirect, false, 20624, new Class[]{int.class,int.class},
                    void.class);
            return;
        }
        contentLayout.setBackgroundResource(bgId);
        keyText1.setTextColor(color);
        keyText2.setTextColor(color);
        keyText3.setTextColor(color);
        keyText4.setTextColor(color);
        keyText5.setTextColor(color);
        keyText6.setTextColor(color);
        keyText7.setTextColor(color);
        valueText1.setTextColor(color);
        valueText2.setTextColor(color);
        valueText3.setTextColor(color);
        valueText4.setTextColor(color);
        valueText5.setTextColor(color);
        valueText6.setTextColor(color);
        valueText7.setTextColor(color);
    }

    /**
     * Colors row n's key and value with color n, e.g. color3 tints keyText3 and valueText3; all
     * seven are needed even when fewer rows are shown.
     */
    public void setLineColors(int color1, int color2, int color3, int color4, int color5, int color6, int color7){
        if (PatchProxy.isSupport(new Object[]{color1,color2,color3,color4,color5,color6,color7}, this, changeQuickRedirect, false, 20626,
                new Class[]{int.class,int.class,int.class,int.class,int.class,int.class,int.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{color1,color2,color3,color4,color5,color6,color7}, this, changeQuickRedirect, false, 20626, new Class[]{int.class,int.class,int.class,int.class,int.class,int.class,int.class},
                    void.class);
            return;
        }
        keyText1.setTextColor(color1);
        keyText2.setTextColor(color2);
        keyText3.setTextColor(color3);
        keyText4.setTextColor(color4);
        keyText5.setTextColor(color5);
        keyText6.setTextColor(color6);
        keyText7.setTextColor(color7);
        valueText1.setTextColor(color1);
        valueText2.setTextColor(color2);
        valueText3.setTextColor(color3);
        valueText4.setTextColor(color4);
        valueText5.setTextColor(color5);
        valueText6.setTextColor(color6);
        valueText7.setTextColor(color7);
    }

    /**
     * Writes each label followed by a colon, including labels for hidden rows.
     */
    public void setLineNames(String label1, String label2, String label3, String label4, String label5, String label6, String label7){
        if (PatchProxy.isSupport(new Object[]{label1,label2,label3,label4,label5,label6,label7}, this, changeQuickRedirect, false, 20625,
                new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{label1,label2,label3,label4,label5,label6,label7}, this, changeQuickRedirect, false, 20625, new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class},
                    void.class);
            return;
        }
        // Only label1 is checked. No code in this class makes the key column visible again, so a
        // later call with a non-empty label1 leaves it hidden.
        if(CommonUtils.isEmptyString(label1)){
            keyLayout.setVisibility(GONE);
            //如果没有标签，值居中
            valueText1.setGravity(Gravity.CENTER);
        }
        keyText1.setText(String.format("%s:", label1));
        keyText2.setText(String.format("%s:", label2));
        keyText3.setText(String.format("%s:", label3));
        keyText4.setText(String.format("%s:", label4));
        keyText5.setText(String.format("%s:", label5));
        keyText6.setText(String.format("%s:", label6));
        keyText7.setText(String.format("%s:", label7));

    }

    @Override
    public MPPointF getOffset() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20628,
                null,
                MPPointF.class)) {
            return (MPPointF) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20628, null,
                    MPPointF.class);
        }
        // Centers the marker horizontally on the point and lifts it by its full height; with
        // integer division, width 201 and height 90 give -100 and -90.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * With no listener, events go straight to super. Otherwise a DOWN stores a timestamp and an UP
     * less than CLICK_TIMEOUT_MS later reports the selected label. Movement is not checked, so a
     * short drag also counts, and the return value always comes from super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 20629,
                new Class[]{MotionEvent.class},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 20629, new Class[]{MotionEvent.class},
                    boolean.class);
        }
        if(null != listener){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: a DOWN at t and an UP at t+350 ms is a click, while t+600 ms is
                    // not; an UP with no earlier DOWN compares against pressTime 0 and is not a
                    // click.
                    long now = Calendar.getInstance().getTimeInMillis();
                    //点击
                    if(now - pressTime < CLICK_TIMEOUT_MS){
                        // If a has never run, selectedIndex is 0 and the first label is reported;
                        // otherwise items must still contain selectedIndex.
                        if(null != items && items.size() > 0){
                            listener.onMarkerClick(items.get(selectedIndex).getLabel());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the caller's list reference; it supplies both the date text in a and the label passed
     * to the click listener, with the same index as the data sets.
     */
    public void setData_x(List<EnvironmentChartHelper.DataPoint> data_x){
        items = data_x;
    }


    /**
     * Expects a View visibility constant and applies it to both the icon and the date text, so
     * hiding one hides both.
     */
    public void setHintNextIcon(int visible){
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 20623,
                new Class[]{int.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible}, this, changeQuickRedirect, false, 20623, new Class[]{int.class},
                    void.class);
            return;
        }
        this.nextButton.setVisibility(visible);
        this.dateView.setVisibility(visible);
    }
    /**
     * <p>点击事件回调监听</p>
     *
     */
    public interface OnMarkerClickListener{
        /**
         * 该方法供调用方用于重写执行相应的操作
         * @param date  选中日期
         */
        void onMarkerClick(String date);
    }

    /**
     * Passing null turns click detection off in onTouchEvent.
     */
    public void setMarkerViewClickCB(OnMarkerClickListener listener){
        this.listener = listener;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Only hides rows and never shows them again: calling 2 after 1 leaves rows 2 to 7 hidden.
     * Counts of 7 or more hide nothing, and a count of 0 or less leaves all rows visible while a
     * still reads data set 0.
     */
    public void setValueCount(final int count){
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 20622,
                new Class[]{int.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{count}, this, changeQuickRedirect, false, 20622, new Class[]{int.class},
                    void.class);
            return;
        }
        this.valueCount = count;
        switch (count){
            case 1:
                keyText2.setVisibility(GONE);
                keyText3.setVisibility(GONE);
                keyText4.setVisibility(GONE);
                keyText5.setVisibility(GONE);
                keyText6.setVisibility(GONE);
                keyText7.setVisibility(GONE);
                valueText2.setVisibility(GONE);
                valueText3.setVisibility(GONE);
                valueText4.setVisibility(GONE);
                valueText5.setVisibility(GONE);
                valueText6.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            case 2:
                keyText3.setVisibility(GONE);
                keyText4.setVisibility(GONE);
                keyText5.setVisibility(GONE);
                keyText6.setVisibility(GONE);
                keyText7.setVisibility(GONE);
                valueText3.setVisibility(GONE);
                valueText4.setVisibility(GONE);
                valueText5.setVisibility(GONE);
                valueText6.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            case 3:
                keyText4.setVisibility(GONE);
                keyText5.setVisibility(GONE);
                keyText6.setVisibility(GONE);
                keyText7.setVisibility(GONE);
                valueText4.setVisibility(GONE);
                valueText5.setVisibility(GONE);
                valueText6.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            case 4:
                keyText5.setVisibility(GONE);
                keyText6.setVisibility(GONE);
                keyText7.setVisibility(GONE);
                valueText5.setVisibility(GONE);
                valueText6.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            case 5:
                keyText6.setVisibility(GONE);
                keyText7.setVisibility(GONE);
                valueText6.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            case 6:
                keyText7.setVisibility(GONE);
                valueText7.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * true shows values cut to int with the unit appended; false formats them through
     * CommonUtils.formatAmount.
     */
    public void setValueShowType(boolean valueShowType) {
        this.valueShowType = valueShowType;
    }
}

/*
 * Draws a pie chart from a list of PieSlice values, labels each slice with a two-line caption on a
 * leader line, and shows a centred hint when no slice has a positive percent. setData stores the
 * list and asks for a redraw. onMeasure records the size and may raise the height. onDraw then
 * calls layoutPie to place the pie, paints each slice clockwise from the top, calls drawSliceLabel
 * for every non-empty slice, and finally covers the middle with a circle so the pie reads as a
 * ring. initPaints sets up the paints and text offsets once, in the constructor, and every drawing
 * method shares them.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CustomMultiplePartPieChart extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float centerX;
    private float centerY;
    private float labelGap;//上下两行文字的间隔
    /**
     * Added to a caption row's y to get its text baseline; initPaints derives it from labelGap and
     * the bottom text paint's font metrics.
     */
    private float textOffset;
    /**
     * Half the side of rect; layoutPie sets it on every draw, together with centerX and centerY.
     */
    private float radius;
    /**
     * Measured size in px, kept by onMeasure; the height may be raised there before layoutPie uses
     * it.
     */
    private int width;
    private int height;
    /**
     * Slices in drawing order, clockwise from the top; may be null, which onDraw treats as no
     * data.
     */
    private List<PieSlice> data;
    /**
     * Square bounding box passed to drawArc, allocated once here and rewritten by layoutPie on
     * every draw.
     */
    private RectF rect;
    private Context context;

    private Paint arcPaint;
    private Paint dotPaint;
    private Paint centerPaint;
    private Paint linePaint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;
    private Paint emptyTextPaint;

    public CustomMultiplePartPieChart(Context context) {
        this(context,null);
    }

    public CustomMultiplePartPieChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMultiplePartPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {//初始化各种画笔
        // When a patch is installed for this method, PatchProxy runs it instead and the normal
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20445, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20445, null, Void.TYPE);
            return;
        }
        rect = new RectF();

        //扇形画笔配置
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true); // 设置抗锯齿
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.parseColor("#04CF97"));
        
        //中心圆形画笔设置
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.WHITE);

        //线端点画笔配置
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(dpToPx(context, 5));
        dotPaint.setColor(Color.parseColor("#D8D8D8"));

        //线画笔配置
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(dpToPx(context, 1));
        linePaint.setColor(Color.parseColor("#D8D8D8"));

        //无数据时文字画笔设置
        emptyTextPaint = new Paint();
        emptyTextPaint.setAntiAlias(true);
        emptyTextPaint.setStyle(Paint.Style.FILL);
        emptyTextPaint.setTextSize(dpToPx(context, 14));
        emptyTextPaint.setColor(Color.parseColor("#919191"));

        topTextPaint = new Paint();
        topTextPaint.setAntiAlias(true);
        topTextPaint.setStyle(Paint.Style.FILL);
        topTextPaint.setTextSize(dpToPx(context, 12));
        topTextPaint.setColor(Color.parseColor("#2F2F2F"));

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setStyle(Paint.Style.FILL);
        bottomTextPaint.setTextSize(dpToPx(context, 12));
        bottomTextPaint.setColor(Color.parseColor("#919191"));

        // labelGap also separates the top and bottom caption rows in drawSliceLabel, so changing
        // it moves the rows and, through the next line, textOffset.
        labelGap = dpToPx(context, 20);
        //文字基准线的偏移量
        Paint.FontMetrics fm = bottomTextPaint.getFontMetrics();
        // Must come after labelGap because it depends on it; both caption rows use this one
        // offset, taken from bottomTextPaint, and both text paints are set to 12 dp.
        textOffset = labelGap / 2 - fm.descent + (fm.bottom - fm.top) / 2;
    }
    
    private void layoutPie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20444, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20444, null, Void.TYPE);
            return;
        }
        // The pie is sized from the width only: pieR is the full side of the square, i.e. the
        // diameter, set to one third of the width plus 20 dp and centred in the view. Example at
        // density 3 in a 900×600 view: dp_20 = 60.5, pieR = 360.5, left = 269.75, top = 119.75,
        // radius = 180.25, centre (450, 300).
        float dp_20 = dpToPx(context, 20);
        float pieR = (width / 3f) + dp_20;

        float left = (width - pieR) / 2;
        float top = (height - pieR) / 2;

        rect.left = left;
        rect.top = top;
        rect.right = left + pieR;
        rect.bottom = top + pieR;
        radius = pieR / 2;
        centerX = left + radius;
        centerY = top + radius;
    }    

    /**
     * One slice: percent is on a 0 to 100 scale, because onDraw multiplies it by 3.6 to get
     * degrees; label and value become the top and bottom caption rows.
     */
    public static class PieSlice {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int color;//颜色
        private float percent;//百分比
        private String label;
        private String value;

        public PieSlice(int color, float percent, String label, String value) {
            this.color = color;
            this.percent = percent;
            this.label = label;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }

        public float getPercent() {
            return percent;
        }

        public String getLabel() {
            return label;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//设置控件宽高
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20439, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20439, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Integer division runs before the multiply, so a width of 1000 gives a minimum height of
        // 333 * 2 = 666. The measured height is only ever raised here, never lowered.
        if (height < width / 3 * 2) {//高度不足时，高度设为宽度的三分之二
            setMeasuredDimension(width, width / 3 * 2);
            height = width / 3 * 2;
        }
    }

    public void setData(List<PieSlice> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 20441, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 20441, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Keeps the caller's list by reference, so later changes to it show on the next draw;
        // postInvalidate allows this call from a non-UI thread.
        this.data = data;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20440, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20440, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        super.onDraw(canvas);

        // Layout is recomputed on each draw, so it always matches the width and height last stored
        // by onMeasure.
        layoutPie();

        // isDataEmpty also catches non-empty lists whose slices all have a percent of 0 or below.
        if (data == null || data.size() == 0 || isDataEmpty(data)) {//数据为空
            String emptyHint = "暂无数据";
            // Centres the hint: x backs off half the text width, and getTextCenterOffset turns the
            // vertical centre into a baseline.
            float x = width / 2f - measureTextWidth(emptyTextPaint, emptyHint) / 2;
            float y = height / 2f + getTextCenterOffset(emptyTextPaint);
            canvas.drawText(emptyHint, x, y, emptyTextPaint);
            return;
        }

        // drawArc measures angles clockwise from 3 o'clock, so -90 starts at 12 o'clock. Example:
        // slices of 25 and 75 percent sweep -90 to 0 and 0 to 270.
        float startAngle = -90;//从0点位置开始顺时针排列
        for (int i = 0; i < data.size(); i++) {
            PieSlice pieSlice = data.get(i);
            int color = pieSlice.getColor();
            float sweepAngle = pieSlice.getPercent() * 3.6f;
            arcPaint.setColor(color);

            // useCenter true closes each arc to the centre, so a wedge is drawn. A slice with
            // sweep 0 leaves no visible mark and gets no label.
            canvas.drawArc(rect, startAngle, sweepAngle, true, arcPaint); //绘制扇形

            if (sweepAngle > 0) {
                // Midpoint angle of the wedge, where its leader line starts; for the 25 percent
                // slice above it is -45.
                float itemAngle = sweepAngle / 2 + startAngle;
                drawSliceLabel(canvas, itemAngle, pieSlice, i);
            }

            startAngle += sweepAngle;
        }
        // Drawn last so it covers the inner half of every wedge; its radius is half the pie
        // radius.
        canvas.drawCircle(centerX, centerY, radius / 2, centerPaint);
    }

    private void drawSliceLabel(Canvas canvas, float rotationAngle, PieSlice pieSlice, int index) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Float(rotationAngle), pieSlice, new Integer(index)}, this, changeQuickRedirect, false, 20443, new Class[]{Canvas.class, Float.TYPE, PieSlice.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Float(rotationAngle), pieSlice, new Integer(index)}, this, changeQuickRedirect, false, 20443, new Class[]{Canvas.class, Float.TYPE, PieSlice.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Turns the angle into radians and finds the point 10 dp beyond the rim along it, where
        // the dot is drawn. Example at angle 0: cos is 1 and sin is 0, so the dot lands at
        // (centerX + radius + 10 dp, centerY).
        double cos = Math.cos(rotationAngle * 3.14 / 180);
        double sin = Math.sin(rotationAngle * 3.14 / 180);
        double dx = centerX + (radius + dpToPx(context, 10)) * cos;//辅助线起点横坐标
        double dy = centerY + (radius + dpToPx(context, 10)) * sin;//辅助线起点纵坐标
        canvas.drawPoint((float) dx, (float) dy, dotPaint);

        float linePointX;
        float lineX;
        // The side is picked by comparing dx with centerX; a midpoint straight up or down, where
        // dx equals centerX, counts as left.
        if (dx > centerX) {//右侧折线向右延伸，左侧向左
            linePointX = dpToPx(context, 10) + (float) dx;
            lineX = width;
        } else {
            linePointX = (float) dx - dpToPx(context, 10);
            lineX = 0;
        }
        // Only the first slice, and only below 60 percent, gets an elbow: a short segment 10 dp up
        // and 10 dp outward, then a horizontal run to the view edge. dy moves to the elbow so the
        // text follows it. Every other slice runs straight out horizontally at the dot's height.
        if (index == 0 && pieSlice.getPercent() < 60) {//第一份到上方，60%以下，走两段折线
            float linePointY = (float) dy - dpToPx(context, 10);
            canvas.drawLine((float) dx, (float) dy, linePointX, linePointY, linePaint);
            canvas.drawLine(linePointX, linePointY, lineX, linePointY, linePaint);
            dy = linePointY;
        } else {
            canvas.drawLine((float) dx, (float) dy, lineX, (float) dy, linePaint);
        }

        // The caption sits above the line: the value row at the line's y and the label row
        // labelGap + 1 dp higher, both shifted by textOffset to their baselines.
        float topTextY = (float) dy - labelGap - dpToPx(context, 1);//这一行的纵坐标
        float bottomTextY = (float) dy;

        // Right-side text is right-aligned to the view edge by subtracting its measured width;
        // left-side text starts at x = 0.
        if (dx > centerX) {//单独绘制文字
            canvas.drawText(pieSlice.getLabel(), width - measureTextWidth(topTextPaint, pieSlice.getLabel()), topTextY + textOffset, topTextPaint);
            canvas.drawText(pieSlice.getValue(), width - measureTextWidth(bottomTextPaint, pieSlice.getValue()), bottomTextY + textOffset, bottomTextPaint);
        } else {
            canvas.drawText(pieSlice.getLabel(), 0, topTextY + textOffset, topTextPaint);
            canvas.drawText(pieSlice.getValue(), 0, bottomTextY + textOffset, bottomTextPaint);
        }
    }

    public boolean isDataEmpty(List<PieSlice> data) {//判断饼图数据是否为空
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 20442, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 20442, new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (data == null) {
            return true;
        } else {
            for (PieSlice pieSlice : data) {
                if (pieSlice.getPercent() > 0) {
                    return false;
                }
            }
            return true;
        }
    }

    private static float dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20447, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20447, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        // Scales dp by screen density and adds 0.5, keeping a float result; at density 3, 5 dp
        // gives 15.5 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5f);
    }

    public float measureTextWidth(Paint textPaint, String text) {
        if (PatchProxy.isSupport(new Object[]{textPaint, text}, this, changeQuickRedirect, false, 20448, new Class[]{Paint.class, String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{textPaint, text}, this, changeQuickRedirect, false, 20448, new Class[]{Paint.class, String.class}, Float.TYPE)).floatValue();
        }
        return textPaint.measureText(text);
    }

    public static float getTextCenterOffset(Paint paint) {
        if (PatchProxy.isSupport(new Object[]{paint}, null, changeQuickRedirect, true, 20449, new Class[]{Paint.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{paint}, null, changeQuickRedirect, true, 20449, new Class[]{Paint.class}, Float.TYPE)).floatValue();
        }
        // ascent is negative, so descent - ascent is the text height; adding the result to a
        // vertical centre gives a baseline that centres the glyphs. Example: ascent -30 and
        // descent 8 give 19 - 8 = 11.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    public void setTopTextViewColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20446, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20446, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // invalidate has to run on the UI thread, unlike the postInvalidate in setData.
        topTextPaint.setColor(color);
        invalidate();
    }

    public void setCenterHollowColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20450, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20450, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Only the paint changes here; the new hollow colour appears on the next redraw.
            centerPaint.setColor(color);
        }
    }
}

/*
 * Draws a ring chart: each ValueHolder becomes a stroked arc whose color is its color field and
 * whose length is its ratio taken as a percentage of 360°. The arcs follow one another clockwise
 * from startAngle. onMeasure records viewWidth and viewHeight, which onDraw uses to fit the ring
 * into a square box half the view's height. setList replaces the list and asks for a redraw.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计视图
 * 显示占比
 */
public class StatisticsView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float horizontalInset;
    private List<ValueHolder> items = new ArrayList<>();
    private Paint paint;
    /**
     * Overwritten for every item in onDraw; the initial 360 is never drawn.
     */
    private float sweepAngle = 360;
    /**
     * In Android arc angles, 0° is at three o'clock and angles grow clockwise, so 270° starts the
     * ring at the top. onDraw adds each sweep to this field; when the ratios sum to 100 the sweeps
     * total 360° and the next draw starts at the same point.
     */
    private float startAngle = 270;
    private float verticalInset;
    private int viewHeight;
    private int viewWidth;
    /**
     * Stroke width in pixels, applied when onDraw runs.
     */
    private int circleWidth = 17;


    public StatisticsView(Context context) {
        this(context, null);
    }

    public StatisticsView(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21023, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21023, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) circleWidth);
        // The arithmetic is done in ints before the cast. Example: a 400 × 200 view gives
        // horizontalInset (400 - 100) / 2 = 150 and verticalInset 50, so the rectangle is 150..250
        // by 50..150, a 100 px circle centered in the view.
        horizontalInset = (float) ((viewWidth - (viewHeight / 2)) / 2);
        verticalInset = (float) (viewHeight / 4);
        RectF rectF = new RectF(horizontalInset, verticalInset, ((float) getWidth()) - horizontalInset, ((float) getHeight()) - verticalInset);
        for (ValueHolder value : items) {
            // The color field is passed directly as an ARGB color value.
            paint.setColor(value.color);
            // A ratio of 25 gives 25 / 100 * 360 = 90°.
            sweepAngle = value.ratio / 100.0F * 360.0F;
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
            startAngle += sweepAngle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21022, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21022, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With 80 px as the desired size, resolveSize returns the spec size for EXACTLY, min(80,
        // size) for AT_MOST and 80 for UNSPECIFIED.
        viewWidth = View.resolveSize(80, widthMeasureSpec);
        viewHeight = View.resolveSize(80, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setList(List<ValueHolder> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 21021, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 21021, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Keeps the caller's list reference, so later changes to that list show up on the next
        // redraw.
        this.items = items;
        invalidate();
    }
    /**
     * Takes effect on the next draw, because onDraw reapplies the stroke width every time.
     */
    public void setmCircleWidth(int circleWidth) {
        this.circleWidth = circleWidth;
    }
}

/*
 * Draws a circular progress indicator with a full track circle, a clockwise arc for the current
 * percentage and the percentage text centred inside. Colors and the starting progress come from
 * styled attributes at construction, while stroke widths, text size and the default size are fixed
 * pixel values. onMeasure sizes the view, onDraw reads the current progress and the measured size,
 * and setProgress changes the value and asks for a redraw. Every method first offers its call to
 * the Robust patch dispatcher through changeQuickRedirect.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 圆形进度条
 */
public class CustomCirleProgressView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves as the measured size under UNSPECIFIED, and under AT_MOST when the parent offers at
     * least that much.
     */
    private int size = 350;             //控件默认大小 单位px

    private int progressColor;             //进度条当前进度的颜色
    private int trackColor;               //进度条轨道的颜色
    private int initialColor;

    private int trackStrokeWidth;         //进度条轨道的宽度
    private int progressStrokeWidth;      //当前进度的宽度

    /**
     * Integer percentage; setProgress keeps it within 0 to 100, and onDraw turns it into a sweep
     * angle and a label.
     */
    private int progress;               //当前进度 范围从 0~100
    private int textSize;                //当前进度的中间字体大小 单位为 px

    private Paint progressPaint;       //绘制画笔
    private Paint trackPaint;       //绘制画笔
    private Paint textPaint;          //绘制画笔

    public CustomCirleProgressView(Context context) {
        this(context, null);
    }

    public CustomCirleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCirleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @SuppressLint("ResourceType")
    private void initAttributes(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 20433, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attrs}, this, changeQuickRedirect, false, 20433, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        // Attribute indexes, not resource ids, pick the entries out of this array; when an
        // attribute is absent, the colors fall back to the app's color resources and progress
        // falls back to 80.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        progressColor = ta.getColor(21, getResources().getColor(R.color.red_13));
        trackColor = ta.getColor(20, getResources().getColor(R.color.red_14));
        progress = (int) ta.getFraction(22, 100, 100, 80);
        // These widths and the text size are raw pixels, so they do not scale with screen density
        // and no attribute can change them.
        progressStrokeWidth = 15;
        trackStrokeWidth = 7;
        textSize = 20;

        initialColor = progressColor;

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setColor(trackColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Under UNSPECIFIED or AT_MOST the default is used even when the parent offers more room.
     * Example: wrap_content with 1000 px available gives 350, while an exact 200 px spec gives
     * 200.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(defaultSize), new Integer(measureSpec)}, this, changeQuickRedirect, false, 20435, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(defaultSize), new Integer(measureSpec)}, this, changeQuickRedirect, false, 20435, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://如果没有指定大小，就设置为默认大小
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST://如果是最大模式，设置为默认大小，但不超过父控件给的上限
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Puts the text baseline so the text sits centred vertically. top is negative, so with height
     * 350, top -20 and bottom 5 the baseline is 175 + 10 - 2.5 = 182.5, truncated to 182.
     */
    private float getTextStartY() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20437, null, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20437, null, Float.TYPE)).floatValue();
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        int baseLineY = (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);
        return (float) baseLineY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20436, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20436, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        float centerXY = getMeasuredWidth() / 2;
        // The radius is half the smaller measured side less 20 px, 155 px at the default 350, and
        // the circle is centred on the view's midpoint.
        canvas.drawCircle(centerXY, getMeasuredHeight() / 2, (Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2) - 20, trackPaint);

        float arcRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2f - 10;
        RectF rectF = new RectF(centerXY - arcRadius, getMeasuredHeight() / 2f - arcRadius, centerXY + arcRadius, getMeasuredHeight() / 2f + arcRadius);
        // The sweep starts at 0 degrees, which is three o'clock, and runs clockwise. Integer math
        // truncates it, so progress 33 gives 11880 / 100 = 118 degrees and progress 100 gives a
        // full 360.
        canvas.drawArc(rectF, 0, ((progress * 360) / 100), false, progressPaint);

        // The label shows the same integer percentage the arc uses, followed by a percent sign.
        String textNum = String.valueOf(progress) + "%";//转成字符
        float fty = getTextStartY();
        float ftx = getMeasuredWidth() / 2 - textPaint.measureText(textNum) / 2;
        canvas.drawText(textNum, ftx, fty, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20434, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20434, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int defaultWandH = size;

        int sizeW = measureDimension(defaultWandH, widthMeasureSpec);
        // Width and height are worked out separately, so different specs on each axis can give a
        // view that is not square.
        int sizeH = measureDimension(defaultWandH, heightMeasureSpec);
        //对于用户自定义的属性一定要调用setMeasuredDimension()决定该View的宽、高。
        //否则直接抛出异常。
        setMeasuredDimension(sizeW, sizeH);
    }

    /**
     * Values outside 0 to 100 are dropped silently with no redraw; a value in range is stored and
     * invalidate() queues an onDraw with the new arc and label.
     */
    public void setProgress(int progressInt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progressInt)}, this, changeQuickRedirect, false, 20438, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(progressInt)}, this, changeQuickRedirect, false, 20438, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (progressInt >= 0 && progressInt <= 100) {
            progress = progressInt;
            invalidate();
        }
    }
}

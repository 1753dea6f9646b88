/*
 * Draws a rounded green bar whose length is progressPercent of the measured width. The bar has an
 * outline, an inner filled rectangle and the fixed white label "500万元" centered over the filled
 * part. The constructor sets a default height of 25 dp and initColors sets the colors and a 5
 * percent fill. onMeasure sets barWidth and barHeight, and onDraw derives every rectangle, paint
 * and text size from them, so drawing depends on a prior measure pass. Color and percent have no
 * setters, so they keep the values from initColors.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.DensityUtils2;

/**
 * 带边框的进度条
 * 初始化时赋值颜色和百分比, onDraw时创建边框、进度和文字画笔并绘制
 */
public class StrokeProgressBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 进度百分比
    private int progressPercent;
    // 进度条高度和宽度, 由onMeasure决定
    private int barHeight;
    /**
     * Stays 0 until the first onMeasure assigns it.
     */
    private int barWidth;
    //进度条内外颜色,百分比
    private Paint borderPaint;
    private int borderColor;
    private Paint progressPaint;
    private int progressColor;
    private Paint textPaint;

    public StrokeProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public StrokeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default height of 25 dp, converted to pixels; measureHeight uses it as the cap in
        // AT_MOST mode until onMeasure replaces it.
        barHeight = DensityUtils2.dpToPx(getContext(), 25);
        initColors();
    }

    /**
     * 赋值进度条颜色,边框颜色和百分比
     */
    private void initColors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21024, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21024, null, Void.TYPE);
            return;
        }
        // The border and the fill use the same color.
        this.progressColor = getResources().getColor(R.color.green);
        this.borderColor = getResources().getColor(R.color.green);
        this.progressPercent = 5;
    }

    // 测量高度: AT_MOST时不超过默认高度
    private int measureHeight(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 21026, new Class[]{int.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 21026, new Class[]{int.class}, Integer.TYPE)).intValue();
        }
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY and UNSPECIFIED return the spec size
        // as it is. Example: AT_MOST 100 px with barHeight 75 gives 75.
        if (specMode != View.MeasureSpec.AT_MOST) {
            return specSize;
        }
        return Math.min(barHeight, specSize);
    }

    // 测量宽度
    private int measureWidth(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 21027, new Class[]{int.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 21027, new Class[]{int.class}, Integer.TYPE)).intValue();
        }
        // In every mode, AT_MOST included, the bar takes all the available width.
        return View.MeasureSpec.getSize(measureSpec);
    }

    // 显示进度
    private int getProgressWidth() {
        // Float math, then truncated: 5% of a 600 px bar is 0.05 * 600 = 30 px.
        return (int) (((float) this.progressPercent / 100) * ((float) this.barWidth));
    }

    /**
     * 显示500万元
     * 绘制, 创建了两个矩形
     *
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21028, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21028, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // 计算出内部的高度
        int insideHeight = (barHeight - (DensityUtils2.dpToPx(this.getContext(), 2) * 2)) - (DensityUtils2.dpToPx(this.getContext(), 1) * 2);

        // 边框笔
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth((float) DensityUtils2.dpToPx(this.getContext(), 1));
        // 进度条笔
        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setStrokeWidth((float) insideHeight);
        //文字笔
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(this.getResources().getColor(R.color.white));
        // The text is 10 dp shorter than the inner height: 57 - 30 = 27 px in the example above.
        this.textPaint.setTextSize((float) (insideHeight - DensityUtils2.dpToPx(this.getContext(), 10)));
        //创建第一个矩形框
        RectF borderRect = new RectF(0.0F, 0.0F, (float) this.getProgressWidth(), (float) this.barHeight);
        canvas.drawRoundRect(borderRect, (float) DensityUtils2.dpToPx(this.getContext(), 5), (float) DensityUtils2.dpToPx(this.getContext(), 5), this.borderPaint);
        //创建第二个矩形框
        RectF progressRect = new RectF((float) DensityUtils2.dpToPx(this.getContext(), 3), (float) DensityUtils2.dpToPx(this.getContext(), 3), (float) (this.getProgressWidth() - (DensityUtils2.dpToPx(this.getContext(), 2) * 2)), (float) (this.barHeight - (DensityUtils2.dpToPx(this.getContext(), 2) * 2)));
        //第二个矩形打底
        canvas.drawRoundRect(progressRect, (float) DensityUtils2.dpToPx(this.getContext(), 5), (float) DensityUtils2.dpToPx(this.getContext(), 5), this.progressPaint);

        // 绘制居中的文字
        int textWidth = (int) this.textPaint.measureText("500万元");
        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
        // Vertical centering: the middle of the view plus half the glyph height, minus the
        // descent. For a 75 px view with ascent -25 and descent 7, that is 37 + 16 - 7 = 46.
        int baseline = this.getHeight() / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        // x is 3 dp plus half of the space left over after the text in the filled width; when the
        // label is wider than the fill, that half is negative and the text starts left of the
        // fill's center.
        canvas.drawText("500万元",
                (float) (DensityUtils2.dpToPx(this.getContext(), 3) + (this.getProgressWidth() - textWidth) / 2),
                (float) baseline,
                this.textPaint);
    }

    /**
     * 测量宽高
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21025, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21025, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureWidth takes the available width from the spec in every mode.
        this.barHeight = this.measureHeight(heightMeasureSpec);
        this.barWidth = this.measureWidth(widthMeasureSpec);
        this.setMeasuredDimension(this.barWidth, this.barHeight);
    }
}

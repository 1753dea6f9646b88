/*
 * Renders day cells for a MultiMonthView subclass. The override of onDrawSelected fills a #8B69FF rounded
 * rectangle inset by mItemWidth / 7 on each side. The override of onDrawText writes calendar.getDay() with a paint chosen
 * from isSelected, hasScheme, calendar.isCurrentDay() and calendar.isCurrentMonth(). onPreviewHook() only sets mSchemePaint to outline style, and
 * whiteTextPaint is prepared once in the constructor with bold, centered, 15 dp white text.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;
import com.valsario.jianyitong.R;

public class AttendanceMonthView extends MultiMonthView{

    // 月份样式定义
    private Paint whiteTextPaint;// 白色字体画笔

    public AttendanceMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        //设置粗体
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        whiteTextPaint = new Paint();
        //设置抗锯齿
        whiteTextPaint.setAntiAlias(true);
        //设置填充样式    FILL:只填充不描边，,FILL_AND_STROKE:填充且描边，SYROKE:只描边不填充
        whiteTextPaint.setStyle(Paint.Style.FILL);
        //设置文字大小
        whiteTextPaint.setTextSize(dpToPx(context, 15));
        //设置文字颜色
        whiteTextPaint.setColor(Color.WHITE);
        //设置文字居中
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);
        //设置粗体
        whiteTextPaint.setTypeface(font);
    }

    @Override
    protected void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                        boolean hasScheme, boolean isSelected, boolean isOtherDayIgnored) {
        // drawRoundRect(RectF rect, float rx, float ry, Paint paint)
        // 参数一：RectF对象，一个矩形对象，也可以说成是一个区域
        // 参数二：椭圆横轴半径
        // 参数三：椭圆纵轴半径
        // 参数四：绘制时所采用的画笔
        int left = x + mItemWidth / 7;
        int right = x + mItemWidth - mItemWidth / 7;
        RectF rectF = new RectF(left, y,
                right, y + mItemHeight);
        // The color of mSelectedPaint is set on every call, so the fill is always #8B69FF whatever color mSelectedPaint held
        // before.
        mSelectedPaint.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10,
                mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                          boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;

        // A new Paint is built on each call; it is used only for scheme days where calendar.isCurrentDay() is
        // true.
        Paint paintForThirdText = new Paint(whiteTextPaint);
        paintForThirdText.setColor(getResources().getColor(R.color.green_212));

        // isSelected is tested first, so selected days always draw with mSelectTextPaint, whatever the scheme
        // flags are.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                drawText(canvas, paintForThirdText, String.valueOf(calendar.getDay()), cx, baselineY);
            } else {
                // Inside this else, calendar.isCurrentDay() is already false, so the paint is mSchemeTextPaint when
                // calendar.isCurrentMonth() is true and mOtherMonthTextPaint otherwise.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ?
                        mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            // mCurDayTextPaint is set to #8B69FF before drawing, so days without a scheme where calendar.isCurrentDay() is
            // true show in that color.
            mCurDayTextPaint.setColor(Color.parseColor("#8B69FF"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp      dp值
     * @return px值
     */
    private static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 15 dp at density 3.0 gives 45 + 0.5 = 45.5, which truncates
        // to 45.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 绘制文本
     *
     * @param canvas    canvas
     * @param paint     画笔
     * @param text      文本
     * @param x         x
     * @param y         y
     */
    private void drawText(Canvas canvas, Paint paint, String text, int x, float y){
        canvas.drawText(text, x, y, paint);
    }
}

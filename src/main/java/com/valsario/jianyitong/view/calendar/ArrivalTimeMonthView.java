/*
 * Renders day cells for a MonthView subclass. The override of onDrawSelected draws a rounded rectangle inset by
 * mItemWidth / 7 on each side, and onDrawText picks text and paint from the isSelected and hasScheme flags. When
 * calendar.isCurrentDay() is true and the day is not selected, onDrawText also draws a green_212 rounded rectangle
 * under the text. Days where calendar.getDay() equals 1 get a month label from drawMonthLabel in place
 * of the number, in bold 15 dp white text when selected and bold 15 dp green_202 text otherwise.
 * The two text paints are built once in the constructor and reused for every cell.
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
import com.haibin.calendarview.MonthView;
import com.valsario.jianyitong.R;

public class ArrivalTimeMonthView extends MonthView {

    // 月份样式定义
    private Paint greenTextPaint;// 绿色字体画笔
    private Paint whiteTextPaint;// 白色字体画笔

    /**
     * Both paints share one bold Typeface and a 15 dp size and differ only in color, so changing
     * the size or weight means editing both blocks.
     */
    public ArrivalTimeMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        greenTextPaint = new Paint();
        //设置抗锯齿
        greenTextPaint.setAntiAlias(true);
        //设置填充样式    FILL:只填充不描边，,FILL_AND_STROKE:填充且描边，SYROKE:只描边不填充
        greenTextPaint.setStyle(Paint.Style.FILL);
        //设置文字大小
        greenTextPaint.setTextSize(dpToPx(context, 15));
        //设置文字颜色
        greenTextPaint.setColor(getResources().getColor(R.color.green_202));
        //设置文字居中
        greenTextPaint.setTextAlign(Paint.Align.CENTER);
        //设置粗体
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        greenTextPaint.setTypeface(font);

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

    /**
     * Only the style of mSchemePaint is changed here, to outline drawing.
     */
    @Override
    protected void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Insets by one seventh of mItemWidth on each side with integer division: with x = 0 and mItemWidth = 140, mItemWidth
        // / 7 = 20, so left = 20, right = 120, and the rect spans y to y + mItemHeight.
        int left = x + mItemWidth / 7;
        int right = x + mItemWidth - mItemWidth / 7;
        canvas.drawRoundRect(new RectF(left, y, right, y + mItemHeight),
                10, 10,
                mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is mTextBaseLine shifted by y, so every row draws its text at the same offset from its
        // own y.
        final float baselineY = mTextBaseLine + y;
        // greenTextPaint and whiteTextPaint are center-aligned, so month labels are centered on
        // cx; for example, x = 0 and mItemWidth = 140 give cx = 70.
        final int cx = x + mItemWidth / 2;
        //x轴左坐标
        final int left = x + mItemWidth / 7;
        //x轴右坐标
        final int right = x + mItemWidth - mItemWidth / 7;
        Paint paintForThirdText = new Paint();
        Canvas canvasForThirdText = new Canvas();
        // This uses the same inset as v, so the green_212 highlight lines up with the shape drawn
        // there.
        RectF rectForThirdText = new RectF(left, y, right, y + mItemHeight);
        canvasForThirdText.drawRect(rectForThirdText, paintForThirdText);
        // This color applies to the drawRoundRect calls in the hasScheme and plain branches below.
        paintForThirdText.setColor(getResources().getColor(R.color.green_212));

        // Branch order matters: isSelected wins over hasScheme, so a selected day never gets the
        // green_212 rectangle, even when calendar.isCurrentDay() is true.
        if (isSelected) {
            if (calendar.getDay() == 1) {
                drawMonthLabel(canvas, calendar, whiteTextPaint, cx, baselineY);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            }
        } else if (hasScheme) {
            // The rectangle is drawn before the text so that the number or month label lands on
            // top of it; both corner radii are 10.
            if (calendar.isCurrentDay()) {
                canvas.drawRoundRect(rectForThirdText, 10, 10, paintForThirdText);
            }
            if (calendar.getDay() == 1) {
                drawMonthLabel(canvas, calendar, greenTextPaint, cx, baselineY);
            } else {
                // The paint is chosen by nested tests: mCurDayTextPaint when calendar.isCurrentDay() is true, else mSchemeTextPaint when
                // calendar.isCurrentMonth() is true, else mOtherMonthTextPaint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ?
                        mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            // This matches the hasScheme branch except that days where calendar.isCurrentMonth() is true use mCurMonthTextPaint
            // instead of mSchemeTextPaint.
            if (calendar.isCurrentDay()) {
                canvas.drawRoundRect(rectForThirdText, 10, 10, paintForThirdText);
            }
            if (calendar.getDay() == 1) {
                drawMonthLabel(canvas, calendar, greenTextPaint, cx, baselineY);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ?
                        mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

    /**
     * 绘制月份文字（每月1日显示）
     *
     * @param canvas    canvas
     * @param calendar  日历日期
     * @param textPaint 画笔
     * @param x         文字中心x坐标
     * @param y         文字基线y坐标
     */
    private void drawMonthLabel(Canvas canvas, Calendar calendar, Paint textPaint, int x, float y) {
        // Maps calendar.getMonth() values 1 to 12 to the labels 1月 to 12月; for example, getMonth() = 10 draws
        // 10月 at (x, y). Any other value reaches the default branch, which passes no month text.
        switch (calendar.getMonth()) {
            case 1:
                drawText(canvas, textPaint, "1月", x, y);
                break;
            case 2:
                drawText(canvas, textPaint, "2月", x, y);
                break;
            case 3:
                drawText(canvas, textPaint, "3月", x, y);
                break;
            case 4:
                drawText(canvas, textPaint, "4月", x, y);
                break;
            case 5:
                drawText(canvas, textPaint, "5月", x, y);
                break;
            case 6:
                drawText(canvas, textPaint, "6月", x, y);
                break;
            case 7:
                drawText(canvas, textPaint, "7月", x, y);
                break;
            case 8:
                drawText(canvas, textPaint, "8月", x, y);
                break;
            case 9:
                drawText(canvas, textPaint, "9月", x, y);
                break;
            case 10:
                drawText(canvas, textPaint, "10月", x, y);
                break;
            case 11:
                drawText(canvas, textPaint, "11月", x, y);
                break;
            case 12:
                drawText(canvas, textPaint, "12月", x, y);
                break;
            default:
                drawText(canvas, textPaint, "", x, y);
                break;
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp      dp值
     * @return px值
     */
    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, which truncates to 41.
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

/*
 * Renders day cells for a MultiMonthView subclass. The override of y fills a #8B69FF rounded
 * rectangle inset by q / 7 on each side. The override of z writes calendar.i() with a paint chosen
 * from isSelected, hasScheme, calendar.C() and calendar.D(). h() only sets h to outline style, and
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
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);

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
    protected void h() {
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void q(int x, int y) {

    }
    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, int y,
                        boolean hasScheme, boolean isSelected, boolean isOtherDayIgnored) {
        // drawRoundRect(RectF rect, float rx, float ry, Paint paint)
        // 参数一：RectF对象，一个矩形对象，也可以说成是一个区域
        // 参数二：椭圆横轴半径
        // 参数三：椭圆纵轴半径
        // 参数四：绘制时所采用的画笔
        int left = x + q / 7;
        int right = x + q - q / 7;
        RectF rectF = new RectF(left, y,
                right, y + p);
        // The color of i is set on every call, so the fill is always #8B69FF whatever color i held
        // before.
        i.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10,
                i);
        return false;
    }

    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, int y,
                          boolean hasScheme, boolean isSelected) {
        final float baselineY = r + y;
        final int cx = x + q / 2;

        // A new Paint is built on each call; it is used only for scheme days where calendar.C() is
        // true.
        Paint paintForThirdText = new Paint();
        paintForThirdText.setColor(getResources().getColor(R.color.green_212));

        // isSelected is tested first, so selected days always draw with k, whatever the scheme
        // flags are.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, k);
        } else if (hasScheme) {
            if (calendar.C()) {
                drawText(canvas, paintForThirdText, String.valueOf(calendar.i()), cx, y);
            } else {
                // Inside this else, calendar.C() is already false, so the paint is j when
                // calendar.D() is true and c otherwise.
                canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, calendar.C() ?
                        l : calendar.D() ? j : c);
            }
        } else {
            // l is set to #8B69FF before drawing, so days without a scheme where calendar.C() is
            // true show in that color.
            l.setColor(Color.parseColor("#8B69FF"));
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, calendar.C() ?
                    l : calendar.D() ? b : c);
        }
    }


    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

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

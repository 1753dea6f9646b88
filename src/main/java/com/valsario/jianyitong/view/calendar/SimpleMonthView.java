/*
 * Draws month cells for the calendar library's MonthView, with a status mark under each day
 * number. onDrawText() reads the scheme string from calendar.getScheme() and compares it with the six mark
 * constants, then draws either a bitmap icon or the scheme character in a status colour below the
 * number. The extra paints built in the constructor carry those colours at 12dp. onDrawSelected() fills the
 * full cell height with paint mSelectedPaint. The number, drawBitmapIcon and drawTextLabel all position
 * themselves from mTextBaseLine and mItemHeight, so the number and its mark stay stacked inside the cell.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.valsario.jianyitong.R;

public class SimpleMonthView extends MonthView {
    /**
     * These are compared with equals against calendar.getScheme(). SCHEME_RECORDED is shown as an icon; the
     * others are shown as text labels.
     */
    public static String SCHEME_RECORDED="有";
    public static String SCHEME_DRAFT="草";
    public static String SCHEME_MAKEUP="补";
    public static String SCHEME_SIGNED="签";
    public static String SCHEME_STOPPED="停";
    public static String SCHEME_ABNORMAL="异";
    private int radius;
    private Paint whitePaint;
    private Paint redPaint;
    private Paint bluePaint;
    private Paint orangePaint;
    private Paint boldOrangePaint;
    public SimpleMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setTextSize(dpToPx(context, 12));
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTextAlign(Paint.Align.CENTER);

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setTextSize(dpToPx(context, 12));
        bluePaint.setColor(Color.parseColor("#50AAE9"));
        bluePaint.setTextAlign(Paint.Align.CENTER);

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setTextSize(dpToPx(context, 12));
        redPaint.setColor(Color.parseColor("#FF5064"));
        redPaint.setTextAlign(Paint.Align.CENTER);

        orangePaint = new Paint();
        orangePaint.setAntiAlias(true);
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setTextSize(dpToPx(context, 12));
        orangePaint.setColor(Color.parseColor("#FE8D00"));
        orangePaint.setTextAlign(Paint.Align.CENTER);

        // No text size is set here, because onDrawText() copies it from mCurDayTextPaint before each use.
        boldOrangePaint = new Paint();
        boldOrangePaint.setAntiAlias(true);
        boldOrangePaint.setTextAlign(Paint.Align.CENTER);
        boldOrangePaint.setColor(Color.parseColor("#FE8D00"));
        boldOrangePaint.setFakeBoldText(true);
    }

    /*
    1. 有
    2. 草
    3. 补

    4. 签
    5. 停
    6. 异
     */


    @Override
    protected void onPreviewHook() {
        // The division happens before the doubling, so min(mItemWidth, mItemHeight) = 52 gives 20.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 12dp at density
        // 2.625 is 31.5, and adding 0.5 gives 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 7;
        int dx = x + mItemWidth - mItemWidth / 7;
        // Unlike the labour views, this box spans the full height mItemHeight from y to y+mItemHeight, inset by mItemWidth/7 on
        // each side.
        int cy = y;
        int dy = y + mItemHeight;
        RectF rectF = new RectF(cx,cy,dx,dy);

        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Raising the number by mItemHeight/6 leaves room for the mark below it. With mItemHeight = 120 the number's
        // baseline is at y - 20 + mTextBaseLine.
        int top = y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            // On a selected day every mark is white: the white icon for SCHEME_RECORDED, the scheme text
            // for the five other constants, and the fixed label 无 when there is no matching
            // scheme.
            String scheme = calendar.getScheme();
            if (hasScheme && scheme.equals(SCHEME_RECORDED)) {
                drawBitmapIcon(canvas, R.drawable.ic_calardar_white, x, y);
            } else if (hasScheme && (scheme.equals(SCHEME_MAKEUP) || scheme.equals(SCHEME_DRAFT)
                    || scheme.equals(SCHEME_SIGNED) || scheme.equals(SCHEME_STOPPED) || scheme.equals(SCHEME_ABNORMAL))) {
                drawTextLabel(canvas, whitePaint, scheme, cx, y);
            } else {
                drawTextLabel(canvas, whitePaint, "无", cx, y);
            }
        } else if (hasScheme) {
            boldOrangePaint.setTextSize(mCurDayTextPaint.getTextSize());
            String scheme = calendar.getScheme();
            // For a scheme day, mCurDayTextPaint wins when isCurrentDay() holds. Otherwise SCHEME_SIGNED and SCHEME_STOPPED days use the
            // bold orange paint, and the rest use mSchemeTextPaint when isCurrentMonth() holds or mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            !scheme.equals(SCHEME_SIGNED) && !scheme.equals(SCHEME_STOPPED) ?
                            ( calendar.isCurrentMonth() ? mSchemeTextPaint :mOtherMonthTextPaint) : boldOrangePaint);
            // An unrecognised scheme draws nothing below the number.
            if(scheme.equals(SCHEME_RECORDED)) {
                drawBitmapIcon(canvas, R.drawable.ic_calardar_green, x, y);
            }else if(scheme.equals(SCHEME_MAKEUP) || scheme.equals(SCHEME_DRAFT)) {
                drawTextLabel(canvas, bluePaint,scheme, cx, y);
            }
            else if (scheme.equals(SCHEME_SIGNED)) {
                drawTextLabel(canvas, orangePaint, scheme, cx, y);
            }
            else if (scheme.equals(SCHEME_STOPPED)) {
                drawTextLabel(canvas, orangePaint, scheme, cx, y);
            }
            else if (scheme.equals(SCHEME_ABNORMAL)) {
                drawTextLabel(canvas, redPaint, scheme, cx, y);
            }
        } else {
            // With no scheme, the paint is mCurDayTextPaint when isCurrentDay() holds, mCurMonthTextPaint when isCurrentMonth() holds, and mOtherMonthTextPaint otherwise.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint :
                            ( calendar.isCurrentMonth()  ?  mCurMonthTextPaint :
                                    mOtherMonthTextPaint));
        }
    }
    private void drawBitmapIcon(Canvas canvas, int res, int x, int y) {
        // The bitmap is decoded from resources on every draw and recycled right after, so it must
        // not be kept or reused beyond this call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        // The icon is centred horizontally in the cell. With mItemWidth = 140 and a 40px-wide icon, its
        // left edge is at x+50 and its top is mTextBaseLine below y.
        canvas.drawBitmap(bitmap, x + (mItemWidth - bitmap.getWidth()) / 2, y  + mTextBaseLine, mSelectedLunarTextPaint);
        bitmap.recycle();
    }

    private void drawTextLabel(Canvas canvas, Paint textPaint,String label, int cx, int cy) {
        float centerX = cx;
        // The label baseline is mItemHeight/5 below y + mTextBaseLine, for example y + mTextBaseLine + 24 when mItemHeight = 120, so it sits
        // under the raised day number.
        canvas.drawText(label, centerX, cy + mTextBaseLine  +mItemHeight/5f, textPaint);
    }

    @Override
    protected void onLoopStart(int w, int h) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

}

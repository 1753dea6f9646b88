/*
 * Draws month-grid day cells for a haibin MonthView and marks each day with a status string read
 * from calendar.getScheme(). onDrawText() draws the text of calendar.getDay() above y and then, below it, either a
 * bitmap through drawIcon or a short text through drawLabel, chosen by comparing the status with
 * the seven static status strings. Selected and unselected days use separate icon resources and
 * paints for these markers. The constructor builds the label paints, and boldPaint takes its text
 * size from mCurDayTextPaint each time onDrawText() needs it. Every method first offers its call to the Robust PatchProxy
 * redirect.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class SupervisionLogMonthView extends MonthView {
    /**
     * Values compared with calendar.getScheme() in onDrawText(). A selected day with a scheme shows the recorded
     * and rejected statuses as icons and the other five as their own text. An unselected day shows
     * icons for recorded and rejected and coloured labels for supplement, draft, review, signed and
     * stopped.
     */
    public static String statusRecorded = "有";
    public static String statusDraft = "草";
    public static String statusSupplement = "补";
    public static String statusReview = "审";
    public static String statusRejected = "驳";
    public static String statusSigned = "签";
    public static String statusStopped = "停";
    /**
     * Each method passes this redirect and its numeric id to PatchProxy; when isSupport answers
     * true, the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bold paint for the day number on stopped, review and signed days. It gets no text size here
     * because onDrawText() copies one from mCurDayTextPaint before each use.
     */
    private Paint boldPaint;
    private int circleRadius;
    /**
     * Status text on selected days, also used for the fallback text when no status matches.
     */
    private Paint labelPaint;
    private Paint rejectPaint;
    /**
     * Shared by the review, signed and stopped labels on unselected days.
     */
    private Paint reviewPaint;
    private Paint supplementPaint;

    private static int dp2px(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 21224, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 21224, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Scales by screen density and adds 0.5 before the int cast, which rounds to the nearest
        // pixel: 12dp at density 2.625 is 31.5, and adding 0.5 gives 32.
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    public SupervisionLogMonthView(Context context) {
        super(context);
        // The view renders in software with paint mSelectedPaint.
        setLayerType(LAYER_TYPE_SOFTWARE, mSelectedPaint);
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setStyle(Paint.Style.FILL);
        // The label paints share a 12dp size, fill style, anti-aliasing and centre alignment, so
        // drawLabel can take the cell's middle as its x.
        this.labelPaint.setTextSize((float) dp2px(context, 12.0f));
        this.labelPaint.setColor(Color.WHITE);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.supplementPaint = new Paint();
        this.supplementPaint.setAntiAlias(true);
        this.supplementPaint.setStyle(Paint.Style.FILL);
        this.supplementPaint.setTextSize((float) dp2px(context, 12.0f));
        this.supplementPaint.setColor(Color.parseColor("#50AAE9"));
        this.supplementPaint.setTextAlign(Paint.Align.CENTER);
        this.rejectPaint = new Paint();
        this.rejectPaint.setAntiAlias(true);
        this.rejectPaint.setStyle(Paint.Style.FILL);
        this.rejectPaint.setTextSize((float) dp2px(context, 12.0f));
        this.rejectPaint.setColor(Color.parseColor("#FF5064"));
        this.rejectPaint.setTextAlign(Paint.Align.CENTER);
        this.reviewPaint = new Paint();
        this.reviewPaint.setAntiAlias(true);
        this.reviewPaint.setStyle(Paint.Style.FILL);
        this.reviewPaint.setTextSize((float) dp2px(context, 12.0f));
        this.reviewPaint.setColor(Color.parseColor("#FE8D00"));
        this.reviewPaint.setTextAlign(Paint.Align.CENTER);
        this.boldPaint = new Paint();
        this.boldPaint.setAntiAlias(true);
        this.boldPaint.setTextAlign(Paint.Align.CENTER);
        this.boldPaint.setColor(Color.parseColor("#FE8D00"));
        // No text size is set on boldPaint here; onDrawText() sets it from mCurDayTextPaint just before drawing.
        this.boldPaint.setFakeBoldText(true);
    }

    @Override
    protected void onLoopStart(int w, int h) {
    }

    @Override
    protected void onPreviewHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21219, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21219, null, Void.TYPE);
        } else {
            // Same truncating formula as the week views: a minimum of 84 gives 84/5=16, and
            // 16*2=32.
            this.circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
            mSchemePaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Integer(y), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21220, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{canvas, calendar, new Integer(x), new Integer(y), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21220, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The rectangle is inset by mItemWidth/7 on each side and spans height mItemHeight from y, with corner radius
        // 10. For x=0 and mItemWidth=140 it runs from 20 to 120.
        canvas.drawRoundRect(new RectF((float) (x + (mItemWidth / 7)), (float) y, (float) ((x + mItemWidth) - (mItemWidth / 7)), (float) (mItemHeight + y)), 10.0f, 10.0f, this.mSelectedPaint);
        // Returns false in every case.
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Integer(y), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21221, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, calendar, new Integer(x), new Integer(y), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21221, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int cx = x + (mItemWidth / 2);
        // Raises the number by mItemHeight/6 before the baseline offset mTextBaseLine is added. For y=200 and mItemHeight=120, cy
        // is 180 and the baseline is 180+mTextBaseLine.
        int cy = y - (mItemHeight / 6);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), (float) cx, ((float) cy) + mTextBaseLine, mSelectTextPaint);
            // Because of &&, status is dereferenced only when hasScheme is true, so a selected day
            // without a scheme may have a null status.
            String status = calendar.getScheme();
            if (hasScheme && status.equals(statusRecorded)) {
                drawIcon(canvas, R.drawable.ic_calardar_white, x, y);
            } else if (hasScheme && status.equals(statusRejected)) {
                drawIcon(canvas, R.drawable.ic_calardar_white_close, x, y);
            } else if (hasScheme && (status.equals(statusSupplement) || status.equals(statusDraft) || status.equals(statusReview) || status.equals(statusSigned) || status.equals(statusStopped))) {
                drawLabel(canvas, this.labelPaint, status, cx, y);
            } else {
                // Any other combination, including a day without a scheme, gets the fixed fallback
                // text in labelPaint.
                drawLabel(canvas, this.labelPaint, "无", cx, y);
            }
        } else if (hasScheme) {
            // The size must be copied before the paint is chosen below, because boldPaint has no
            // size of its own.
            this.boldPaint.setTextSize(this.mCurDayTextPaint.getTextSize());
            // status2 is dereferenced without a null check, so on a scheme day calendar.getScheme() must
            // not be null.
            String status2 = calendar.getScheme();
            // Paint priority for the number: calendar.isCurrentDay() picks mCurDayTextPaint; otherwise stopped, review or
            // signed picks boldPaint; otherwise calendar.isCurrentMonth() chooses between mSchemeTextPaint and mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), (float) cx, ((float) cy) + mTextBaseLine, calendar.isCurrentDay() ? this.mCurDayTextPaint : (status2.equals(statusStopped) || status2.equals(statusReview) || status2.equals(statusSigned)) ? this.boldPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : this.mOtherMonthTextPaint);
            if (status2.equals(statusRecorded)) {
                drawIcon(canvas, R.drawable.ic_calardar_green, x, y);
            } else if (status2.equals(statusRejected)) {
                drawIcon(canvas, R.drawable.ic_calardar_red_close, x, y);
            } else if (status2.equals(statusSupplement) || status2.equals(statusDraft)) {
                drawLabel(canvas, this.supplementPaint, status2, cx, y);
            } else if (status2.equals(statusReview) || status2.equals(statusSigned)) {
                drawLabel(canvas, this.reviewPaint, status2, cx, y);
            } else if (hasScheme && status2.equals(statusStopped)) {
                drawLabel(canvas, this.reviewPaint, status2, cx, y);
            }
        } else {
            // Days without a scheme use mCurDayTextPaint when calendar.isCurrentDay() is true, otherwise mCurMonthTextPaint or mOtherMonthTextPaint depending on
            // calendar.isCurrentMonth().
            canvas.drawText(String.valueOf(calendar.getDay()), (float) cx, ((float) cy) + mTextBaseLine, calendar.isCurrentDay() ? this.mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : this.mOtherMonthTextPaint);
        }
    }

    private void drawIcon(Canvas canvas, int resid, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(resid), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 21222, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(resid), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 21222, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The drawable is decoded again on every call. No reference is kept, so recycling it right
        // after the draw is allowed.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), resid);
        // Centres the bitmap in the cell and places its top mTextBaseLine below y. For mItemWidth=140 and a
        // 40-pixel-wide icon, the left edge is x+50.
        canvas.drawBitmap(iconBitmap, (float) (((mItemWidth - iconBitmap.getWidth()) / 2) + x), mTextBaseLine + y, this.mSelectedLunarTextPaint);
        iconBitmap.recycle();
    }

    private void drawLabel(Canvas canvas, Paint labelPaint2, String label, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{canvas, labelPaint2, label, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 21223, new Class[]{Canvas.class, Paint.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, labelPaint2, label, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 21223, new Class[]{Canvas.class, Paint.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The baseline sits mItemHeight/5 lower than the icon's top edge. Callers pass cx as x, and the
        // centre alignment centres the text under the number. For y=200 and mItemHeight=120 the baseline is
        // 224+mTextBaseLine.
        canvas.drawText(label, (float) x, mTextBaseLine + ((float) y) + (((float) mItemHeight) / 5.0f), labelPaint2);
    }
}

/*
 * Draws a week row the same way as SimpleWeekView, under its own Robust method ids. onPreviewHook() derives a
 * circle radius from mItemWidth and mItemHeight and turns paint mSchemePaint into a stroke. The radius is 0 until onPreviewHook() runs. onDrawSelected()
 * fills a blurred circle with paint mSelectedPaint, onDrawScheme() outlines it with mSchemePaint, and onDrawText() writes the text of
 * calendar.getDay() with a paint chosen from selection, scheme and calendar.isCurrentDay(). Each method first lets
 * PatchProxy take over the call.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SupervisionLogWeekView extends WeekView {
    /**
     * Checked with a distinct id at the top of each method; a true answer from isSupport skips the
     * local drawing code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared circle radius, written only in onPreviewHook() and read by onDrawScheme() and onDrawSelected().
     */
    private int radius;

    public SupervisionLogWeekView(Context context) {
        super(context);
        // The blur mask filter needs software rendering on many Android versions, so the software
        // layer is set before it is attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21225, null, Void.TYPE);
        } else {
            // Integer division happens before the doubling: with mItemWidth=120 and mItemHeight=99, 99/5 is 19 and
            // the radius is 38.
            radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
            mSchemePaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x)}, this, changeQuickRedirect, false, 21227, new Class[]{Canvas.class, Calendar.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, calendar, new Integer(x)}, this, changeQuickRedirect, false, 21227, new Class[]{Canvas.class, Calendar.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Centre of the cell starting at x: x=0, mItemWidth=120 and mItemHeight=90 give (60, 45).
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21226, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21226, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        // Always returns false.
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21228, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21228, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // One baseline mTextBaseLine and one centre cx serve every branch; only the paint varies.
        float baselineY = this.mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // A selected day uses mSelectTextPaint even when it also has a scheme.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            Paint paint;
            // calendar.isCurrentDay() wins over both the scheme paint mSchemeTextPaint and the plain paint mCurMonthTextPaint.
            if (calendar.isCurrentDay()) {
                paint = this.mCurDayTextPaint;
            } else {
                calendar.isCurrentMonth();
                paint = mSchemeTextPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, paint);
        } else {
            Paint paint;
            if (calendar.isCurrentDay()) {
                paint = this.mCurDayTextPaint;
            } else {
                calendar.isCurrentMonth();
                paint = mCurMonthTextPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, paint);
        }
    }
}

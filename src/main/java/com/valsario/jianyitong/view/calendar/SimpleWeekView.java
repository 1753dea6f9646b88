/*
 * Draws one row of day cells for a haibin WeekView: a circle centred in each cell and the text of
 * calendar.getDay() on one shared baseline. onPreviewHook() computes the circle radius from mItemWidth and mItemHeight and sets paint
 * mSchemePaint to stroke. The radius stays 0 until onPreviewHook() has run, so both circle methods depend on it. onDrawSelected()
 * fills the circle with paint mSelectedPaint, which the constructor gives a solid blur, and onDrawScheme() outlines the
 * same circle with mSchemePaint. onDrawText() picks the text paint from the selection flag, the scheme flag and
 * calendar.isCurrentDay().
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

public class SimpleWeekView extends WeekView {
    /**
     * Each method passes this redirect and its own numeric id to PatchProxy; when isSupport
     * answers true, the call is dispatched there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Circle radius in pixels, shared by onDrawScheme() and onDrawSelected() and written only in onPreviewHook().
     */
    private int radius;

    public SimpleWeekView(Context context) {
        super(context);
        // Mask filters need software rendering on many Android versions, so the view switches to a
        // software layer before the blur is attached to paint mSelectedPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21215, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21215, null, Void.TYPE);
        } else {
            // Divides before multiplying, so truncation comes first: with mItemWidth=100 and mItemHeight=84 the
            // minimum is 84, 84/5 is 16, and the radius is 32 rather than 33.6.
            radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
            mSchemePaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x)}, this, changeQuickRedirect, false, 21217, new Class[]{Canvas.class, Calendar.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, calendar, new Integer(x)}, this, changeQuickRedirect, false, 21217, new Class[]{Canvas.class, Calendar.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Centre of the cell that starts at x; for example x=300, mItemWidth=100 and mItemHeight=80 give the point
        // (350, 40).
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21216, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme)}, this, changeQuickRedirect, false, 21216, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        // Returns false whether or not hasScheme is set.
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21218, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, calendar, new Integer(x), new Boolean(hasScheme), new Boolean(isSelected)}, this, changeQuickRedirect, false, 21218, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // All three branches draw on the same baseline mTextBaseLine at the same cx; only the paint changes.
        float baselineY = this.mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Selection takes priority over the scheme: a selected day always uses mSelectTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            Paint paint;
            // calendar.isCurrentDay() overrides the scheme and plain choices alike with paint mCurDayTextPaint.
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

// Stand-in for haibin CalendarView 3.7 (not served by any registry): the paints and cell sizes that
// the calendar's day views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    /** Day numbers of the shown month. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Day numbers of the days before and after the shown month. */
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    /** Marks of days with a scheme. */
    protected Paint mSchemePaint = new Paint();
    /** The selected day's background. */
    protected Paint mSelectedPaint = new Paint();
    /** Day numbers of days with a scheme. */
    protected Paint mSchemeTextPaint = new Paint();
    /** The selected day's number. */
    protected Paint mSelectTextPaint = new Paint();
    /** Today's number. */
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    /** Baseline, from a cell's top, of text centred in the cell. */
    protected float mTextBaseLine;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectedLunarTextPaint,
                mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mSelectedLunarTextPaint.setColor(delegate.selectedTextColor);
        mSchemeTextPaint.setColor(delegate.curMonthTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
    }

    /** Called before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** Whether the intercept listener keeps this day from being picked. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate != null && mDelegate.isIntercepted(calendar);
    }

    /** Fills in a day's marks, colouring the scheme paint from the day, then draws it at x, y. */
    void drawDay(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean isSelected,
                 boolean isPreSelected, boolean isNextSelected) {
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = hasScheme;
        if (isSelected) {
            boolean drawSchemeOverSelected = onDrawSelectedDay(canvas, calendar, x, y, hasScheme, isPreSelected, isNextSelected);
            drawScheme = hasScheme && drawSchemeOverSelected;
        }
        if (drawScheme) {
            mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.schemeThemeColor);
            onDrawSchemeDay(canvas, calendar, x, y, isSelected);
        }
        onDrawTextDay(canvas, calendar, x, y, hasScheme, isSelected);
    }

    abstract boolean onDrawSelectedDay(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isPreSelected, boolean isNextSelected);

    abstract void onDrawSchemeDay(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    abstract void onDrawTextDay(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}

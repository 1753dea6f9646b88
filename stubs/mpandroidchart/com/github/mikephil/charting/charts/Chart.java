// Stand-in for MPAndroidChart v3.1 (not served by any registry): what every chart has: its data,
// description, legend and x axis, the highlighted entries and the marker drawn at them, the
// listener told of taps, the "no data" text, and the x and y animations.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, legend, description, x axis, view port handler and highlight state that
 * subclasses share. onDraw shows the no-data text while there is no data; otherwise it calls the
 * subclass's drawChart and then draws the markers, a single-row legend and the description.
 * highlightValue resolves the entry through the data and tells the listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** The marker drawn at the highlighted entry, if any. */
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mDragDecelerationEnabled = true;
    protected float mMaxHighlightDistance;
    protected float mExtraLeftOffset;
    protected float mExtraRightOffset;
    private String mNoDataText = "No chart data available.";
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in. */
    protected final RectF mContentRect = new RectF();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mMaxHighlightDistance = dp(500f);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the chart after its data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Drops the data; the chart shows the "no data" text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Removes every data set but keeps the data object. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * This stub stores the flag, but nothing here reads it; MPAndroidChart keeps scrolling after a
     * fling and slows down when this is on.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    /** In dp: how far from an entry a tap may be and still highlight it. */
    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = dp(distance);
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = dp(offset);
    }

    /** In dp. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = dp(offset);
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the entry at x (and y) of the data set, telling the listener. */
    public void highlightValue(float x, float y, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex), true);
        }
    }

    /** Highlights the entry (none for null) and, if asked, tells the listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mIndicesToHighlight = entry == null ? null : new Highlight[]{highlight};
        if (callListener && mSelectionListener != null) {
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    /**
     * Empty in this stub, so child views are never positioned; MPAndroidChart lays each child out
     * over the chart's bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
        drawMarkers(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Draws the axes and data into the content area. */
    protected abstract void drawChart(Canvas canvas);

    /** Where on the view the highlighted entry was drawn, or null. */
    protected abstract float[] getMarkerPosition(Highlight highlight);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry entry = mData.getEntryForHighlight(highlight);
            float[] position = getMarkerPosition(highlight);
            if (entry == null || position == null || !mContentRect.contains(position[0], position[1])) {
                continue;
            }
            mMarker.refreshContent(entry, highlight);
            mMarker.draw(canvas, position[0], position[1]);
        }
    }

    /** The legend's entries: a label and colour per data set (per slice for pies). */
    protected List<Object[]> getLegendEntries() {
        List<Object[]> entries = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            entries.add(new Object[]{set.getLabel(), set.getColor(), set.getFormSize()});
        }
        return entries;
    }

    /** Height the legend takes below or above the content, 0 when it is inside or off. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null
                || mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        return Math.max(mTextPaint.getFontSpacing(), dp(mLegend.getFormSize())) + 2 * dp(mLegend.getYOffset());
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        List<Object[]> entries = getLegendEntries();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formToText = dp(5f);
        float space = dp(mLegend.getXEntrySpace());
        float width = 0;
        // The stub lays every entry out in one horizontal row with no wrapping, whereas
        // MPAndroidChart also offers a vertical orientation and word wrap.
        for (Object[] entry : entries) {
            width += formSize(entry) + formToText + mTextPaint.measureText(String.valueOf(entry[0])) + space;
        }
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? dp(mLegend.getXOffset())
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - width - dp(mLegend.getXOffset()) : (getWidth() - width) / 2f;
        float lineHeight = mTextPaint.getFontSpacing();
        float centerY = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset()) + lineHeight / 2
                : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER
                ? getHeight() / 2f : getHeight() - dp(mLegend.getYOffset()) - lineHeight / 2;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (Object[] entry : entries) {
            float size = formSize(entry);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((Integer) entry[1]);
            switch (mLegend.getForm()) {
                case CIRCLE:
                    canvas.drawCircle(x + size / 2, centerY, size / 2, mRenderPaint);
                    break;
                case LINE:
                    mRenderPaint.setStrokeWidth(dp(3f));
                    canvas.drawLine(x, centerY, x + size, centerY, mRenderPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, mRenderPaint);
                    break;
            }
            x += size + formToText;
            String label = String.valueOf(entry[0]);
            canvas.drawText(label, x, centerY - (metrics.ascent + metrics.descent) / 2, mTextPaint);
            x += mTextPaint.measureText(label) + space;
        }
    }

    private float formSize(Object[] entry) {
        float setSize = (Float) entry[2];
        return dp(Float.isNaN(setSize) ? mLegend.getFormSize() : setSize);
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()) - mExtraRightOffset,
                getHeight() - dp(mDescription.getYOffset()) - getLegendHeight(), mTextPaint);
    }
}

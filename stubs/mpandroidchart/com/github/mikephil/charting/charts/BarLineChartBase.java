// Stand-in for MPAndroidChart v3.1 (not served by any registry): a chart on an x axis and a left
// and right y axis: works out the axes' ranges and labels and the content area, draws grid lines,
// labels, limit lines and borders around the data its subclass draws, and lets a finger tap to
// highlight, drag and pinch to zoom.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Keeps a left and a right y axis beside the inherited x axis. Each draw recomputes the axis
 * ranges from the data and sizes the content area from the label widths and the legend height. It
 * then clamps scroll and zoom before drawing the grid, the limit lines, the subclass's data and
 * highlight clipped to the content, and finally the axis lines and labels. Taps highlight, drags
 * scroll, and pinches or double taps zoom through the view port handler, all in x only in this
 * stub, whereas MPAndroidChart also pans and zooms in y.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mHighlightPerTapEnabled) {
                    return false;
                }
                Highlight highlight = getHighlightByTouchPoint(e.getX(), e.getY());
                Highlight current = valuesToHighlight() ? mIndicesToHighlight[0] : null;
                if (highlight == null || (current != null && current.getX() == highlight.getX()
                        && current.getDataSetIndex() == highlight.getDataSetIndex())) {
                    highlightValue(null, true);
                } else {
                    highlightValue(highlight, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mDragEnabled) {
                    return false;
                }
                // A drag moves the view in x only and keeps the y scale at 1, unlike
                // MPAndroidChart, which also pans in y once the chart is zoomed in y.
                mViewPortHandler.setScaleAndTrans(mViewPortHandler.getScaleX(), 1f, mViewPortHandler.getTransX() - distanceX);
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mDoubleTapToZoomEnabled || !mScaleXEnabled) {
                    return false;
                }
                // MPAndroidChart's double tap scales both axes by 1.4 where y scaling is on; here
                // only x is scaled.
                zoomAround(1.4f, e.getX());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mScaleXEnabled) {
                    return false;
                }
                zoomAround(detector.getScaleFactor(), detector.getFocusX());
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** Accepted for the library's signature; this chart zooms in x only. */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Accepted for the library's signature; a pinch always zooms in x only here. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /**
     * This stub stores the flag, but nothing here reads it; MPAndroidChart highlights the entry
     * under a finger dragged across a chart that is fully zoomed out.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Values are written only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The widest x range in view at once; wider data scrolls. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Sets the y axis to span at most maxYRange from its minimum. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        YAxis yAxis = getAxis(axis);
        // MPAndroidChart leaves the axis maximum alone and instead limits how far that y axis may
        // zoom out; this stub moves the maximum to the minimum plus the range.
        yAxis.setAxisMaximum(yAxis.getAxisMinimum() + maxYRange);
        invalidate();
    }

    /** Zooms by the factors around the point (in pixels); this chart zooms in x only. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomAround(scaleX, x);
    }

    /** The least zoom the chart may be at. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here, unlike MPAndroidChart, which also sets the minimum y scale.
        mViewPortHandler.setMinMaxScaleX(scaleX, Float.MAX_VALUE);
        invalidate();
    }

    private void zoomAround(float factor, float pixelX) {
        float oldScale = mViewPortHandler.getScaleX();
        float newScale = Math.max(1f, oldScale * factor);
        float focus = pixelX - mContentRect.left;
        float transX = focus - (focus - mViewPortHandler.getTransX()) * newScale / oldScale;
        mViewPortHandler.setScaleAndTrans(newScale, 1f, transX);
        invalidate();
    }

    /** Scrolls so that the x value is at the left edge of the content. */
    public void moveViewToX(float xValue) {
        float contentWidth = mContentRect.width();
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (contentWidth <= 0 || range <= 0) {
            return;
        }
        float scale = mViewPortHandler.getScaleX();
        mViewPortHandler.setScaleAndTrans(scale, 1f, -(xValue - mXAxis.mAxisMinimum) / range * contentWidth * scale);
        invalidate();
    }

    /** Scrolls to the x value over the duration, centring the point on the view. */
    public void moveViewToAnimated(final float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        final float startTrans = mViewPortHandler.getTransX();
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (mContentRect.width() <= 0 || range <= 0) {
            return;
        }
        float scale = mViewPortHandler.getScaleX();
        // yValue and axis are ignored, so only x moves, centred across the content width;
        // MPAndroidChart centres the view on both the x and the y value.
        final float endTrans = -((xValue - mXAxis.mAxisMinimum) / range * mContentRect.width() * scale - mContentRect.width() / 2f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                mViewPortHandler.setScaleAndTrans(mViewPortHandler.getScaleX(), 1f, startTrans + (endTrans - startTrans) * fraction);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /** Extra room on both sides of the x range (bar charts keep whole bars in view). */
    protected float getXRangeExtra() {
        return 0f;
    }

    /** Works out the axes' ranges from the visible data. */
    protected void calcMinMax() {
        float[] all = mData.getBounds(null);
        float[] left = mData.getBounds(YAxis.AxisDependency.LEFT);
        float[] right = mData.getBounds(YAxis.AxisDependency.RIGHT);
        boolean hasData = all[0] <= all[1];
        float extra = getXRangeExtra();
        mXAxis.calculate(hasData ? all[0] - extra : 0f, hasData ? all[1] + extra : 1f);
        boolean hasLeft = left[2] <= left[3];
        boolean hasRight = right[2] <= right[3];
        mAxisLeft.calculate(hasLeft ? left[2] : hasRight ? right[2] : 0f, hasLeft ? left[3] : hasRight ? right[3] : 1f);
        mAxisRight.calculate(hasRight ? right[2] : hasLeft ? left[2] : 0f, hasRight ? right[3] : hasLeft ? left[3] : 1f);
    }

    private float axisLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float value : axis.computeEntries()) {
            width = Math.max(width, mTextPaint.measureText(label(axis, value)));
        }
        return width + dp(axis.getXOffset()) * 2 + dp(5f);
    }

    private String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getAxisLabel(value, axis);
        return text == null ? "" : text;
    }

    private void calculateOffsets() {
        float xLabelHeight = 0;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            xLabelHeight = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            if (mXAxis.getLabelRotationAngle() != 0) {
                float widest = 0;
                for (float value : mXAxis.computeEntries()) {
                    widest = Math.max(widest, mTextPaint.measureText(label(mXAxis, value)));
                }
                xLabelHeight += widest * Math.abs((float) Math.sin(Math.toRadians(mXAxis.getLabelRotationAngle())));
            }
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean outsideBottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean outsideTop = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        float legend = getLegendHeight();
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float left = mExtraLeftOffset + Math.max(axisLabelWidth(mAxisLeft), dp(10f));
        float right = mExtraRightOffset + Math.max(axisLabelWidth(mAxisRight), dp(10f));
        float top = dp(10f) + (outsideTop ? xLabelHeight : 0) + (legendTop ? legend : 0);
        float bottom = dp(10f) + (outsideBottom ? xLabelHeight : 0) + (legendTop ? 0 : legend);
        mContentRect.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    /** Pixel x of an x value, with the zoom and scroll applied. */
    protected float pixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    /** Pixel y of a value of the axis. */
    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float fraction = (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        return axis.isInverted() ? mContentRect.top + fraction * mContentRect.height()
                : mContentRect.bottom - fraction * mContentRect.height();
    }

    /** Keeps the scroll inside the data and the zoom at least what the visible range maximum needs. */
    private void limitViewPort() {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float scale = mViewPortHandler.getScaleX();
        if (mVisibleXRangeMaximum < range && mVisibleXRangeMaximum > 0) {
            scale = Math.max(scale, range / mVisibleXRangeMaximum);
        }
        float minTrans = -(mContentRect.width() * scale - mContentRect.width());
        mViewPortHandler.setScaleAndTrans(scale, 1f, Math.max(minTrans, Math.min(0f, mViewPortHandler.getTransX())));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calculateOffsets();
        limitViewPort();
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGridLines(canvas, true);
        drawLimitLines(canvas, true);
        int saveId = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        drawHighlighted(canvas);
        canvas.restoreToCount(saveId);
        drawGridLines(canvas, false);
        drawAxisLines(canvas);
        drawLimitLines(canvas, false);
        drawAxisLabels(canvas);
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContentRect, mLinePaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlighted(Canvas canvas);

    /** The entry nearest a touch point, as a highlight, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    private void setupLine(int color, float widthDp, android.graphics.PathEffect effect) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(dp(widthDp));
        mLinePaint.setPathEffect(effect);
    }

    /** The grid lines of the axes that draw them behind the data (behindData) or over it. */
    private void drawGridLines(Canvas canvas, boolean behindData) {
        int saveId = canvas.save();
        canvas.clipRect(mContentRect);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled() && mXAxis.isDrawGridLinesBehindDataEnabled() == behindData) {
            setupLine(mXAxis.getGridColor(), 1f, mXAxis.getGridDashPathEffect());
            for (float value : mXAxis.computeEntries()) {
                float x = pixelX(value);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawGridLinesBehindDataEnabled() != behindData) {
                continue;
            }
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                setupLine(axis.getGridColor(), 1f, axis.getGridDashPathEffect());
                for (float value : axis.computeEntries()) {
                    float y = pixelY(value, axis.getAxisDependency());
                    canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
                }
            }
            if (axis.isEnabled() && axis.isDrawZeroLineEnabled()) {
                setupLine(Color.GRAY, 1f, null);
                float y = pixelY(0f, axis.getAxisDependency());
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
        canvas.restoreToCount(saveId);
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            setupLine(mXAxis.getGridColor(), 1f, null);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            float y = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                    ? mContentRect.top : mContentRect.bottom;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            setupLine(mAxisLeft.getGridColor(), 1f, null);
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            setupLine(mAxisRight.getGridColor(), 1f, null);
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            float lineHeight = mTextPaint.getFontSpacing();
            float offset = dp(mXAxis.getYOffset());
            float baseline;
            switch (position) {
                case TOP:
                    baseline = mContentRect.top - offset - mTextPaint.descent();
                    break;
                case TOP_INSIDE:
                    baseline = mContentRect.top + offset + lineHeight - mTextPaint.descent();
                    break;
                case BOTTOM_INSIDE:
                    baseline = mContentRect.bottom - offset - mTextPaint.descent();
                    break;
                default:
                    baseline = mContentRect.bottom + offset + lineHeight - mTextPaint.descent();
                    break;
            }
            for (float value : mXAxis.computeLabelEntries()) {
                float x = pixelX(value);
                if (x < mContentRect.left - 1 || x > mContentRect.right + 1) {
                    continue;
                }
                String text = label(mXAxis, value);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(text) / 2;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                if (mXAxis.getLabelRotationAngle() != 0) {
                    int saveId = canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, baseline);
                    canvas.drawText(text, x, baseline, mTextPaint);
                    canvas.restoreToCount(saveId);
                } else {
                    canvas.drawText(text, x, baseline, mTextPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setColor(axis.getTextColor());
            boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? mContentRect.left - dp(axis.getXOffset()) - dp(5f) : mContentRect.right + dp(axis.getXOffset()) + dp(5f);
            for (float value : axis.computeLabelEntries()) {
                float y = pixelY(value, axis.getAxisDependency()) + dp(axis.getYOffset()) / 2 + mTextPaint.getTextSize() / 3;
                canvas.drawText(label(axis, value), x, y, mTextPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                setupLine(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
                Path path = new Path();
                mTextPaint.setTextSize(dp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                String label = line.getLabel() == null ? "" : line.getLabel();
                LimitLine.LimitLabelPosition position = line.getLabelPosition();
                boolean right = position == LimitLine.LimitLabelPosition.RIGHT_TOP || position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean top = position == LimitLine.LimitLabelPosition.RIGHT_TOP || position == LimitLine.LimitLabelPosition.LEFT_TOP;
                if (axis instanceof YAxis) {
                    float y = pixelY(line.getLimit(), ((YAxis) axis).getAxisDependency());
                    path.moveTo(mContentRect.left, y);
                    path.lineTo(mContentRect.right, y);
                    canvas.drawPath(path, mLinePaint);
                    mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = right ? mContentRect.right - dp(line.getXOffset()) : mContentRect.left + dp(line.getXOffset());
                    canvas.drawText(label, x, top ? y - dp(line.getYOffset()) - dp(line.getLineWidth())
                            : y + dp(line.getYOffset()) + mTextPaint.getTextSize(), mTextPaint);
                } else {
                    float x = pixelX(line.getLimit());
                    path.moveTo(x, mContentRect.top);
                    path.lineTo(x, mContentRect.bottom);
                    canvas.drawPath(path, mLinePaint);
                    mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float labelX = right ? x + dp(line.getXOffset()) : x - dp(line.getXOffset());
                    canvas.drawText(label, labelX, top ? mContentRect.top + dp(line.getYOffset()) + mTextPaint.getTextSize()
                            : mContentRect.bottom - dp(line.getYOffset()), mTextPaint);
                }
                mLinePaint.setPathEffect(null);
            }
        }
    }

    /** Whether values may be written: fewer entries in view than the maximum. */
    protected boolean isDrawingValuesAllowed() {
        return mData.getEntryCount() < mMaxVisibleCount * mViewPortHandler.getScaleX();
    }
}

// Stand-in for MPAndroidChart v3.1 (not served by any registry): draws the pie's slices clockwise
// from the top, with gaps between them, a hole and a translucent ring in the middle, and each
// slice's value (or percentage); a tap highlights the slice under it, drawn pulled out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pie's slices, hole, translucent ring and value labels itself from one data set, and
 * turns taps into slice highlights through a gesture detector; a second tap on the same slice
 * clears the highlight.
 */
public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues;
    private final RectF mCircleBox = new RectF();
    private final GestureDetector mGestureDetector;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
                highlightValue(highlight == null || (current != null && current.getX() == highlight.getX()) ? null : highlight, true);
                return true;
            }
        });
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Writes each slice's share of the whole, in percent, instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled, so dragging does not turn the pie, unlike the library, where
        // rotation by touch is on by default.
        return mTouchEnabled && mData != null && mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected List<Object[]> getLegendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            entries.add(new Object[]{set.getEntryForIndex(i).getLabel(), set.getColor(i), set.getFormSize()});
        }
        return entries;
    }

    private void calcCircleBox() {
        float legend = getLegendHeight();
        float size = Math.min(getWidth(), getHeight() - legend) - dp(20f);
        float centerX = getWidth() / 2f;
        float centerY = (getHeight() - legend) / 2f;
        mCircleBox.set(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
        mContentRect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcCircleBox();
        IPieDataSet dataSet = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (dataSet == null || sum <= 0 || mCircleBox.width() <= 0) {
            return;
        }
        float radius = mCircleBox.width() / 2;
        float sliceSpace = dataSet instanceof PieDataSet ? dp(((PieDataSet) dataSet).getSliceSpace()) : 0f;
        float angle = 270f;
        mTextPaint.setTextSize(dp(dataSet.getValueTextSize()));
        mTextPaint.setColor(dataSet.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Highlight highlight = valuesToHighlight() ? mIndicesToHighlight[0] : null;
        float[] labelPositions = new float[dataSet.getEntryCount() * 2];
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float sweep = entry.getY() / sum * 360f * mPhaseY;
            float gap = Math.min(sweep / 2, (float) Math.toDegrees(sliceSpace / radius));
            float middle = (float) Math.toRadians(angle + sweep / 2);
            RectF box = new RectF(mCircleBox);
            if (highlight != null && highlight.getX() == i) {
                // The highlighted slice is moved out by a fixed 12 dp and the data set's selection
                // shift is ignored, whereas the library draws that slice with a radius enlarged by
                // the shift.
                float shift = dp(12f);
                box.offset((float) Math.cos(middle) * shift, (float) Math.sin(middle) * shift);
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, angle + gap / 2, sweep - gap, true, mRenderPaint);
            float labelRadius = radius * (1 + mHoleRadiusPercent / 100f) / 2;
            labelPositions[i * 2] = mCircleBox.centerX() + (float) Math.cos(middle) * labelRadius;
            labelPositions[i * 2 + 1] = mCircleBox.centerY() + (float) Math.sin(middle) * labelRadius;
            angle += sweep;
        }
        mRenderPaint.setColor(Color.WHITE);
        mRenderPaint.setAlpha(100);
        canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mRenderPaint);
        mRenderPaint.setAlpha(255);
        canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mRenderPaint);
        if (dataSet.isDrawValuesEnabled()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                PieEntry entry = dataSet.getEntryForIndex(i);
                float value = mUsePercentValues ? entry.getY() / sum * 100f : entry.getY();
                canvas.drawText(dataSet.getValueFormatter().getPieLabel(value, entry), labelPositions[i * 2],
                        labelPositions[i * 2 + 1] + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        calcCircleBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) {
            return null;
        }
        float angle = 270f;
        for (int i = 0; i < (int) highlight.getX() && i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / sum * 360f;
        }
        angle += set.getEntryForIndex((int) highlight.getX()).getY() / sum * 180f;
        double radians = Math.toRadians(angle);
        // The marker sits at three quarters of the radius whatever the hole size, whereas the
        // library puts it midway across the ring between hole and rim; the two give the same point
        // only for a 50 percent hole.
        float radius = mCircleBox.width() / 2 * 0.75f;
        return new float[]{mCircleBox.centerX() + (float) Math.cos(radians) * radius,
                mCircleBox.centerY() + (float) Math.sin(radians) * radius};
    }

    private Highlight getHighlightByTouchPoint(float x, float y) {
        calcCircleBox();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0 || distance > mCircleBox.width() / 2
                || distance < mCircleBox.width() / 2 * mHoleRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f);
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / sum * 360f;
            if (touchAngle <= angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }
}

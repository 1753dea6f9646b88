// Stand-in for MPAndroidChart v3.1 (not served by any registry): an axis: its range (from the data or fixed), where its labels
// fall and how they read, its grid and axis lines, and its limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an axis's range, label and grid settings and limit lines, and here also works out where
 * labels go, which the library does in its axis renderers.
 */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private DashPathEffect mGridDashPathEffect;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLinesBehindData = true;
    protected boolean mDrawLimitLineBehindData;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCenterAxisLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    public float mAxisMaximum;
    public float mAxisMinimum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return mDrawGridLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLineBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLineBehindData;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** The smallest step between labels, when granularity is enabled. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** force puts exactly count labels evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    /** Puts each label halfway between two entries instead of on an entry. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        // With no formatter set, each call builds a fresh formatter with zero decimals, so
        // fractional labels lose their decimals; the library keeps a default axis formatter whose
        // decimal count follows the label step.
        return mAxisValueFormatter != null ? mAxisValueFormatter : new DefaultValueFormatter(0);
    }

    public void addLimitLine(LimitLine limitLine) {
        mLimitLines.add(limitLine);
    }

    public void removeLimitLine(LimitLine limitLine) {
        mLimitLines.remove(limitLine);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    @Deprecated
    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }

    @Deprecated
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Sets the range from the data's, unless a fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values at which labels and grid lines go. */
    public float[] computeEntries() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = max - min;
        if (range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            return new float[0];
        }
        if (mForceLabels) {
            float[] entries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                entries[i] = min + i * range / (mLabelCount - 1);
            }
            return entries;
        }
        double step = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double normalized = step / magnitude;
        // The step is snapped up to 1, 2, 5 or 10 times a power of ten, whereas the library keeps
        // the step rounded to one significant digit and only raises steps above 5 to 10, so a
        // range of 18 over 6 labels gives steps of 5 here but 3 there.
        step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        if (mGranularityEnabled && step < mGranularity) {
            step = mGranularity;
        }
        double first = Math.ceil(min / step) * step;
        List<Float> values = new ArrayList<>();
        for (double value = first; value <= max + step * 1e-6 && values.size() < 100; value += step) {
            values.add((float) value);
        }
        float[] entries = new float[values.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = values.get(i);
        }
        return entries;
    }

    /** The values at which labels go: the entries, or with centred labels the midpoints after each entry. */
    public float[] computeLabelEntries() {
        float[] entries = computeEntries();
        if (!mCenterAxisLabels || entries.length < 2) {
            return entries;
        }
        float half = (entries[1] - entries[0]) / 2f;
        float[] centered = new float[entries.length];
        for (int i = 0; i < entries.length; i++) {
            centered[i] = entries[i] + half;
        }
        return centered;
    }
}

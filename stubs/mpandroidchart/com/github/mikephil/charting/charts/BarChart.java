// Stand-in for MPAndroidChart v3.1 (not served by any registry): draws each visible bar data set as
// bars (plain colours or top-to-bottom gradients) with optional shadows and values, and shades the
// highlighted bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mFitBars;
    private boolean mDrawValueAboveBar = true;
    private boolean mHighlightFullBarEnabled;
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Accepted for the library's signature; bars here are never stacked, so a bar is always whole. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float getXRangeExtra() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    private boolean barRect(IBarDataSet set, BarEntry entry) {
        float half = mData.getBarWidth() / 2f;
        float y = entry.getY() * mPhaseY;
        mBarRect.set(pixelX(entry.getX() - half), pixelY(Math.max(y, 0f), set.getAxisDependency()),
                pixelX(entry.getX() + half), pixelY(Math.min(y, 0f), set.getAxisDependency()));
        return mBarRect.right >= mContentRect.left && mBarRect.left <= mContentRect.right;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            List<GradientColor> gradients = ((BarDataSet) set).getGradientColors();
            boolean drawValues = set.isDrawValuesEnabled() && isDrawingValuesAllowed();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (!barRect(set, entry)) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mRenderPaint.setShader(null);
                    // The shadow colour is fixed here; the library reads each data set's bar
                    // shadow colour, which defaults to this grey.
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mBarRect.left, mContentRect.top, mBarRect.right, mContentRect.bottom, mRenderPaint);
                }
                if (gradients != null && !gradients.isEmpty()) {
                    GradientColor gradient = gradients.get(i % gradients.size());
                    mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.top, mBarRect.left, mBarRect.bottom,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(mBarRect, mRenderPaint);
                mRenderPaint.setShader(null);
                if (drawValues) {
                    float offset = dp(4.5f);
                    boolean positive = entry.getY() >= 0;
                    float y = mDrawValueAboveBar
                            ? (positive ? mBarRect.top - offset : mBarRect.bottom + offset + mTextPaint.getTextSize())
                            : (positive ? mBarRect.top + offset + mTextPaint.getTextSize() : mBarRect.bottom - offset);
                    canvas.drawText(set.getValueFormatter().getBarLabel(entry), mBarRect.centerX(), y, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            BarEntry entry = (BarEntry) mData.getEntryForHighlight(highlight);
            if (set == null || entry == null || !set.isHighlightEnabled() || !barRect(set, entry)) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(((BarDataSet) set).getHighLightColor());
            // The alpha is fixed at 120 here; the library takes each data set's highlight alpha,
            // 120 by default.
            mRenderPaint.setAlpha(120);
            canvas.drawRect(mBarRect, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        BarEntry entry = (BarEntry) mData.getEntryForHighlight(highlight);
        if (set == null || entry == null) {
            return null;
        }
        barRect(set, entry);
        return new float[]{mBarRect.centerX(), mBarRect.top};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                barRect(set, entry);
                // A tap counts only inside a bar's width, y is ignored and the first matching data
                // set wins; the library's bar highlighter picks the entry closest in x, so a tap
                // between bars still highlights one.
                if (x >= mBarRect.left && x <= mBarRect.right) {
                    return new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return null;
    }
}

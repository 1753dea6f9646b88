// Stand-in for MPAndroidChart v3.1 (not served by any registry): a data set drawn as a line, optionally filled below.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends LineScatterCandleRadarDataSet<T> {
    private int mFillColor = 0xFF8CEAFF;
    protected Drawable mFillDrawable;
    private int mFillAlpha = 85;
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled;

    public LineRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Stored as given in dp, while the library clamps the width to between 0 and 10 dp and
        // converts it to pixels.
        mLineWidth = width;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }
}

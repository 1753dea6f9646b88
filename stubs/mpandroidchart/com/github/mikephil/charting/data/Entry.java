// Stand-in for MPAndroidChart v3.1 (not served by any registry): one point of a data set: x and y.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry extends BaseEntry {
    private float x;

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public Entry(float x, float y, Drawable icon) {
        super(y, icon);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }
}

// Stand-in for MPAndroidChart v3.1 (not served by any registry): a value with an optional icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public abstract class BaseEntry {
    private float y;
    private Drawable mIcon;

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Drawable icon) {
        this.y = y;
        this.mIcon = icon;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}

// Stand-in for MPAndroidChart v3.1 (not served by any registry): one bar: its x and its height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

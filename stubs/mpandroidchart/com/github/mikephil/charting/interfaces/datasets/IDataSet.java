// Stand-in for MPAndroidChart v3.1 (not served by any registry): what charts and chart data need of any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Declares only part of MPAndroidChart's IDataSet, which also has methods such as lookups of
 * entries by x value.
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T entry);

    void clear();

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getColor(int index);

    boolean isVisible();

    void setVisible(boolean visible);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    boolean isDrawValuesEnabled();

    float getFormSize();
}

// Stand-in for MPAndroidChart v3.1 (not served by any registry): the data sets a chart shows, their joint bounds, and settings
// applied to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    /** Adds the entry to the data set at the index. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry entry, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < mDataSets.size()) {
            ((IDataSet<Entry>) mDataSets.get(dataSetIndex)).addEntry(entry);
        }
    }

    /** Recomputes the bounds after data sets or entries changed. */
    public void notifyDataChanged() {
        for (T set : mDataSets) {
            set.calcMinMax();
        }
    }

    /** Removes every data set. */
    public void clearValues() {
        mDataSets.clear();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    /**
     * This stub finds only an entry whose x equals the highlight's x exactly, takes the first such
     * entry and ignores the highlight's y; MPAndroidChart looks up the entry closest to that x and
     * uses y to choose among entries that share it.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.getX() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    /** Bounds over the visible data sets: xMin, xMax, yMin, yMax (of the given axis, or all if null). */
    public float[] getBounds(YAxis.AxisDependency axis) {
        float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0 || !set.isVisible()) {
                continue;
            }
            bounds[0] = Math.min(bounds[0], set.getXMin());
            bounds[1] = Math.max(bounds[1], set.getXMax());
            if (axis == null || set.getAxisDependency() == axis) {
                bounds[2] = Math.min(bounds[2], set.getYMin());
                bounds[3] = Math.max(bounds[3], set.getYMax());
            }
        }
        return bounds;
    }
}

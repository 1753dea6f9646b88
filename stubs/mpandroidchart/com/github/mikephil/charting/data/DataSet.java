// Stand-in for MPAndroidChart v3.1 (not served by any registry): a data set's entries, kept in x order, and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mEntries;
    private float mYMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries == null ? new ArrayList<T>() : entries;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T entry : mEntries) {
            mYMax = Math.max(mYMax, entry.getY());
            mYMin = Math.min(mYMin, entry.getY());
            mXMax = Math.max(mXMax, entry.getX());
            mXMin = Math.min(mXMin, entry.getX());
        }
    }

    /** Recomputes the bounds after the entries changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void setEntries(List<T> entries) {
        mEntries = entries;
        notifyDataSetChanged();
    }

    public void setValues(List<T> values) {
        setEntries(values);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** Adds the entry at its place in x order. */
    @Override
    public boolean addEntry(T entry) {
        // MPAndroidChart's addEntry appends at the end and returns false for a null entry; this
        // stub inserts in x order, after any entries with an equal x, and a null entry throws.
        int index = mEntries.size();
        while (index > 0 && mEntries.get(index - 1).getX() > entry.getX()) {
            index--;
        }
        mEntries.add(index, entry);
        calcMinMax();
        return true;
    }

    @Override
    public void clear() {
        mEntries.clear();
        notifyDataSetChanged();
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }
}

// Stand-in for MPAndroidChart v3.1 (not served by any registry): the slices of a pie.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Gap in dp between slices. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }
}

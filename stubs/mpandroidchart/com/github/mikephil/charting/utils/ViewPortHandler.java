// Stand-in for MPAndroidChart v3.1 (not served by any registry): the chart's zoom and scroll as a touch matrix (scale and translation in x and y), kept
// within the allowed scale range.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    /** The live touch matrix; changes take effect at the next refresh. */
    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** Takes the matrix as the chart's zoom and scroll, limited to the allowed scales. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limit();
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(minScaleX, 1f);
        mMaxScaleX = Math.max(maxScaleX, mMinScaleX);
        limit();
    }

    void limit() {
        mMatrixTouch.getValues(mValues);
        mValues[Matrix.MSCALE_X] = Math.min(Math.max(mValues[Matrix.MSCALE_X], mMinScaleX), mMaxScaleX);
        mValues[Matrix.MSCALE_Y] = Math.max(mValues[Matrix.MSCALE_Y], 1f);
        mMatrixTouch.setValues(mValues);
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_Y];
    }

    /** The translation in x, in pixels (negative when scrolled to the right). */
    public float getTransX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    public void setScaleAndTrans(float scaleX, float scaleY, float transX) {
        mMatrixTouch.getValues(mValues);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MSCALE_Y] = scaleY;
        mValues[Matrix.MTRANS_X] = transX;
        mValues[Matrix.MTRANS_Y] = 0;
        mMatrixTouch.setValues(mValues);
        limit();
    }
}

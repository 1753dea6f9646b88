// Stand-in for MPAndroidChart v3.1 (not served by any registry): draws each visible line data set
// as a straight, stepped or curved line with optional fill, circles, icons and values, and a
// cross-hair at the highlighted entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each visible line data set on the chart itself: entries become pixel points scaled by the
 * animation phases, and each set gets one path that is filled, stroked and then marked with
 * circles, icons and values, while highlights draw cross-hair lines.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** The points (x, y pairs in pixels) of the entries in view of the animation. */
    private float[] points(LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            points[i * 2] = pixelX(entry.getX());
            points[i * 2 + 1] = pixelY(entry.getY() * mPhaseY, set.getAxisDependency());
        }
        return points;
    }

    private Path linePath(LineDataSet set, float[] p) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            float prevX = p[i - 2];
            float prevY = p[i - 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(p[i], prevY);
                    path.lineTo(p[i], p[i + 1]);
                    break;
                case HORIZONTAL_BEZIER:
                    float middle = (prevX + p[i]) / 2;
                    path.cubicTo(middle, prevY, middle, p[i + 1], p[i], p[i + 1]);
                    break;
                case CUBIC_BEZIER:
                    // The curve intensity is fixed at 0.2 here, whereas the library reads it from
                    // the data set's cubic intensity setting, which only defaults to 0.2.
                    float intensity = 0.2f;
                    float beforeX = i >= 4 ? p[i - 4] : prevX;
                    float beforeY = i >= 4 ? p[i - 3] : prevY;
                    float nextX = i + 2 < p.length ? p[i + 2] : p[i];
                    float nextY = i + 2 < p.length ? p[i + 3] : p[i + 1];
                    path.cubicTo(prevX + (p[i] - beforeX) * intensity, prevY + (p[i + 1] - beforeY) * intensity,
                            p[i] - (nextX - prevX) * intensity, p[i + 1] - (nextY - prevY) * intensity, p[i], p[i + 1]);
                    break;
                default:
                    path.lineTo(p[i], p[i + 1]);
                    break;
            }
        }
        return path;
    }

    /** The value the fill under the line reaches down (or up) to. */
    private float fillLine(LineDataSet set) {
        if (set.getFillFormatter() != null) {
            return set.getFillFormatter().getFillLinePosition(set, this);
        }
        YAxis axis = getAxis(set.getAxisDependency());
        return axis.getAxisMinimum() > 0 ? axis.getAxisMinimum() : Math.min(0f, axis.getAxisMaximum());
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet dataSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) dataSet;
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] p = points(set);
            if (p.length == 0) {
                continue;
            }
            Path path = linePath(set, p);
            if (set.isDrawFilledEnabled() && p.length >= 4) {
                float fillY = pixelY(fillLine(set), set.getAxisDependency());
                Path fill = new Path(path);
                fill.lineTo(p[p.length - 2], fillY);
                fill.lineTo(p[0], fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveId);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    mRenderPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mRenderPaint);
                    mRenderPaint.setAlpha(255);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            drawPointsOf(canvas, set, p);
        }
    }

    private void drawPointsOf(Canvas canvas, LineDataSet set, float[] p) {
        float radius = dp(set.getCircleRadius());
        boolean drawValues = set.isDrawValuesEnabled() && isDrawingValuesAllowed();
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < p.length; i += 2) {
            Entry entry = set.getEntryForIndex(i / 2);
            if (set.isDrawCirclesEnabled() && radius > 0) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[i], p[i + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    // The hole is always half the circle radius in this stub, whereas the library
                    // draws it with the data set's own circle hole radius.
                    canvas.drawCircle(p[i], p[i + 1], radius / 2, mRenderPaint);
                }
            }
            if (set.isDrawIconsEnabled() && entry.getIcon() != null) {
                Drawable icon = entry.getIcon();
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12f);
                icon.setBounds((int) p[i] - w / 2, (int) p[i + 1] - h / 2, (int) p[i] + w / 2, (int) p[i + 1] + h / 2);
                icon.draw(canvas);
            }
            if (drawValues) {
                canvas.drawText(set.getValueFormatter().getPointLabel(entry), p[i], p[i + 1] - radius - dp(5f), mTextPaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(highlight.getDataSetIndex());
            float[] position = getMarkerPosition(highlight);
            if (set == null || !set.isHighlightEnabled() || position == null) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(position[0], mContentRect.top, position[0], mContentRect.bottom, mRenderPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContentRect.left, position[1], mContentRect.right, position[1], mRenderPaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        Entry entry = mData.getEntryForHighlight(highlight);
        if (set == null || entry == null) {
            return null;
        }
        return new float[]{pixelX(entry.getX()), pixelY(entry.getY() * mPhaseY, set.getAxisDependency())};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        float nearestDistance = mMaxHighlightDistance;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(pixelX(entry.getX()) - x);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return nearest;
    }
}

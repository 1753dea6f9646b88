package com.valsario.jianyitong.administration.myview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The project statistics chart (ProjectDataActivity): BarChartHelper.showBarChart puts the counts in
// the chart and it draws a bar for each in the given colour, under the helper's x labels.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarChartHelperTest {

    @Test
    public void drawsTheCountsAsBarsUnderTheirLabels() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        int green = Color.parseColor("#01a783");

        new BarChartHelper(chart).showBarChart(Arrays.asList(0f, 1f, 2f), Arrays.asList(5f, 7f, 9f), "项目数量", green,
                Arrays.asList("东城区", "西城区", "海淀区"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the grow-in animation

        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals("项目数量", set.getLabel());
        assertEquals(Arrays.asList(5f, 7f, 9f), Arrays.asList(set.getEntryForIndex(0).getY(), set.getEntryForIndex(1).getY(), set.getEntryForIndex(2).getY()));

        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);
        // the helper opens the chart zoomed in two times: the first two bars show, 5 and 7 high in
        // proportion, under their labels; the third lies beyond the right edge until scrolled to
        assertEquals(2, canvas.barHeights.size());
        assertEquals(5f / 7f, canvas.barHeights.get(0) / canvas.barHeights.get(1), 0.01f);
        assertTrue(canvas.texts.containsAll(Arrays.asList("东城区", "西城区")));
        assertFalse(canvas.texts.contains("海淀区"));
    }

    /** Keeps what the chart draws: the heights of the rectangles in the bars' colour, and the texts. */
    private static class RecordingCanvas extends Canvas {
        final List<Float> barHeights = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawRect(RectF rect, Paint paint) {
            if (paint.getColor() == Color.parseColor("#01a783")) barHeights.add(rect.height());
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }
}

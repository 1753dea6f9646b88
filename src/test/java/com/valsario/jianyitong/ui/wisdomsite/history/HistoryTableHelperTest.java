package com.valsario.jianyitong.ui.wisdomsite.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bin.david.form.core.SmartTable;
import com.google.gson.Gson;
import com.valsario.jianyitong.model.TableInfo;
import com.valsario.jianyitong.model.wisdomsite.RainHistoryMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The rain gauge history of LoadHistoryActivity: setupRainTable fills the SmartTable with the first
// page and fillRainTableData appends the next; the table draws each reading in its row beside its
// time, under the column titles and units, with "－" in the columns a rain gauge leaves empty.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryTableHelperTest {

    @Test
    public void drawsEachReadingBesideItsTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartTable<TableInfo> table = new SmartTable<>(activity);

        SequenceTextFormat times = HistoryTableHelper.setupRainTable(activity, table, page(
                "{\"rainValue\":\"0.5\",\"deviceTime\":\"2024-06-01 08:00\"},{\"rainValue\":\"1.2\",\"deviceTime\":\"2024-06-01 09:00\"}"));
        HistoryTableHelper.fillRainTableData(table, times, page("{\"rainValue\":\"3.0\",\"deviceTime\":\"2024-06-01 10:00\"}"));
        table.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        RecordingCanvas canvas = new RecordingCanvas();
        table.draw(canvas);

        assertTrue(canvas.texts.containsAll(Arrays.asList("时间", "雨量", "mm", "信号", "dbm", "电量", "%")));
        // rows in order, each reading within half a row of its time (title and three rows share the height)
        List<String> readings = Arrays.asList("0.5", "1.2", "3.0");
        List<String> hours = Arrays.asList("08:00", "09:00", "10:00");
        for (int row = 0; row < 3; row++) {
            float readingY = canvas.y(readings.get(row));
            assertTrue(readingY > canvas.y("雨量"));
            assertTrue(Math.abs(readingY - canvas.y(hours.get(row))) < table.getMeasuredHeight() / 8f);
            if (row > 0) assertTrue(readingY > canvas.y(readings.get(row - 1)));
        }
        assertEquals(3, Collections.frequency(canvas.texts, "2024-06-01"));
        assertEquals(6, Collections.frequency(canvas.texts, "\uff0d"));
    }

    // Each reading's signal and battery show in their columns, on the first page and on the next.
    @Test
    public void drawsTheSignalAndBatteryOfEachReading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartTable<TableInfo> table = new SmartTable<>(activity);

        SequenceTextFormat times = HistoryTableHelper.setupRainTable(activity, table, page(
                "{\"rainValue\":\"0.5\",\"rssi\":\"-71\",\"electricPercentage\":\"88\",\"deviceTime\":\"2024-06-01 08:00\"}"));
        HistoryTableHelper.fillRainTableData(table, times, page(
                "{\"rainValue\":\"3.0\",\"rssi\":\"-65\",\"electricPercentage\":\"87\",\"deviceTime\":\"2024-06-01 09:00\"}"));
        table.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        RecordingCanvas canvas = new RecordingCanvas();
        table.draw(canvas);

        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(Arrays.asList("-71", "88", "-65", "87")));
        assertEquals(canvas.y("0.5"), canvas.y("-71"), 0.01f);
        assertEquals(canvas.y("3.0"), canvas.y("87"), 0.01f);
    }

    private static List<RainHistoryMode.RainHistoryDataListBean> page(String records) {
        return new Gson().fromJson("{\"rainHistoryDataList\":[" + records + "]}", RainHistoryMode.class).getRainHistoryDataList();
    }

    /** Keeps each text the table draws, with its baseline. */
    private static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Float> baselines = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            baselines.add(y);
        }

        float y(String text) {
            return baselines.get(texts.indexOf(text));
        }
    }
}

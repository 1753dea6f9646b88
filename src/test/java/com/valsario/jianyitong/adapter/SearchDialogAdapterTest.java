/*
 * Binds three SearchViolationModel items, the first named 全选, into a RecyclerView laid out by hand
 * at 1080 by 1920, then reads each row's text and checkbox. After a click on row 0 and a second
 * layout pass, every row's checkbox must be checked, whatever its state was before.
 */
package com.valsario.jianyitong.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SearchViolationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

// The violation filter list of SearchDialog: rows are bound through SearchDialogAdapter.convert, and a
// tap on the "全选" (select all) row checks every row.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchDialogAdapterTest {

    @Test
    public void bindsEachViolationAndSelectAllChecksEveryRow() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new SearchDialogAdapter(Arrays.asList(violation("全选", false), violation("未戴安全帽", true), violation("高处作业", false))));
        // Without a measure and layout pass the RecyclerView creates no child rows, so there would
        // be nothing to read.
        layout(list);

        assertEquals(3, list.getChildCount());
        assertEquals("全选", text(list.getChildAt(0)));
        assertEquals("未戴安全帽", text(list.getChildAt(1)));
        assertEquals("高处作业", text(list.getChildAt(2)));
        // Each checkbox follows its model's iscontorl flag, so only the middle row starts checked.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(checked(list.getChildAt(0)), checked(list.getChildAt(1)), checked(list.getChildAt(2))));

        list.getChildAt(0).performClick();
        // Lays the list out again so that rows bound after the click show the models' new state.
        layout(list);

        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(checked(list.getChildAt(i)));
        }
    }

    private static SearchViolationModel violation(String name, boolean checked) {
        SearchViolationModel model = new SearchViolationModel();
        model.setName(name);
        model.setIscontorl(checked);
        return model;
    }

    /**
     * Measures with exact specs because the list has no parent to size it; 1080 by 1920 leaves
     * room for all three rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.project_text_v)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.CheckBox_box_b)).isChecked();
    }
}

/*
 * Runs DatePickerUtil's dialog on a bare Activity, with Robolectric using a plain Application
 * instead of the app's own. The test finds the dialog's three NumberPicker wheels by walking its
 * view tree and turns the day wheel. It then fires the wheel's listener by hand and clicks the
 * text that reads 确定. Finally it checks the callback's date text and time and that the dialog has
 * closed.
 */
package com.valsario.jianyitong.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// The date field of the log and stoppage screens: DatePickerUtil.showDatePicker opens the picker on
// the field's date; turning the day wheel and confirming hands the new day to the callback, as text
// and as time.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerUtilTest {

    /**
     * The field text 2024年03月15日 must set the wheels, and after the day change the callback must
     * report 2024年03月20日.
     */
    @Test
    public void confirmReportsThePickedDay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled by the callback in call order: the date text at index 0 and the time at index 1.
        final List<Object> picked = new ArrayList<>();

        // The field text uses the yyyy年MM月dd日 pattern, the same one the time check below parses
        // with.
        DatePickerUtil.showDatePicker(activity, "开工日期", "2024年03月15日", new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String date, Long time) {
                picked.add(date);
                picked.add(time);
            }
        });
        // Idling the main looper lets the dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<NumberPicker>());
        assertEquals(3, wheels.size()); // year, month, day
        // The month wheel holds 2 for March, so its values are zero-based, as java.util.Calendar
        // counts months.
        assertEquals(Arrays.asList(2024, 2, 15), Arrays.asList(wheels.get(0).getValue(), wheels.get(1).getValue(), wheels.get(2).getValue()));

        // the user turns the day wheel to 20
        NumberPicker day = wheels.get(2);
        // NumberPicker.setValue does not call the value-change listener, so the next line calls it
        // with the old and new values.
        day.setValue(20);
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 15, 20);
        // The confirm button is found by its text, so every TextView reading 确定 gets clicked.
        for (TextView text : find(root, TextView.class, new ArrayList<TextView>())) {
            if ("确定".contentEquals(text.getText())) text.performClick();
        }
        // Idle again so that work posted by the click runs before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024年03月20日", picked.get(0));
        // The expected time is the start of that day in the default time zone, parsed with the
        // field's pattern; the boxed long is compared with the Long from the callback.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse("2024年03月20日").getTime(), picked.get(1));
        assertFalse(dialog.isShowing());
    }

    /**
     * Collects every view of the given type, depth-first in child order, so the wheels come out as
     * year, month, day; found is filled and also returned.
     */
    private static <V extends View> List<V> find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        // NumberPicker is a ViewGroup with its own text field inside, so its children are not
        // searched; otherwise they would be picked up in the TextView search.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}

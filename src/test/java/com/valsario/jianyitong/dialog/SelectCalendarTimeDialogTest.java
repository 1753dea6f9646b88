/*
 * Drives the calendar dialog the way a user would. The dialog gets a listener that records what it
 * reports, is seeded with a date and shown, and then one of its days is tapped and confirmed. The
 * main looper is idled after show and after confirm so posted work runs before the assertions read
 * state.
 */
package com.valsario.jianyitong.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.valsario.jianyitong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

// The handover date of ContractHandoverEditActivity: SelectCalendarTimeDialog opens the calendar on
// the date it is given; a tap on another day and then confirm hand that day to the listener.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectCalendarTimeDialogTest {

    @Test
    public void confirmReportsTheTappedDay() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host the dialog's
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener adds the date text and then the timestamp, so index 0 holds the string and
        // index 1 the millis.
        final List<Object> picked = new ArrayList<>();
        SelectCalendarTimeDialog dialog = new SelectCalendarTimeDialog(activity, new SelectCalendarTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String selectedDate, long timestamp) {
                picked.add(selectedDate);
                picked.add(timestamp);
            }
        });
        Calendar march7 = Calendar.getInstance();
        // Only year, month and day are set, and the time of day stays as getInstance() gave it,
        // which is why only the date fields are compared below.
        march7.set(2024, Calendar.MARCH, 7);
        dialog.setSelectedTime(march7.getTimeInMillis());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        // The month is expected to be 3 here, while Calendar.MARCH is 2, so the calendar view
        // counts months from 1.
        assertEquals(Arrays.asList(2024, 3, 7), Arrays.asList(calendarView.getSelectedCalendar().getYear(),
                calendarView.getSelectedCalendar().getMonth(), calendarView.getSelectedCalendar().getDay()));
        View monthView = calendarView.getChildAt(0);
        // The month view is drawn once onto a bare Canvas before it receives any touches.
        monthView.draw(new Canvas());
        // March 2024 starts on a Friday: the Sunday-first grid has six rows, and the 20th is in row 3,
        // column 3 (counting from 0)
        float cellWidth = monthView.getWidth() / 7f;
        // With width W and height H, the tap at 3.5 cells lands in the middle of cell (3, 3): x =
        // 3.5·W/7 = W/2 and y = 3.5·H/6.
        float cellHeight = monthView.getHeight() / 6f;
        tap(monthView, 3.5f * cellWidth, 3.5f * cellHeight);
        // Confirm comes after the tap, so the listener must report the tapped day and not the
        // seeded 7 March.
        dialog.findViewById(R.id.tv_affirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024-03-20", picked.get(0));
        // Parsing yyyy-MM-dd gives midnight of that day in the default time zone, so the reported
        // timestamp must be the start of the day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2024-03-20").getTime(), picked.get(1));
    }

    /**
     * Sends a press and a release at the same point 50 ms apart with no moves in between, so the
     * view sees a tap and not a drag.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

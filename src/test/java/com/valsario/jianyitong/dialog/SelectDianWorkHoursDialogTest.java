/*
 * Shows the work-hours dialog for a date with no existing record, turns both wheels, confirms, and
 * checks the hours reported through onHoursSelected. The other two listener methods throw, so the
 * test fails if the update or delete path is taken by mistake.
 */
package com.valsario.jianyitong.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.valsario.jianyitong.R;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The work-hours picker of AddRecordWorkActivity: the day and night wheels list the half hours, and
// confirm reports the hours they are turned to.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectDianWorkHoursDialogTest {

    @Test
    public void confirmReportsTheHoursOnTheWheels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Receives the day hours and then the night hours, in call order.
        final List<Double> hours = new ArrayList<>();
        SelectDianWorkHoursDialog dialog = new SelectDianWorkHoursDialog(activity);
        dialog.setListener(new SelectDianWorkHoursDialog.WorkHoursListener() {
            @Override
            public void onHoursSelected(double selectDayHour, double selectNightHour) {
                hours.add(selectDayHour);
                hours.add(selectNightHour);
            }

            @Override
            public void onHoursUpdated(int mSalaryId, long date, double mDayHour, double mNightHour) {
                throw new AssertionError("no salary record is edited here");
            }

            @Override
            public void onDelete(int mSalaryId) {
                throw new AssertionError("nothing is deleted here");
            }
        });
        // This binding is expected to start both wheels on their first entries, which the two
        // assertions after show check.
        dialog.bindData(false, "6月1日", "2024-06-01", null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        WheelView dayWheel = dialog.findViewById(R.id.whitDayWheelView);
        WheelView nightWheel = dialog.findViewById(R.id.nightDayWheelView);
        assertEquals("休息", dayWheel.getSelectionItem());
        assertEquals("无夜班", nightWheel.getSelectionItem());
        // Each wheel step is half an hour. Index 17 on the day wheel gives 17 × 0.5 = 8.5, and
        // index 4 on the night wheel gives 4 × 0.5 = 2.0.
        dayWheel.setValue(17);
        nightWheel.setValue(4);
        // Reading the label at index 17 ties the expected 8.5 below to the text the user sees.
        assertEquals("8.5小时", dayWheel.getDisplayedValues()[17]);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(8.5, 2.0), hours);
        // Confirm also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}

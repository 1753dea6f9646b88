/*
 * Drives a project's supervision-log calendar against canned replies. The first test serves one
 * back-filled log on the first of the current month, taps that day's cell on the drawn grid and
 * follows the detail button to the log viewer. The second runs under a German locale and checks
 * that the month parameter is still a bare yyyyMM. Both cans the deleteJunkLogs reply, which the
 * screen also calls, and both wait for the days request to be logged before asserting.
 */
package com.valsario.jianyitong.ui.log.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Job 85: a project's supervision-log calendar (opened from the project's page) loads the month's
// logs; a tap on a day with a back-filled log shows when it was written and its detail button,
// which opens the log.
@RunWith(RobolectricTestRunner.class)
public class SupervisionLogCalendarActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheMonthsLogsAndOpensTheTappedDaysLog() throws Exception {
        // The log is dated on day 1 of the current month, so the month the screen requests on
        // opening is the month holding the log.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Noon keeps the timestamp away from a day boundary, so formatting it in the same zone
        // always gives day 1.
        first.set(Calendar.HOUR_OF_DAY, 12);
        backend.reply("supervision/deleteJunkLogs.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The single entry has status RETROACTIVELY and supervisionId 702. The id is what the
        // detail button is expected to pass on, and createDate is the date expected in
        // commitLogDate.
        backend.reply("supervision/detail/days.json", "{\"code\":1,\"errorCode\":\"\",\"data\":[{\"logDate\":" + first.getTimeInMillis()
                + ",\"createDate\":" + first.getTimeInMillis() + ",\"status\":\"RETROACTIVELY\",\"supervisionId\":702,\"approveId\":802}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // projectId 11 reappears as projectId=11 in the days request checked below.
        SupervisionLogCalendarActivity screen = Robolectric.buildActivity(SupervisionLogCalendarActivity.class, new Intent()
                .putExtra("projectName", "城南综合楼").putExtra("projectId", 11).putExtra("projectType", 1)
                .putExtra("is_Approve", false).putExtra("can_edit", true)).setup().get();
        // Seeing the request in the log is not enough, because its reply is handled through OkGo's
        // OkHttp client. The wait therefore also requires that no call is running, and the idle
        // below runs whatever that handling posted to the main looper.
        BackendRule.await(() -> backend.requests().contains("/supervision/detail/days")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The month is formatted with a Chinese locale, so the expected value is plain digits,
        // e.g. yyyy03 for the third month.
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(first.getTime());
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /supervision/detail/days token=token-7 logDate=" + month + " projectId=11 checkOrLog=1\n"));

        // Tapping the drawn cell goes through the calendar's own touch handling, as a user's tap
        // would.
        tapDay(screen.findViewById(R.id.calendarView), first);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lookLogDetail).getVisibility());
        // The shown commit date is createDate as yyyy-MM-dd, which is the same instant as the log
        // date here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(first.getTime()),
                ((TextView) screen.findViewById(R.id.commitLogDate)).getText().toString());
        screen.findViewById(R.id.lookLogDetail).performClick();
        // ButterKnife's debouncing click re-enables clicks from a posted task, as the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent log = shadowOf(screen).getNextStartedActivity();
        assertEquals(LookSupervisorActivity.class.getName(), log.getComponent().getClassName());
        // 702 is the tapped day's supervisionId, and "details" stands here where
        // LookSupervisorActivityTest's approval case uses "Toexamine".
        assertEquals(702, log.getIntExtra("supervision_id", 0));
        assertEquals("details", log.getStringExtra("detail_or_toexamine"));
    }

    /**
     * With the de qualifier, a number formatter for the default locale would put a dot between a
     * four-digit year's thousands and hundreds. The test requires logDate to stay the plain digits
     * of the Chinese-locale yyyyMM.
     */
    @Test
    @Config(qualifiers = "de")
    public void asksForTheMonthWithAPlainYearWhereTheLanguageGroupsThousands() throws Exception {
        backend.reply("supervision/deleteJunkLogs.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        Robolectric.buildActivity(SupervisionLogCalendarActivity.class, new Intent().putExtra("projectName", "城南综合楼")
                .putExtra("projectId", 11).putExtra("projectType", 1).putExtra("is_Approve", false).putExtra("can_edit", true)).setup();
        // Only the request itself is awaited, because no days reply is canned in this test.
        BackendRule.await(() -> backend.requests().contains("/supervision/detail/days"));
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(Calendar.getInstance().getTime());
        // The spaces on both sides make logDate match exactly six digits, not a prefix of a longer
        // value.
        assertTrue(backend.requests(), backend.requests().contains(" logDate=" + month + " "));
    }

    // The month grid (drawn, as a screen shows it) starts on Sunday, seven cells a row of 56dp each.
    private static void tapDay(CalendarView calendar, Calendar day) {
        // Child 0 is taken as the month grid. It is drawn into a throwaway bitmap before any
        // touch, so the touch points computed below meet the cells where that drawing placed them.
        View grid = calendar.getChildAt(0);
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index counts from the top-left cell: the 1st's weekday offset from Sunday, plus
        // the day's position. For a month whose 1st is a Wednesday (DAY_OF_WEEK 4), day 1 gives 4
        // - 1 + 1 - 1 = 3, the fourth cell of the first row.
        int cell = start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        // The column is cell % 7, and the extra 0.5 aims at the cell's centre; cell 3 on a
        // 700px-wide grid gives x = 3.5 * 100 = 350.
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7;
        // The row is cell / 7, and its height of 56dp is turned into pixels by the display
        // density; at density 1, the first row's centre is y = 28.
        float y = (cell / 7 + 0.5f) * 56 * grid.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap rather than a drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}

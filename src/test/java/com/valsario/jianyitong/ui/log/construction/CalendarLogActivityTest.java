/*
 * Opens a project's log calendar with the project id and name as extras, while the month-list
 * reply carries code 1 and a check flag but no entries. The test waits until the activity holds
 * month logs, then checks that the not-yet-written text is shown.
 */
package com.valsario.jianyitong.ui.log.construction;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A project's log calendar (diary tab, for a user without the log check) opens on a month whose reply
// carries no list of entries.
@RunWith(RobolectricTestRunner.class)
public class CalendarLogActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensAMonthWhoseReplyHasNoLogList() throws Exception {
        // The reply has no list field, so the month logs must be built from a reply that lacks
        // one.
        backend.reply("constructionDiary/getMonthDiaryList.json", "{\"code\":1,\"errorCode\":\"\",\"check\":true}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        CalendarLogActivity calendar = Robolectric.buildActivity(CalendarLogActivity.class, new Intent()
                .putExtra("projectId", 11).putExtra("projectName", "城南综合楼")).setup().get();
        // getMonthLogs turning non-null shows the month reply was handled without a list.
        BackendRule.await(() -> CalendarLogActivity.getMonthLogs(calendar) != null);
        assertEquals("日记还没写哦", ((TextView) calendar.findViewById(R.id.tvNoWriteLayout)).getText().toString());
    }
}

/*
 * Serves two projects under construction, opens the list screen without extras, and waits until
 * the adapter holds both. It then checks the list request as a whole line and the row texts built
 * from the lack and stopWorkDay fields. Last, it checks that tapping a row starts the calendar
 * with that project's id and name.
 */
package com.valsario.jianyitong.ui.log.construction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 83: the construction-log project list (opened from the home grid) loads the projects under
// construction, shows each with its gaps, and a tap opens that project's log calendar.
@RunWith(RobolectricTestRunner.class)
public class ConstructionLogProjectListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheProjectsUnderConstructionAndOpensTheTappedOnesCalendar() throws Exception {
        // The first project has lack 2 and the second has stopWorkDay 3, so the rows must show 缺少2
        // and 停工3.
        backend.reply("constructionLog/getConstructionProjects.json", "{\"code\":1,\"errorCode\":\"\","
                + "\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},\"logVos\":["
                + "{\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectType\":1,\"projectProcess\":37.5,\"lack\":2,\"retroactively\":1},"
                + "{\"projectId\":12,\"projectName\":\"滨江大桥\",\"projectType\":2,\"projectProcess\":80,\"stopWorkDay\":3}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        ConstructionLogProjectListActivity screen = Robolectric.buildActivity(ConstructionLogProjectListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The trailing newline makes the match end right after projectStatus=30, so no other
        // parameter may follow on that line.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /constructionLog/getConstructionProjects token=token-7 index=1 size=20 projectStatus=30\n"));
        // ListRows.row measures and lays out the list before looking up the holder, so each row's
        // views exist to read and click.
        assertEquals("城南综合楼", ((TextView) ListRows.row(list, 0).findViewById(R.id.projectName)).getText().toString());
        assertEquals("缺少2", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_none)).getText().toString());
        assertEquals("停工3", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_work_stoppage)).getText().toString());
        ListRows.row(list, 1).performClick();
        // The calendar intent is read from the activity's shadow, which records the start instead
        // of launching the activity.
        Intent calendar = shadowOf(screen).getNextStartedActivity();
        assertEquals(CalendarLogActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(12, calendar.getIntExtra("projectId", 0));
        assertEquals("滨江大桥", calendar.getStringExtra("projectName"));
    }
}

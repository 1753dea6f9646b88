/*
 * Checks the staff archive list in ProfileActivity: reaching it from MainPersonalFileActivity,
 * paging, and recreation. The first test follows the intents by hand, building each started
 * activity from the intent the previous one started, so the extras checked (title, userId,
 * userName) are the ones the screens actually pass. The second test shows that loading a next page
 * appends rows rather than replacing them. The third shows that a recreated ProfileActivity keeps
 * a single PersonalFileFragment with its parameter.
 */
package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.HomeGrid;
import com.valsario.jianyitong.ui.log.ListRows;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 106: the home grid's staff-files entry offers the archive lists; the staff archive lists the
// serving employees with their department and post, and an employee opens their staff file.
@RunWith(RobolectricTestRunner.class)
public class MainPersonalFileActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheStaffArchiveAndOpensAnEmployeesFile() throws Exception {
        // Two employees, each with a department, post and entry date; the second row's post and
        // identity are checked below.
        backend.reply("emp/empArchivesList.json", "{\"code\":1,\"errorCode\":\"\",\"archivesList\":["
                + "{\"userId\":21,\"empName\":\"王工\",\"department\":\"工程部\",\"job\":\"施工员\",\"entryDate\":\"2024-03-01\"},"
                + "{\"userId\":22,\"empName\":\"李工\",\"department\":\"安全部\",\"job\":\"安全员\",\"entryDate\":\"2025-05-01\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // HomeGrid.open supplies the launch intent for the 人事档案 entry.
        Activity menu = Robolectric.buildActivity(MainPersonalFileActivity.class, HomeGrid.open("人事档案", MainPersonalFileActivity.class)).setup().get();
        // bt_apply starts the staff archive list, whose intent carries the title 员工档案.
        menu.findViewById(R.id.bt_apply).performClick();
        Intent archive = shadowOf(menu).getNextStartedActivity();
        assertEquals("员工档案", archive.getStringExtra("title"));
        // Robolectric only records started intents, so the archive intent is replayed into a real
        // ProfileActivity.
        Activity list = Robolectric.buildActivity(ProfileActivity.class, archive).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // Only the start of the request is pinned: the token followed by a pageSize field, with
        // any value.
        assertTrue(backend.requests(), backend.requests().contains("POST /emp/empArchivesList token=token-7 pageSize="));
        assertEquals("安全员", ((TextView) ListRows.row(rows, 1).findViewById(R.id.job)).getText().toString());
        // Row 1 is the second employee, so the file must open for user 22 with that employee's
        // name.
        ListRows.row(rows, 1).performClick();
        Intent file = shadowOf(list).getNextStartedActivity();
        assertEquals(StaffFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(22, file.getIntExtra("userId", 0));
        assertEquals("李工", file.getStringExtra("userName"));
    }

    @Test
    public void keepsTheFirstPageWhenTheNextOneLoads() throws Exception {
        // The same two rows answer every page, so appending a second page should bring the count
        // to 4.
        backend.reply("emp/empArchivesList.json", "{\"code\":1,\"errorCode\":\"\",\"archivesList\":[{\"userId\":21,\"empName\":\"王工\"},{\"userId\":22,\"empName\":\"李工\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The intent carries parameter 1 directly instead of coming through the menu.
        Activity list = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("parameter", 1)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        ((SmartRefreshLayout) list.findViewById(R.id.pullToRefresh)).autoLoadMore();
        // Idling the main looper for two seconds lets the refresh layout's delayed steps run, so
        // the next-page request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PersonalFileSteps.answered(backend, "pageIndex=2");
        // 4 = 2 rows kept from page one plus 2 from page two; a page that replaced the list would
        // leave 2.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void keepsOneListOfTheSameKindWhenRecreated() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // No replies are registered, because only the fragments are inspected, not the list
        // contents.
        ActivityController<ProfileActivity> list = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("parameter", 3)).setup();

        list.recreate();
        List<Fragment> pages = list.get().getSupportFragmentManager().getFragments();
        // Exactly one fragment after recreation; two would mean a new page was added on top of the
        // restored one.
        assertEquals(1, pages.size());
        assertEquals(3, ((PersonalFileFragment) pages.get(0)).getParameter());
    }
}

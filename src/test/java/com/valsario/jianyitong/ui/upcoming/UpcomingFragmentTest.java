/*
 * Builds MainActivity, switches to the to-do tab and checks the category list, the item list and
 * the activity a tap starts. The data comes from canned replies for the count endpoint and for the
 * list endpoint of the first category. Each test registers only the list endpoint of its first
 * category, the one the tab loads first. JobRun.started yields the intent launched for the given
 * activity class, and the tests read its extras.
 */
package com.valsario.jianyitong.ui.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.ui.personalfile.EntryApprovalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 9: the to-do tab shows the categories with their counts from the one to-do count reply, lists the
// first category's items, and a tap on an item opens it to act on.
@RunWith(RobolectricTestRunner.class)
public class UpcomingFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheFirstCategoryAndOpensTheTappedItem() throws Exception {
        // Two categories with counts 2 and 1. The first one decides that getApproveList is the
        // list that gets fetched.
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"toDoNum\":3,\"data\":"
                + "[{\"title\":\"文件审批\",\"count\":2},{\"title\":\"资金审批\",\"count\":1}]}");
        // Item 502 has approveStatus 3, which its row is expected to show as 审批驳回. recordTotal 2
        // matches the two records.
        backend.reply("approve/getApproveList.json", "{\"code\":1,\"data\":[{\"approveId\":501,\"fileName\":\"施工组织设计.pdf\","
                + "\"approveStatus\":1},{\"approveId\":502,\"fileName\":\"安全专项方案.docx\",\"approveStatus\":3}],\"page\":{\"recordTotal\":2}}");
        // The second argument is the privilege reply stored with the login. These tests grant
        // company.*.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Clicking the radio button switches MainActivity to the to-do tab, which starts the count
        // and list requests.
        main.findViewById(R.id.radioUpcoming).performClick();
        RecyclerView categories = main.findViewById(R.id.recyclerview);
        RecyclerView items = main.findViewById(R.id.recyclerview_list);
        // Rows are bound asynchronously, so the test waits for two children before reading any row
        // view.
        BackendRule.await(() -> items.getChildCount() == 2);

        // The first category's list is requested with approveType=1, page size 20 and page 1,
        // carrying the stored token. The full request log is the assertion message, so a failure
        // prints it.
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/getApproveList token=token-7 approveType=1 pageSize=20 pageIndex=1\n"));
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("文件审批", ((TextView) categories.getChildAt(0).findViewById(R.id.upcoming_title)).getText().toString());
        assertEquals("2", ((TextView) categories.getChildAt(0).findViewById(R.id.upcoming_count)).getText().toString());
        // Child 1 is item 502, whose status 3 is expected to render as this text.
        assertEquals("审批驳回", ((TextView) items.getChildAt(1).findViewById(R.id.txtStatus)).getText().toString());

        items.getChildAt(1).performClick();
        // The tapped row's approveId is passed as an int extra. The default of 0 makes a missing
        // extra fail the assertion.
        assertEquals(502, JobRun.started(main, StayFileApprovalActivity.class).getIntExtra("approveId", 0));
    }

    @Test
    public void aPersonnelRowOpensItsApprovalWithTheRowsUser() throws Exception {
        // With a single category, personnelFileApprovalList is the list this tab loads.
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"toDoNum\":1,\"data\":[{\"title\":\"入职\",\"count\":1}]}");
        backend.reply("emp/personnelFileApprovalList.json", "{\"code\":1,\"data\":[{\"userId\":41,\"userName\":\"李四\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,\"token\":\"token-7\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.radioUpcoming).performClick();
        RecyclerView items = main.findViewById(R.id.recyclerview_list);
        BackendRule.await(() -> items.getChildCount() == 1);
        items.getChildAt(0).performClick();
        // The row's userId 41 is passed, not the logged-in user's 7. The default of -1 makes a
        // missing extra fail.
        assertEquals(41, JobRun.started(main, EntryApprovalActivity.class).getIntExtra("userId", -1));
    }

    @Test
    public void aMaterialIssueTabListsEachApprovalOnce() throws Exception {
        backend.reply("approve/toDoListSeparateNum.json", "{\"code\":1,\"toDoNum\":2,\"data\":[{\"title\":\"发料审批\",\"count\":2}]}");
        backend.reply("approve/getMaterialApproval.json", "{\"code\":1,\"data\":[{\"projectName\":\"一号楼\"},{\"projectName\":\"二号楼\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,\"token\":\"token-7\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.radioUpcoming).performClick();
        RecyclerView items = main.findViewById(R.id.recyclerview_list);
        // The test waits for any child and then reads the adapter count. A record bound twice
        // would then show up as a count above 2.
        BackendRule.await(() -> items.getChildCount() > 0);
        // The reply has two records, so exactly 2 items means no record was added twice.
        assertEquals(2, items.getAdapter().getItemCount());
    }
}

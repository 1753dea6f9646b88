/*
 * Drives the message screen against canned replies and checks its notices tab two ways: first the
 * rows, the detail intent and a single mark-read, then a batch mark-read after the activity is
 * recreated. Each test registers its replies and stores a login for user 7 before the activity is
 * built. Because the notices load after setup, each test waits on the adapter's item count before
 * touching any view. The mark-read checks read the rule's request log, not the UI, so they pass as
 * soon as a POST naming the message id has gone out.
 */
package com.valsario.jianyitong.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 108: the message screen's notices tab lists a project message and a platform message, each row
// worded from its message; a tap on a row opens its detail, and 标为已读 marks an unread one read.
@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {
    /**
     * The rule serves the reply registered for each path and records the requests sent; the
     * assertions search that record as one string, which also serves as the failure message.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheNoticesAndOpensOne() throws Exception {
        // The first row has a project and company and no ifRead; the second has neither and has
        // ifRead true, so both wordings are covered. ifLastPage true marks this as the only page.
        backend.reply("message/advice.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},\"data\":["
                + "{\"messageId\":31,\"messageType\":2,\"projectId\":5,\"projectName\":\"一号楼\",\"companyName\":\"建设公司\","
                + "\"messageContent\":\"文件待审批\",\"createTime\":1797436800000},"
                + "{\"messageId\":32,\"messageType\":2,\"messageContent\":\"系统维护通知\",\"ifRead\":true,\"createTime\":1797436800000}]}");
        // A successful mark/read reply lets the later tap on the first row complete its request.
        backend.reply("message/mark/read.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // Both rows must be in the adapter before the layout below can produce two child views.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // An explicit measure and layout at 720 by 1200 binds the rows, so that getChildAt(0) and
        // getChildAt(1) return the two rows; without it the list may have no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals("一号楼", ((TextView) list.getChildAt(0).findViewById(R.id.projectName)).getText().toString());
        assertEquals("文件待审批", ((TextView) list.getChildAt(0).findViewById(R.id.megTitle)).getText().toString());
        assertEquals("系统维护通知", ((TextView) list.getChildAt(1).findViewById(R.id.megTitle)).getText().toString());

        // The second row's left area opens the detail. The id extra must be the message's own id,
        // 32, not the row's position, 1.
        list.getChildAt(1).findViewById(R.id.leftLayout).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(NewMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(32, detail.getIntExtra("id", 0));

        // msgDelete on the first row, the unread one, must send a mark-read that names message 31.
        list.getChildAt(0).findViewById(R.id.msgDelete).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /message/mark/read"));
        assertTrue(backend.requests(), backend.requests().contains("messageIds=31"));
    }

    // the pager gives back its own pages when the screen is re-created (a turn of the phone), and the
    // batch bar acts on them: select all, then 标记已读
    @Test
    public void marksTheSelectionReadAfterTheScreenIsRecreated() throws Exception {
        backend.reply("message/advice.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},\"data\":["
                + "{\"messageId\":31,\"messageType\":2,\"messageContent\":\"文件待审批\",\"createTime\":1797436800000}]}");
        backend.reply("message/mark/read.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // setup() followed by recreate() destroys and rebuilds the activity, so the list found
        // below belongs to the rebuilt screen's restored page.
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().recreate().get();
        RecyclerView list = messages.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Order matters: the toolbar operation opens the batch bar, select all ticks the single
        // row, and movLeftBtn then posts its id.
        JobRun.tap(messages.findViewById(R.id.toolbar_operation));
        JobRun.tap(messages.findViewById(R.id.tl_operation_select_all));
        JobRun.tap(messages.findViewById(R.id.movLeftBtn));
        BackendRule.await(() -> backend.requests().contains("POST /message/mark/read"));
        assertTrue(backend.requests(), backend.requests().contains("messageIds=31"));
    }
}

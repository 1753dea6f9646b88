package com.valsario.jianyitong.administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.buildproject.BuildingProjectActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.ui.message.MessageDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Jobs 8, 23 and 109: an administrator's main screen opens on the home tiles, 在建项目 lists the projects; the
// messages tab lists the messages and a tapped one opens with its content.
@RunWith(RobolectricTestRunner.class)
public class AdminMainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private AdminMainActivity admin;

    @Before
    public void startAsAdministrator() throws Exception {
        // Queued during set-up so that both tests have it; message 82, of type 2, is the one the
        // second test opens.
        backend.reply("user/message.json", "{\"code\":1,\"page\":{\"pageTotal\":1},\"messageMapList\":[{\"messageId\":81,"
                + "\"messageType\":1,\"fromUserName\":\"李四\",\"messageContent\":\"请审批施工组织设计\"},{\"messageId\":82,\"messageType\":2,"
                + "\"messageContent\":\"系统维护通知\",\"ifRead\":true}]}");
        // The login carries companyType 90 and the administration flag, and the privileges reply
        // grants the single privilege company.project.building.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":9,\"companyType\":90,\"userName\":\"管理员\",\"token\":\"token-9\","
                + "\"ifAdministrationOfLSZ\":true}}", "{\"code\":1,\"data\":[\"company.project.building\"]}");
        admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
    }

    @Test
    public void opensOnTheHomeTilesAndListsTheProjectsUnderConstruction() throws Exception {
        backend.reply("projectSources/queryProject/build.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageIndex\":1,\"ifLastPage\":true},"
                + "\"projects\":[{\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectStatus\":30,\"projectType\":1}]}");
        // The home pager opens on item 1, not item 0.
        assertEquals(1, ((ViewPager) admin.findViewById(R.id.vp_home)).getCurrentItem());
        admin.findViewById(R.id.rl_project_container).performClick();
        Activity building = Robolectric.buildActivity(BuildingProjectActivity.class, JobRun.started(admin, BuildingProjectActivity.class)).setup().get();
        ListView projects = building.findViewById(R.id.listView);
        // The project reply is handled asynchronously, so the count is awaited rather than read at
        // once.
        BackendRule.await(() -> projects.getCount() == 1);
        // Builds row 0's view straight from the adapter, which needs no layout pass.
        assertEquals("城南综合楼", ((TextView) projects.getAdapter().getView(0, null, projects).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void listsTheMessagesAndOpensTheTappedOne() throws Exception {
        backend.reply("user/message/info/82.json", "{\"code\":1,\"data\":{\"messageId\":82,\"messageType\":2,\"messageContent\":\"系统维护通知\","
                + "\"refType\":12,\"displayUrl\":\"/files/notice.png\"}}");
        admin.findViewById(R.id.rb_home_page).performClick();
        ListView messages = admin.findViewById(R.id.message_listView);
        // Waits until the list has laid out both served messages as child views; child 1 is
        // message 82.
        BackendRule.await(() -> messages.getChildCount() == 2);
        // The first page is requested with pageIndex 1 and pageSize 15, under the administrator's
        // token.
        assertTrue(backend.requests(), backend.requests().contains("GET /user/message token=token-9 pageIndex=1 pageSize=15\n"));
        assertEquals("系统消息", ((TextView) messages.getChildAt(1).findViewById(R.id.message_activity_type)).getText().toString());

        // Position 1 and id 1 match the child passed, so the list's item listener sees a tap on
        // message 82.
        messages.performItemClick(messages.getChildAt(1), 1, 1);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, JobRun.started(admin, MessageDetailActivity.class)).setup().get();
        TextView content = detail.findViewById(R.id.content);
        // The detail screen's content comes from the user/message/info/82.json reply, so it
        // matches only once that reply is handled.
        BackendRule.await(() -> content.getText().toString().equals("系统维护通知"));
        detail.findViewById(R.id.txtScan).performClick(); // the notice's picture, full screen
        // Runs the photo screen through its whole lifecycle, from creation to destroy, using the
        // intent the detail screen started.
        Robolectric.buildActivity(PhotoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().pause().stop().destroy();
    }
}

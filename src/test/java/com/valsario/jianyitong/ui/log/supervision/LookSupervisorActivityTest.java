/*
 * Opens the supervision-log viewer in approval mode against a canned detail reply and a stored
 * login. It waits until the reply has filled the screen, then checks the posted request, the shown
 * fields, and that the pass button forwards the reply's approval. The canned detail ties the steps
 * together. Its supervisionLogId 703 matches the intent's supervision_id, and its
 * approve.approveId 803 is the value expected in the started intent's APPROVAL extra.
 */
package com.valsario.jianyitong.ui.log.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApprovePassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 87: a log waiting for the checker opens (from the calendar's approve button) with its weather,
// temperatures, content and approval trail, and the pass button takes its approval to the pass screen.
@RunWith(RobolectricTestRunner.class)
public class LookSupervisorActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLogAndPassesItsApproval() throws Exception {
        // The reply's approve block carries the id checked later on the pass screen's intent, and
        // its highTemperature "12" is what the wait below keys on.
        backend.reply("supervision/detail.json", "{\"code\":1,\"errorCode\":\"\",\"logType\":1,\"checkUserName\":\"王工\","
                + "\"approve\":{\"approveId\":803,\"approveStatus\":1,\"lastUpdateTime\":1796126400000,\"refId\":703,\"refType\":9},"
                + "\"supervision\":{\"supervisionLogId\":703,\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectType\":1,"
                + "\"logDate\":1796126400000,\"createTime\":1796126400000,\"amWeather\":\"晴\",\"pmWeather\":\"多云\",\"highTemperature\":\"12\","
                + "\"lowTemperature\":\"3\",\"createUserId\":8,\"checkUserId\":7,"
                + "\"supervisionLogDetails\":[{\"supervisionTitleId\":10,\"supervisionContent\":\"巡视三层楼板浇筑\"}]},"
                + "\"approveNode\":[{\"userName\":\"李工\"}],\"pics\":[],\"videoList\":[]}");
        // The stored login supplies token-7, which the detail request is expected to carry.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // is_Approve true together with detail_or_toexamine "Toexamine" is the case in which
        // Toexamine_layout is expected to be visible. supervision_id 703 comes back as the
        // request's supervisionLogId.
        LookSupervisorActivity log = Robolectric.buildActivity(LookSupervisorActivity.class, new Intent()
                .putExtra("is_Approve", true).putExtra("supervision_id", 703).putExtra("detail_or_toexamine", "Toexamine")).setup().get();
        // The reply is handled asynchronously, so the assertions wait until the high temperature
        // has been bound; checking earlier could see an empty view.
        BackendRule.await(() -> "12".equals(((TextView) log.findViewById(R.id.highTemperature_tv)).getText().toString()));

        // The request log is passed as the failure message, so a mismatch shows what was actually
        // posted.
        assertTrue(backend.requests(), backend.requests().contains("POST /supervision/detail token=token-7 supervisionLogId=703\n"));
        assertEquals("晴", ((TextView) log.findViewById(R.id.amWeather)).getText().toString());
        assertEquals("巡视三层楼板浇筑", ((TextView) log.findViewById(R.id.log_content_edt)).getText().toString());
        assertEquals(View.VISIBLE, log.findViewById(R.id.Toexamine_layout).getVisibility());
        log.findViewById(R.id.txt_save).performClick();
        // The click is expected to start the pass screen at once, so the started intent is read
        // without any wait.
        Intent pass = shadowOf(log).getNextStartedActivity();
        assertEquals(ApprovePassActivity.class.getName(), pass.getComponent().getClassName());
        // The approval travels as a Serializable extra, and 803 is the reply's approveId, not the
        // log's id 703.
        assertEquals(803, ((WaitApprovalDetail.Approve) pass.getSerializableExtra("APPROVAL")).getApproveId());
    }
}

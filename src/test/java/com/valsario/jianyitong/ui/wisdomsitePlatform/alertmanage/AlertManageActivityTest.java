/*
 * Loads the alert list for company 2001, then runs the project picker by hand. The search click
 * starts SearchAlertActivity for a result, and the picker is built from that same intent. Its
 * second project is tapped and submitted, and the picker's result intent and code are passed back
 * to the alert screen with receiveResult. The alert list must then ask again with
 * projectIdList=12. Both replies share one page fragment.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// Job 79: the platform's alert list shows each project's alarms; its search picks projects from the
// company's list, and the list reloads for the picked ones.
@RunWith(RobolectricTestRunner.class)
public class AlertManageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheAlertsThenFiltersThemByThePickedProject() throws Exception {
        // Shared page fragment with pageSize 15, the size the requests below are expected to send.
        String page = "\"page\":{\"pageIndex\":1,\"pageSize\":15,\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":2}";
        // The company id 2001 is part of the reply path, matching the login's companyId; two
        // projects give two rows.
        backend.reply("alarm/count/company/2001.json", "{\"code\":1," + page + ",\"projectList\":["
                + "{\"projectName\":\"滨江花园\",\"todayAlarmsCountByType\":[{\"alarmType\":20,\"projectId\":11,\"count\":3}]},"
                + "{\"projectName\":\"科技园\",\"todayAlarmsCountByType\":[{\"alarmType\":1,\"projectId\":12,\"count\":1}]}]}");
        // The picker's projects carry their ids as strings, and id "12" is what the filtered
        // request must send.
        backend.reply("index/selectDimProjectList.json", "{\"code\":1," + page + ",\"projectListVOS\":["
                + "{\"projectId\":\"11\",\"projectName\":\"滨江花园\"},{\"projectId\":\"12\",\"projectName\":\"科技园\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        AlertManageActivity alerts = Robolectric.buildActivity(AlertManageActivity.class).setup().get();
        RecyclerView list = alerts.findViewById(R.id.alert_recycelView);
        BackendRule.await(() -> list.getAdapter() != null);
        // The first load sends an empty projectIdList, so no project filter applies; the "\n" pins
        // pageSize=15 as the last parameter.
        assertTrue(backend.requests(), backend.requests().contains("GET /alarm/count/company/2001 token=t-5 projectIdList= pageIndex=1 pageSize=15\n"));
        assertEquals(2, list.getAdapter().getItemCount());

        // right2_View opens the picker with startActivityForResult, which is why the next line
        // reads a for-result intent.
        alerts.findViewById(R.id.right2_View).performClick();
        ShadowActivity.IntentForResult search = shadowOf(alerts).getNextStartedActivityForResult();
        assertEquals(SearchAlertActivity.class.getName(), search.intent.getComponent().getClassName());
        SearchAlertActivity picker = Robolectric.buildActivity(SearchAlertActivity.class, search.intent).setup().get();
        RecyclerView projects = picker.findViewById(R.id.list_view_recycler);
        BackendRule.await(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 2);
        // The count label reports the number of projects in the picker's reply.
        assertEquals("当前共计2个项目", ((TextView) picker.findViewById(R.id.count_tev)).getText().toString());
        projects.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 360, 640);
        // Tapping row 1 selects project 12, the second entry in the reply.
        projects.getChildAt(1).performClick();
        picker.findViewById(R.id.submit_button).performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        // The same resultCode constant is passed back to the alert screen below.
        assertEquals(SearchAlertActivity.resultCode, shadowOf(picker).getResultCode());

        // The two activities were built separately, so the test hands the picker's result to the
        // alert screen itself, giving the original request intent so that it matches the pending
        // request.
        shadowOf(alerts).receiveResult(search.intent, SearchAlertActivity.resultCode, picked);
        // The space after 12 rules out a longer id such as 120 and shows that another parameter
        // follows.
        BackendRule.await(() -> backend.requests().contains("projectIdList=12 "));
        // The picker's own request sends an empty projectName, page 1 of 15 and the companyId.
        assertTrue(backend.requests(), backend.requests().contains("POST /index/selectDimProjectList token=t-5 projectName= pageIndex=1 pageSize=15 companyId=2001\n"));
    }
}

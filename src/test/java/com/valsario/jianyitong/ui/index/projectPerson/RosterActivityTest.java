/*
 * Robolectric tests of the roster, the person-details screen and the station screen, each fed
 * canned replies by path. The tests check the rows shown, the request log and the intents started.
 * The first test reads the roster's grouped list and its name search. The second closes the
 * department picker while a department's children are still due. The third changes a person, waits
 * for the reload, then opens a department from the breadcrumb. Two helpers lay out a list to reach
 * its rows and read a row's text.
 */
package com.valsario.jianyitong.ui.index.projectPerson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.google.gson.Gson;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CompanyRoleBean;
import com.valsario.jianyitong.model.SelectTopJobListBean;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.PersonParticularsActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.RosterActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.StationActivity;
import com.valsario.jianyitong.util.PermissionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

// Job 18: the dashboard's roster tile lists the project's people unit by unit, the viewer's own unit
// first; a search by name lists the matches, and a person opens their details, where the department
// picker can be closed right after a department is opened.
@RunWith(RobolectricTestRunner.class)
public class RosterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A JSON fragment shared by the person entries. The department-picker test rewrites its
     * closing brace to add `projectDepartmentId` 40.
     */
    private static final String DEPARTMENT = "\"projectDepartment\":{\"projectDepartmentName\":\"项目部\"}";

    @Test
    public void listsThePeopleByUnitAndFindsOneByName() throws Exception {
        // Five rows result: a header per group plus three people. The "build" group comes first
        // under 施工单位 (rows 0–2), then the "construction" group under 建设单位 (rows 3–4).
        backend.reply("projectUser/501/projectRoster.json", "{\"code\":1,\"privilegeType\":2,\"users\":{"
                + "\"construction\":[{\"userId\":1,\"userName\":\"李建\",\"mobile\":\"13900000001\"," + DEPARTMENT + "}],"
                + "\"build\":[{\"userId\":2,\"userName\":\"王工\",\"mobile\":\"13900000002\"," + DEPARTMENT + "},"
                + "{\"userId\":3,\"userName\":\"赵六\",\"mobile\":\"13900000003\"," + DEPARTMENT + "}]}}");
        backend.reply("projectUser/501/selectProjectUsersByProjectIdAndLike.json", "{\"code\":1,\"users\":["
                + "{\"userId\":3,\"userName\":\"赵六\",\"mobile\":\"13900000003\"," + DEPARTMENT + "}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        RosterActivity roster = Robolectric.buildActivity(RosterActivity.class, new Intent()
                .putExtra("projectId", 501L).putExtra("unitType", 2)).setup().get();
        RecyclerView list = roster.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("施工单位", text(row(list, 0), R.id.indicatorText));
        assertEquals("王工", text(row(list, 1), R.id.personName));
        assertEquals("建设单位", text(row(list, 3), R.id.indicatorText));

        EditText search = roster.findViewById(R.id.searchText);
        search.setText("赵");
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = roster.findViewById(R.id.vagueRecyclerView);
        BackendRule.await(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 1);
        // `privilegeType=2` echoes the `privilegeType` from the roster reply.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /projectUser/501/selectProjectUsersByProjectIdAndLike token=token-7 str=赵 privilegeType=2\n"));
        row(found, 0).performClick();
        Intent person = shadowOf(roster).getNextStartedActivity();
        assertEquals(PersonParticularsActivity.class.getName(), person.getComponent().getClassName());
        // The person screen receives the match's mobile number as `userMobile`.
        assertEquals("13900000003", person.getStringExtra("userMobile"));
    }

    @Test
    public void closesTheDepartmentPickerRightAfterOpeningADepartment() throws Exception {
        // Department 40 has one child department, 41 工程组, which the picker loads when department
        // 40 is tapped.
        backend.reply("projectUser/501/selectProjectDepartment.json", "{\"code\":1,\"projectDepartmentTrees\":[{" + DEPARTMENT.replace("}", ",\"projectDepartmentId\":40}")
                + ",\"projectDepartmentTrees\":[{\"projectDepartment\":{\"projectDepartmentId\":41,\"projectDepartmentName\":\"工程组\"}}]}]}");
        // The second reply grants `company.*` permissions to this login.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        // The person is built from JSON in department 40 and passed as a serializable extra.
        SelectTopJobListBean.JobsUsersMessageBean member = new Gson().fromJson("{\"userId\":3,\"userName\":\"赵六\",\"departmentId\":40}",
                SelectTopJobListBean.JobsUsersMessageBean.class);
        PersonParticularsActivity person = Robolectric.buildActivity(PersonParticularsActivity.class, new Intent().putExtra("projectId", 501L)
                .putExtra("companyId", 3).putExtra("unitType", 2).putExtra("JobsUsersMessageBean", member)).setup().get();

        person.findViewById(R.id.adjustmentSection).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView departments = picker.findViewById(R.id.bottom_recyclerView);
        // The adapter is set only once the department tree has loaded, so row 0 can be tapped only
        // after this wait.
        BackendRule.await(() -> departments.getAdapter() != null);
        row(departments, 0).performClick();
        picker.findViewById(R.id.select_cancel).performClick();
        // the sub-departments were due 100 ms after the tap, into the closed picker
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(picker.isShowing());
    }

    @Test
    public void opensADepartmentFromTheBreadcrumbAfterAPersonWasChanged() throws Exception {
        String company = "\"projectDepartment\":{\"projectDepartmentId\":41,\"companyId\":3,\"projectDepartmentName\":\"工程组\"}";
        // Root department 40 holds one sub-department, 41, and one person, 赵六, in `recyclerView3`.
        backend.reply("projectUser/501/selectTopJobList.json", "{\"code\":1,\"companyStatus\":1,\"rootDepartment\":"
                + "{\"projectDepartmentId\":40,\"companyId\":3,\"projectDepartmentName\":\"一公司\"},\"departments\":[{" + company + "}],"
                + "\"jobsUsersMessage\":[{\"userId\":3,\"userName\":\"赵六\",\"departmentId\":40}]}");
        // Department 41 is empty, so opening it changes only the breadcrumb.
        backend.reply("projectUser/501/selectSecondaryJob.json", "{\"code\":1,\"rootDepartment\":"
                + "{\"projectDepartmentId\":41,\"companyId\":3,\"projectDepartmentName\":\"工程组\"},\"departments\":[],\"jobsUsersMessage\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[]}");
        // Project permissions are set before the screen is built.
        PermissionManager.setProjectPermissions(Collections.singletonList("project.user.all"));
        StationActivity station = Robolectric.buildActivity(StationActivity.class, new Intent().putExtra("projectId", 501L).putExtra("unitType", 2)
                .putExtra("companyId", 3).putExtra("companyRoleBean", new CompanyRoleBean("施工单位", 2, true))).setup().get();
        RecyclerView people = station.findViewById(R.id.recyclerView3);
        BackendRule.await(() -> people.getAdapter().getItemCount() == 1);

        row(people, 0).performClick();
        // A `RESULT_OK` from the person screen stands for a changed person, and it makes the
        // station fetch `selectTopJobList` again.
        shadowOf(station).receiveResult(shadowOf(station).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Three pieces mean two `selectTopJobList` requests. Zero running OkGo calls mean the
        // reload has finished before any department is tapped.
        BackendRule.await(() -> backend.requests().split("selectTopJobList", -1).length == 3
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Row 0 of `recyclerView2` is department 41. Opening it adds a second breadcrumb entry.
        row(station.findViewById(R.id.recyclerView2), 0).performClick();
        RecyclerView breadcrumb = station.findViewById(R.id.recyclerView1);
        BackendRule.await(() -> breadcrumb.getAdapter().getItemCount() == 2);
        row(breadcrumb, 1).performClick();
        // Three pieces mean `selectSecondaryJob` was requested twice: once when the department
        // opened and once from the breadcrumb.
        BackendRule.await(() -> backend.requests().split("selectSecondaryJob", -1).length == 3);
        // The last request asks for department 41 of company 3, so the breadcrumb entry kept its
        // ids through the reload.
        assertTrue(backend.requests(), backend.requests().endsWith("jobId=41 companyId=3\n"));
    }

    /**
     * The fixed 480×4000 layout pass makes Robolectric create view holders. It is redone on each
     * call so rows that changed since are reached.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Exercises a team leader's 班组管理 screen, which @Before logs into and opens for every test. Each
 * test registers its own replies and walks from that screen through member management, work
 * recording or attendance using JobRun taps and follows. Shared team fields come from TEAM so that
 * every reply describes team 601 on project 11. The last test opens the worker attendance screen
 * directly to check that a load-more works after a failed first load.
 */
package com.valsario.jianyitong.ui.labour.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.AlreadyRecordWorkPersonAdapter;
import com.valsario.jianyitong.dialog.SelectBaoWorkCountUnitDialog;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.labour.group.person.GroupPersonActivity;
import com.valsario.jianyitong.ui.labour.group.person.GroupPersonManageActivity;
import com.valsario.jianyitong.ui.labour.labcompany.SelectTeam_Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// Jobs 56-58, a team leader's 班组管理 (the home grid): the team's members and their editing, the day's
// work recorded for the chosen members, and the attendance of the teams, a team and a worker.
@RunWith(RobolectricTestRunner.class)
public class TeamLeaderJobTest {
    /**
     * A JSON fragment, not a full object. It is spliced inside braces so that team 601 and project
     * 11 appear alike in each reply.
     */
    private static final String TEAM = "\"teamId\":601,\"teamName\":\"钢筋一班\",\"projectId\":11,\"projectName\":\"锦江花园一期\","
            + "\"companyName\":\"示例劳务\"";

    @Rule
    public BackendRule backend = new BackendRule();
    private WorkGroupManagerActivity teams;

    @Before
    public void openTheTeamManagement() throws Exception {
        JobRun.login("{\"userId\":1201,\"userName\":\"陈组长\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":1,\"token\":\"t-3\"}");
        teams = JobRun.openFromHomeGrid("班组管理");
    }

    // Job 56
    @Test
    public void listsTheTeamMembersAndAddsOne() throws Exception {
        // Two teams. Row 1 must show the second team's name, and row 0, team 601, opens its
        // members.
        backend.reply("team/my.json", "{\"code\":1,\"data\":[{" + TEAM + ",\"userCount\":2},{\"teamId\":603,\"teamName\":\"钢筋三班\","
                + "\"projectId\":12,\"projectName\":\"青羊大道改造\"}]}");
        // The first member carries ifLeader 1 and the second has none, so row 1's leader badge
        // must be INVISIBLE. The two members make "组员（2）".
        backend.reply("team/member.json", "{\"code\":1,\"data\":[{\"userId\":1201,\"realName\":\"陈组长\",\"ifLeader\":1},"
                + "{\"userId\":1204,\"realName\":\"何工人\",\"mobile\":\"13100000004\"}]}");
        // The one candidate on the project, user 1205, must show up in the add request's usersId.
        backend.reply("team/project/member.json", "{\"code\":1,\"data\":[{\"userId\":1205,\"userName\":\"郑工人\"}],"
                + "\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        backend.reply("team/member/add.json", "{\"code\":1}");
        JobRun.tap(teams.findViewById(R.id.rlyGroupPerson));
        GroupPersonActivity projects = JobRun.follow(teams);
        RecyclerView list = projects.findViewById(R.id.group_list_person);
        assertEquals("钢筋三班", JobRun.text(JobRun.row(list, 1), R.id.laod_type));
        JobRun.tap(JobRun.row(list, 0));
        GroupPersonManageActivity members = JobRun.follow(projects);
        BackendRule.await(() -> JobRun.text(members.getWindow().getDecorView(), R.id.team_count).equals("组员（2）"));
        assertEquals("13100000004", JobRun.text(JobRun.row(members.findViewById(R.id.group_list), 1), R.id.phone_tv));
        assertEquals(View.INVISIBLE, JobRun.row(members.findViewById(R.id.group_list), 1).findViewById(R.id.group_leader).getVisibility());

        JobRun.tap(members.findViewById(R.id.tv_add));
        SelectTeam_Activity pick = JobRun.follow(members);
        JobRun.tap(JobRun.row(pick.findViewById(R.id.select_team_list), 0));
        JobRun.tap(pick.findViewById(R.id.btn_submit));
        // The line is matched only up to "usersId=", and 1205 is checked separately, so the test
        // does not fix how the ids are joined.
        BackendRule.await(() -> backend.requests().contains("POST /team/member/add token=t-3 teamId=601 usersId="));
        assertTrue(backend.requests(), backend.requests().contains("1205"));
    }

    // Job 57
    @Test
    public void recordsTheDaysWorkOfTheChosenMembers() throws Exception {
        // hoursSalary 1200.5 must appear as "1,200.50元": digits grouped by thousands and two
        // decimals.
        backend.reply("salary/record/statistics.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"projectName\":\"锦江花园一期\","
                + "\"dayTime\":16,\"nightTime\":4,\"hoursSalary\":1200.5,\"workLoadSalary\":800}]}");
        // Two unrecorded members, 1201 and 1204, both on day wage. Only 1204 gets chosen.
        backend.reply("salary/record/user/query.json", "{\"code\":1,\"data\":[{" + TEAM + ",\"userId\":1201,\"userName\":\"陈组长\","
                + "\"salary\":{\"salaryId\":1,\"salaryType\":1,\"salary\":300,\"dayTime\":8,\"nightTime\":4}},{" + TEAM
                + ",\"userId\":1204,\"userName\":\"何工人\",\"salary\":{\"salaryId\":2,\"salaryType\":1,\"salary\":280,\"dayTime\":8}}]}");
        backend.reply("salary/record/add.json", "{\"code\":1}");
        JobRun.tap(teams.findViewById(R.id.rlyRecordWorkStatistics));
        GroupRecordWorkProjectActivity statistics = JobRun.follow(teams);
        BackendRule.await(() -> JobRun.text(statistics.getWindow().getDecorView(), R.id.tvValue1).equals("1,200.50元"));
        JobRun.tap(JobRun.row(statistics.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvRecordWork2));
        AddRecordWorkActivity record = JobRun.follow(statistics);
        RecyclerView unrecorded = record.findViewById(R.id.noRecordWorkRecyclerView);
        JobRun.row(unrecorded, 1);
        // With no member selected, the record button must only toast.
        JobRun.tap(record.findViewById(R.id.btnToRecordWork));
        assertTrue(JobRun.toasted("请先选择记工人员"));
        JobRun.tap(JobRun.row(unrecorded, 1));
        JobRun.tap(record.findViewById(R.id.btnToRecordWork));
        // The adapter instance is kept so that the later wait can detect the reload by a new
        // adapter.
        RecyclerView.Adapter<?> loaded = unrecorded.getAdapter();
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        BackendRule.await(() -> backend.requests().contains("POST /salary/record/add"));
        String sent = backend.requests();
        // The request body is JSON. It must hold an entry for user 1204 of team 601 and no dated
        // entry for the unchosen user 1201.
        assertTrue(sent, sent.contains("\"teamId\":601,\"userId\":1204") && !sent.contains("\"userId\":1201,\"salaryDate\""));

        // 包工: a recorded member's edit sheet whose unit list did not come (no salary/unit reply) confirms nothing
        BackendRule.await(() -> unrecorded.getAdapter() != loaded); // the reload after 记工 is shown
        // Replaces the member query for the 包工 tab with one recorded member: salaryType 3, unitId
        // 5 and a salary record of 40.
        backend.reply("salary/record/user/query.json", "{\"code\":1,\"data\":[{" + TEAM + ",\"userId\":1204,\"userName\":\"何工人\","
                + "\"salary\":{\"salaryId\":2,\"salaryType\":3,\"salary\":2,\"unitId\":5},\"salaryRecord\":{\"salaryRecordId\":9,\"num\":40}}]}");
        JobRun.tap(record.findViewById(R.id.btnBaoWork));
        RecyclerView recorded = record.findViewById(R.id.alreadyRecordWorkRecyclerView);
        // All three conditions are needed: the recorded adapter type, one row, and a row whose
        // salaryRecord was parsed, before the row is tapped.
        BackendRule.await(() -> recorded.getAdapter() instanceof AlreadyRecordWorkPersonAdapter && recorded.getAdapter().getItemCount() == 1
                && ((AlreadyRecordWorkPersonAdapter) recorded.getAdapter()).getItem(0).getSalaryRecord() != null);
        JobRun.tap(JobRun.row(recorded, 0));
        Dialog sheet = JobRun.showing(SelectBaoWorkCountUnitDialog.class);
        // The sheet asks for salary units, and no reply is registered for that path, so the unit
        // list never arrives.
        BackendRule.await(() -> backend.requests().contains("POST /salary/unit"));
        // Without the unit list, confirm must keep the sheet open and send no salary update.
        JobRun.tap(sheet.findViewById(R.id.confirm));
        assertTrue(sheet.isShowing());
        assertFalse(backend.requests(), backend.requests().contains("salary/record/salary/update"));
    }

    // Job 58
    @Test
    public void showsTheAttendanceOfTheTeamsATeamAndAWorker() throws Exception {
        // The teams summary, one team's per-worker counts, and one worker's detail, served in the
        // order the screens are opened.
        backend.reply("attendance/teams/statistics.json", "{\"code\":1,\"data\":[{" + TEAM + ",\"dayTime\":16,\"nightTime\":4,\"userCount\":2}]}");
        backend.reply("attendance/team/statistics.json", "{\"code\":1,\"data\":{" + TEAM + ",\"dayTime\":16,\"nightTime\":4,\"timeCount\":20,\"userCount\":2,"
                + "\"attendanceCounts\":[{\"attendanceCount\":10,\"dayTime\":8,\"nightTime\":2,\"userInfo\":{\"userId\":1204,"
                + "\"realName\":\"何工人\",\"workTypeName\":\"钢筋工\"}}]}}");
        backend.reply("attendance/team/user/statistics.json", "{\"code\":1,\"data\":{\"userName\":\"何工人\",\"realName\":\"何工人\",\"teamName\":\"钢筋一班\","
                + "\"projectName\":\"锦江花园一期\",\"dayTime\":8,\"nightTime\":2,\"attendanceList\":[]},\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        JobRun.tap(teams.findViewById(R.id.rlyAttendanceRecord));
        AttendanceRecordActivity attendance = JobRun.follow(teams);
        RecyclerView projects = attendance.findViewById(R.id.mRecyclerView);
        assertEquals("锦江花园一期", JobRun.text(JobRun.row(projects, 0), R.id.tvProjectName));
        JobRun.tap(JobRun.row(projects, 0));
        AttendanceRecordStatisticsActivity team = JobRun.follow(attendance);
        RecyclerView workers = team.findViewById(R.id.mRecyclerView);
        // attendanceCount 10 of the only worker is shown as "10天".
        assertEquals("10天", JobRun.text(JobRun.row(workers, 0), R.id.dayLengthValue));
        assertTrue(backend.requests(), backend.requests().contains("POST /attendance/team/statistics token=t-3 teamId=601"));
        JobRun.tap(JobRun.row(workers, 0));
        AttendanceRecordDetailsActivity worker = JobRun.follow(team);
        BackendRule.await(() -> backend.requests().contains("POST /attendance/team/user/statistics"));
        // The worker detail request must carry the id of the tapped row's user, 1204.
        assertTrue(backend.requests(), backend.requests().contains("userId=1204"));
        BackendRule.await(() -> JobRun.text(worker.getWindow().getDecorView(), R.id.name).equals("何工人"));
    }

    @Test
    public void pullingUpAfterAFailedFirstLoadShowsTheWorkersDays() throws Exception {
        String path = "attendance/team/user/statistics.json";
        // code 0 with an errorMessage: the screen's first load fails and must toast that message.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"ATT001\",\"errorMessage\":\"系统繁忙\"}");
        // Opened directly with type 2 and the worker and team ids, instead of through the team
        // screens.
        AttendanceRecordDetailsActivity worker = JobRun.start(AttendanceRecordDetailsActivity.class, new Intent(teams, AttendanceRecordDetailsActivity.class)
                .putExtra("type", 2).putExtra("userId", 1204).putExtra("teamId", 601));
        BackendRule.await(() -> JobRun.toasted("系统繁忙"));
        // The second reply is page 2 of 2 with one day of attendance, registered before the
        // load-more so that the retry gets it.
        backend.reply(path, "{\"code\":1,\"data\":{\"userName\":\"何工人\",\"realName\":\"何工人\",\"teamName\":\"钢筋一班\",\"dayTime\":8,"
                + "\"nightTime\":2,\"attendanceList\":[{\"key\":\"2026-03-02\",\"val\":[]}]},\"page\":{\"pageIndex\":2,\"pageTotal\":2,\"ifLastPage\":true}}");
        ((SmartRefreshLayout) worker.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Two seconds of main-looper time let the refresh layout's load-more run and its request
        // be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView days = worker.findViewById(R.id.recyclerView);
        // One row means the day from the load-more reply was shown even though the first page
        // never loaded.
        BackendRule.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 1);
    }
}

/*
 * Drives one manager session through the labour-company team screens: a search from the project
 * overview leads to a project, then its team list, the add-team form with its leader picker, and a
 * team's detail with its rename screen. Every backend path these screens call gets its reply
 * before login. Each screen is reached by tapping in the one before it and following the activity
 * that tap starts, so the steps must run in this order. The assertions check what the screens show
 * and the exact request lines the backend rule records, including the login's token.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.labour.constcompany.Search_Activity;
import com.valsario.jianyitong.ui.labour.constcompany.Survey_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 55: the labour unit's manager finds a project through the overview's search (the map stand-in
// draws no markers), adds a team with its leader, and renames a team from its detail.
@RunWith(RobolectricTestRunner.class)
public class TeamsJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsATeamWithItsLeaderAndRenamesOne() throws Exception {
        backend.reply("labor/project/getStatisticalNum.json", "{\"code\":1,\"data\":{}}");
        backend.reply("labor/recent/browse.json", "{\"code\":1,\"data\":[]}");
        // The list call returns two projects and the search later taps row 0, so the project id
        // sent afterwards is the first project's, 11.
        backend.reply("labor/projects.json", "{\"code\":1,\"data\":[{\"projectId\":11,\"projectName\":\"锦江花园一期\"},"
                + "{\"projectId\":12,\"projectName\":\"青羊大道改造\"}],\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        backend.reply("labor/project/groups.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"teamName\":\"钢筋一班\","
                + "\"teamLeaderName\":\"陈组长\",\"projectName\":\"锦江花园一期\",\"userId\":1201}]}");
        // The company user list has two users and the leader picker taps row 1, so the add request
        // must carry leader=1203, the second user's id.
        backend.reply("labor/company/users.json", "{\"code\":1,\"data\":[{\"userId\":1201,\"userName\":\"陈组长\"},"
                + "{\"userId\":1203,\"userName\":\"黄工人\"}],\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true}}");
        backend.reply("labor/add/team.json", "{\"code\":1}");
        // The detail holds two members, which gives the 组员（2) count awaited later. The member
        // flagged ifLeader 1 has userId 1201, the same leader id the rename request sends.
        backend.reply("labor/detail.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"teamName\":\"钢筋一班\",\"userId\":1201,"
                + "\"userName\":\"陈组长\",\"ifLeader\":1},{\"teamId\":601,\"teamName\":\"钢筋一班\",\"userId\":1204,\"userName\":\"何工人\"}]}");
        backend.reply("labor/update.json", "{\"code\":1}");
        // Every checked request line must carry the token t-2 from this login.
        JobRun.login("{\"userId\":1101,\"userName\":\"刘经理\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":2,\"token\":\"t-2\"}");

        Survey_Activity survey = JobRun.openFromHomeGrid("项目概况");
        JobRun.tap(survey.findViewById(R.id.right1_View));
        Search_Activity search = JobRun.follow(survey);
        EditText name = search.findViewById(R.id.searchEditText);
        name.setText("锦江");
        // The query is submitted through the editor's search action, as the keyboard's search key
        // would submit it.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobRun.tap(JobRun.row(search.findViewById(R.id.recyclerView), 0));
        ProjectName_Activity project = JobRun.follow(search);
        JobRun.tap(project.findViewById(R.id.Team_layout));
        TeamManage_Activity teams = JobRun.follow(project);
        RecyclerView list = teams.findViewById(R.id.team_list);
        assertEquals("钢筋一班", JobRun.text(JobRun.row(list, 0), R.id.title_text));
        // The team list request is matched as a whole line, so the project id 11 from the tapped
        // row and the company id 2101 from the login must both reach it.
        assertTrue(backend.requests(), backend.requests().contains("POST /labor/project/groups token=t-2 projectId=11 companyId=2101"));

        JobRun.tap(teams.findViewById(R.id.right2_View));
        AddTeam_Activity add = JobRun.follow(teams);
        // Saving before a name is typed must only show the prompt toast. The add request is
        // awaited only after a leader is chosen.
        JobRun.tap(add.findViewById(R.id.save_btn));
        assertTrue(JobRun.toasted("请输入班组名称"));
        ((EditText) add.findViewById(R.id.teamname_edt)).setText("钢筋三班");
        JobRun.tap(add.findViewById(R.id.labour_activty));
        SelectTeam_Activity leader = JobRun.follow(add);
        JobRun.tap(JobRun.row(leader.findViewById(R.id.select_team_list), 1));
        JobRun.tap(leader.findViewById(R.id.btn_submit));
        // The picker's choice comes back to the form as an activity result, and the form shows it
        // as the leader's name.
        JobRun.returnResult(leader, add);
        assertEquals("黄工人", JobRun.text(add.getWindow().getDecorView(), R.id.leade_name));
        JobRun.tap(add.findViewById(R.id.save_btn));
        // The test waits for the add request line instead of asserting at once, because the
        // request need not be recorded immediately.
        BackendRule.await(() -> backend.requests().contains("POST /labor/add/team token=t-2 projectId=11 teamName=钢筋三班 leader=1203"));

        // The same list view is tapped again, and it still shows the team loaded earlier.
        JobRun.tap(JobRun.row(list, 0));
        TeamDetial_Activity team = JobRun.follow(teams);
        BackendRule.await(() -> JobRun.text(team.getWindow().getDecorView(), R.id.team_count).equals("组员（2)"));
        JobRun.tap(team.findViewById(R.id.labour_activty));
        Revise_Activity rename = JobRun.follow(team);
        ((EditText) rename.findViewById(R.id.content_editext)).setText("钢筋甲班");
        JobRun.tap(rename.findViewById(R.id.right_view));
        // The new name returns to the detail as a result. Only the later save sends it, with
        // teamId 601 and the unchanged leader.
        JobRun.returnResult(rename, team);
        JobRun.tap(team.findViewById(R.id.save_btn_test));
        BackendRule.await(() -> backend.requests().contains("POST /labor/update token=t-2 teamId=601 teamName=钢筋甲班 leader=1201"));
    }
}

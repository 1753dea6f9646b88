/*
 * Drives the labour overview screens through JobRun, which logs in, opens home-grid entries, taps
 * views and follows started activities. The first test checks the labour unit's statistics and
 * project count. It then logs in again as a building company and walks from the project search to
 * a project and its labour units. There it adds a unit found by name and removes another from its
 * detail. The other two tests open the project overview directly to check the count under a
 * comma-decimal locale and a zero-total bar.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Job 54: a labour unit's manager opens 项目概况 (the home grid) on the work types, workers and wages of its
// projects, and the project overview counts them; a building company's project, found from its 劳务概况,
// lists its labour units, adds one found by name, and removes one from its detail.
@RunWith(RobolectricTestRunner.class)
public class LabourOverviewJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLabourStatisticsAndManagesAProjectsLabourUnits() throws Exception {
        // Two work-type entries make the header "用工工种(2)", a count of entries rather than workers.
        // The worker counts 20 and 5 sum to the "用工人数（25）" shown.
        backend.reply("labor/project/getStatisticalNum.json", "{\"code\":1,\"data\":{\"workTypeDataList\":[{\"num\":12,"
                + "\"workTypeName\":\"钢筋工\"},{\"num\":8,\"workTypeName\":\"木工\"}],\"workPersonNumDataList\":[{\"num\":20,\"sex\":\"男\"},"
                + "{\"num\":5,\"sex\":\"女\"}],\"totalSalaryDataList\":[{\"num\":30000,\"salaryName\":\"已发工资\"}]}}");
        // This path is given a new reply further down, before the building-company flow needs a
        // project to pick.
        backend.reply("labor/projects.json", "{\"code\":1,\"data\":[]}");
        // total 2 is what the overview shows as "项目总数（2）".
        backend.reply("labor/statistics.json", "{\"code\":1,\"data\":{\"total\":2,\"types\":{\"1\":\"1\",\"3\":\"1\"},\"status\":{\"30\":\"2\"}}}");
        // First login: companyType 82 with ifLeader 2 and token t-2, which the statistics request
        // must carry.
        JobRun.login("{\"userId\":1101,\"userName\":\"刘经理\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":2,\"token\":\"t-2\"}");

        Survey_Activity survey = JobRun.openFromHomeGrid("项目概况");
        BackendRule.await(() -> JobRun.text(survey.getWindow().getDecorView(), R.id.work_type).equals("用工工种(2)"));
        assertEquals(2, ((LinearLayout) survey.findViewById(R.id.money_layout)).getChildCount());
        assertEquals("用工人数（25）", JobRun.text(survey.getWindow().getDecorView(), R.id.persent_tv));
        assertTrue(backend.requests(), backend.requests().contains("POST /labor/project/getStatisticalNum token=t-2 regionId=1 companyId=2101"));
        // right2_View on the survey screen leads to the project overview.
        JobRun.tap(survey.findViewById(R.id.right2_View));
        OverView_Activity overview = JobRun.follow(survey);
        BackendRule.await(() -> JobRun.text(overview.getWindow().getDecorView(), R.id.project_count).equals("项目总数（2）"));

        // contractFund 250000000 is expected as "2.50", that is, divided by 100,000,000 and kept
        // to two decimals.
        backend.reply("labor/queryProject.json", "{\"code\":1,\"data\":{\"projectId\":11,\"projectName\":\"锦江花园一期\","
                + "\"projectType\":1,\"contractFund\":250000000,\"buildArea\":\"3万平方米\",\"dayPercent\":0.4,\"weatherInfo\":{\"weather\":\"晴\",\"temp\":\"18℃\"}}}");
        // Two units: row 1 of the list is the second company, id 2102, which is later removed.
        backend.reply("labor/companies.json", "{\"code\":1,\"data\":[{\"companyId\":2101,\"companyName\":\"示例劳务\"},"
                + "{\"companyId\":2102,\"companyName\":\"蓉城劳务\"}]}");
        // The search reply has one company, id 2103, the one expected in the add request.
        backend.reply("labor/select/companies.json", "{\"code\":1,\"data\":[{\"companyId\":2103,\"companyName\":\"天府劳务\"}]}");
        backend.reply("labor/addCompanies.json", "{\"code\":1}");
        backend.reply("labor/laborCompanyDetail.json", "{\"code\":1,\"data\":[{\"teamId\":601,\"teamName\":\"钢筋一班\","
                + "\"detail\":[{\"userId\":1201,\"userName\":\"陈组长\",\"mobile\":\"13100000001\",\"ifLeader\":1}]}]}");
        backend.reply("labor/delete.json", "{\"code\":1}");
        backend.reply("labor/projects.json", "{\"code\":1,\"data\":[{\"projectId\":11,\"projectName\":\"锦江花园一期\"}],\"page\":{\"pageIndex\":1}}");
        // A second login as companyType 1 with token t-1 replaces the first before the 劳务概况 flow.
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");
        Survey_Activity labour = JobRun.openFromHomeGrid("劳务概况");
        JobRun.tap(labour.findViewById(R.id.right1_View));
        Search_Activity projects = JobRun.follow(labour);
        // Row 0 is the single project, id 11, which both the add and delete requests must carry.
        JobRun.tap(JobRun.row(projects.findViewById(R.id.recyclerView), 0));
        ProjectHome_Activity project = JobRun.follow(projects);
        BackendRule.await(() -> JobRun.text(project.getWindow().getDecorView(), R.id.contractFund).equals("2.50"));
        JobRun.tap(project.findViewById(R.id.labour_activty));
        LabourUnit_Activity units = JobRun.follow(project);
        RecyclerView list = units.findViewById(R.id.labour_list);
        assertEquals("蓉城劳务", JobRun.text(JobRun.row(list, 1), R.id.labour_name));

        JobRun.tap(units.findViewById(R.id.right2_View));
        AddLabourUnit_Activity add = JobRun.follow(units);
        // Submitting before a company is chosen must only toast.
        JobRun.tap(add.findViewById(R.id.onclick_btn));
        assertTrue(JobRun.toasted("请选择公司"));
        JobRun.tap(add.findViewById(R.id.labour_activty));
        Search_Activity search = JobRun.follow(add);
        EditText name = search.findViewById(R.id.searchEditText);
        name.setText("天府");
        // The search is fired through the IME search action, as the keyboard would do.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobRun.tap(JobRun.row(search.findViewById(R.id.recyclerView), 0));
        // returnResult delivers the search screen's result back to the add screen, which must then
        // show the chosen company name.
        JobRun.returnResult(search, add);
        assertEquals("天府劳务", JobRun.text(add.getWindow().getDecorView(), R.id.company_name));
        JobRun.tap(add.findViewById(R.id.onclick_btn));
        BackendRule.await(() -> backend.requests().contains("POST /labor/addCompanies token=t-1 projectId=11 companies=2103"));

        // The units list is tapped again after the add flow. Row 1 opens the detail of company
        // 2102.
        JobRun.tap(JobRun.row(list, 1));
        UnitDetial_Activity unit = JobRun.follow(units);
        assertEquals("钢筋一班", JobRun.text(JobRun.row(unit.findViewById(R.id.recyclerview_list), 0), R.id.title_text));
        // right_view on the detail sends the delete for this project and company and then closes
        // the detail.
        JobRun.tap(unit.findViewById(R.id.right_view));
        BackendRule.await(() -> backend.requests().contains("POST /labor/delete token=t-1 projectId=11 companyId=2102"));
        BackendRule.await(unit::isFinishing);
    }

    // A phone set to German writes 66,67 for two of three projects
    @Test
    @Config(qualifiers = "de-rDE")
    public void theProjectOverviewCountsUnderALocaleWithADecimalComma() throws Exception {
        // Two of three projects in one status is the share that this locale formats with a decimal
        // comma.
        backend.reply("labor/statistics.json", "{\"code\":1,\"data\":{\"total\":3,\"types\":{\"1\":\"3\"},\"status\":{\"30\":\"2\",\"70\":\"1\"}}}");
        JobRun.login("{\"userId\":1101,\"userName\":\"刘经理\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":2,\"token\":\"t-2\"}");
        OverView_Activity overview = JobRun.start(OverView_Activity.class, new Intent(RuntimeEnvironment.getApplication(), OverView_Activity.class));
        BackendRule.await(() -> backend.requests().contains("POST /labor/statistics"));
        // The count appearing shows that the screen got past its status shares under this locale.
        BackendRule.await(() -> JobRun.text(overview.getWindow().getDecorView(), R.id.project_count).equals("项目总数（3）"));
    }

    // No project of any type yet: the 房建 bar stays empty instead of growing without end
    @Test
    public void aTypeBarWithNoProjectsStaysEmpty() throws Exception {
        // A total of 0 makes the type bar's share of the total 0 out of 0.
        backend.reply("labor/statistics.json", "{\"code\":1,\"data\":{\"total\":0,\"types\":{\"1\":\"0\"},\"status\":{}}}");
        JobRun.login("{\"userId\":1101,\"userName\":\"刘经理\",\"companyId\":2101,\"companyType\":82,\"ifLeader\":2,\"token\":\"t-2\"}");
        OverView_Activity overview = JobRun.start(OverView_Activity.class, new Intent(RuntimeEnvironment.getApplication(), OverView_Activity.class));
        BackendRule.await(() -> JobRun.text(overview.getWindow().getDecorView(), R.id.project_count).equals("项目总数（0）"));
        // The sleep and idle let the bar's delayed or animated updates run before its height is
        // read. At most 1 pixel counts as empty.
        Thread.sleep(500);
        JobRun.idle();
        assertTrue(overview.findViewById(R.id.testVerticalStatisticsView).findViewById(R.id.score_img).getLayoutParams().height <= 1);
    }
}

/*
 * Starts the recommendations screen directly and opens its companies page, checking the paging and
 * that a grid tap passes the company id on. It then opens the projects page and checks the list's
 * second row.
 */
package com.valsario.jianyitong.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 53 (legacy: nothing starts 平台推荐 now, so the test starts there): 优秀企业 lists the recommended
// companies and opens a company's card; 项目推荐 lists the recommended projects.
@RunWith(RobolectricTestRunner.class)
public class RecommendationsJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheRecommendedCompaniesAndOpensACard() throws Exception {
        backend.reply("recommend/companyList.json", "{\"code\":1,\"errorCode\":null,\"companys\":{\"pageTotal\":1,\"companyList\":["
                + "{\"companyId\":41,\"companyName\":\"锦江建工\"},{\"companyId\":42,\"companyName\":\"锦江路桥\"}]}}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");

        PlatformPresentedActivity platform = JobRun.start(PlatformPresentedActivity.class, new Intent());
        // The tap goes to the label's parent, the view that holds the entry, rather than to the
        // label itself.
        JobRun.tap((android.view.View) JobRun.withText(platform.getWindow().getDecorView(), "优秀企业").getParent());
        ExcellentActivity excellent = JobRun.follow(platform);
        GridView grid = excellent.findViewById(R.id.gridView);
        // The grid fills asynchronously, and the wait ends once both companies are there.
        BackendRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // The companies page asks for its first page, 16 companies at a time.
        assertTrue(backend.requests(), backend.requests().contains("pageIndex=1 pageSize=16"));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // Tapping position 1 must hand companyId 42, the second company's id, to the card screen.
        assertEquals(42, JobRun.<android.app.Activity>follow(excellent).getIntent().getIntExtra("companyId", 0));

        // The projects reply is stubbed only now, after the companies page has been checked, and
        // the platform screen is tapped again to open it.
        backend.reply("recommend/projectList.json", "{\"code\":1,\"errorCode\":null,\"projects\":{\"pageTotal\":1,\"projectList\":["
                + "{\"projectId\":11,\"projectName\":\"锦江花园一期\"},{\"projectId\":12,\"projectName\":\"青羊大道改造\"}]}}");
        JobRun.tap((android.view.View) JobRun.withText(platform.getWindow().getDecorView(), "项目推荐").getParent());
        ProjectRecActivity projects = JobRun.follow(platform);
        ListView list = projects.findViewById(R.id.listView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 1's txtName shows the second project of the reply.
        assertEquals("青羊大道改造", JobRun.text(list.getAdapter().getView(1, null, list), R.id.txtName));
    }
}

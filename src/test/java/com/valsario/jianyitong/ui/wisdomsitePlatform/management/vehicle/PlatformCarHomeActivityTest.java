/*
 * Pages through the platform vehicle list with one canned reply per page on the same path. The
 * first page is registered, the login is stored through JobRun and the screen is built. JobRun.row
 * is called for row 0 after the first load and for row 1 after load more. Page 2's reply is
 * swapped in before load more is triggered, and the request log must show page 1 and then page 2.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The platform's vehicle list shows the company's projects page by page as the user pulls up.
@RunWith(RobolectricTestRunner.class)
public class PlatformCarHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pullingUpAsksForTheNextPage() throws Exception {
        String path = "vehicleRecognition/company/2001/count.json";
        // Template with %b for ifLastPage, %d for projectId and %s for projectName; each page
        // holds one project.
        String page = "{\"code\":1,\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},\"projectList\":[{\"projectId\":%d,\"projectName\":\"%s\"}]}";
        // Page 1 says it is not the last page, so loading more stays possible.
        backend.reply(path, String.format(page, false, 11, "滨江花园"));
        JobRun.login("{\"userId\":5,\"companyId\":2001,\"companyType\":10,\"token\":\"t-5\"}", "company.*");
        PlatformCarHomeActivity cars = Robolectric.buildActivity(PlatformCarHomeActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycelView);
        JobRun.row(list, 0);

        // Swapped in before load more so the second request receives project 12 with ifLastPage
        // true.
        backend.reply(path, String.format(page, true, 12, "科技园"));
        ((SmartRefreshLayout) cars.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        JobRun.row(list, 1);
        // Requires a line ending in pageIndex=1 and, later, a final line ending in pageIndex=2, so
        // the page-2 request is the last one logged.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* pageIndex=1\n.* pageIndex=2\n"));
    }
}

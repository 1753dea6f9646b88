/*
 * Tests paging in the project log search. Both tests use one reply path and a page template filled
 * with the last-page flag, a project id and a name. Each test opens the search and lays out row 0
 * through JobRun.row. It then drives further pages with autoLoadMore and checks the paging
 * parameters in the recorded request lines.
 */
package com.valsario.jianyitong.ui.log.construction;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

// The project log search lists the projects page by page as the user pulls up.
@RunWith(RobolectricTestRunner.class)
public class ConstructionLogSearchActivityTest {
    private static final String PATH = "constructionLog/getConstructionProjects.json";
    /**
     * pageTotal is always 2. The boolean sets whether a page reports itself as the last, and the
     * id and name fill its one project.
     */
    private static final String PAGE = "{\"code\":1,\"page\":{\"pageTotal\":2,\"ifLastPage\":%b},"
            + "\"logVos\":[{\"projectId\":%d,\"projectName\":\"%s\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForAProjectPageThatFailedToLoad() throws Exception {
        backend.reply(PATH, String.format(PAGE, false, 11, "城南综合楼"));
        JobRun.login("{\"userId\":7,\"token\":\"token-7\"}");
        ConstructionLogSearchActivity search = Robolectric.buildActivity(ConstructionLogSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        SmartRefreshLayout pull = search.findViewById(R.id.pullToRefresh);
        JobRun.row(list, 0);

        // The reply for the pull to page 2 has code 0, so that pull ends with a toast instead of a
        // row.
        backend.reply(PATH, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        // Lets the failed pull finish before the next pull starts.
        JobRun.settle(pull);
        backend.reply(PATH, String.format(PAGE, true, 12, "滨江大桥"));
        pull.autoLoadMore();
        JobRun.row(list, 1);
        // There must be two separate request lines with index=2, so the failed page is asked for
        // again rather than skipped.
        assertTrue(backend.requests(), backend.requests().matches("(?s).* index=2 .*\n.* index=2 .*\n"));
    }

    // A search typed after loading more pages asks for the first page of its results.
    @Test
    public void aTypedSearchAsksForItsFirstPage() throws Exception {
        backend.reply(PATH, String.format(PAGE, false, 11, "城南综合楼"));
        JobRun.login("{\"userId\":7,\"token\":\"token-7\"}");
        ConstructionLogSearchActivity search = Robolectric.buildActivity(ConstructionLogSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        JobRun.row(list, 0);
        // The second page reports itself as last, and the typed search that follows must not
        // continue from the page count it reached.
        backend.reply(PATH, String.format(PAGE, true, 12, "滨江大桥"));
        ((SmartRefreshLayout) search.findViewById(R.id.pullToRefresh)).autoLoadMore();
        JobRun.row(list, 1);

        ((EditText) search.findViewById(R.id.searchText)).setText("滨江");
        BackendRule.await(() -> backend.requests().contains("projectName=滨江"));
        // The space after index=1 keeps a longer index such as index=10 from matching.
        assertTrue(backend.requests(), backend.requests().contains("projectName=滨江 index=1 "));
    }
}

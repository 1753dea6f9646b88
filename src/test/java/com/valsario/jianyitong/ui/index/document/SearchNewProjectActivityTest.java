/*
 * Types a search into the project search screen and pulls up for more pages, checking which page
 * requests go out. One run loads page 1 and then page 2 of two, and expects a third pull to stop
 * with a toast and to send no index=3 request. The other run starts from a failed reply and
 * expects the pull to ask for no second page.
 */
package com.valsario.jianyitong.ui.index.document;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The Projects tab's search lists the projects whose name or code holds the typed words, page by page.
@RunWith(RobolectricTestRunner.class)
public class SearchNewProjectActivityTest {
    /**
     * Each test sets the reply for this path again before the request that should receive it.
     */
    private static final String PATH = "projectSources/queryProject/build.json";
    /**
     * The slots are the project id, the number in the name, pageIndex, ifFirstPage and ifLastPage.
     * For example, format(PAGE, 3001, 1, 1, true, false) yields project 3001 named 锦江区安置房1期 on
     * page 1 of 2, first and not last.
     */
    private static final String PAGE = "{\"code\":1,\"errorCode\":null,\"projects\":[{\"projectId\":%d,\"projectName\":\"锦江区安置房%d期\",\"projectType\":1}],"
            + "\"page\":{\"pageIndex\":%d,\"pageTotal\":2,\"ifFirstPage\":%b,\"ifLastPage\":%b}}";

    @Rule
    public BackendRule backend = new BackendRule();

    // Pulling up loads the second page of the results, and pulling up on the last page asks for no more.
    @Test
    public void loadsTheNextPageUntilTheLast() throws Exception {
        backend.reply(PATH, String.format(PAGE, 3001, 1, 1, true, false));
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}", "company.project.building");
        SearchNewProjectActivity search = JobRun.start(SearchNewProjectActivity.class, new Intent());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        SmartRefreshLayout pull = search.findViewById(R.id.pullToRefresh);
        ((EditText) search.findViewById(R.id.searchText)).setText("安置");
        // Moves the main looper clock on by 600 ms, so tasks that the text change scheduled within
        // that time run before the first row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        JobRun.row(list, 0);

        // The reply is switched before the pull, so the page 2 request gets project 3002 with
        // ifLastPage true.
        backend.reply(PATH, String.format(PAGE, 3002, 2, 2, false, true));
        pull.autoLoadMore();
        JobRun.row(list, 1);
        JobRun.settle(pull);
        pull.autoLoadMore();
        // On the last page the pull must end with "没有更多了". The spaces around index=3 keep the
        // check from matching a longer number such as index=30.
        BackendRule.await(() -> JobRun.toasted("没有更多了"));
        assertFalse(backend.requests(), backend.requests().contains(" index=3 "));
    }

    // Pulling up after a search that failed to load asks for no further page.
    @Test
    public void pullingUpAfterAFailedSearchAsksForNoPage() throws Exception {
        // code 0 makes this a failed reply, and its errorMessage is the text expected in the
        // toast.
        backend.reply(PATH, "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}", "company.project.building");
        SearchNewProjectActivity search = JobRun.start(SearchNewProjectActivity.class, new Intent());
        SmartRefreshLayout pull = search.findViewById(R.id.pullToRefresh);
        ((EditText) search.findViewById(R.id.searchText)).setText("安置");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));

        // With no page loaded, the pull must not move on to index=2.
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("没有更多了"));
        assertFalse(backend.requests(), backend.requests().contains(" index=2 "));
    }
}

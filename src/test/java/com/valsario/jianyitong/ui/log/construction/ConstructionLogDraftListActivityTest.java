/*
 * Opens a project's draft list while its first page fails, then serves a good page and pulls up.
 * The test waits for the error toast before swapping the reply, so the pull-up is the second
 * request. It expects one draft row and no request for page 2, because page 1 never loaded.
 */
package com.valsario.jianyitong.ui.log.construction;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;

// The log drafts of a project (the calendar's draft box): a pull-up after a failed first load lists
// the first page of drafts.
@RunWith(RobolectricTestRunner.class)
public class ConstructionLogDraftListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pullingUpAfterAFailedFirstLoadListsTheFirstPage() throws Exception {
        String path = "constructionLog/getDraftLogListByUserId.json";
        // Code 0 with an error message makes the first load fail and show the message as a toast.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"LOG001\",\"errorMessage\":\"系统繁忙\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        ConstructionLogDraftListActivity drafts = Robolectric.buildActivity(ConstructionLogDraftListActivity.class, new Intent()
                .putExtra("projectId", 11).putExtra("isCollectPersonLog", true)).setup().get();
        BackendRule.await(() -> JobRun.toasted("系统繁忙"));
        // The good reply is both the first page and the last, and holds a single draft.
        backend.reply(path, "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"logs\":[{\"constructionLogId\":31,\"logDate\":1796126400000,\"constructionSite\":\"三层楼板\"}]}");
        ((SmartRefreshLayout) drafts.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Advances the main looper by two seconds so the load-more work the refresh layout posted
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With no request for page 2, the pull-up after the failure must have asked for page 1
        // again.
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=2"));
    }
}

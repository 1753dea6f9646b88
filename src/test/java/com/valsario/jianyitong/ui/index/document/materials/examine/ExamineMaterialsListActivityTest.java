/*
 * Checks three things for project 11: the acceptance record list, the list's retry of a page that
 * failed to load, and the path from a record's detail to the material list of its batch. The list
 * screen gets projectId as a long, while the detail screen gets it as a String, and the request
 * log must name project 11 either way. The first two tests store a login and grant company.*
 * before building the list; the detail test stores only the login.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChecklistActivity;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 91: the project's acceptance tile lists the acceptance records, and a record opens its detail.
@RunWith(RobolectricTestRunner.class)
public class ExamineMaterialsListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheAcceptanceRecordsAndOpensOne() throws Exception {
        // pageTotal 1 with ifLastPage true makes this the only page, so the two records are the
        // whole list.
        backend.reply("material/11/getAcceptanceMaterial.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"acceptanceBatchRecordList\":[{\"materialBatchId\":71,\"materialUser\":\"王工\",\"createTime\":\"2026-12-01\"},{\"materialBatchId\":72,\"materialUser\":\"李工\",\"createTime\":\"2026-12-04\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The wildcard company right is set before the screen is built, so it is already in place
        // when the screen starts.
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        Activity screen = Robolectric.buildActivity(ExamineMaterialsListActivity.class, new Intent().putExtra("projectId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The newline makes pageIndex=1 pageSize=20 the last parameters of the first request.
        assertTrue(backend.requests(), backend.requests().contains("POST /material/11/getAcceptanceMaterial token=token-7 projectId=11 pageIndex=1 pageSize=20\n"));
        assertEquals("王工", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_acceptance_name)).getText().toString());
        // The row shows createTime after the fixed label 验收日期：.
        assertEquals("验收日期：2026-12-04", ((TextView) ListRows.row(list, 1).findViewById(R.id.tv_acceptance_time)).getText().toString());
        ListRows.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcceptanceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // materialBatchId 72 of the tapped second row must arrive as the int extra
        // MaterialBatchId.
        assertEquals(72, detail.getIntExtra("MaterialBatchId", 0));
    }

    // A page that fails to load more ends the pull and is asked for again on the next one.
    @Test
    public void asksAgainForAPageThatFailedToLoad() throws Exception {
        String path = "material/11/getAcceptanceMaterial.json";
        // The first page reports two pages and is not the last, so a pull up may ask for page 2.
        backend.reply(path, "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":false},"
                + "\"acceptanceBatchRecordList\":[{\"materialBatchId\":71,\"materialUser\":\"王工\",\"createTime\":\"2026-12-01\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));
        Activity screen = Robolectric.buildActivity(ExamineMaterialsListActivity.class, new Intent().putExtra("projectId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout layout = screen.findViewById(R.id.smartRefreshLayout);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The error reply answers the first page 2 request. After it the list must stay at one row
        // and the pull must end.
        backend.reply(path, "{\"code\":0,\"errorCode\":\"MAT001\",\"errorMessage\":\"系统繁忙\"}");
        layout.autoLoadMore();
        BackendRule.await(() -> backend.requests().contains("pageIndex=2"));
        // The failed pull is settled before the good reply is set and the next pull starts.
        JobRun.settle(layout);
        backend.reply(path, "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageTotal\":2,\"ifLastPage\":true},"
                + "\"acceptanceBatchRecordList\":[{\"materialBatchId\":72,\"materialUser\":\"李工\",\"createTime\":\"2026-12-04\"}]}");
        // The retry must ask for page 2 again, not page 3, and must append record 72.
        layout.autoLoadMore();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        JobRun.settle(layout);

        // split with limit -1 keeps trailing pieces, so n matches always give n + 1 pieces: two
        // page 2 requests give three pieces, and 3 - 1 = 2. The space after the 2 keeps
        // pageIndex=20 from being counted.
        assertEquals(backend.requests(), 2, backend.requests().split("pageIndex=2 ", -1).length - 1);
        // The second page 2 reply says ifLastPage true, so no page 3 request may follow.
        assertFalse(backend.requests(), backend.requests().contains("pageIndex=3"));
    }

    // A record's detail opens its material list for that batch of that project.
    @Test
    public void theDetailOpensTheMaterialsOfItsBatch() throws Exception {
        // sum 3 is expected to render as 共验收3项材料, which is the text the await below waits for.
        backend.reply("material/11/getAcceptanceDetails.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"sum\":3,\"attachmentList\":[],\"materialUser\":\"李工\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // projectId is passed here as the String "11", yet the request path below must still name
        // project 11.
        Activity detail = Robolectric.buildActivity(AcceptanceDetailsActivity.class, new Intent().putExtra("MaterialBatchId", 72).putExtra("projectId", "11")).setup().get();
        BackendRule.await(() -> "共验收3项材料".equals(((TextView) detail.findViewById(R.id.tv_few)).getText().toString()));
        JobRun.tap(detail.findViewById(R.id.few_click));
        // The checklist is built from the intent the detail itself started.
        JobRun.start(WarehouseChecklistActivity.class, JobRun.started(detail, WarehouseChecklistActivity.class));
        BackendRule.await(() -> backend.requests().contains("getAcceptanceRecord"));
        // The request must carry batchId=72, the MaterialBatchId that the detail was opened with.
        assertTrue(backend.requests(), backend.requests().contains("POST /material/11/getAcceptanceRecord token=token-7 batchId=72 "));
    }
}

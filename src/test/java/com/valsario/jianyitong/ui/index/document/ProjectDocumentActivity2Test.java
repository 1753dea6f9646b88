/*
 * Walks from the old document centre's project list into one project's catalogue. The centre's
 * first page request must carry the stored token, the user id, an empty name filter and index 1,
 * and its one row must show the project name. Tapping the row yields the intent that then builds
 * the catalogue, whose progress text and tile count come from the funds and privilege replies.
 */
package com.valsario.jianyitong.ui.index.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 117: the old document centre lists the projects under construction; a project opens its
// catalogue, which shows the progress from the funds reply and the tiles the project rights allow.
@RunWith(RobolectricTestRunner.class)
public class ProjectDocumentActivity2Test {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsProjectsAndOpensACatalogue() throws Exception {
        backend.reply("projectSources/queryProject/build.json", "{\"code\":1,\"errorCode\":\"\","
                + "\"page\":{\"pageIndex\":1,\"ifLastPage\":true},\"projects\":[{\"projectId\":11,\"projectName\":\"城南综合楼\","
                + "\"regionFullName\":\"成都市武侯区\",\"projectStatus\":30,\"projectProcess\":37,\"projectType\":1,\"createUserId\":7}]}");
        backend.reply("project/fundInformation/11.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"proProcess\":37,\"incomeTotal\":3200000,\"contractFund\":12500000}}");
        backend.reply("projectUser/11/checkUserPrivileges.json", "{\"code\":1,\"errorCode\":\"\",\"userPrivileges\":[\"project.file\"]}");
        // Besides the login, the second argument holds the company rights, here the single right
        // company.project.building.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":2001,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}",
                "{\"code\":1,\"data\":[\"company.project.building\"]}");

        Activity centre = Robolectric.buildActivity(ProjectDocumentActivity2.class).setup().get();
        ListView projects = centre.findViewById(R.id.listView);
        BackendRule.await(() -> projects.getCount() == 1);
        // An empty projectNameOrCode means the first load asks for every project rather than
        // running a search.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /projectSources/queryProject/build token=token-7 userId=7 projectNameOrCode= index=1"));
        assertEquals("城南综合楼", ((TextView) projects.getAdapter().getView(0, null, projects).findViewById(R.id.txtName)).getText().toString());

        projects.performItemClick(null, 0, 0);
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(11L, open.getLongExtra("projectId", 0));
        // The catalogue is built from the intent the centre started, so it sees exactly the extras
        // the tap put there.
        Activity catalogue = Robolectric.buildActivity(CatalogueActivity.class, open).setup().get();
        // The catalogue is read only after the privilege request has gone out and OkGo reports no
        // running call. The idle after that runs the tasks still queued on the main looper, so the
        // views are read only once those tasks are done.
        BackendRule.await(() -> backend.requests().contains("POST /projectUser/11/checkUserPrivileges")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // proProcess 37 in the funds reply must show as "37%".
        assertEquals("37%", ((TextView) catalogue.findViewById(R.id.txtProProgress)).getText().toString());
        androidx.recyclerview.widget.RecyclerView tiles = catalogue.findViewById(R.id.rv_data_list);
        // Two tiles are expected for a project whose only right is project.file.
        assertEquals(2, tiles.getAdapter().getItemCount());
    }
}

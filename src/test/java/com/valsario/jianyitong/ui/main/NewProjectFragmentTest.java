/*
 * Opens the Projects tab of a MainActivity that holds both project privileges and a login, then
 * checks the first-page request and the first row's name. It then picks the history status from
 * the drop-down and checks the second request, the rebound first row and the status label. Both
 * endpoints answer with projects(), which varies only the two names, so a reload shows up as a
 * changed first row. nameAt forces a layout pass so the RecyclerView has bound rows to report.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 12: the Projects tab lists the company's projects under construction page by page, and a
// status picked from its drop-down reloads the list from that status's endpoint.
@RunWith(RobolectricTestRunner.class)
public class NewProjectFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds a reply with projects 501 and 502 and a page block with 17 records in total that is
     * not the last page; only the two names differ between calls.
     */
    private static String projects(String first, String second) {
        return "{\"code\":1,\"errorCode\":\"\",\"projects\":[{\"projectId\":501,\"projectName\":\"" + first + "\",\"projectType\":1,"
                + "\"regionFullName\":\"四川省成都市锦江区\"},{\"projectId\":502,\"projectName\":\"" + second + "\",\"projectType\":2}],"
                + "\"page\":{\"pageIndex\":1,\"recordTotal\":17,\"ifLastPage\":false}}";
    }

    @Test
    public void listsTheProjectsOfTheChosenStatus() throws Exception {
        backend.reply("projectSources/queryProject/build.json", projects("锦江花园一期", "青羊大道改造"));
        backend.reply("projectSources/queryProject/history.json", projects("老城区改造", "滨江公园"));
        // Both the saved company privileges and PermissionManager are set before MainActivity is
        // built, so anything the tab reads at startup already holds both statuses.
        List<String> privileges = Arrays.asList("company.project.building", "company.project.history");
        ShareData.saveCompanyPrivilege(MainApplication.getInstance(), privileges);
        PermissionManager.setCompanyPermissions(privileges);
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioInfo).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waiting for two rows ensures the first page has been bound. The request line shows that
        // this page is index=1 with pageSize=15.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /projectSources/queryProject/build token=token-7 userId=7 index=1 pageSize=15\n"));
        assertEquals("锦江花园一期", nameAt(list, 0));

        main.findViewById(R.id.LinearLayoutHistoryOrNew).performClick();
        // The status drop-down is a PopupWindow, reached as the latest one the application shadow
        // saw. Clicking its history view switches the list to the history endpoint.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.history).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /projectSources/queryProject/history"));
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /projectSources/queryProject/history token=token-7 userId=7 index=1 pageSize=15\n"));
        // This is awaited rather than asserted at once because the build rows stay in the list
        // until the history reply is bound.
        BackendRule.await(() -> "老城区改造".equals(nameAt(list, 0)));
        assertEquals("历史", ((TextView) main.findViewById(R.id.TextHistoryOrNew)).getText().toString());
    }

    /**
     * nameAt measures and lays the list out in a fixed 480 by 2000 area so view holders exist for
     * the visible positions. It returns null when no holder is bound at that position, which lets
     * an await keep polling instead of throwing.
     */
    private static String nameAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.projectName)).getText().toString();
    }
}

/*
 * Opens a project's fund records for project 501 and waits until the single dated group is listed.
 * The reply holds one date with one fund, and the list is expected to show it as two rows. A
 * pull-to-refresh is then started, and the list is laid out again before the refresh reply
 * arrives. Both the adapter count and the laid-out children must still come to two.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The project fund records (项目资金): the records of a project listed by date and pulled to refresh.
@RunWith(RobolectricTestRunner.class)
public class CapitalAcitivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theListLaysOutWhileAPullToRefreshWaitsForItsReply() throws Exception {
        backend.reply("project/projectFundList/501.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"pageIndex\":1,\"ifLastPage\":true},"
                + "\"data\":[{\"date\":1700000000000,\"projectFunds\":[{\"fundId\":9,\"fundAmount\":100}]}]}");
        // The login grants company.* and supplies the token used for the fund list request.
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");

        CapitalAcitivity capital = JobRun.start(CapitalAcitivity.class, new Intent().putExtra(CapitalAcitivity.EXTRA_PROJECT_ID, 501L));
        ListView list = capital.findViewById(R.id.listView);
        // getCount counts the adapter's rows and getChildCount counts the row views actually laid
        // out. Both must reach 2.
        BackendRule.await(() -> list.getCount() == 2 && list.getChildCount() == 2);
        // onRefresh is called directly, so the refresh request is still waiting for its reply
        // while the list is laid out below.
        capital.onRefresh((SmartRefreshLayout) capital.findViewById(R.id.refreshView));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1); // e.g. the window resized
        BackendRule.await(() -> list.getCount() == 2 && list.getChildCount() == 2);
    }
}

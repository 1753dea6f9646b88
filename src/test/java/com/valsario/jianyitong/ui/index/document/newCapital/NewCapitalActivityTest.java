/*
 * Robolectric tests drive the capital ledger screen against canned backend replies and then follow
 * one day row into its details screen. Replies and a stored login are set up before the activity
 * is built, because the screen sends its requests as soon as setup runs. Each check waits on the
 * views and then reads the request log that the rule keeps. The intent the ledger starts is handed
 * unchanged to the details activity, so the two screens are tested as one flow.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 119: the old capital ledger shows the project's totals and its days of income and spending;
// a day opens its entries, asked for by that date.
@RunWith(RobolectricTestRunner.class)
public class NewCapitalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLedgerAndOpensADay() throws Exception {
        backend.reply("project/fundInformation/11.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"contractFund\":12500000,\"incomeTotal\":3200000}}");
        backend.reply("project/11/projectFund/parameterStatistical.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"projectFundList\":["
                + "{\"projectId\":11,\"date\":1717156800000,\"payFund\":-5000,\"incomeFund\":250000}]},\"page\":{\"ifLastPage\":true}}");
        backend.reply("project/11/projectFund/parameter.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"projectFunds\":["
                + "{\"projectId\":11,\"userJobName\":\"财务\",\"remark\":\"首期进度款\",\"userName\":\"张三\",\"fundId\":501,\"fundAmount\":250000}]}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // PROJECT_ID must be a long extra; its value 11 shows up both in the request paths and as
        // the projectId parameter.
        Activity ledger = Robolectric.buildActivity(NewCapitalActivity.class, new Intent().putExtra("PROJECT_ID", 11L)
                .putExtra("projectName", "城南综合楼").putExtra("title", "资金管理").putExtra("type", 0)).setup().get();
        ListView days = ledger.findViewById(R.id.listView);
        TextView contractAmount = ledger.findViewById(R.id.contractAmount);
        // The totals and the day list come from two separate replies that may finish in either
        // order, so the wait covers both before anything is asserted.
        BackendRule.await(() -> days.getCount() == 1 && contractAmount.getText().length() > 0);
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /project/11/projectFund/parameterStatistical token=token-7 projectId=11 pageSize=10 pageIndex=1"));
        // contractFund 12500000 is expected as "1,250": divided by 10000 and grouped by thousands.
        assertEquals("1,250", contractAmount.getText().toString());

        // The row is built straight from the adapter rather than taken from the laid-out list,
        // which reaches its click listener without measuring or scrolling.
        days.getAdapter().getView(0, null, days).findViewById(R.id.detailLinearLayout).performClick();
        Intent open = shadowOf(ledger).getNextStartedActivity();
        Activity day = Robolectric.buildActivity(CapitalDetailsActivity.class, open).setup().get();
        ListView entries = day.findViewById(R.id.listView);
        BackendRule.await(() -> entries.getCount() == 1);
        // The day's epoch-millisecond date from the list reply comes back as a year-month-day
        // string in the data parameter of the entries request.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/11/projectFund/parameter token=token-7 projectId=11 data=2024-05-31"));
        // An entry row joins the job name and the user name with a hyphen.
        assertEquals("财务-张三", ((TextView) entries.getAdapter().getView(0, null, entries).findViewById(R.id.name)).getText().toString());
    }
}

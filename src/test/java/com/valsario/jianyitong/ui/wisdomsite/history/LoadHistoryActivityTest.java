/*
 * Opens LoadHistoryActivity with model 68 and id 5, against a reply for the water level history
 * endpoint only, and checks paging through SmartRefreshLayout. A failed load-more must not advance
 * the page index, so the next load-more asks for page 2 again. The reply for the endpoint is
 * swapped between steps so that one load fails and the next succeeds.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// A water level gauge's history table loads further pages; a page whose load failed is asked for again.
@RunWith(RobolectricTestRunner.class)
public class LoadHistoryActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void asksForAFailedPageAgainOnTheNextLoadMore() throws Exception {
        // pageTotal 3 with ifLastPage false leaves more pages to load after the first.
        String page = "{\"code\":1,\"waterLevelName\":\"1号水位计\",\"page\":{\"pageTotal\":3,\"ifLastPage\":false},"
                + "\"waterLevelHistoryDataList\":[{\"dataId\":1,\"deviceTime\":\"2024-06-01 08:00\"}]}";
        backend.reply("floodSeason/getWaterLevelHistoryData.json", page);
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"userName\":\"张三\",\"token\":\"t-1\"}", "company.*");
        LoadHistoryActivity history = Robolectric.buildActivity(LoadHistoryActivity.class,
                new Intent().putExtra("model", 68).putExtra("id", "5")).setup().get();
        SmartRefreshLayout pull = history.findViewById(R.id.mSmartRefreshLayout);
        BackendRule.await(() -> "1号水位计".contentEquals(((TextView) history.findViewById(R.id.deviceNme)).getText()));

        // A reply with code 0 and an error message counts as a failure, and the screen is expected
        // to toast the message.
        backend.reply("floodSeason/getWaterLevelHistoryData.json", "{\"code\":0,\"errorCode\":\"\",\"errorMessage\":\"服务繁忙\"}");
        pull.autoLoadMore();
        BackendRule.await(() -> JobRun.toasted("服务繁忙"));
        backend.reply("floodSeason/getWaterLevelHistoryData.json", page);
        // The footer has to return to RefreshState.None before another autoLoadMore can start a
        // load. The looper is advanced each time the condition is checked.
        BackendRule.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the footer's closing animation
            return pull.getState() == RefreshState.None;
        });
        pull.autoLoadMore();
        // Splitting on pageIndex=2 gives three pieces once two requests carried it.
        BackendRule.await(() -> backend.requests().split("pageIndex=2").length == 3);
        // (?s) lets .* cross line breaks. The pattern requires page 1 and then page 2 twice, in
        // that order, with the log ending on a newline.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*pageIndex=1.*\n.*pageIndex=2.*\n.*pageIndex=2.*\n"));
    }
}

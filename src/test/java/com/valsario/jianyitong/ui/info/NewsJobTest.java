/*
 * Logs in as an administration user and opens the news list. It then runs a keyword search,
 * applies a category chosen on the classify screen and returned as a result, and taps the second
 * article.
 */
package com.valsario.jianyitong.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 51: the administration's 行业动态 lists the news, searches them by a word and by category, and a
// tapped article opens in the web view on its content address.
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void searchesTheNewsByWordAndCategoryAndOpensOne() throws Exception {
        // pageTotal 1 with two news items gives the list a count of 2, which is what the first
        // wait looks for.
        backend.reply("news/search.json", "{\"code\":1,\"newsList\":{\"pageTotal\":1,\"news\":[{\"newsId\":71,\"newsTitle\":\"安全生产月\","
                + "\"createTime\":\"2026-06-01\"},{\"newsId\":72,\"newsTitle\":\"招投标新规\",\"createTime\":\"2026-06-02\"}]}}");
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");

        BusinessNewsActivity news = JobRun.start(BusinessNewsActivity.class, new Intent());
        ListView list = news.findViewById(R.id.controlbu_listView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((EditText) news.findViewById(R.id.controlbu_keyword)).setText("招投标");
        news.findViewById(R.id.controlbu_search).performClick();
        // The search request is matched only on its content and scope parameters.
        BackendRule.await(() -> backend.requests().contains("content=招投标 scope=1"));

        news.findViewById(R.id.controlbu_menu).performClick();
        InfoClassifyActivity classify = JobRun.follow(news);
        assertEquals("信息公开", JobRun.text(classify.getWindow().getDecorView(), R.id.info_classify_call));
        classify.findViewById(R.id.info_classify_call).performClick();
        classify.findViewById(R.id.info_classify_ok).performClick();
        // The classify screen's choice reaches the news list only as an activity result, so it is
        // delivered back before the next search is awaited.
        JobRun.returnResult(classify, news);
        // The follow-up request combines the chosen category, newsType 2, with the keyword still
        // in the box.
        BackendRule.await(() -> backend.requests().contains("newsType=2 content=招投标"));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        WebViewActivity article = JobRun.follow(news);
        // The article address is built from the tapped row's newsId 72, and that row's title
        // becomes the web view's title.
        assertTrue(article.getIntent().getStringExtra("WEB_URL").endsWith("/news/72/newsContent"));
        assertEquals("招投标新规", article.getIntent().getStringExtra("title_name"));
    }
}

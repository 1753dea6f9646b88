/*
 * Stubs one page of two notices and stores a login, then opens the announcement list for project
 * 501 with notice type 2. It checks the request sent, the second row's title and hidden logo, and
 * the detail intent that tapping that row starts.
 */
package com.valsario.jianyitong.ui.index.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 21: the dashboard's notices open the project's announcement list; an announcement opens in
// the web view at its detail address.
@RunWith(RobolectricTestRunner.class)
public class ProjectAnnouncementListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheProjectsAnnouncementsAndOpensOne() throws Exception {
        backend.reply("notice/list.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"ifLastPage\":true},\"noticeList\":["
                + "{\"noticeId\":31,\"noticeType\":2,\"title\":\"停水通知\",\"description\":\"明日8时停水\",\"createTime\":1700000000000},"
                + "{\"noticeId\":32,\"noticeType\":2,\"title\":\"安全例会\",\"description\":\"周一例会\",\"createTime\":1700000000000}]}");
        // The stored token and companyId appear as token=token-7 and companyId=3 in the expected
        // request below.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ProjectAnnouncementListActivity notices = Robolectric.buildActivity(ProjectAnnouncementListActivity.class,
                new Intent().putExtra("type", 2).putExtra("projectId", 501)).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_announcement_list);
        // The list fills asynchronously after the reply, so the test waits for both items before
        // it reads requests or rows.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The expected line fixes parameter order and values: pageSize 20, the first page, and the
        // projectId and noticeType taken from the intent.
        assertTrue(backend.requests(), backend.requests().contains("/notice/list token=token-7 pageSize=20 pageIndex=1 companyId=3 "
                + "projectId=501 noticeType=2\n"));
        // RecyclerView creates no view holders until it is measured and laid out; 4000 pixels of
        // height leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("安全例会", ((TextView) second.findViewById(R.id.tv_announcement_title)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.civ_enterprise_logo).getVisibility());
        second.performClick();
        Intent detail = shadowOf(notices).getNextStartedActivity();
        // The URL is only checked to carry the tapped notice's id 32, not its full form.
        assertTrue(detail.getStringExtra("WEB_URL"), detail.getStringExtra("WEB_URL").contains("32"));
        assertEquals("公告详情", detail.getStringExtra("title_name"));
    }
}

/*
 * Builds the dashboard for project 501 from replies to its role, privilege, project and notice
 * requests. It then checks the figures the dashboard shows, the favourite toggle and the tile that
 * opens the basic info screen. The login stored before the build supplies the token and company id
 * that the role request must carry. Each check waits on the screen or the request log, because the
 * screen fills only after the replies arrive.
 */
package com.valsario.jianyitong.ui.index.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 14: a project row opens the dashboard, which shows the project's header, progress and
// notices, keeps the favourite toggle and opens the project's modules from its tiles.
@RunWith(RobolectricTestRunner.class)
public class NewProjectDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheProjectAndTogglesItsFavourite() throws Exception {
        // totalFund "12345678" is the figure behind the "1234.57" asserted below: 12345678 / 10000
        // = 1234.5678, which rounds to two places as 1234.57. projectType 1 is the case that is
        // expected to show "房建".
        backend.reply("projectUser/501/checkUserCompanyRoleType.json", "{\"code\":1,\"errorCode\":\"\",\"companyRoleType\":2,"
                + "\"companyId\":3,\"ifCompany\":{\"build\":true,\"construction\":true},\"project\":{\"projectId\":501,"
                + "\"projectStatus\":30,\"totalFund\":\"12345678\",\"realBeginDate\":1700000000000,\"realEndDate\":1730000000000},"
                + "\"projectMessage\":{\"data\":{\"buildArea\":5200.5,\"dayPercent\":\"0.4567\",\"nowDuration\":120,\"projectType\":1,"
                + "\"weatherInfo\":{\"temp\":\"18℃\",\"weather\":\"晴\"}}}}");
        backend.reply("projectUser/501/checkUserPrivileges.json", "{\"code\":1,\"errorCode\":\"\",\"data\":[\"project.*\"]}");
        // processStatus 2, proportion 0.05 and projectprocess 0.35 are the inputs that the
        // progress line must render as "滞后5％ 总进度35％", so 0.05 becomes 5 and 0.35 becomes 35, each
        // with a full-width percent sign.
        backend.reply("project/501/getProject.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"processStatus\":2,"
                + "\"projectprocess\":0.35,\"proportion\":0.05}}");
        backend.reply("project/notice/pushNotice.json", "{\"code\":1,\"errorCode\":\"\",\"noticeList\":["
                + "{\"noticeId\":1,\"noticeType\":2,\"title\":\"停水通知\",\"description\":\"明日停水\"}]}");
        backend.reply("projectSources/myFavoriteItemsAdd.json", "{\"code\":1,\"errorCode\":\"\",\"collectId\":9}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        // collectId 0 starts the project as not yet a favourite, which is why the label reads "收藏"
        // before the tap.
        NewProjectDetailsActivity dashboard = Robolectric.buildActivity(NewProjectDetailsActivity.class, new Intent()
                .putExtra("projectId", 501L).putExtra("isShowPersonPage", true).putExtra("title", "锦江花园一期")
                .putExtra("projectType", 1).putExtra("createCompanyId", 3).putExtra("createUserId", 7L)
                .putExtra("collectId", 0)).setup().get();
        TextView progress = dashboard.findViewById(R.id.normal_tv);
        // The progress line, the notice and the privilege request each depend on a separate reply,
        // so all three are awaited together before any assertion.
        BackendRule.await(() -> progress.getText().length() > 0 && text(dashboard, R.id.tv_notice_content).length() > 0
                && backend.requests().contains("POST /projectUser/501/checkUserPrivileges"));

        // The trailing newline ends the expected entry at companyId, so the role request may carry
        // no parameter after it.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectUser/501/checkUserCompanyRoleType token=token-7 companyId=3\n"));
        assertEquals("滞后5％ 总进度35％", progress.getText().toString());
        assertEquals("1234.57", text(dashboard, R.id.contractFund));
        assertEquals("房建", text(dashboard, R.id.projectType));
        assertEquals("明日停水", text(dashboard, R.id.tv_notice_content));
        assertEquals("收藏", text(dashboard, R.id.collectText));

        dashboard.findViewById(R.id.collectLayout).performClick();
        BackendRule.await(() -> "已收藏".equals(text(dashboard, R.id.collectText)));
        assertTrue(backend.requests(), backend.requests().contains("POST /projectSources/myFavoriteItemsAdd token=token-7 projectId=501\n"));

        // getIntExtra returns the default 0 unless the extra was stored as an int. The assertion
        // below therefore holds only when the dashboard puts 501 as an int, although it received
        // 501 as a long.
        dashboard.findViewById(R.id.basicInfo).performClick();
        Intent info = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewProjectInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(501, info.getIntExtra("projectId", 0));
    }

    /**
     * Reads a view's text; it throws if the id is not found or the view is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

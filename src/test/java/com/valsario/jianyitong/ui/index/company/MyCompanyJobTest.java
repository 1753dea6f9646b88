/*
 * Starts on the company card screen with a user of company 2001 and waits until the card's contact
 * phone is shown. It then follows the right control to the switch list and taps the second
 * company. The switch reply supplies a department id and the privileges reply a list. The test
 * checks the stored user's company, the login info's department and the exact switch request.
 */
package com.valsario.jianyitong.ui.index.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.ShareData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 52 (legacy: nothing starts these screens now, so the test starts at 我的企业): the company card, and
// 切换 to another of the user's companies, which becomes the stored login's company with its privileges.
@RunWith(RobolectricTestRunner.class)
public class MyCompanyJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheCompanyCardAndSwitchesToAnotherCompany() throws Exception {
        // The picture list is empty, so only text fields show; the contact phone is the sign that
        // the reply reached the screen.
        backend.reply("query/company/card.json", "{\"code\":1,\"companyCard\":{\"companyName\":\"示例建设有限公司\","
                + "\"contactMobile\":\"028-88888888\",\"contactEmail\":\"info@example.cn\",\"companyPicUrlList\":[]}}");
        // Row 1 has id 2 and companyId 2002; the row with ifCurrent true is the company already in
        // use.
        backend.reply("company/query/user/companys.json", "{\"code\":1,\"data\":[{\"id\":1,\"companyId\":2001,\"companyName\":"
                + "\"示例建设有限公司\",\"ifCurrent\":true},{\"id\":2,\"companyId\":2002,\"companyName\":\"蓉城路桥有限公司\"}]}");
        // These department and leader fields are what the switch writes into the stored login.
        backend.reply("company/choose/current/company.json", "{\"code\":1,\"companyDepartmentId\":3201,\"companyType\":1,\"ifLeader\":0}");
        backend.reply("user/privileges.json", "{\"code\":1,\"data\":[\"company.finance\"]}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");

        MyCompanyActivity company = JobRun.start(MyCompanyActivity.class, new Intent());
        BackendRule.await(() -> JobRun.text(company.getWindow().getDecorView(), R.id.my_company_companyPhone).equals("028-88888888"));
        JobRun.tap(company.findViewById(R.id.right_view));
        CompanySwitchoverActivity switchover = JobRun.follow(company);
        JobRun.tap(JobRun.row(switchover.findViewById(R.id.recycleView), 1));
        BackendRule.await(() -> JobRun.toasted("切换成功"));
        assertEquals(2002, ShareData.getUser().getCompanyId());
        // The numeric companyDepartmentId 3201 from the switch reply is read back as the string
        // "3201".
        assertEquals("3201", MainApplication.getInstance().getLoginInfo().getmUserInfo().getDepartmentId());
        // The switch is sent with the row's id (2), not its companyId (2002), and with clientType
        // 2.
        assertTrue(backend.requests().contains("POST /company/choose/current/company token=t-1 id=2 clientType=2"));
    }
}

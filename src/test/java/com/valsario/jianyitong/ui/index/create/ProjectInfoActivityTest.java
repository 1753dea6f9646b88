/*
 * Exercises the old project info editor and the project personnel screens against canned replies.
 * The first test waits for the base info to load, then sends a new progress value and checks the
 * request. The second edits a shown field, taps the tab that is already open, and answers the
 * prompt with "不保存"; the screen must stay open. The third loads the project's people for the
 * logged-in company, then taps the design unit and builds the opened unit screen from the started
 * intent. That screen must request that unit's people and show its company name. Each test first
 * stores the shared login.
 */
package com.valsario.jianyitong.ui.index.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.document.PersonelActivity;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 118: the old project info editor shows the base info and sends a new construction progress;
// the project personnel open a participating unit's people, loaded for that project and role.
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The login's companyId 2001 is what the personnel request must carry, and its token appears
     * in every checked request.
     */
    private static final String LOGIN = "{\"code\":1,\"user\":{\"userId\":7,\"companyId\":2001,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}";

    @Test
    public void showsTheBaseInfoAndUpdatesTheProgress() throws Exception {
        // The reply holds progress 37, and the test replaces it with 50.
        backend.reply("project/11/baseInfo.json", "{\"code\":1,\"errorCode\":\"\",\"contractFund\":12000000,\"companyName\":\"示例建设有限公司\","
                + "\"projectFileCode\":{},\"project\":{\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectCode\":\"XM-011\",\"projectProcess\":37}}");
        backend.reply("project/11/projectProcess/update.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The second argument is a permission reply granting company.*.
        BackendRule.storeLogin(LOGIN, "{\"code\":1,\"data\":[\"company.*\"]}");

        Activity info = Robolectric.buildActivity(ProjectInfoActivity.class, new Intent()
                .putExtra(ProjectInfoActivity.KEY_PROJECT_ID, 11).putExtra("title", "城南综合楼")).setup().get();
        EditText name = info.findViewById(R.id.edtName);
        // The loaded name proves the base info reply has been applied before any field is read or
        // edited.
        BackendRule.await(() -> name.getText().toString().equals("城南综合楼"));
        assertEquals("示例建设有限公司", ((TextView) info.findViewById(R.id.companyName)).getText().toString());

        EditText progress = info.findViewById(R.id.edtProgress);
        progress.setText("50");
        info.findViewById(R.id.btnUpdatePro).performClick();
        // The typed "50" is sent as processPercent=50.0, so it is parsed as a decimal before
        // posting.
        BackendRule.await(() -> backend.requests().contains("POST /project/11/projectProcess/update token=token-7 processPercent=50.0 projectId=11"));
    }

    @Test
    public void tappingTheOpenTabWhileEditingKeepsTheScreen() throws Exception {
        backend.reply("project/11/baseInfo.json", "{\"code\":1,\"errorCode\":\"\",\"contractFund\":12000000,\"companyName\":\"示例建设有限公司\","
                + "\"projectFileCode\":{},\"project\":{\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectCode\":\"XM-011\",\"projectProcess\":37}}");
        BackendRule.storeLogin(LOGIN, "{\"code\":1,\"data\":[\"company.*\"]}");

        Activity info = Robolectric.buildActivity(ProjectInfoActivity.class, new Intent()
                .putExtra(ProjectInfoActivity.KEY_PROJECT_ID, 11).putExtra("title", "城南综合楼")).setup().get();
        TextView company = info.findViewById(R.id.companyName);
        BackendRule.await(() -> company.getText().toString().equals("示例建设有限公司"));
        // Changing a shown value is what makes the tab tap bring up the save prompt answered
        // below.
        company.setText("示例建设集团");
        JobRun.tap(JobRun.withText(info.findViewById(R.id.magic_indicator), "基本信息"));
        // Declining to save must leave the editor on screen rather than closing it.
        JobRun.tapInDialog("不保存");

        assertFalse(info.isFinishing());
    }

    @Test
    public void opensAUnitsPeopleForTheProject() throws Exception {
        // The user reply groups people by job. Its rows are what the first await looks for.
        backend.reply("project/11/user.json", "{\"code\":1,\"errorCode\":\"\",\"companyRoleType\":2,\"usersGroup\":[{\"jobId\":1,\"jobName\":\"项目经理\","
                + "\"users\":[{\"userId\":21,\"userName\":\"王工\",\"mobile\":\"13800000021\"}]}]}");
        backend.reply("project/11/selectProjectUsersByCompanyRole.json", "{\"code\":1,\"errorCode\":\"\",\"companyMessage\":{\"companyId\":3001,"
                + "\"companyName\":\"示例设计院\",\"companyStatus\":4},\"usersGroup\":[{\"jobId\":5,\"jobName\":\"设计负责人\",\"users\":[{\"userId\":31,\"userName\":\"赵工\",\"mobile\":\"13800000031\"}]}]}");
        BackendRule.storeLogin(LOGIN);

        Activity personnel = Robolectric.buildActivity(PersonelActivity.class, new Intent().putExtra("PROJECT_ID", 11)).setup().get();
        BackendRule.await(() -> ListRows.withText(personnel.findViewById(R.id.rootView), "王工") != null);
        assertTrue(backend.requests(), backend.requests().contains("POST /project/11/user token=token-7 companyId=2001"));
        // The design button opens the unit screen. That screen's request is expected to carry
        // companyType=1.
        personnel.findViewById(R.id.btnDesign).performClick();

        Intent open = shadowOf(personnel).getNextStartedActivity();
        // The started intent is only recorded, so the unit screen is built from it by hand to keep
        // its extras.
        Activity unit = Robolectric.buildActivity(OrganizPersonListActivity.class, open).setup().get();
        BackendRule.await(() -> ListRows.withText(unit.findViewById(R.id.rootView), "赵工") != null);
        assertTrue(backend.requests(), backend.requests().contains("POST /project/11/selectProjectUsersByCompanyRole token=token-7 companyType=1"));
        assertEquals("示例设计院", ((TextView) unit.findViewById(R.id.txtCompanyName)).getText().toString());
        // Drains the remaining main-thread tasks so none are left pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

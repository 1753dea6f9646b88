/*
 * Loads a project's base information into the info screen and opens its editor through the edit
 * button. It changes the investment and fund source, saves, and then inspects the JSON body of the
 * update request. The shown investment is formatted with thousands separators, two decimals and 元.
 * The edited text is expected to be sent back as a plain number, while untouched values such as
 * buildArea keep what the server sent.
 */
package com.valsario.jianyitong.ui.index.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoEditActivity;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 15: the project's base information shows what the server holds; with the edit privilege its
// editor takes the shown values, and a changed investment (shown as "12,345,678.00元") is saved as a
// number with the rest of the form.
@RunWith(RobolectricTestRunner.class)
public class NewProjectInfoTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheBaseInfoAndSavesAnEditedInvestment() throws Exception {
        // The privilege reply, together with the two permissions set below, forms the setup under
        // which the edit button right_view is expected to appear.
        backend.reply("project/601/checkProjectInfoPrivilege.json", "{\"code\":1,\"errorCode\":\"\",\"type\":1}");
        // totalFund 12345678.0 is what the editor must show as "12,345,678.00元". buildArea 5200.5
        // is never edited and must reach the update unchanged.
        backend.reply("project/601/queryProject.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"information\":{"
                + "\"projectId\":601,\"projectName\":\"天府新区学校\",\"projectType\":4,\"regionFullName\":\"四川省\","
                + "\"totalFund\":12345678.0,\"buildArea\":5200.5,\"estimateDuration\":365,\"fundSource\":\"财政拨款\"},"
                + "\"projectPictures\":[],\"projectCustom\":[]}}");
        backend.reply("project/601/baseInfo/update.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // Both permission lists are set before the activity is built, so the screen sees them from
        // its first check.
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.project.building"));
        PermissionManager.setProjectPermissions(Collections.singletonList("project.base.operation"));

        NewProjectInfoActivity info = Robolectric.buildActivity(NewProjectInfoActivity.class,
                new Intent().putExtra("projectId", 601)).setup().get();
        TextView name = info.findViewById(R.id.projectName);
        // Waits for both the loaded name and the edit button. Clicking right_view before it exists
        // would fail.
        BackendRule.await(() -> "天府新区学校".equals(name.getText().toString()) && info.findViewById(R.id.right_view) != null);
        assertEquals("水利水电", ((TextView) info.findViewById(R.id.projectTypeValue)).getText().toString());
        info.findViewById(R.id.right_view).performClick();
        // Robolectric records the started intent without launching it, so the editor is built from
        // that intent by hand.
        Intent edit = shadowOf(info).getNextStartedActivity();

        NewProjectInfoEditActivity editor = Robolectric.buildActivity(NewProjectInfoEditActivity.class, edit).setup().get();
        EditText investment = editor.findViewById(R.id.investMoney);
        BackendRule.await(() -> investment.getText().toString().equals("12,345,678.00元"));
        // The edited text keeps the display format. The save must strip the commas and 元, so
        // "20,000.00元" goes out as 20000.
        investment.setText("20,000.00元");
        ((EditText) editor.findViewById(R.id.moneyFrom)).setText("自筹");
        editor.findViewById(R.id.right_view).performClick();
        // Finishing signals that the save reply arrived, so the update request is already
        // recorded.
        BackendRule.await(() -> editor.isFinishing());

        // Everything after the update line's prefix is its body. If no update was posted, the
        // split yields one part and index 1 throws.
        String update = backend.requests().split("POST /project/601/baseInfo/update ")[1];
        // The trailing comma keeps a longer number that merely starts with 20000 from matching.
        assertTrue(update, update.contains("\"totalFund\":20000,"));
        assertTrue(update, update.contains("\"fundSource\":\"自筹\""));
        assertTrue(update, update.contains("\"buildArea\":5200.5"));
    }
}

/*
 * Drives the create-project form end to end against canned backend replies. It first taps the
 * create button on an empty form and expects a toast, so no request should go out. It then fills
 * every field through the form's own popups and the region picker, taps create again, and waits
 * for the success dialog. The posted request is checked field by field. Each picked item shows up
 * as a value in that request, for example company-type position 2 as createCompanyRoleType=2 and
 * the province as regionId=11.
 */
package com.valsario.jianyitong.ui.index.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 13: the create form (opened by the Projects tab's add button) checks its fields, picks the
// region from the downloaded region tree and posts the new project; the reply opens the success dialog.
@RunWith(RobolectricTestRunner.class)
public class CreateProjectActivityTest {
    /**
     * The rule serves the replies registered with reply and records each request as text. The test
     * reads that text back through requests() to check what was posted.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void checksTheFormThenCreatesTheProject() throws Exception {
        // The tree nests three levels (country, province, city). Confirming the picker without
        // moving it selects the province, which later appears in the request as regionId=11
        // regionName=四川省.
        backend.reply("version/region/download.json", "{\"code\":1,\"regionTree\":[{\"regionId\":1,\"regionName\":\"中国\",\"nodes\":["
                + "{\"regionId\":11,\"regionName\":\"四川省\",\"nodes\":[{\"regionId\":1101,\"regionName\":\"成都市\",\"nodes\":[]}]}]}]}");
        backend.reply("project/add.json", "{\"code\":1,\"errorCode\":\"\",\"projectId\":601}");
        // The login is stored before the activity is built, so its token "token-7" is what the
        // posted request carries.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        CreateProjectActivity form = Robolectric.buildActivity(CreateProjectActivity.class,
                new Intent().putExtra("type", 1)).setup().get();

        // With the name still empty, the first check stops the submit and shows a toast. The
        // assertion at the end of the form-filling steps confirms nothing was posted.
        clickText(form.getWindow().getDecorView(), "创建");
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.editProName)).setText("天府新区学校");
        form.findViewById(R.id.txtCompanyType).performClick();
        ListView companyTypes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Position 2 of the company-type popup list is what arrives as createCompanyRoleType=2.
        shadowOf(companyTypes).performItemClick(2);
        form.findViewById(R.id.checkWater).performClick();
        form.findViewById(R.id.txtProjectType).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.underConstruction).performClick();
        // Tapping the first address field starts the region-tree download that the picker needs.
        form.findViewById(R.id.txtAddr1).performClick();
        // the region tree is downloaded, then the picker opens after half a second
        BackendRule.await(() -> {
            // Each retry advances the main looper by 500 ms, so the delayed opening of the picker
            // can run once the download has replied.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() != null;
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("四川省", ((TextView) form.findViewById(R.id.txtAddr1)).getText().toString());
        // Runs any delayed main-thread work left over from the picker before the address detail is
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) form.findViewById(R.id.editAddr2)).setText("天府大道100号");
        assertFalse(backend.requests().contains("/project/add"));

        clickText(form.getWindow().getDecorView(), "创建");
        // The success dialog only opens from the add reply, so waiting for it also waits for the
        // request to be recorded.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof CustomWithTitleDialog);
        // The whole request log is the failure message, so a mismatch shows what was actually
        // sent. The trailing space makes the match end at a field boundary.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/add/ token=token-7 projectName=天府新区学校 "
                + "createCompanyRoleType=2 projectType=4 regionId=11 regionName=四川省 addressDetail=天府大道100号 projectStatus=30 "));
    }

    /**
     * Searches the view tree depth-first in child order and clicks the first TextView whose text
     * matches exactly. If that click returns false, the search goes on to the next sibling. The
     * method returns false when no view matched or no matching click returned true.
     */
    private static boolean clickText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}

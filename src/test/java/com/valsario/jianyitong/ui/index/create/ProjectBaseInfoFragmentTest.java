/*
 * Opens the project info editor for project 501 and waits until the server's build mode "自建" is
 * shown. It then picks another mode from the popup list and saves. The save request is expected to
 * carry the mode at list position 5, "代建制".
 */
package com.valsario.jianyitong.ui.index.create;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The project info editor's base page: the project's base information is shown, edited and saved.
@RunWith(RobolectricTestRunner.class)
public class ProjectBaseInfoFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesTheBuildModePickedFromTheList() throws Exception {
        // The reply's initial build mode is what the await below watches for before the picker is
        // opened.
        backend.reply("project/501/baseInfo.json", "{\"code\":1,\"errorCode\":\"\",\"project\":{\"projectId\":501,\"projectName\":\"锦江花园一期\","
                + "\"buildMode\":\"自建\"},\"projectFileCode\":{}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.project.building"));
        PermissionManager.setProjectPermissions(Collections.singletonList("project.base.operation"));

        ProjectInfoActivity info = Robolectric.buildActivity(ProjectInfoActivity.class, new Intent()
                .putExtra(ProjectInfoActivity.KEY_PROJECT_ID, 501).putExtra("title", "基本信息")).setup().get();
        TextView mode = info.findViewById(R.id.txtConsMode);
        // Opening the picker before the loaded mode is shown could let the arriving reply
        // overwrite the pick.
        BackendRule.await(() -> mode.getText().toString().equals("自建"));
        mode.performClick();
        ListView modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Unlike the shadow's performItemClick used elsewhere, this calls the item listener
        // directly with a null view. Position 5 is what must arrive as buildMode=代建制.
        modes.performItemClick(null, 5, 5);
        JobRun.tap(info.findViewById(R.id.right_view));
        // The spaces on both sides match one whole field of the logged request, not part of a
        // longer value.
        BackendRule.await(() -> backend.requests().contains(" buildMode=代建制 "));
    }
}

/*
 * Stores a worker role before the labour home opens, then checks the worker's three entries and
 * that the info-collection entry opens the form. It switches to team leader through the role
 * dialog and checks the saved role, the posted request and the leader's four entries.
 */
package com.valsario.jianyitong.ui.laborSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.RecruitmentActivity;
import com.valsario.jianyitong.ui.laborSystem.worker.InfoCollectionEditActivity;
import com.valsario.jianyitong.util.ShareData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 60: the labour home lists the entries of the stored role (a worker's), a switch to team leader is
// saved on the server and lists the leader's entries, and an entry opens its screen.
@RunWith(RobolectricTestRunner.class)
public class LaborRoleSwitchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheRolesEntriesSwitchesRoleAndOpensAnEntry() throws Exception {
        backend.reply("user/saveOrUpdateUserRoleType.json", "{\"code\":1,\"errorCode\":\"0\"}");
        backend.reply("laborPersonnel/informationAcquisition.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":82,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[]}");
        // The role is saved before the activity is built so that the home already shows the
        // worker's title and entries when it is created.
        ShareData.saveLaborRole(RuntimeEnvironment.getApplication(), LaborRole.WORKER);

        LaborRoleSwitchActivity home = Robolectric.buildActivity(LaborRoleSwitchActivity.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.mRecyclerView);
        assertEquals("劳务工人", ((TextView) home.findViewById(R.id.tvRole)).getText().toString());
        // No layout has run yet, so the count is read from the adapter; children exist only after
        // layout().
        assertEquals(3, entries.getAdapter().getItemCount());
        layout(entries);
        entries.getChildAt(2).performClick(); // 信息采集: nothing collected yet opens the form
        // The form is started asynchronously, after the stubbed informationAcquisition reply, so
        // the test waits for it instead of reading it at once.
        BackendRule.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoCollectionEditActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("SelectPage", 0));

        home.findViewById(R.id.tvRole).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        LaborSelectRoleDialog roles = (LaborSelectRoleDialog) ShadowDialog.getLatestDialog();
        roles.findViewById(R.id.tvTeamLeader).performClick();
        // Idling between the choice and the confirm lets the confirm click through.
        shadowOf(Looper.getMainLooper()).idle();
        roles.findViewById(R.id.btnConfirm).performClick();
        // The role title changes only after the save reply arrives, so the test waits on its text.
        BackendRule.await(() -> "包工头/班组长".contentEquals(((TextView) home.findViewById(R.id.tvRole)).getText()));
        // userRoleType 2 is the team-leader value sent to the server.
        assertTrue(backend.requests(), backend.requests().contains("POST /user/saveOrUpdateUserRoleType token=t-5 userRoleType=2\n"));
        // The new role is also stored locally and is read back through ShareData.
        assertEquals(LaborRole.TEAM_LEADER, ShareData.getLaborRole(home));
        // The same adapter now holds four leader entries, so layout runs again before the first
        // one is read.
        assertEquals(4, entries.getAdapter().getItemCount());
        layout(entries);
        assertEquals("我的招募", ((TextView) entries.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        entries.getChildAt(0).performClick();
        assertEquals(RecruitmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays the view out at exactly 360 by 640 so that a RecyclerView creates the children that
     * getChildAt returns.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 640);
    }
}

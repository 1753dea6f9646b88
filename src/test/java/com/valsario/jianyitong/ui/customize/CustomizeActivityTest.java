/*
 * Runs CustomizeActivity on three offered home functions and checks how picks move between the
 * grouped lists and the picks list. Tapping a function's state view puts it in the picks list.
 * Saving through the dialog's 保存 stores it as a Customize row under the logged-in userid and
 * finishes the screen. A Customize row already stored for the user starts out as a pick, with one
 * group fewer shown. Tapping that pick empties the picks and brings the group back.
 */
package com.valsario.jianyitong.ui.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.sql.Customize;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

// Job 120: the home shortcut customisation groups the offered functions; one added to the home
// picks and saved is kept for the user.
@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsAFunctionToTheHomePicksAndSavesIt() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        ArrayList<HomePageGridBean> tabs = new ArrayList<>();
        tabs.add(new HomePageGridBean(1, "企业人员", 0));
        tabs.add(new HomePageGridBean(2, "施工日志", 0));
        tabs.add(new HomePageGridBean(3, "打卡", 0));
        Activity customize = Robolectric.buildActivity(CustomizeActivity.class,
                new Intent().putParcelableArrayListExtra("tabs", tabs)).setup().get();

        RecyclerView groups = customize.findViewById(R.id.recyclerview_tabs);
        assertEquals(3, groups.getAdapter().getItemCount());
        // Group row 1 holds its own child list. Tapping the state view of that list's first
        // function is what adds 施工日志 to the picks, as the saved name checked below shows.
        RecyclerView projectGroup = ListRows.row(groups, 1).findViewById(R.id.recyclerview_child);
        ListRows.row(projectGroup, 0).findViewById(R.id.state).performClick();
        RecyclerView picks = customize.findViewById(R.id.recycler_customizecommon);
        assertEquals(1, picks.getAdapter().getItemCount());

        customize.findViewById(R.id.keep).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ListRows.withText(save.getWindow().getDecorView(), "保存").performClick();
        // Lets anything the save tap queued on the main looper run before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The userid argument is the string "7", matching userId 7 of the stored login.
        assertEquals("施工日志", LitePal.where("userid = ?", "7").find(Customize.class).get(0).getName());
        assertTrue(customize.isFinishing());
    }

    @Test
    public void aPickTakenOffTheHomeGoesBackToItsGroup() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":8,\"mobile\":\"13812345679\",\"token\":\"token-8\"}}");
        Customize saved = new Customize();
        saved.setUserid(8);
        saved.setType(3);
        saved.setName("打卡");
        saved.setSrc(0);
        // Stored before the screen is built, so the screen starts with it as a pick. Its type,
        // name and src match the third offered function.
        LitePal.saveAll(Collections.singletonList(saved));
        ArrayList<HomePageGridBean> tabs = new ArrayList<>();
        tabs.add(new HomePageGridBean(1, "企业人员", 0));
        tabs.add(new HomePageGridBean(2, "施工日志", 0));
        tabs.add(new HomePageGridBean(3, "打卡", 0));
        Activity customize = Robolectric.buildActivity(CustomizeActivity.class,
                new Intent().putParcelableArrayListExtra("tabs", tabs)).setup().get();

        RecyclerView groups = customize.findViewById(R.id.recyclerview_tabs);
        // Two groups, not three, while 打卡 is picked. The count returning to 3 below shows its
        // group comes back when the pick is removed.
        assertEquals(2, groups.getAdapter().getItemCount());
        RecyclerView picks = customize.findViewById(R.id.recycler_customizecommon);
        ListRows.row(picks, 0).performClick();
        assertEquals(0, picks.getAdapter().getItemCount());
        assertEquals(3, groups.getAdapter().getItemCount());
    }
}

/*
 * Exercises the home grid inside a main screen started with a stored login. tapCell walks every
 * page of the grid's pager to find a cell by its label and clicks it. started drains the main
 * screen's started intents while looking for one activity. The labour-system test also expects the
 * role from the checkUserRoleType reply to be stored by the time that module opens.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.ui.commercialOffer.CommercialOfferListActivity;
import com.valsario.jianyitong.ui.laborSystem.LaborRoleSwitchActivity;
import com.valsario.jianyitong.util.ShareData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The home grid (jobs 7 and 10's module entries): a tap on a cell opens that cell's module, and the
// labour system opens once the user's role there has been loaded and stored.
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private MainActivity main;

    @Before
    public void startMainScreen() {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"mobile\":\"13812345678\",\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tapCell(String name) {
        ViewPager pages = main.findViewById(R.id.homeViewPager);
        for (int p = 0; p < pages.getAdapter().getCount(); p++) {
            // Each page is made current without smooth scrolling, and the looper is idled so the
            // pager builds that page's views before they are searched.
            pages.setCurrentItem(p, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The pager's children can include pages next to the current one, so every child's
            // grid is searched.
            for (int c = 0; c < pages.getChildCount(); c++) {
                GridView grid = pages.getChildAt(c).findViewById(R.id.gridView);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View cell = grid.getChildAt(i);
                    // The first cell whose label matches exactly is tapped, and the search stops
                    // there.
                    if (((TextView) cell.findViewById(R.id.name)).getText().toString().equals(name)) {
                        // The cell's name sits inside the view that holds the click.
                        ((View) cell.findViewById(R.id.name).getParent()).performClick();
                        return;
                    }
                }
            }
        }
        // Reached only when no built page holds a cell with that label.
        throw new AssertionError("no cell " + name);
    }

    /** Whether the main screen has started this activity (it also asks for permissions through one). */
    private boolean started(Class<?> activity) {
        // Each getNextStartedActivity call removes the intent it returns. Intents ahead of the
        // match are consumed, while those after it stay queued; intents without a component are
        // passed over.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return true;
        }
        return false;
    }

    @Test
    public void aTapOnACellOpensItsModule() {
        tapCell("商务报价");
        assertTrue(started(CommercialOfferListActivity.class));
    }

    @Test
    public void theLabourSystemOpensWithTheRoleTheServerGives() throws Exception {
        // userRoleType 2 is expected to be stored as LaborRole.TEAM_LEADER.
        backend.reply("user/checkUserRoleType.json", "{\"code\":1,\"userRoleType\":2}");
        tapCell("劳务系统");
        // The role comes from a server round trip, so the opening of the role screen is awaited
        // rather than checked at once.
        BackendRule.await(() -> started(LaborRoleSwitchActivity.class));
        assertTrue(backend.requests(), backend.requests().contains("POST /user/checkUserRoleType token=token-7"));
        // The role is read back from ShareData, which shows it was stored, not just passed along.
        assertEquals(LaborRole.TEAM_LEADER, ShareData.getLaborRole(main));
    }
}

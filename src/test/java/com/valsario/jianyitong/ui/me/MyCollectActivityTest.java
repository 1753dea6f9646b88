/*
 * Exercises the favourites screen's expandable list against canned favourite-user and delete
 * replies. Both tests wait until group 0 reports the expected child count, expand it and idle the
 * main looper so the child rows exist. Row 0 of the list view is then the group header, and rows
 * from 1 on are people. A delete tap must send a GET for that user's id with the login token and
 * shrink the group. The second test taps two delete marks back to back before waiting, and checks
 * that the person left is the one neither tap was on.
 */
package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 95: the favourites screen (Me tab's 我的收藏) groups what the user saved; a saved person is listed
// and removed with its delete mark.
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSavedPeopleAndRemovesOne() throws Exception {
        // Two saved people give group 0 two children; only id 21 has a delete reply.
        backend.reply("user/favorite/user.json", "{\"code\":1,\"users\":[{\"userId\":21,\"userName\":\"李四\",\"jobName\":\"技术员\"},{\"userId\":22,\"userName\":\"王五\",\"jobName\":\"安全员\"}]}");
        backend.reply("user/favorite/user/delete/21.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ExpandableListView groups = favourites.findViewById(R.id.mycollect_expandableListView);
        BackendRule.await(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getChildrenCount(0) == 2);
        // Child 0 of the view is the group header, not a person.
        assertEquals("我收藏的个人", ((TextView) groups.getChildAt(0).findViewById(R.id.positionselect_parent_text)).getText().toString());

        groups.expandGroup(0);
        // Expanding alone does not lay out the children; idling the main looper does, so row 1
        // becomes 李四.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) groups.getChildAt(1).findViewById(R.id.mycollect_item_name)).getText().toString().contains("李四"));
        // Deleting 李四 (id 21) must log a GET to its delete path with token-7 and leave one child.
        groups.getChildAt(1).findViewById(R.id.mycollect_item_del).performClick();
        BackendRule.await(() -> groups.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertTrue(backend.requests(), backend.requests().contains("GET /user/favorite/user/delete/21 token=token-7\n"));
    }

    @Test
    public void twoQuickDeletesRemoveTheTwoTappedPeople() throws Exception {
        // Three people, with delete replies for ids 21 and 22 only.
        backend.reply("user/favorite/user.json", "{\"code\":1,\"users\":[{\"userId\":21,\"userName\":\"李四\"},{\"userId\":22,\"userName\":\"王五\"},{\"userId\":23,\"userName\":\"赵六\"}]}");
        backend.reply("user/favorite/user/delete/21.json", "{\"code\":1}");
        backend.reply("user/favorite/user/delete/22.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ExpandableListView groups = favourites.findViewById(R.id.mycollect_expandableListView);
        BackendRule.await(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getChildrenCount(0) == 3);
        groups.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();

        groups.getChildAt(1).findViewById(R.id.mycollect_item_del).performClick();
        // The list has not refreshed between the taps, so row 1 is 李四 (21) and row 2 is still 王五
        // (22); both should go.
        groups.getChildAt(2).findViewById(R.id.mycollect_item_del).performClick();
        // The wait requires both the id 22 request and a single remaining child.
        BackendRule.await(() -> backend.requests().contains("delete/22") && groups.getExpandableListAdapter().getChildrenCount(0) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling again, the only person row left, row 1, must be 赵六 (23).
        assertTrue(((TextView) groups.getChildAt(1).findViewById(R.id.mycollect_item_name)).getText().toString().contains("赵六"));
    }
}

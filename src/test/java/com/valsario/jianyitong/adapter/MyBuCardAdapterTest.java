/*
 * Builds a bare activity and a RecyclerView around a MyBuCardAdapter and loads two viewers. It
 * taps position 2 while that is still the loading row, then appends two more viewers. The test
 * checks that the new viewers occupy positions 2 and 3 and that only the tap on a real row reached
 * the listener.
 */
package com.valsario.jianyitong.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.ui.log.ListRows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The business card's list of people who viewed it: a first page, then the next page appended
// below it as the user scrolls, with the loading row at the end.
@RunWith(RobolectricTestRunner.class)
public class MyBuCardAdapterTest {

    @Test
    public void showsTheNextPageBelowTheFirstAndIgnoresATapOnTheLoadingRow() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        MyBuCardAdapter adapter = new MyBuCardAdapter(screen);
        List<String> tapped = new ArrayList<>();
        adapter.setListener((view, user, position) -> tapped.add(user.getUserName()));
        list.setAdapter(adapter);

        adapter.setData(users("王工", "李工"));
        // With two users set, position 2 is the loading row; the final assertion, expecting only
        // 赵工, shows this tap was not passed to the listener.
        ListRows.row(list, 2).performClick();
        adapter.addData(users("张工", "赵工"));

        // After addData the loading row has moved down, and positions 2 and 3 hold the appended
        // page in order.
        assertEquals("张工", ((TextView) ListRows.row(list, 2).findViewById(R.id.who_item_name)).getText().toString());
        assertEquals("赵工", ((TextView) ListRows.row(list, 3).findViewById(R.id.who_item_name)).getText().toString());
        ListRows.row(list, 3).performClick();
        assertEquals("[赵工]", tapped.toString());
    }

    /**
     * Builds viewer beans carrying only a name and a fixed job name, in the order the names are
     * given.
     */
    private static List<WhoSawHimBean.UserListBean.UserViewListBean> users(String... names) {
        List<WhoSawHimBean.UserListBean.UserViewListBean> users = new ArrayList<>();
        for (String name : names) {
            WhoSawHimBean.UserListBean.UserViewListBean user = new WhoSawHimBean.UserListBean.UserViewListBean();
            user.setUserName(name);
            user.setJobName("施工员");
            users.add(user);
        }
        return users;
    }
}

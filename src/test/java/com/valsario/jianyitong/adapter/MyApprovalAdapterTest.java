package com.valsario.jianyitong.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.ui.log.supervisorlog.SupervisorLogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 85: on the supervision logs' approval page a project's star adds it to the favourites, and
// once the reply is in, the same star removes it again.
@RunWith(RobolectricTestRunner.class)
public class MyApprovalAdapterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void starAddsTheProjectToFavouritesThenRemovesIt() throws Exception {
        // Row 0 is project 11, whose ifCollect is empty, unlike project 12's "5"; only row 0 is
        // ever tapped.
        backend.reply("supervision/statistic.json", "{\"code\":1,\"errorCode\":\"\",\"data\":["
                + "{\"projectId\":11,\"projectName\":\"城南综合楼\",\"projectType\":1,\"ifCollect\":\"\"},"
                + "{\"projectId\":12,\"projectName\":\"滨江大桥\",\"projectType\":2,\"ifCollect\":\"5\"}],"
                + "\"page\":{\"pageTotal\":1,\"ifLastPage\":true}}");
        // Both favourite replies report code 1, so each tap's request succeeds as far as the
        // screen is concerned.
        backend.reply("projectSources/myFavoriteItemsAdd.json", "{\"code\":1,\"errorCode\":\"\",\"collectId\":9}");
        backend.reply("projectSources/myFavoriteItemsDelete.json", "{\"code\":1,\"errorCode\":\"\"}");
        // The stored token is the one each asserted request line below must carry, as
        // token=token-7.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        SupervisorLogActivity screen = Robolectric.buildActivity(SupervisorLogActivity.class).setup().get();
        screen.findViewById(R.id.tab2).performClick();
        // Waits until the approval list request (checkOrLog=2) has been logged and no OkGo call is
        // still running, so the reply has come back before the rows are looked up; idling the
        // looper then runs the callbacks posted to the main thread.
        BackendRule.await(() -> backend.requests().contains("checkOrLog=2")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView approvals = approvalList(screen.findViewById(R.id.log_viewPager));

        ListRows.row(approvals, 0).findViewById(R.id.favorites_image).performClick();
        BackendRule.await(() -> backend.requests().contains("/projectSources/myFavoriteItemsAdd"));
        // The second tap must wait for the add reply to be handled, since the star only removes
        // the project once that reply is in.
        BackendRule.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListRows.row(approvals, 0).findViewById(R.id.favorites_image).performClick();
        BackendRule.await(() -> backend.requests().contains("/projectSources/myFavoriteItemsDelete"));

        // The request log holds one line per request (method, path, parameters), each ending in a
        // newline, so matching the whole line pins both the token and projectId=11.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectSources/myFavoriteItemsAdd token=token-7 projectId=11\n"));
        assertTrue(backend.requests(), backend.requests().contains("POST /projectSources/myFavoriteItemsDelete token=token-7 projectId=11\n"));
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView whose adapter is a
     * MyApprovalAdapter, or null if there is none; matching by adapter type picks the approval
     * list out of whatever else the view pager holds.
     */
    private static RecyclerView approvalList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MyApprovalAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = approvalList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the contract list and its edit screen in Robolectric against canned replies per endpoint,
 * then searches the request log the backend rule keeps. The upload test seeds two projects, a
 * stored login and an album photo. It taps the second project, builds each started screen from the
 * intent its caller launched, and picks the photo through the dialog and the album. It expects an
 * upload tagged with that project's id and the login token. The paging test seeds a first page
 * that is not the last and expects load-more to add a second item.
 */
package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 96: 我的合同 lists the user's projects; for one without contract pictures the user picks a photo from
// the album and submits it; the app uploads it for that project.
@RunWith(RobolectricTestRunner.class)
public class MyBargainListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void uploadsTheChosenContractPhotoForTheProject() throws Exception {
        // Project 32 has ifContract false and is the second row, the one the test taps; ifLastPage
        // true keeps the list at two rows.
        backend.reply("userEnter/projectList.json", "{\"code\":1,\"data\":[{\"projectId\":31,\"projectName\":\"安置房项目\",\"ifContract\":true},"
                + "{\"projectId\":32,\"projectName\":\"学校工程\",\"ifContract\":false}],\"page\":{\"pageTotal\":1,\"ifLastPage\":true}}");
        backend.reply("userEnter/uploadContracts.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // Seeds contract.jpg in the album so the picker has that photo to choose.
        JobRun.albumPhoto("contract.jpg");

        MyBargainListActivity list = Robolectric.buildActivity(MyBargainListActivity.class).setup().get();
        RecyclerView projects = list.findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> projects.getChildCount() == 2);
        assertEquals("学校工程", ((TextView) projects.getChildAt(1).findViewById(R.id.projectName)).getText().toString());
        projects.getChildAt(1).performClick();
        // Tapping the row only starts the edit screen, so it is built here from the intent the
        // list launched for the tapped project.
        MyBargainEditActivity edit = Robolectric.buildActivity(MyBargainEditActivity.class, JobRun.started(list, MyBargainEditActivity.class)).setup().get();

        edit.findViewById(R.id.addPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
        PhotoAblumActivity album = Robolectric.buildActivity(PhotoAblumActivity.class, JobRun.started(edit, PhotoAblumActivity.class)).setup().get();
        JobRun.pickFromAlbum(album);

        edit.findViewById(R.id.right2_View).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /userEnter/uploadContracts"));
        // The pattern requires the token, projectId 32 and a multipart file named contract…jpg, in
        // that order on one request line.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /userEnter/uploadContracts token=token-7 projectId=32 file:multipartFiles=contract\\S*\\.jpg\n.*"));
    }

    // Loading more adds the next page's projects under those shown.
    @Test
    public void loadingMoreAddsTheNextPage() throws Exception {
        // pageTotal 2 with ifLastPage false means a second page exists; this one reply also
        // answers the second request, so the adapter should reach two items.
        backend.reply("userEnter/projectList.json", "{\"code\":1,\"data\":[{\"projectId\":31,\"projectName\":\"安置房项目\"}],"
                + "\"page\":{\"pageTotal\":2,\"ifLastPage\":false}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        MyBargainListActivity list = Robolectric.buildActivity(MyBargainListActivity.class).setup().get();
        RecyclerView projects = list.findViewById(R.id.mRecyclerView);
        // Load-more is triggered only once the list has an adapter.
        BackendRule.await(() -> projects.getAdapter() != null);
        ((SmartRefreshLayout) list.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        BackendRule.await(() -> projects.getAdapter().getItemCount() == 2);
    }
}

/*
 * Tests the project file screens against canned replies: the folder listing and folder creation,
 * selection and delete in the search screen, the retry of recent uploads, and a file's
 * description. Each test stores a login and registers its replies before building its activity
 * with the extras that screen reads. The tests then wait on views or on the request log. Counting
 * how often a path appears in the log shows how many requests were sent.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.DeleteReasonDialog;
import com.valsario.jianyitong.ui.approval.newFileApproval.FileParticularsExamineActivity;

import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 16: the dashboard's "all files" tile lists the project's folders and files, and a new folder
// named in the dialog is created in the folder shown (a blank name is refused); a file's description
// opens with the intent the file list builds and shows its author and text.
@RunWith(RobolectricTestRunner.class)
public class NewProjectFileActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheFilesAndCreatesAFolder() throws Exception {
        // One folder (fileType 1) and one file (fileType 2 with a suffix) make two rows; titleList
        // holds only 0.
        backend.reply("project/501/projectFile/findFileByProjectId.json", "{\"code\":1,\"errorCode\":\"\",\"fileApproveStatus\":["
                + "{\"fileId\":11,\"fileName\":\"设计图纸\",\"fileType\":1,\"floderCount\":2,\"fileCount\":5},"
                + "{\"fileId\":12,\"fileName\":\"施工合同.pdf\",\"fileType\":2,\"fileSuffix\":\"pdf\"}],"
                + "\"filePathList\":[\"全部文件\"],\"titleList\":[0],\"page\":{\"pageIndex\":1,\"ifLastPage\":true}}");
        backend.reply("project/501/projectFile/addFolder.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        NewProjectFileActivity files = Robolectric.buildActivity(NewProjectFileActivity.class, new Intent()
                .putExtra("project_id", 501).putExtra("project_type", 1).putExtra("isAllFile", true)
                .putExtra("project_name", "锦江花园一期")).setup().get();
        ListView list = files.findViewById(R.id.listView);
        // The adapter can still be null before the first reply arrives, so the wait checks it
        // before counting.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.newFile_title);
        assertEquals("设计图纸", first.getText().toString());

        files.findViewById(R.id.btnAddFolder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first confirm is made with an empty name, so the dialog must stay open.
        dialog.findViewById(R.id.btnInputSign).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit)).setText("竣工资料");
        dialog.findViewById(R.id.btnInputSign).performClick();
        assertFalse(dialog.isShowing());
        // split drops no inner parts here, so a length of 3 means two listing requests: the first
        // load and a reload after the folder was added.
        BackendRule.await(() -> backend.requests().split("findFileByProjectId").length == 3);
        // fileId=0 is the single entry of titleList in the listing reply.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/501/projectFile/addFolder token=token-7 "
                + "projectId=501 fileId=0 folderName=竣工资料\n"));
    }

    // A file found by the search and selected (long press, then tap) is deleted from the bottom bar,
    // which first asks for a reason.
    @Test
    public void deletesAFileFoundByTheSearch() throws Exception {
        // Only this listing reply is registered, and the search list is then awaited to hold its
        // one file.
        backend.reply("project/501/projectFile/findFileByProjectId.json", "{\"code\":1,\"errorCode\":\"\",\"fileApproveStatus\":["
                + "{\"fileId\":12,\"fileName\":\"施工合同.pdf\",\"fileType\":2,\"fileSuffix\":\"pdf\"}],"
                + "\"filePathList\":[\"全部文件\"],\"titleList\":[0],\"page\":{\"pageIndex\":1,\"ifLastPage\":true}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        NewFileSearchActivity search = Robolectric.buildActivity(NewFileSearchActivity.class, new Intent()
                .putExtra("projectId", 501)).setup().get();
        ((EditText) search.findViewById(R.id.newFile_search)).setText("合同");
        search.findViewById(R.id.newFile_searchView).performClick();
        ListView list = search.findViewById(R.id.listView);
        BackendRule.await(() -> list.getAdapter().getCount() == 1);
        // The long press goes straight to the listener with a null view, and a plain item click on
        // the same position follows it, which the delete button needs.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.performItemClick(null, 0, 0);
        search.findViewById(R.id.file_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test stops at the reason dialog, so no delete request is expected.
        assertTrue(dialog instanceof DeleteReasonDialog && dialog.isShowing());
    }

    // When the first page of recent uploads fails, pulling up asks for page 1 again.
    @Test
    public void loadsMoreRecentUploadsAfterAFailedFirstPage() throws Exception {
        // No reply is registered for recent uploads, so the first page request does not succeed.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        RecentUploadActivity recent = Robolectric.buildActivity(RecentUploadActivity.class, new Intent()
                .putExtra("project_id", 501).putExtra("project_type", 1)).setup().get();
        // The wait covers both the logged request and an idle OkGo dispatcher, so the first call
        // has fully ended before the pull-up.
        BackendRule.await(() -> backend.requests().contains("recentUploadFile")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The refresh view is passed to onLoadMore directly instead of a swipe gesture.
        recent.onLoadMore(recent.findViewById(R.id.refreshView));
        // Three parts mean two recentUploadFile requests.
        BackendRule.await(() -> backend.requests().split("recentUploadFile").length == 3);
        // The second request ends with index=1, the same page as the first.
        assertTrue(backend.requests(), backend.requests().endsWith("index=1\n"));
    }

    @Test
    public void showsAFilesDescription() throws Exception {
        backend.reply("project/12/select.json", "{\"code\":1,\"errorCode\":\"\",\"userName\":\"李建\","
                + "\"introduction\":\"二层结构图，已按审图意见修改\",\"picUrls\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        // FILEID 12 goes into the request path and the fileId parameter; PROJECTID does not appear
        // in the expected line.
        FileParticularsExamineActivity description = Robolectric.buildActivity(FileParticularsExamineActivity.class, new Intent()
                .putExtra("FILEID", 12L).putExtra("PROJECTID", 501L).putExtra("EDITABLE", true).putExtra("approveId", 0)).setup().get();
        TextView text = description.findViewById(R.id.instruction);
        // The instruction text is empty until the reply lands, so its length marks that the load
        // is done.
        BackendRule.await(() -> text.getText().length() > 0);
        assertTrue(backend.requests(), backend.requests().contains("POST /project/12/select token=token-7 fileId=12\n"));
        assertEquals("二层结构图，已按审图意见修改", text.getText().toString());
        assertEquals("李建", ((TextView) description.findViewById(R.id.userName)).getText().toString());
    }
}

/*
 * Drives the project folder's file list through two selection rounds to check that a file checked
 * in one round is not still checked when the next long press starts a new round. A delete with
 * nothing checked must show no dialog and toast "请选择!", while a delete after a row is checked must
 * open a dialog.
 */
package com.valsario.jianyitong.ui.index.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// A project folder's files: a long press starts selection, and the bottom bar acts on the checked files.
@RunWith(RobolectricTestRunner.class)
public class FilesDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aNewSelectionStartsWithNoFileFromTheLastOne() throws Exception {
        backend.reply("project/11/projectFile/40.json", "{\"code\":1,\"errorCode\":\"\",\"projectFiles\":["
                + "{\"fileId\":41,\"fileName\":\"施工方案.pdf\",\"fileType\":3,\"fileUrl\":\"a/41.pdf\",\"projectId\":11}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"token\":\"token-7\"}}");
        FilesDetailActivity files = Robolectric.buildActivity(FilesDetailActivity.class, new Intent()
                .putExtra(FilesDetailActivity.KEY_PROJECT_ID, 11).putExtra(FilesDetailActivity.KEY_FILE_ID, 40)).setup().get();
        ListView list = files.findViewById(R.id.listView);
        // The gestures below need a filled list, so this waits until the adapter reports two rows.
        BackendRule.await(() -> list.getAdapter().getCount() == 2);

        // In the first round, the long press starts selection, the click checks row 0, and
        // left_view ends the round with that row still checked.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.performItemClick(null, 0, 0);
        files.findViewById(R.id.left_view).performClick();
        // The second round starts here. If the check from the first round had survived, the next
        // delete would open a dialog instead of showing the toast.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        files.findViewById(R.id.file_del).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("请选择!", ShadowToast.getTextOfLatestToast());
        // Checking row 0 in the new round is what lets the next delete open its dialog.
        list.performItemClick(null, 0, 0);
        files.findViewById(R.id.file_del).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}

/*
 * Walks an approval file from the approval detail into the PDF viewer and through writing an
 * opinion on it, building each next screen by hand from the intent the previous one started. The
 * canned PDF has two empty pages so the page indicator can be checked. The opinion text is entered
 * on the input screen and its result is fed back into the viewer, whose own result must carry one
 * signature on page 1. A second test opens a local file that is not a PDF and checks that the
 * viewer reports the failure and leaves the file in place.
 */
package com.valsario.jianyitong.ui.Signture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// Job 111: the approver opens the file of an approval; the viewer fetches the PDF and pages it, the
// approver writes an opinion (意见 → 输入意见), places it, saves, and the approval screen keeps it.
@RunWith(RobolectricTestRunner.class)
public class PdfSigntureActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void writesAnOpinionOnTheApprovedPdf() throws Exception {
        // A minimal PDF: a catalog and a page tree of two pages with no content streams, enough to
        // give the 1 / 2 indicator below.
        backend.reply("files/plan.pdf", "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n");
        // The file URLs use the {{backend}} placeholder, and the logged GET /files/plan.pdf
        // checked below shows the viewer fetched the file from the test backend.
        backend.reply("approve/queryApproveByUserId.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"approve\":{\"approveId\":12,\"approveStatus\":1,"
                + "\"fileName\":\"进度计划.pdf\",\"fileUrl\":\"{{backend}}/files/plan.pdf\",\"displayUrl\":\"{{backend}}/files/plan.pdf\",\"organizeUserId\":1002,"
                + "\"projectId\":301,\"refId\":31,\"refType\":1,\"userApproveStatus\":1},\"approveProcessUserIds\":[]}}");
        backend.reply("project/31/select.json", "{\"code\":1,\"errorCode\":\"\",\"introduction\":\"\",\"picUrls\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}");

        StayFileApprovalActivity detail = Robolectric.buildActivity(StayFileApprovalActivity.class, new Intent().putExtra("approveId", 12)).setup().get();
        TextView fileName = detail.findViewById(R.id.fileName);
        // Waits for the detail reply to fill in the file name before clicking it.
        BackendRule.await(() -> "进度计划.pdf".contentEquals(fileName.getText()));
        fileName.performClick();
        // The viewer is started for a result, so the approval screen receives what the viewer
        // returns.
        Intent viewerIntent = shadowOf(detail).getNextStartedActivityForResult().intent;

        PdfSigntureActivity viewer = Robolectric.buildActivity(PdfSigntureActivity.class, viewerIntent).setup().get();
        TextView pages = viewer.findViewById(R.id.txtPageIndicator);
        // Page one of the two pages in the canned file.
        BackendRule.await(() -> "1 / 2".contentEquals(pages.getText()));
        assertTrue(backend.requests(), backend.requests().contains("GET /files/plan.pdf"));
        TextView sign = viewer.findViewById(R.id.btn);
        // The button label shows the opinion flow's state: 意见 before any text is entered, 确定 once
        // it has been.
        assertEquals("意见", sign.getText().toString());
        sign.performClick();
        // The click opens a popup window, not an activity, so the latest popup is taken from the
        // application shadow.
        PopupWindow choice = shadowOf(viewer.getApplication()).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.btnInput).performClick();
        Intent adviceIntent = shadowOf(viewer).getNextStartedActivityForResult().intent;

        InputAdviceActivity advice = Robolectric.buildActivity(InputAdviceActivity.class, adviceIntent).setup().get();
        ((EditText) advice.findViewById(R.id.editAdvice)).setText("同意按此执行");
        // onConfirmClick is called with null in place of the clicked view.
        advice.onConfirmClick(null);
        // The input screen's result code and data are delivered back to the viewer by hand.
        shadowOf(viewer).receiveResult(adviceIntent, shadowOf(advice).getResultCode(), shadowOf(advice).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("确定", sign.getText().toString());
        // The second click places the opinion, and the right-hand title button then saves and
        // finishes the viewer.
        sign.performClick();
        viewer.findViewById(R.id.right_view).performClick();
        BackendRule.await(viewer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // An unchecked cast of the serializable extra to a list of signatures.
        List<PassableSignature> opinions = (List<PassableSignature>) shadowOf(viewer).getResultIntent().getSerializableExtra("suggestion_signature");
        assertEquals(1, opinions.size());
        // The viewer never leaves its first page, so a page number of 1 means pages are counted
        // from 1 here.
        assertEquals(1, opinions.get(0).getPage());
    }

    @Test
    public void aLocalFileThatFailsToOpenIsKept() throws Exception {
        File local = backend.newFile("合同.pdf");
        Files.write(local.toPath(), "not a pdf".getBytes());
        // Only file_path is passed, so nothing is downloaded.
        Robolectric.buildActivity(PdfSigntureActivity.class, new Intent().putExtra("file_path", local.getPath())).setup();

        // The failure is reported through the title of an alert dialog.
        assertEquals("打开文件失败,请重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The viewer must not delete a local file that it failed to open.
        assertTrue(local.exists());
    }
}

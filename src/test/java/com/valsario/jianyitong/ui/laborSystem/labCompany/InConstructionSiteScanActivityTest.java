/*
 * Two tests. One walks the entry check from a photo tap refused for lack of a project, through
 * picking the second project in the selection dialog, to an ID-card photo whose recognition shows
 * an error and blocks choosing a contract. The other checks that the contract yes and no options
 * on the check screen exclude each other.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 65: the entry check starts with a project picked from the company's projects and a photo of the
// worker's ID card; the ID number comes only from OCR, whose stand-in fails, so the check stops there and
// no contract can be chosen.
@RunWith(RobolectricTestRunner.class)
public class InConstructionSiteScanActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void picksTheProjectPhotographsTheIdCardAndStopsAtRecognition() throws Exception {
        backend.reply("contractor/checkUserTyAndBackToProject.json", "{\"code\":1,\"projectList\":["
                + "{\"projectId\":11,\"projectName\":\"滨江花园\"},{\"projectId\":12,\"projectName\":\"科技园\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":82,\"ifLeader\":2,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[]}");
        // Camera permission is granted before the screen starts, so the photo tap below does not
        // wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        InConstructionSiteScanActivity scan = Robolectric.buildActivity(InConstructionSiteScanActivity.class).setup().get();
        // With no project chosen, the photo tap is refused with a toast.
        scan.findViewById(R.id.takeIcd).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        assertEquals("请选择要查询的项目！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        scan.findViewById(R.id.llySelectProject).performClick();
        // The selection dialog appears asynchronously, so the test waits until the latest dialog
        // is of that type.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof ScanSelectProjectDialog);
        RecyclerView projects = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        BackendRule.await(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 2);
        // The dialog's list has no children until it is measured and laid out at a fixed 360 by
        // 640; child 1 is then the second project.
        projects.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 360, 640);
        projects.getChildAt(1).performClick();
        // Advancing the main looper by 300 ms runs the delayed work that follows a pick, before
        // the name is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("科技园", ((TextView) scan.findViewById(R.id.tvProjectName)).getText().toString());
        // The project list was fetched with a POST carrying the stored token t-5.
        assertTrue(backend.requests(), backend.requests().contains("POST /contractor/checkUserTyAndBackToProject token=t-5"));

        scan.findViewById(R.id.takeIcd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(scan).getNextStartedActivity();
        // The camera result is fed back by hand with contentType IDCardFront, which marks the
        // photo as the card's front.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        TextView number = scan.findViewById(R.id.cardNumber);
        // Recognition fails, so the number field shows the error text instead of a number.
        BackendRule.await(() -> "识别出错！".contentEquals(number.getText()));
        // Without a recognised number, the contract picker is refused with a toast.
        scan.findViewById(R.id.llySelectContract).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未识别到身份证号！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
    }

    @Test
    public void theCheckLetsTheContractAnswerBeChanged() {
        // The check screen opens for contract 31 with sign_contract set to true; no backend reply
        // is stubbed for it.
        InConstructionSiteCheckActivity check = JobRun.start(InConstructionSiteCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InConstructionSiteCheckActivity.class)
                        .putExtra("contractId", 31).putExtra("sign_contract", true));
        CheckedTextView yes = check.findViewById(R.id.contractYes);
        CheckedTextView no = check.findViewById(R.id.contractNo);
        // Tapping one option checks it and unchecks the other, in both directions.
        JobRun.tap(no);
        assertTrue(no.isChecked() && !yes.isChecked());
        JobRun.tap(yes);
        assertTrue(yes.isChecked() && !no.isChecked());
    }
}

/*
 * Drives the pass screen through signing against a stubbed signing service. Canned replies cover
 * the user's real-name status, the signing account id and the supervision log. SignetSteps adds
 * the signing SDK's replies and a certificate on the phone, and the Approve object is built from
 * JSON with Gson and passed as the APPROVAL extra. The first test follows submit, a confirm dialog
 * and PIN entry until the screen finishes, then reads the request log. The second marks the user
 * as not verified and checks that the processing call never goes out.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.org.bjca.signet.main.SignetSteps;

// Jobs 30 and 87, a supervision file passed with the approver's signature, through the signing SDK's own
// steps: 提交 checks the real name and the certificate on this phone, sends the approval, asks for the
// document to sign (sign/seal); the SDK logs the user in, checks the key, fetches the sign job, takes the
// PIN, signs the job's data with the phone's key and sends it; the app then reports the signed document.
@RunWith(RobolectricTestRunner.class)
public class ApprovePassSigningTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void passesASupervisionFileWithTheApproversSignature() throws Exception {
        // certificationStatus 2 lets the flow go on to signing, while the second test uses 1 for
        // the other case.
        backend.reply("user/detail.json", "{\"code\":1,\"userVo\":{\"userId\":7,\"mobile\":\"13812345678\",\"certificationStatus\":2}}");
        // The msspId M7 matches the id given to certificateOnPhone below, so the stored
        // certificate belongs to this account.
        backend.reply("sign/msspId.json", "{\"code\":1,\"status\":2,\"msspId\":\"M7\"}");
        backend.reply("supervision/processingSupervisionLog.json", "{\"code\":1}");
        SignetSteps.signing(backend);
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The PIN stored with the certificate is the one typed later at the SDK's prompt.
        SignetSteps.certificateOnPhone("M7", "王工", "123456");

        // refId 703 reappears as fileIdList in both the seal request and the result request.
        WaitApprovalDetail.Approve approval = new Gson().fromJson("{\"approveId\":803,\"approveStatus\":1,\"lastUpdateTime\":1796126400000,"
                + "\"refId\":703,\"refType\":20,\"projectType\":1}", WaitApprovalDetail.Approve.class);
        ApprovePassActivity pass = JobRun.start(ApprovePassActivity.class, new Intent().putExtra("APPROVAL", approval));
        pass.findViewById(R.id.submit).performClick();
        // The dialog button is found by its text.
        JobRun.tapInDialog("继续提交");
        SignetSteps.typePin(pass, "123456");
        BackendRule.await(pass::isFinishing);

        String sent = backend.requests();
        // The trailing space after type=6 shows that more parameters follow in the seal request.
        assertTrue(sent, sent.contains("POST /sign/seal token=token-7 fileIdList=703 type=6 "));
        assertTrue(sent, sent.contains("POST /MSSPServer/m/m2/usersigninit body={\"signDataGroupId\":\"DOC-9\",\"accessToken\":\"mssp-7\"}"));
        // The signature only has to be 300 or more non-quote characters, so its bytes are not
        // fixed, while the data field must match exactly.
        assertTrue(sent, sent.matches("(?s).*POST /MSSPServer/m/m2/usersigndata body=\\{\"signDataInfos\":\\[\\{\"signDataId\":\"D1\","
                + "\"data\":\"aGFzaA\\\\u003d\\\\u003d\",\"signature\":\"[^\"]{300,}\"}],\"signType\":\"SIGN\",\"signDataJobID\":\"DOC-9\".*"));
        // endsWith makes the signed-document report the last request sent, after the SDK's own
        // calls, carrying isSupervisionAccept 1.
        assertTrue(sent, sent.endsWith("POST /sign/result token=token-7 docId=DOC-9 fileIdList=703 type=6 isSupervisionAccept=1\n"));
        assertEquals("提交成功", JobRun.toast());
    }

    @Test
    public void aSupervisionFilePassedWithNoNextApproverStillChecksTheRealName() throws Exception {
        backend.reply("user/detail.json", "{\"code\":1,\"userVo\":{\"userId\":7,\"mobile\":\"13812345678\",\"certificationStatus\":1}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        WaitApprovalDetail.Approve approval = new Gson().fromJson("{\"approveId\":803,\"approveStatus\":1,\"refId\":703,\"refType\":20}",
                WaitApprovalDetail.Approve.class);
        // IS_SHOW_USER_VIEW_KEY true shows the next-approver part of the screen, which is left
        // empty here.
        ApprovePassActivity pass = JobRun.start(ApprovePassActivity.class, new Intent().putExtra("APPROVAL", approval)
                .putExtra(ApprovePassActivity.IS_SHOW_USER_VIEW_KEY, true));
        pass.findViewById(R.id.submit).performClick();
        JobRun.tapInDialog("继续提交");
        // A second dialog follows the confirmation, and its main button is pressed to go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        // Waiting for either endpoint ends the wait as soon as one appears, so a wrongly sent
        // processing call is still caught.
        BackendRule.await(() -> backend.requests().matches("(?s).*/(user/detail|approve/processing).*"));
        assertTrue(backend.requests(), backend.requests().contains("POST /user/detail token=token-7"));
        // With certificationStatus 1 the flow must stop after the user detail check, so no
        // processing request may appear.
        assertFalse(backend.requests(), backend.requests().contains("/approve/processing"));
    }
}

/*
 * Tests the company seal application against canned backend replies and scripted steps of the
 * signing SDK. The first test starts on the seal screen, accepts its prompt to open the function
 * and fills the application. It then expects the register request, the SDK's PIN step, an
 * enterprise precheck, a success toast and the stored enterprise signing id. The second test
 * starts on the application form and cancels the PIN dialog. It expects a failure toast, the form
 * still open and an empty signing id.
 */
package com.valsario.jianyitong.ui.index.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.common.SigntureInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.org.bjca.signet.main.MSSPMainActivity;
import cn.org.bjca.signet.main.SignetSteps;

// Job 49: 电子签章 (the home grid) for a company without a seal offers to open one; the seal application
// checks the ID number, sends the company's code with the applicant and hands the activation code to the
// signing SDK, which registers it as an enterprise's, takes the PIN of the new key and gets its certificate;
// the app keeps the enterprise's signing id.
@RunWith(RobolectricTestRunner.class)
public class SealJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appliesForTheCompanySealAndStartsItsActivation() throws Exception {
        // With this msspId reply, the seal screen shows the prompt that the test awaits below.
        backend.reply("enter/sign/msspId.json", "{\"code\":1,\"status\":0}");
        // The status reply carries the organization code that the form fills in and locks.
        backend.reply("enter/sign/company/status.json", "{\"code\":1,\"errorCode\":null,\"data\":{\"status\":1,\"organizationCode\":\"91510100MA61\"}}");
        // Its data is a JSON string nested inside the reply, so its quotes are escaped twice.
        backend.reply("enter/sign/register.json", "{\"code\":1,\"errorCode\":null,\"data\":\"{\\\"operType\\\":\\\"ActiveEnterpriseOperator\\\"}\"}");
        // The id given here is the one the app is expected to keep once the PIN is set.
        SignetSteps.registration(backend, "ENA_2001");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"mobile\":\"13800000001\",\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}",
                "company.*");

        CompanySigntureActivity seal = JobRun.start(CompanySigntureActivity.class, new Intent());
        // The wait checks both that a dialog exists and that it shows the prompt to open the
        // function.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && JobRun.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未开通该功能，是否前往开通？") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMain).performClick();
        CompanySigntureRegistActivity apply = JobRun.follow(seal);
        EditText orgCode = apply.findViewById(R.id.edtOrgCode);
        // The code comes from the status reply, so the test waits for it before checking that the
        // field is disabled.
        BackendRule.await(() -> orgCode.getText().toString().equals("91510100MA61"));
        assertFalse(orgCode.isEnabled());
        // The mobile is filled from the stored login.
        assertEquals("13800000001", ((EditText) apply.findViewById(R.id.edtMobile)).getText().toString());

        ((EditText) apply.findViewById(R.id.edtIdNum)).setText("51010419900101");
        // A 14-digit ID number is refused with a toast; the 18-digit one set below passes the
        // check.
        apply.findViewById(R.id.right_view).performClick();
        assertEquals("请输入正确的身份证号码", JobRun.toast());
        ((EditText) apply.findViewById(R.id.edtIdNum)).setText("510104199001011234");
        ((EditText) apply.findViewById(R.id.edtName)).setText("张三");
        apply.findViewById(R.id.right_view).performClick();
        // The register request sends the organization code as enterId, together with the ID number
        // and the name typed.
        BackendRule.await(() -> backend.requests().contains("POST /enter/sign/register token=t-1 enterId=91510100MA61 idCard=510104199001011234 name=张三"));
        // Setting the PIN in the SDK screen leads to an enterprise precheck, a success toast and
        // the stored enterprise id.
        SignetSteps.setPin(SignetSteps.open(apply), apply, "123456");
        assertTrue(backend.requests(), backend.requests().contains("m2/precheck body={\"userType\":\"ENTERPRISE\""));
        assertEquals("申请成功", JobRun.toast());
        assertEquals("ENA_2001", SigntureInfo.getInstance().getEnterpriseMsspId());
    }

    @Test
    public void keepsNoSigningIdWhenThePinIsNotSet() throws Exception {
        // No msspId reply is set, because this test opens the application form directly.
        backend.reply("enter/sign/company/status.json", "{\"code\":1,\"errorCode\":null,\"data\":{\"status\":1,\"organizationCode\":\"91510100MA61\"}}");
        backend.reply("enter/sign/register.json", "{\"code\":1,\"errorCode\":null,\"data\":\"{\\\"operType\\\":\\\"ActiveEnterpriseOperator\\\"}\"}");
        SignetSteps.registration(backend, "ENA_2002");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"mobile\":\"13800000001\",\"companyId\":2002,\"companyType\":1,\"token\":\"t-1\"}",
                "company.*");

        CompanySigntureRegistActivity apply = JobRun.start(CompanySigntureRegistActivity.class, new Intent());
        BackendRule.await(() -> ((EditText) apply.findViewById(R.id.edtOrgCode)).getText().toString().equals("91510100MA61"));
        ((EditText) apply.findViewById(R.id.edtIdNum)).setText("510104199001011234");
        ((EditText) apply.findViewById(R.id.edtName)).setText("张三");
        apply.findViewById(R.id.right_view).performClick();
        MSSPMainActivity sdk = SignetSteps.open(apply);
        // Pressing the PIN dialog's negative button leaves the PIN unset, and the SDK screen then
        // finishes.
        SignetSteps.fill("设置PIN码").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        BackendRule.await(sdk::isFinishing);
        // The SDK screen's result is handed back to the form, which shows a failure toast and
        // stays open.
        JobRun.returnResult(sdk, apply);
        assertEquals("申请失败", JobRun.toast());
        assertFalse(apply.isFinishing());
        // The enterprise id stays empty; ENA_2002 is never kept.
        assertEquals("", SigntureInfo.getInstance().getEnterpriseMsspId());
    }
}

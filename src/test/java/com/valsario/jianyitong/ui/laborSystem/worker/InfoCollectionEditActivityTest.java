/*
 * Checks the worker's wage-card and emergency-contact form. The first test fills every field
 * except the emergency phone and expects a custom toast and no save request. It then adds the
 * phone, picks a relationship from the dialog, submits, waits for the screen to finish, and
 * inspects the posted parameters. The second test checks that pressing back with typed text shows
 * a dialog instead of closing.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 66: a worker collects the wage card and emergency contact: the form asks for each field it
// needs, the relationship is picked from the list, and the collection is posted.
@RunWith(RobolectricTestRunner.class)
public class InfoCollectionEditActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void postsTheWageCardAndTheEmergencyContact() throws Exception {
        // Only the save endpoint gets a reply, because the form needs no other backend data here.
        backend.reply("laborPersonnel/saveInformationAcquisition.json", "{\"code\":1,\"errorCode\":\"0\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":2001,\"companyType\":82,"
                + "\"mobile\":\"13800000002\",\"userName\":\"李四\",\"token\":\"t-7\"}}", "{\"code\":1,\"data\":[]}");

        // SelectPage 1 is passed as in the tests' only way of opening this form.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InfoCollectionEditActivity.class).putExtra("SelectPage", 1);
        InfoCollectionEditActivity form = Robolectric.buildActivity(InfoCollectionEditActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.et_bankcardNum)).setText("6222 0000 1234 5678");
        ((EditText) form.findViewById(R.id.tv_account_bank)).setText("工商银行");
        ((EditText) form.findViewById(R.id.tv_account_name)).setText("李四");
        ((EditText) form.findViewById(R.id.tv_account_outlets)).setText("成都高新支行");
        ((EditText) form.findViewById(R.id.et_emergency_contact)).setText("李大");
        // The emergency phone is still empty at this point, so this submit must be rejected.
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // The toast uses a custom view, so its text is read from toast_message inside that view
        // instead of through ShadowToast.getTextOfLatestToast.
        assertEquals("请输入紧急联系人电话！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // The absence of the path anywhere in the request log shows that the rejected submit sent
        // nothing.
        assertFalse(backend.requests(), backend.requests().contains("saveInformationAcquisition"));

        ((EditText) form.findViewById(R.id.et_emergency_phone)).setText("13900000009");
        // Opens the relationship picker. The idle lets the dialog be shown before it is looked up.
        form.findViewById(R.id.layout_relationship).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Options are children of the lly layout. The first one is picked whatever its text, so
        // the test does not depend on the option list.
        LinearLayout relationships = ShadowDialog.getLatestDialog().findViewById(R.id.lly);
        TextView first = (TextView) relationships.getChildAt(0);
        first.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The chosen option's text must be copied into the form's relationship field after OK.
        assertEquals(first.getText().toString(), ((TextView) form.findViewById(R.id.tv_emergency_relationship)).getText().toString());
        form.findViewById(R.id.btn_submit).performClick();
        // The activity finishing is used as the sign that the save reply has been handled.
        BackendRule.await(form::isFinishing);
        String requests = backend.requests();
        assertTrue(requests, requests.contains("POST /laborPersonnel/saveInformationAcquisition "));
        // The card number was typed as "6222 0000 1234 5678", so the expected parameter shows the
        // spaces stripped before posting.
        assertTrue(requests, requests.contains("bankCardNumber=6222000012345678"));
        assertTrue(requests, requests.contains("emergencyPhone=13900000009"));
    }

    /**
     * With typed text present, back must not close the screen; a dialog must show instead.
     */
    @Test
    public void theBackKeyAsksBeforeLeavingTypedText() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":2001,\"companyType\":82,"
                + "\"mobile\":\"13800000002\",\"userName\":\"李四\",\"token\":\"t-7\"}}", "{\"code\":1,\"data\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InfoCollectionEditActivity.class).putExtra("SelectPage", 1);
        InfoCollectionEditActivity form = Robolectric.buildActivity(InfoCollectionEditActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.et_emergency_contact)).setText("李大");
        form.onBackPressed();
        // The idle gives the dialog a chance to appear before both checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

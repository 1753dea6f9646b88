package com.valsario.jianyitong.ui.me.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import cn.org.bjca.signet.main.SignetSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 98: the daily health report (the Me tab's health screen, its 健康上报): the phone's fix gives no address here, so the
// user types it in, types the temperature, ticks a symptom and answers the epidemic question; a
// temperature below 25 is refused; 提交 checks the signing certificate, sends the report, signs it
// through the signing SDK with the PIN and reports the signed document.
@RunWith(RobolectricTestRunner.class)
public class AddHealthyInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheDailyReport() throws Exception {
        backend.reply("health/template.json", "{\"code\":1,\"data\":[{\"healthTemplateId\":1,\"healthTemplateContent\":\"无异常\","
                + "\"healthTemplateType\":1},{\"healthTemplateId\":2,\"healthTemplateContent\":\"发热\",\"healthTemplateType\":1,"
                + "\"healthTemplateScore\":30},{\"healthTemplateId\":9,\"healthTemplateContent\":\"近期是否去过中高风险地区\",\"healthTemplateType\":2}]}");
        backend.reply("health/addUserHealthInfo.json", "{\"code\":1,\"attachmentId\":31}");
        // the report is sent once the signing certificate is on this phone (the signing SDK's own store)
        backend.reply("sign/msspId.json", "{\"code\":1,\"status\":2,\"msspId\":\"M7\"}");
        SignetSteps.certificateOnPhone("M7", "王工", "123456");
        SignetSteps.signing(backend);
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"mobile\":\"13812345678\",\"certificationStatus\":2,\"token\":\"token-7\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LookHealthyInfoActivity health = Robolectric.buildActivity(LookHealthyInfoActivity.class).setup().get();
        health.findViewById(R.id.layout_right).performClick();
        Intent open = shadowOf(health).getNextStartedActivityForResult().intent;
        AddHealthyInfoActivity report = Robolectric.buildActivity(AddHealthyInfoActivity.class, open).setup().get();
        RecyclerView symptoms = report.findViewById(R.id.Symptom_list);
        RecyclerView questions = report.findViewById(R.id.Symptom_epidemic_list);
        BackendRule.await(() -> symptoms.getChildCount() == 2 && questions.getChildCount() == 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.06);
        shadowOf((LocationManager) report.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        BackendRule.await(() -> report.findViewById(R.id.modify_tv).getVisibility() == View.VISIBLE);
        report.findViewById(R.id.modify_tv).performClick();
        Intent edit = shadowOf(report).getNextStartedActivityForResult().intent;
        ModiyAddressActivity address = Robolectric.buildActivity(ModiyAddressActivity.class, edit).setup().get();
        ((EditText) address.findViewById(R.id.addrstr_editext)).setText("成都市锦江区工地一号");
        address.findViewById(R.id.savev_btn_address).performClick();
        shadowOf(report).receiveResult(edit, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("成都市锦江区工地一号", ((TextView) report.findViewById(R.id.address_name)).getText().toString());

        symptoms.getChildAt(0).performClick();
        questions.getChildAt(0).findViewById(R.id.no_view).performClick();
        EditText temperature = report.findViewById(R.id.temperature_tv);
        temperature.append("2");
        report.findViewById(R.id.right_view).performClick();
        assertFalse(backend.requests().contains("addUserHealthInfo"));
        temperature.setText("");
        for (String key : new String[]{"3", "6", ".", "5"}) temperature.append(key);
        report.findViewById(R.id.right_view).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /health/addUserHealthInfo"));
        String sent = backend.requests();
        assertTrue(sent, sent.contains(" address=成都市锦江区工地一号 "));
        assertTrue(sent, sent.contains(" temperature=36.5 "));
        assertTrue(sent, sent.contains("\"healthTemplateId\":1,\"healthValue\":1"));
        assertTrue(sent, sent.contains("\"healthTemplateId\":9,\"healthValue\":0"));
        // the saved report is then signed: its attachment goes to the signing request, the signing SDK
        // signs the document with the PIN, and the signed document is reported
        SignetSteps.typePin(report, "123456");
        BackendRule.await(report::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /sign/seal token=token-7 fileIdList=31 type=2 "));
        assertTrue(backend.requests(), backend.requests().endsWith("POST /sign/result token=token-7 docId=DOC-9 fileIdList=31 type=2\n"));
        assertEquals("提交成功", JobRun.toast());
    }

    // with no health template (its request failed) 提交 stops at a message and sends no report
    @Test
    public void aFailedTemplateStopsTheReport() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"certificationStatus\":2,\"token\":\"token-7\"}}");
        AddHealthyInfoActivity report = JobRun.start(AddHealthyInfoActivity.class, new Intent());
        BackendRule.await(() -> backend.requests().contains("POST /health/template"));
        ((TextView) report.findViewById(R.id.address_name)).setText("成都市锦江区工地一号");
        ((EditText) report.findViewById(R.id.temperature_tv)).setText("36.5");
        JobRun.tap(report.findViewById(R.id.right_view));
        assertEquals("健康模板加载失败", JobRun.toast());
        assertFalse(backend.requests().contains("addUserHealthInfo"));
    }
}

package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.log.ListRows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 105: the personal file's "more" menu offers 离职; with no record yet it opens the resignation form,
// which asks for the date first and posts the date, the reasons, the advice and the chosen approver.
@RunWith(RobolectricTestRunner.class)
public class DimissionActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appliesForResignationFromThePersonalFilesMenu() throws Exception {
        backend.reply("company/dimissionDetails.json", "{\"code\":1,\"errorCode\":\"\",\"dimissionDetails\":{\"userId\":0}}");
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":7}}");
        backend.reply("emp/empPersonalArchives.json", "{\"code\":1,\"errorCode\":\"\",\"empArchivesDetail\":{\"userEducation\":[],\"userFamilyMember\":[]}}");
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{\"companyDepartmentName\":\"工程部\",\"jobName\":\"施工员\"}}");
        backend.reply("company/userDimission.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        Activity file = Robolectric.buildActivity(PersonalFileActivity.class, new Intent().putExtra("userId", 7)).setup().get();
        file.findViewById(R.id.nav_more_Layout).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        ListRows.withText(menu.getWindow().getDecorView(), "离职").performClick();
        menu.findViewById(R.id.okBtn).performClick();
        BackendRule.await(() -> shadowOf(file).peekNextStartedActivity() != null);
        Activity form = Robolectric.buildActivity(DimissionActivity.class, shadowOf(file).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> backend.requests().contains("/company/getUserInfo")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择离职申请日期!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.dimissionDate_LinearLayout).performClick();
        ListRows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) form.findViewById(R.id.dimissionContent)).setText("家庭原因");
        ((EditText) form.findViewById(R.id.advice)).setText("无");
        form.findViewById(R.id.edit_UserEducation_add).performClick();
        CustomSeclectPersonBean.Person approver = new CustomSeclectPersonBean.Person();
        approver.setUserId(9);
        approver.setUserName("李工");
        ArrayList<CustomSeclectPersonBean.Person> chosen = new ArrayList<>();
        chosen.add(approver);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedPerson", chosen));
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> backend.requests().contains("/company/userDimission"));

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(backend.requests(), backend.requests().contains("POST /company/userDimission token=token-7 approveUserId=9 userId=7 dimissionDate=" + today + " dimissionContent=家庭原因 advice=无"));
    }
}

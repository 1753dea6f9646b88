package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 104: the personal file's "more" menu offers 转正; with no record yet it opens the regularization form,
// which asks for the work summary first and posts the date, the four answers and the chosen approver.
@RunWith(RobolectricTestRunner.class)
public class RegularizationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appliesForRegularizationFromThePersonalFilesMenu() throws Exception {
        backend.reply("company/officialDetails.json", "{\"code\":1,\"errorCode\":\"\",\"officialDetails\":{\"userId\":0}}");
        backend.reply("company/entryJobDetails.json", "{\"code\":1,\"errorCode\":\"\",\"entryJobDetails\":{\"userId\":7}}");
        backend.reply("emp/empPersonalArchives.json", "{\"code\":1,\"errorCode\":\"\",\"empArchivesDetail\":{\"userEducation\":[],\"userFamilyMember\":[]}}");
        backend.reply("company/getUserInfo.json", "{\"code\":1,\"errorCode\":\"\",\"userInfoVO\":{\"companyDepartmentName\":\"工程部\",\"jobName\":\"施工员\"}}");
        backend.reply("company/userOfficial.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        RegularizationActivity form = PersonalFileSteps.openFromMoreMenu("转正", RegularizationActivity.class);
        PersonalFileSteps.answered(backend, "/company/getUserInfo");

        form.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入工作内容及结果!", ShadowToast.getTextOfLatestToast());
        PersonalFileSteps.pickToday(form, R.id.officialDate_LinearLayout);
        ((EditText) form.findViewById(R.id.jobContent)).setText("完成三层主体");
        ((EditText) form.findViewById(R.id.improveItem)).setText("进度计划");
        ((EditText) form.findViewById(R.id.feedback)).setText("加强交底");
        ((EditText) form.findViewById(R.id.workPlan)).setText("四层主体");
        PersonalFileSteps.chooseApprover(form);
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> backend.requests().contains("/company/userOfficial"));

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(backend.requests(), backend.requests().contains("POST /company/userOfficial token=token-7 approveUserId=9 userId=7 officialDate=" + today + " jobContent=完成三层主体 improveItem=进度计划 feedback=加强交底 ifOfficial=1 workPlan=四层主体"));
    }
}

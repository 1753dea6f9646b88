/*
 * Tests the quality and safety check screens against canned replies. The list screen is built from
 * a project_id long extra and a type extra, and the launch form is reached through the intent that
 * the list's dialog starts. The statistics tab is reached by a tab click and its fragment looked
 * up. The result form is tested with no detail reply, so its submit must be refused. clickText
 * finds the date picker's confirm button by its label, since that button has no id to look up.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

// Job 24: the dashboard's quality-check tile lists the checks still to be done (their count on the
// tab); "发起检查" starts a check with a chosen label and date, and the form refuses one without a date.
@RunWith(RobolectricTestRunner.class)
public class SafeCheckTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheChecksAndLaunchesOne() throws Exception {
        // recordTotal 2 is the figure expected on the first tab's count.
        backend.reply("projectQualityCheck/501/projectQualityList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"recordTotal\":2,"
                + "\"ifLastPage\":true},\"projectQualityList\":[{\"qualityId\":1,\"qualityTypeName\":\"钢筋\",\"qualityStatus\":1},"
                + "{\"qualityId\":2,\"qualityTypeName\":\"模板\",\"qualityStatus\":1}]}");
        // The second type is limited to project 501, and it is the one picked at position 1 below.
        backend.reply("projectQualityCheck/501/getProjectQualityType.json", "{\"code\":1,\"projectQualityTypeList\":["
                + "{\"qualityTypeId\":5,\"qualityTypeName\":\"钢筋\",\"projectIdLimit\":-1},{\"qualityTypeId\":6,\"qualityTypeName\":\"混凝土\",\"projectIdLimit\":501}]}");
        backend.reply("projectQualityCheck/501/launchQualityCheck.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        NewSafeCheckActivity checks = Robolectric.buildActivity(NewSafeCheckActivity.class, new Intent()
                .putExtra("project_id", 501L).putExtra("type", 1)).setup().get();
        TextView count = checks.findViewById(R.id.tabCount1);
        // The count is set only once the reply is handled, so the test waits for its text rather
        // than for the list.
        BackendRule.await(() -> "2".equals(count.getText().toString()));
        assertEquals("质量检查", ((TextView) checks.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        checks.findViewById(R.id.btn_search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.launch_inspection).performClick();
        Intent launch = shadowOf(checks).getNextStartedActivity();
        InitiateSafeCheckActivity form = Robolectric.buildActivity(InitiateSafeCheckActivity.class, launch).setup().get();
        GridView labels = form.findViewById(R.id.label_gridView);
        BackendRule.await(() -> labels.getAdapter().getCount() == 2);
        // Position 1 picks qualityTypeId 6, which the launch request must carry.
        shadowOf(labels).performItemClick(1);
        form.findViewById(R.id.initiate).performClick();
        // No date has been chosen yet, so the toast is expected and no launch request is sent.
        assertEquals("请选择检查日期", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("launchQualityCheck"));

        form.findViewById(R.id.selectDate).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The chosen date is read back from the form so the expected request line matches whatever
        // the picker set.
        String date = ((TextView) form.findViewById(R.id.dateText)).getText().toString();
        Thread.sleep(600); // the second tap comes after the double-tap guard's half second
        form.findViewById(R.id.initiate).performClick();
        BackendRule.await(form::isFinishing);
        // organizeUserId 7 comes from the stored login, not from the intent.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectQualityCheck/501/launchQualityCheck token=token-7 "
                + "qualityTypeId=6 projectId=501 qualityDate=" + date + " organizeUserId=7 qualityTypeName=混凝土\n"));
    }

    // The statistics tab's legend lists every quality type, also past the eleven colours of its chart.
    @Test
    public void theStatisticsTabListsTwelveQualityTypes() throws Exception {
        StringBuilder types = new StringBuilder();
        // Builds twelve legend entries joined by commas, each with a count of 1.
        for (int i = 1; i <= 12; i++) types.append(i > 1 ? "," : "").append("{\"qualityTypeName\":\"类型" + i + "\",\"qualityTypeCount\":1}");
        backend.reply("projectQualityCheck/501/countProjectQuality.json", "{\"code\":1,\"histogramData\":[],\"pieChartData\":[" + types + "]}");
        // A second JSON, a data list holding one pattern, is passed to storeLogin here, unlike the
        // other tests.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");
        NewSafeCheckActivity checks = Robolectric.buildActivity(NewSafeCheckActivity.class, new Intent()
                .putExtra("project_id", 501L).putExtra("type", 1)).setup().get();
        checks.findViewById(R.id.tab3).performClick();
        // The statistics fragment is looked up only after its tab is clicked, which is when its
        // view exists.
        GridView legend = JobRun.fragment(checks, SafeCheckTab3Fragment.class).getView().findViewById(R.id.gridView);
        BackendRule.await(() -> legend.getChildCount() == 12);
        // A legend cell shows the type name, a newline, then the count followed by a unit
        // character.
        assertEquals("类型12\n1个", ((TextView) legend.getChildAt(11).findViewById(R.id.text)).getText().toString());
    }

    // A result for a safety check whose detail did not load is refused with a word, not a crash.
    @Test
    public void aResultWaitsForTheChecksDetail() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // No reply is registered for the check's detail, so it never loads.
        SubmitSafeCheckResultActivity form = Robolectric.buildActivity(SubmitSafeCheckResultActivity.class, new Intent()
                .putExtra("type", 0).putExtra("projectId", 501L).putExtra("securityId", 9L)).setup().get();
        // Waiting for the logged securityId request and an idle dispatcher makes sure the failed
        // detail call has ended before the form is filled.
        BackendRule.await(() -> backend.requests().contains("securityId=9")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The radio choice, person and date are all filled so that the missing detail is the only
        // reason the submit can be refused.
        form.findViewById(R.id.radioButton1).performClick();
        form.findViewById(R.id.checkPerson).performClick();
        CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
        person.setUserId(8);
        person.setUserName("李工");
        ArrayList<CustomSeclectPersonBean.Person> persons = new ArrayList<>();
        persons.add(person);
        // The person picker's result is delivered by hand as a list under selectedPerson, matched
        // to the intent the form started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectedPerson", persons));
        form.findViewById(R.id.selectDate).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.findViewById(R.id.initiate).performClick();
        assertEquals("检查详情未加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("saveSecurityCheck"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the label, which it clicks; a
     * match whose performClick returns false does not stop the search through the remaining
     * siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}

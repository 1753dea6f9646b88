/*
 * Covers the team leader's recruitment list, its detail screen and the publish form against canned
 * backend replies. The first test waits for the list to load, forces a layout so that rows exist,
 * and checks a row's text. It then taps a row and follows the started intent to the detail screen.
 * It also opens the publish form from the same screen and submits it nearly empty to get a
 * validation toast. The second test builds the detail screen straight from a model that has no
 * quotation part.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;
import com.valsario.jianyitong.util.ShareData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 61: a team leader's recruitments are listed with their quotation counts, a row opens the
// recruitment's details, and publishing a new one checks its form before anything is sent.
@RunWith(RobolectricTestRunner.class)
public class RecruitmentActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheRecruitmentsOpensOneAndChecksANewOnesForm() throws Exception {
        // Two recruitments. The first has recruitNumber 5 and absentNumber 2, which the row must
        // render as "5人 / 缺2人". The second, with recruitId 42, is the row that gets tapped.
        backend.reply("contractor/recruiting.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":15,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"laborRecruitListVOList\":[{\"recruitId\":41,\"projectName\":\"滨江花园\",\"teamName\":\"木工班\",\"workTypeName\":\"木工\","
                + "\"recruitType\":1,\"priceType\":1,\"unitPrice\":300,\"recruitNumber\":5,\"absentNumber\":2,\"quotationUserNumber\":\"3\"},"
                + "{\"recruitId\":42,\"projectName\":\"科技园\",\"teamName\":\"钢筋班\",\"workTypeName\":\"钢筋工\","
                + "\"recruitType\":2,\"priceType\":1,\"unitPrice\":280,\"recruitNumber\":3,\"absentNumber\":3,\"quotationUserNumber\":\"0\"}]}");
        // Reply for the quotation request sent when the second row is tapped. Its projectName is
        // what must arrive in the detail intent's model.
        backend.reply("contractor/quotation.json", "{\"code\":1,\"quotationVO\":{\"recruitId\":42,\"projectName\":\"科技园\","
                + "\"workTypeName\":\"钢筋工\",\"priceType\":1,\"unitPrice\":280},\"recruitmentDetails\":{\"recruitType\":2},\"quotationUserVOList\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":82,\"ifLeader\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[]}");
        // The labour role is saved before the activity is built so that it is already set when the
        // screen is created.
        ShareData.saveLaborRole(RuntimeEnvironment.getApplication(), LaborRole.TEAM_LEADER);

        RecruitmentActivity recruitments = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
        ViewPager pages = recruitments.findViewById(R.id.recruitMent_viewpage);
        // The list lives in the first page of the ViewPager.
        RecyclerView list = pages.getChildAt(0).findViewById(R.id.listView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The expected text ends at "recruitStatus=" without a newline, so any status value
        // passes.
        assertTrue(backend.requests(), backend.requests().contains("POST /contractor/recruiting token=t-5 pageIndex=1 pageSize=15 recruitStatus="));
        // Robolectric does no layout pass by itself, and a RecyclerView creates its child views
        // only during layout. Without this measure and layout at 360×640, getChildAt would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        assertEquals("5人 / 缺2人", ((TextView) list.getChildAt(0).findViewById(R.id.recruitNumber_absentNumber)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("钢筋班", ((TextView) second.findViewById(R.id.team_name)).getText().toString());

        // Tapping the recruitId 42 row is expected to post the quotation request with
        // isRecruitmentHall=2 and then start RecruitmentDetailsActivity with the parsed model.
        second.performClick();
        BackendRule.await(() -> shadowOf(recruitments).peekNextStartedActivity() != null);
        assertTrue(backend.requests(), backend.requests().contains("POST /contractor/quotation token=t-5 recruitId=42 isRecruitmentHall=2\n"));
        // getNextStartedActivity consumes the intent, so the later getNextStartedActivity call
        // sees only the publish screen's intent.
        Intent details = shadowOf(recruitments).getNextStartedActivity();
        assertEquals(RecruitmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("科技园", ((RecruitmentModel) details.getSerializableExtra("RecruitmentModel")).getQuotationVO().getProjectName());

        // The release button's started intent is handed to Robolectric to build the form activity,
        // because no activity is launched for real.
        recruitments.findViewById(R.id.tvrelease).performClick();
        ReleaseRecruitActivity form = Robolectric.buildActivity(ReleaseRecruitActivity.class,
                shadowOf(recruitments).getNextStartedActivity()).setup().get();
        // The casual-worker type is chosen and the form is submitted with no company, so
        // validation must stop it with the company toast.
        form.findViewById(R.id.Casualworker_btn).performClick();
        form.findViewById(R.id.release_view).performClick();
        // The toast is shown through the main looper, so it is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("所属公司不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecruitmentWithoutAQuotationStillShowsItsDetails() {
        // quotationVO is absent from the JSON, so Gson leaves getQuotationVO() null in this model.
        // The screen must still build with recruio_all_layout visible.
        RecruitmentModel recruitment = new Gson().fromJson("{\"code\":1,\"recruitmentDetails\":{\"recruitType\":2}}", RecruitmentModel.class);
        RecruitmentDetailsActivity details = Robolectric.buildActivity(RecruitmentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitmentDetailsActivity.class)
                        .putExtra("RecruitmentModel", recruitment).putExtra("isRecruitmentHall", "2")).setup().get();
        assertEquals(View.VISIBLE, details.findViewById(R.id.recruio_all_layout).getVisibility());
    }
}

/*
 * Runs the multi-select person picker as the file-approval form opens it, with a canned list of
 * two frequently chosen people for project 301. After the list loads, it taps both rows and checks
 * that the title counts them. It then saves and reads the chosen people back from the result
 * intent, in tap order.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 34: the person picker, opened to choose a file's next approvers, lists the project's frequently
// chosen people; tapping two of them and 确定 hands both back to the form.
@RunWith(RobolectricTestRunner.class)
public class CustomSeclectPersonActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void picksTwoFrequentlyChosenPeopleAndHandsThemBack() throws Exception {
        // The reply path embeds project id 301, the same id passed below as the projectId extra.
        backend.reply("approve/301/projectFrequentlySelectionUser.json", "{\"code\":1,\"errorCode\":\"\",\"frequencySelectionUser\":["
                + "{\"userId\":1003,\"userName\":\"赵六\",\"mobile\":\"13900000003\",\"companyRoleType\":2,\"projectDepartmentName\":\"工程部\"},"
                + "{\"userId\":1004,\"userName\":\"钱七\",\"mobile\":\"13900000004\",\"companyRoleType\":3,\"projectDepartmentName\":\"监理部\"}]}");
        // The second argument is a privileges reply stored alongside the login.
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        // projectId is put as a long (301L); isMultiple true allows several picks and maximum 4
        // caps them. The request checked below carries type=16, not the type 0 put here.
        Intent fromApproveForm = new Intent().putExtra("titleName", "选择审批人").putExtra("projectId", 301L).putExtra("isMultiple", true)
                .putExtra("isMe", true).putExtra("type", 0).putExtra("maximum", 4).putExtra("selectPersonAction", ApproveType.File_Approve);
        CustomSeclectPersonActivity picker = Robolectric.buildActivity(CustomSeclectPersonActivity.class, fromApproveForm).setup().get();
        RecyclerView people = picker.findViewById(R.id.personRecycleView);
        // A count of 2 means the reply has been bound; before that, the rows tapped below would
        // not exist.
        BackendRule.await(() -> people.getAdapter().getItemCount() == 2);
        assertTrue(backend.requests(), backend.requests().contains("POST /approve/301/projectFrequentlySelectionUser token=t-1 projectId=301 type=16\n"));

        for (int row = 0; row < 2; row++) {
            // The loop relies on both rows being laid out, since findViewHolderForAdapterPosition
            // finds only rows that have been laid out.
            people.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // Once people are picked, the title shows their count: two taps give 已选择 2 人.
        assertEquals("已选择 2 人", ((TextView) picker.findViewById(R.id.titleName)).getText().toString());
        // Saving is expected to finish with RESULT_OK and hand the picks back under
        // selectedPerson.
        picker.findViewById(R.id.save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The Serializable extra needs an unchecked cast. The list keeps the rows' order, so index
        // 0 is the first listed person and index 1 has userId 1004.
        List<CustomSeclectPersonBean.Person> chosen = (List<CustomSeclectPersonBean.Person>)
                shadowOf(picker).getResultIntent().getSerializableExtra("selectedPerson");
        assertEquals(2, chosen.size());
        assertEquals("赵六", chosen.get(0).getUserName());
        assertEquals(1004, chosen.get(1).getUserId());
    }
}

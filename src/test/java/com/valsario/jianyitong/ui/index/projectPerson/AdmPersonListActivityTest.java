/*
 * A Robolectric test of the administrative-unit list, fed one reply with three units. The unit
 * whose `companyId` matches the viewer's is shown in the header, and the other two go into a list
 * with their binding labels. The test then expands the viewer's own unit, opens a staff member,
 * and opens another unit, checking the intents each tap starts. Two helpers lay out a list to
 * reach its rows and read a row's text.
 */
package com.valsario.jianyitong.ui.index.projectPerson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.projectPerson.administrative.AdmPersonListActivity;
import com.valsario.jianyitong.ui.index.projectPerson.administrative.AdmPersonParticularsActivity;
import com.valsario.jianyitong.ui.index.projectPerson.administrative.ExaminePersonListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 19: the dashboard's administrative-unit tile lists the project's administrative units: the
// viewer's own unit as a folding list of its staff, the others with their binding state; a unit
// opens its staff list and a person their details.
@RunWith(RobolectricTestRunner.class)
public class AdmPersonListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheUnitsAndTheOwnUnitsStaff() throws Exception {
        // Three units are returned. Company 3 matches both the `companyId` extra and the login, so
        // it fills the header, and the other two fill `recyclerView`. `companyStatus` 4 shows 未绑定
        // and status 1 shows 已绑定, as the two rows checked below show.
        backend.reply("projectUser/501/selectTopJobList.json", "{\"code\":1,\"governmentDepartments\":["
                + "{\"company\":{\"companyId\":3,\"companyName\":\"区住建局\",\"companyStatus\":1},"
                + "\"projectDepartment\":{\"projectDepartmentId\":40,\"projectDepartmentName\":\"质监站\"},"
                + "\"projectJobUserVos\":[{\"userId\":8,\"userName\":\"钱监督\",\"mobile\":\"13900000008\",\"jobId\":41,\"jobName\":\"监督员\"}]},"
                + "{\"company\":{\"companyId\":5,\"companyName\":\"安监站\",\"companyStatus\":4},"
                + "\"projectDepartment\":{\"projectDepartmentId\":50,\"projectDepartmentName\":\"安监\"},\"projectJobUserVos\":[]},"
                + "{\"company\":{\"companyId\":6,\"companyName\":\"消防大队\",\"companyStatus\":1},"
                + "\"projectDepartment\":{\"projectDepartmentId\":60,\"projectDepartmentName\":\"消防\"},\"projectJobUserVos\":[]}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        AdmPersonListActivity units = Robolectric.buildActivity(AdmPersonListActivity.class, new Intent()
                .putExtra("projectId", 501L).putExtra("unitType", 9).putExtra("companyId", 3)).setup().get();
        RecyclerView others = units.findViewById(R.id.recyclerView);
        BackendRule.await(() -> others.getAdapter().getItemCount() == 2);
        // The `unitType` extra 9 is sent as `companyRoleType=9`, and it is the request's only
        // parameter after the token.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectUser/501/selectTopJobList token=token-7 companyRoleType=9\n"));
        assertEquals("区住建局", ((TextView) units.findViewById(R.id.applyRemark)).getText().toString());
        assertEquals("安监站", text(row(others, 0), R.id.name));
        assertEquals("未绑定", text(row(others, 0), R.id.banding));
        assertEquals("已绑定", text(row(others, 1), R.id.banding));

        // Tapping the header unfolds the own unit's staff into `recyclerView2`.
        units.findViewById(R.id.applyRemarkLinearLayout).performClick();
        RecyclerView staff = units.findViewById(R.id.recyclerView2);
        assertEquals(View.VISIBLE, staff.getVisibility());
        assertEquals("监督员", text(row(staff, 0), R.id.personJob));
        row(staff, 0).performClick();
        Intent person = shadowOf(units).getNextStartedActivity();
        assertEquals(AdmPersonParticularsActivity.class.getName(), person.getComponent().getClassName());
        // The staff member's `userId` 8 is passed as an int extra, so a missing extra would read
        // back as the default 0.
        assertEquals(8, person.getIntExtra("userId", 0));

        row(others, 1).performClick();
        Intent unit = shadowOf(units).getNextStartedActivity();
        assertEquals(ExaminePersonListActivity.class.getName(), unit.getComponent().getClassName());
        // The started unit screen is titled with the company name, 消防大队, not its department name,
        // 消防.
        assertEquals("消防大队", unit.getStringExtra("titleName"));
    }

    /**
     * A measure and layout pass at a fixed 480×4000 is needed before Robolectric creates view
     * holders. The pass is repeated on each call, so rows added since the last call are reached. A
     * position with no holder makes `.itemView` throw a `NullPointerException`.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

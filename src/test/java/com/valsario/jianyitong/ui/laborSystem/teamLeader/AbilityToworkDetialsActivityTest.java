/*
 * Both tests load a worker's ability profile from a stubbed reply and open the edit screen from
 * 修改. The first checks the project row and then the years field after the intent is parcelled. The
 * second checks that a profile missing its competence block still opens the form.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 66: a worker's own work ability lists a project experience with its work type and years; 修改 opens
// the edit screen with the profile, which reaches it through a Parcel as on a device.
@RunWith(RobolectricTestRunner.class)
public class AbilityToworkDetialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void modifyOpensTheEditScreenWithTheProjectExperience() throws Exception {
        // workYear 8 in the competence block is what the edit form's year field must show.
        backend.reply("laborPersonnel/userLaborCompetence.json", "{\"code\":1,\"userLabelCompetence\":{\"workYear\":\"8\",\"userEducation\":\"4\","
                + "\"managementSkill\":\"1\",\"integrativeCompetence\":\"2\"},\"projectExperienceList\":[{\"projectName\":\"科技园二期\",\"workTypeName\":\"木工\","
                + "\"projectStartTime\":\"2019\",\"projectEndTime\":\"2021\"}],\"constructionList\":[],\"lifePhotoList\":[]}");
        JobRun.login("{\"userId\":7,\"companyType\":82,\"userName\":\"李四\",\"token\":\"t-7\"}");
        AbilityToworkDetialsActivity details = JobRun.start(AbilityToworkDetialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AbilityToworkDetialsActivity.class));
        RecyclerView projects = details.findViewById(R.id.ability_list);
        // One project experience means one row, and the wait covers the asynchronous load.
        BackendRule.await(() -> projects.getAdapter().getItemCount() == 1);
        View row = JobRun.row(projects, 0);
        assertEquals("木工", JobRun.text(row, R.id.workTypeName_tv));
        // The period is projectStartTime and projectEndTime joined by a hyphen, so 2019 and 2021
        // give 2019-2021.
        assertEquals("2019-2021", JobRun.text(row, R.id.project_text));

        JobRun.tap(details.findViewById(R.id.modify_layout));
        // The edit screen is started for a result, so its intent is read from the for-result
        // record.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        // Writing the intent to a Parcel and reading it back from position 0 sends every extra
        // through its parcel form, so an extra that cannot be parcelled fails here.
        Parcel parcel = Parcel.obtain();
        edit.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AbilityToworkActivity form = JobRun.start(AbilityToworkActivity.class, Intent.CREATOR.createFromParcel(parcel));
        assertEquals("8", ((TextView) form.findViewById(R.id.year_editext)).getText().toString());
    }

    @Test
    public void aProfileWithoutACompetenceBlockStillOpensTheEditScreen() throws Exception {
        // This reply has no userLabelCompetence at all, and its one project has only a name.
        backend.reply("laborPersonnel/userLaborCompetence.json", "{\"code\":1,\"projectExperienceList\":[{\"projectName\":\"科技园二期\"}],"
                + "\"constructionList\":[],\"lifePhotoList\":[]}");
        JobRun.login("{\"userId\":7,\"companyType\":82,\"userName\":\"李四\",\"token\":\"t-7\"}");
        AbilityToworkDetialsActivity details = JobRun.start(AbilityToworkDetialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AbilityToworkDetialsActivity.class));
        RecyclerView projects = details.findViewById(R.id.ability_list);
        BackendRule.await(() -> projects.getAdapter().getItemCount() == 1);

        JobRun.tap(details.findViewById(R.id.modify_layout));
        AbilityToworkActivity form = JobRun.start(AbilityToworkActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
        // The form still builds its ability list, with five items, from a profile without
        // competence data.
        assertEquals(5, ((RecyclerView) form.findViewById(R.id.ability_list)).getAdapter().getItemCount());
    }
}

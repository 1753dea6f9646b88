/*
 * Checks the personal file screen for user 7. The first test checks that it requests and shows the
 * archive, and that its edit button opens the editor with the same user. The second checks that
 * recreating the screen keeps a single PersonalFragemtn for that user. The first test waits on the
 * name field because the archive loads after setup, then reads the sex, the mobile and the
 * education list from the same reply.
 */
package com.valsario.jianyitong.ui.personalfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 102: the Me tab's personal-file entry shows the user's identity, contacts, education and family,
// and the edit button opens the editor for the same user.
@RunWith(RobolectricTestRunner.class)
public class PersonalFileActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePersonalFileAndOpensItsEditor() throws Exception {
        // The identity uses sex code 1, and the two education entries become two rows, one of them
        // without a course.
        backend.reply("emp/empPersonalArchives.json", "{\"code\":1,\"errorCode\":\"\",\"empArchivesDetail\":{"
                + "\"userIdentity\":{\"identityName\":\"王工\",\"sex\":1,\"identityCard\":\"510101199001011234\",\"birthday\":\"1990-01-01\"},"
                + "\"userSocialRelation\":{\"userMobile\":\"13812345678\",\"email\":\"wang@example.com\"},"
                + "\"userEducation\":[{\"graduationSchool\":\"同济大学\",\"specializedCourse\":\"土木工程\"},{\"graduationSchool\":\"成都七中\"}],"
                + "\"userFamilyMember\":[{\"familyMemberName\":\"王父\",\"relation\":\"父亲\",\"ifEmergencyContact\":1}]}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        PersonalFileActivity file = Robolectric.buildActivity(PersonalFileActivity.class, new Intent().putExtra("userId", 7)).setup().get();
        TextView name = file.findViewById(R.id.identityName);
        BackendRule.await(() -> "王工".equals(name.getText().toString()));

        // The trailing newline pins userId=7 as the last field of the request, so a request ending
        // in userId=70 would not match.
        assertTrue(backend.requests(), backend.requests().contains("POST /emp/empPersonalArchives token=token-7 userId=7\n"));
        // Sex code 1 is shown as 男.
        assertEquals("男", ((TextView) file.findViewById(R.id.sex)).getText().toString());
        assertEquals("13812345678", ((TextView) file.findViewById(R.id.userMobile)).getText().toString());
        assertEquals(2, ((RecyclerView) file.findViewById(R.id.userEducationRecyclerView)).getAdapter().getItemCount());
        // nav_edittext_Layout opens the editor, and the userId extra must carry 7 on to it.
        file.findViewById(R.id.nav_edittext_Layout).performClick();
        Intent editor = shadowOf(file).getNextStartedActivity();
        assertEquals(EditPersonalFileActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(7, editor.getIntExtra("userId", 0));
    }

    @Test
    public void keepsOnePersonalPageWhenRecreated() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // No archive reply is registered, because only the fragment manager is inspected.
        ActivityController<PersonalFileActivity> file = Robolectric.buildActivity(PersonalFileActivity.class, new Intent().putExtra("userId", 7)).setup();

        file.recreate();
        List<Fragment> pages = file.get().getSupportFragmentManager().getFragments();
        // One fragment only, and its user id must still be 7 after recreation.
        assertEquals(1, pages.size());
        assertEquals(7, ((PersonalFragemtn) pages.get(0)).getUserid());
    }
}

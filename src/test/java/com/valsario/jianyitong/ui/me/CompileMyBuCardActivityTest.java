/*
 * Two tests. The first goes from MainActivity's Me tab to the card editor, then to the experience
 * list. There it opens a project's details and adds a new project with an album photo, and finally
 * it edits and submits the card. Each screen is built from the intent its parent started, or
 * obtained with JobRun.follow. The second opens AddProjectActivity directly for project 12 and
 * saves it unchanged. All checks compare the request lines BackendRule records or the texts the
 * screens bound from the canned replies.
 */
package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.google.gson.Gson;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 94: from the Me tab's 我的名片 the user edits the card's name and introduction and saves it, and opens
// the project experience list from it, where a project opens its details and a new one is added with
// a contract picture.
@RunWith(RobolectricTestRunner.class)
public class CompileMyBuCardActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesTheEditedCardAndListsTheProjectExperience() throws Exception {
        // The detail reply's name differs from the login's, so waiting for it on the Me tab proves
        // this reply was bound. Its job name is what the card shows.
        backend.reply("user/detail.json", "{\"code\":1,\"userVo\":{\"userId\":7,\"userName\":\"王工长\",\"jobName\":\"项目经理\",\"companyType\":1}}");
        backend.reply("user/update.json", "{\"code\":1}");
        backend.reply("user/custom/project/save.json", "{\"code\":1}");
        // User 7's list holds two projects; id 12 is the one whose details reply follows, and both
        // paths carry the id.
        backend.reply("user/custom/project/7.json", "{\"code\":1,\"projectList\":[{\"id\":11,\"projectName\":\"安置房项目\"},"
                + "{\"id\":12,\"projectName\":\"学校工程\"}]}");
        // endDate is sent as epoch milliseconds for local midnight, via java.sql.Date.valueOf. The
        // details screen must format it back to the same yyyy-MM-dd text checked below.
        backend.reply("user/custom/projectDetails/12.json", "{\"code\":1,\"userCustomProject\":{\"projectName\":\"学校工程\",\"managerName\":\"李经理\","
                + "\"endDate\":" + java.sql.Date.valueOf("2025-06-30").getTime() + ",\"buildScale\":\"0\",\"contractPics\":[],\"constructPlacePics\":[]}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioMe).performClick();
        TextView name = main.findViewById(R.id.me_name);
        BackendRule.await(() -> "王工长".equals(name.getText().toString()));
        main.findViewById(R.id.me_mybusiness).performClick();
        CompileMyBuCardActivity card = Robolectric.buildActivity(CompileMyBuCardActivity.class, JobRun.started(main, CompileMyBuCardActivity.class)).setup().get();
        assertEquals("项目经理", ((TextView) card.findViewById(R.id.compilenybucard_job_name)).getText().toString());

        card.findViewById(R.id.compilenybucard_experience).performClick();
        ProjectExperienceActivity experience = Robolectric.buildActivity(ProjectExperienceActivity.class, JobRun.started(card, ProjectExperienceActivity.class)).setup().get();
        ListView projects = experience.findViewById(R.id.swipelistview);
        // The ListView reaches two children once the list reply is bound; child 1 is project 12.
        BackendRule.await(() -> projects.getChildCount() == 2);
        assertEquals("学校工程", ((TextView) projects.getChildAt(1).findViewById(R.id.projectExperience_item_name)).getText().toString());
        projects.getChildAt(1).findViewById(R.id.swipeItemLayout_item).performClick();
        // JobRun.follow gives the activity that the row click started from the experience list.
        AddProjectActivity project = JobRun.follow(experience);
        TextView manager = project.findViewById(R.id.project_manager);
        BackendRule.await(() -> "李经理".equals(manager.getText().toString()));
        assertEquals("学校工程", ((TextView) project.findViewById(R.id.project_name)).getText().toString());
        assertEquals("2025-06-30", ((TextView) project.findViewById(R.id.project_data)).getText().toString());

        // The picture is prepared before the add screen opens, so the album screen can pick it
        // later.
        JobRun.albumPhoto("contract.jpg");
        experience.findViewById(R.id.projectex_add).performClick();
        AddProjectActivity added = JobRun.follow(experience);
        ((EditText) added.findViewById(R.id.project_name)).setText("综合楼");
        JobRun.tap(added.findViewById(R.id.addView_project));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album));
        PhotoAblumActivity album = JobRun.follow(added);
        JobRun.pickFromAlbum(album);
        added.findViewById(R.id.project_save).performClick();
        BackendRule.await(added::isFinishing);
        // The (?s) flag lets .* span lines. The file part is matched as contract\S*\.jpg, so extra
        // characters before the extension still match.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /user/custom/project/save token=token-7 projectName=综合楼 .* file:contractPics=contract\\S*\\.jpg\n.*"));

        ((EditText) card.findViewById(R.id.compilenybucard_name)).setText("王建国");
        ((EditText) card.findViewById(R.id.synopsis)).setText("十年施工管理经验");
        // Submit sends two update posts: the name with avatarImgUrl, which is empty because the
        // login has none, and the name with the description. Both are checked after the card
        // finishes.
        card.findViewById(R.id.submit).performClick();
        BackendRule.await(card::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /user/update token=token-7 name=王建国 avatarImgUrl=\n"));
        assertTrue(backend.requests(), backend.requests().contains("POST /user/update token=token-7 name=王建国 description=十年施工管理经验\n"));
    }

    // Saving an edited project sends its build scale as loaded, fraction and all.
    @Test
    public void savesAnEditedProjectsBuildScaleUnrounded() throws Exception {
        // buildScale comes as the string 125.6. The expected update line keeps 125.6, so the save
        // must not round it.
        backend.reply("user/custom/projectDetails/12.json", "{\"code\":1,\"userCustomProject\":{\"projectName\":\"学校工程\",\"buildScale\":\"125.6\","
                + "\"contractPics\":[],\"constructPlacePics\":[]}}");
        backend.reply("user/custom/project/12/update.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // Type 2 with a ProjectListBean holding only id 12 opens the editor for project 12; the
        // details path and the update path both use that id.
        AddProjectActivity project = Robolectric.buildActivity(AddProjectActivity.class, new Intent().putExtra("type", 2)
                .putExtra("ProjectListBean", new Gson().fromJson("{\"id\":12}", CustomProjectBean.ProjectListBean.class))).setup().get();
        // A non-empty name shows the details were bound before save is pressed. Otherwise the
        // update would post before the loaded values were present.
        BackendRule.await(() -> ((TextView) project.findViewById(R.id.project_name)).length() > 0);
        project.findViewById(R.id.project_save).performClick();
        BackendRule.await(project::isFinishing);
        assertTrue(backend.requests(), backend.requests().contains("POST /user/custom/project/12/update token=token-7 projectName=学校工程 beginDate= endDate= "
                + "managerName= managerMobile= buildScale=125.6"));
    }
}

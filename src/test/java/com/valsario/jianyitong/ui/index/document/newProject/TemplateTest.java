/*
 * Tests the template flow: picking a template from its category list, filling its generated form
 * and saving the result into a folder. The selector passes the chosen tableId to the form as
 * fileId. The form draws one row per item it supports, and its save sends each value as an option
 * id or as typed text, together with the typed file name and the folder id. The single-choice and
 * multi-choice tests build the form directly with operationType 1 and check only the JSON that is
 * saved.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 17: "new from template" in a project folder browses the template categories, opens the chosen
// template's form, saves what the user filled in as a new file of that folder, and brings back the files
// screen it came from (its manifest entry's single task: the one in the back stack, with its project).
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void fillsATemplateAndSavesItInTheFolder() throws Exception {
        // Two templates are returned, and tableId 70 is the first one; it is the one tapped below.
        backend.reply("table/list.json", "{\"code\":1,\"tableList\":[{\"tableId\":70,\"tableName\":\"隐蔽工程验收记录\"},"
                + "{\"tableId\":71,\"tableName\":\"旁站记录\"}]}");
        // A text item (type 1) and a pull-down item (type 7) whose options carry ids 21 and 22.
        backend.reply("projectFile/70/data.json", "{\"code\":1,\"data\":[{\"metadataId\":1,\"metadataKey\":\"检查部位\",\"metadataType\":1},"
                + "{\"metadataId\":2,\"metadataKey\":\"天气\",\"metadataType\":7,\"tableMetadataOptionList\":["
                + "{\"metadataOptionId\":21,\"metadataOptionName\":\"晴\"},{\"metadataOptionId\":22,\"metadataOptionName\":\"雨\"}]}]}");
        backend.reply("projectFile/70/data/save.json", "{\"code\":1,\"data\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        SelectCategoriesTemplateActivity templates = Robolectric.buildActivity(SelectCategoriesTemplateActivity.class, new Intent()
                .putExtra("projectId", 501).putExtra("folderId", 11).putExtra("projectType", 1)).setup().get();
        RecyclerView list = templates.findViewById(R.id.select_result_recyclerView);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        // The first list request asks with tableId=-1 and passes on projectType 1 from the extras.
        assertTrue(backend.requests(), backend.requests().contains("POST /table/list token=token-7 tableId=-1 projectType=1\n"));
        // Without a measure and layout the RecyclerView creates no view holders, and the lookup by
        // position would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        templates.findViewById(R.id.template_editor).performClick();
        Intent editor = shadowOf(templates).getNextStartedActivity();
        // The chosen template's tableId 70 travels to the form as the fileId extra.
        assertEquals(70, editor.getIntExtra("fileId", 0));

        TemplateActivity form = Robolectric.buildActivity(TemplateActivity.class, editor).setup().get();
        ViewGroup rows = form.findViewById(R.id.template_LinearLayout);
        // Two items give three children here, which is one more than the items drawn, so the wait
        // is for the complete form.
        BackendRule.await(() -> rows.getChildCount() == 3);
        assertEquals("检查部位", ((TextView) rows.getChildAt(0).findViewById(R.id.editText_title)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.editText_input)).setText("三层楼板");
        rows.getChildAt(1).findViewById(R.id.pullDown_input).performClick();
        // The pull-down shows its options in a popup window, reached through the application
        // shadow's latest popup.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        shadowOf(options).performItemClick(1);
        // The field displays the option's name, while the save below sends its id.
        assertEquals("雨", ((TextView) rows.getChildAt(1).findViewById(R.id.pullDown_input)).getText().toString());

        // The title bar's right button asks for a file name before anything is saved.
        form.findViewById(R.id.right_view).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.confirmSave_editText)).setText("隐蔽验收-三层");
        name.findViewById(R.id.confirmSave_ok).performClick();
        BackendRule.await(() -> form.isFinishing());
        // Position 1 of the pull-down is saved as "22", its metadataOptionId; folderId 11 is
        // carried from the selector's extras through the editor intent.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectFile/70/data/save token=token-7 tableDataJson="
                + "[{\"dataValue\":\"三层楼板\",\"metadataId\":1},{\"dataValue\":\"22\",\"metadataId\":2}] fileName=隐蔽验收-三层 folderId=11\n"));
        Intent files = shadowOf(form).getNextStartedActivity();
        assertEquals(NewProjectFileActivity.class.getName(), files.getComponent().getClassName());
        // The launch mode is read from the manifest through the package manager, not from the
        // intent's flags.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.getPackageManager().getActivityInfo(files.getComponent(), 0).launchMode);
    }

    // A single-choice grid starts on its first option; the option tapped after it is the one saved.
    @Test
    public void savesTheOptionTappedLastInASingleChoiceGrid() throws Exception {
        // These options carry only metadataId, with no metadataOptionId.
        backend.reply("projectFile/70/data.json", "{\"code\":1,\"data\":[{\"metadataId\":3,\"metadataKey\":\"结论\",\"metadataType\":4,"
                + "\"tableMetadataOptionList\":[{\"metadataId\":31,\"metadataOptionName\":\"合格\"},{\"metadataId\":32,\"metadataOptionName\":\"不合格\"}]}]}");
        backend.reply("projectFile/70/data/save.json", "{\"code\":1,\"data\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        TemplateActivity form = Robolectric.buildActivity(TemplateActivity.class, new Intent().putExtra("fileId", 70)
                .putExtra("operationType", 1).putExtra("folderId", 11)).setup().get();
        ViewGroup rows = form.findViewById(R.id.template_LinearLayout);
        // One item gives two children, the same one-extra count as above.
        BackendRule.await(() -> rows.getChildCount() == 2);
        shadowOf((GridView) rows.getChildAt(0).findViewById(R.id.choice_gridView)).performItemClick(1);
        form.findViewById(R.id.right_view).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.confirmSave_editText)).setText("验收结论");
        name.findViewById(R.id.confirmSave_ok).performClick();
        BackendRule.await(() -> backend.requests().contains("/data/save"));
        // "32" is the metadataId of the option at position 1, which replaces the first option that
        // the grid starts on.
        assertTrue(backend.requests(), backend.requests().contains("tableDataJson=[{\"dataValue\":\"32\",\"metadataId\":3}]"));
    }

    // An item the form draws nothing for leaves the rest of the form in place, and a multi-choice grid
    // changed after its first choice still saves the options' ids.
    @Test
    public void savesEveryOptionTickedInAMultiChoiceGrid() throws Exception {
        // Type 31 is an item the form draws nothing for; it comes before the grid in the reply.
        backend.reply("projectFile/70/data.json", "{\"code\":1,\"data\":[{\"metadataId\":4,\"metadataKey\":\"签字\",\"metadataType\":31},"
                + "{\"metadataId\":5,\"metadataKey\":\"检查项\",\"metadataType\":6,\"tableMetadataOptionList\":["
                + "{\"metadataId\":51,\"metadataOptionId\":501,\"metadataOptionName\":\"钢筋\"},"
                + "{\"metadataId\":52,\"metadataOptionId\":502,\"metadataOptionName\":\"模板\"}]}]}");
        backend.reply("projectFile/70/data/save.json", "{\"code\":1,\"data\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        TemplateActivity form = Robolectric.buildActivity(TemplateActivity.class, new Intent().putExtra("fileId", 70)
                .putExtra("operationType", 1).putExtra("folderId", 11)).setup().get();
        ViewGroup rows = form.findViewById(R.id.template_LinearLayout);
        // With nothing drawn for type 31, the grid becomes child 0 and the count is 2.
        BackendRule.await(() -> rows.getChildCount() == 2);
        // Position 1 is tapped while the first option is already ticked, so both end up ticked.
        shadowOf((GridView) rows.getChildAt(0).findViewById(R.id.choice_gridView)).performItemClick(1);
        form.findViewById(R.id.right_view).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.confirmSave_editText)).setText("检查项");
        name.findViewById(R.id.confirmSave_ok).performClick();
        BackendRule.await(() -> backend.requests().contains("/data/save"));
        // The saved value joins the metadataIds 51 and 52 with a comma, in list order, not the
        // option ids 501 and 502.
        assertTrue(backend.requests(), backend.requests().contains("tableDataJson=[{\"dataValue\":\"51,52\",\"metadataId\":5}]"));
    }
}

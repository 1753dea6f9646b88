/*
 * Fills in the add-material form and checks the material it posts. An empty confirm must toast
 * 请输入材料名称. Name, specification and model are then typed. The unit and category are chosen through
 * pick, which opens each picker from its row, taps a row and delivers the picker's result to the
 * form. After confirming, the form finishing marks a successful post, and the request must hold
 * exactly one JSON material record.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 88: the warehouse's 添加材料 opens the material form; it asks for the name first, takes the unit and
// the category from their pickers (the project's units and category tree), and posts the new material.
@RunWith(RobolectricTestRunner.class)
public class AddMaterialsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsAMaterialWithItsPickedUnitAndCategory() throws Exception {
        // Two units are stubbed, giving the picker the two rows pick waits for; row 0 is 吨 with
        // unitId 1.
        backend.reply("unit/11/selectAllUnit.json", "{\"code\":1,\"errorCode\":\"\",\"unitList\":["
                + "{\"unitId\":1,\"unitName\":\"吨\",\"projectId\":11},{\"unitId\":2,\"unitName\":\"袋\",\"projectId\":11}]}");
        // Two top-level categories without children are stubbed; the test expects row 1 to give
        // materialTypeId 6.
        backend.reply("material/11/getMaterialTypeTree.json", "{\"code\":1,\"errorCode\":\"\",\"materialTypeTree\":["
                + "{\"materialTypeId\":5,\"materialTypeName\":\"钢材\",\"children\":[]},{\"materialTypeId\":6,\"materialTypeName\":\"水泥\",\"children\":[]}]}");
        backend.reply("material/11/createOrUpdateMaterial.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));

        AddMaterialsActivity form = Robolectric.buildActivity(AddMaterialsActivity.class, new Intent().putExtra("projectId", 11L)).setup().get();
        form.findViewById(R.id.btnConfirm).performClick();
        // The prompt is read from the toast's custom view, through its toast_message text.
        assertEquals("请输入材料名称", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        ((EditText) form.findViewById(R.id.editMaterialsName)).setText("螺纹钢");
        ((EditText) form.findViewById(R.id.editSpecification)).setText("HRB400");
        ((EditText) form.findViewById(R.id.editModel)).setText("Φ16");
        pick(form, R.id.linUnit, ManageUnitActivity.class, 0);
        pick(form, R.id.linSort, ManageSortActivity.class, 1);
        // Once the unit picker's result is received, the unit row shows the picked name.
        assertEquals("吨", ((TextView) form.findViewById(R.id.tvUnit)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btnConfirm).performClick();
        BackendRule.await(form::isFinishing);

        // materialData is a one-element JSON array: project 11, the typed name, model and
        // specification, unitId 1 and materialTypeId 6 from the picks, materialAmount 0, and null
        // warning, creation time and material id.
        assertTrue(backend.requests(), backend.requests().contains("POST /material/11/createOrUpdateMaterial token=token-7 materialData=[{\"projectId\":11,"
                + "\"materialName\":\"螺纹钢\",\"materialModel\":\"Φ16\",\"materialSpecification\":\"HRB400\",\"unitId\":1,\"materialWarning\":null,"
                + "\"materialTypeId\":6,\"createTime\":null,\"materialAmount\":0,\"materialId\":null}]\n"));
    }

    // Opens a picker from the form as its row does, taps the picker's row and hands its answer back.
    private static void pick(Activity form, int row, Class<? extends Activity> picker, int position) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once its posted re-enable has run
        form.findViewById(row).performClick();
        // The row must start its picker for a result; that intent builds the picker and is later
        // paired with the picker's answer.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, asked).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Both stubbed lists hold exactly two rows, so waiting for at least two means the list has
        // loaded before the given position is tapped.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        ListRows.row(list, position).performClick();
        // The picker's result code and intent are passed to the form by hand, along with the
        // intent that started the picker.
        shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}

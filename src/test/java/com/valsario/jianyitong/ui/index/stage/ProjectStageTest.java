/*
 * Two tests drive the stage schedule against stubbed replies. One opens project 501's stages,
 * follows the first stage to the report form, sees a commit refused without a start date, fills
 * the form and checks the posted report. The other checks that an empty schedule still dismisses
 * the loading dialog.
 */
package com.valsario.jianyitong.ui.index.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.stage.projectSchedule.ProjectStageScheduleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Job 20: the dashboard's stage strip opens the project's stage pages; a stage without a report
// opens the report form, which checks its fields and posts the report.
@RunWith(RobolectricTestRunner.class)
public class ProjectStageTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void reportsProgressOnAStage() throws Exception {
        // One parent stage holds two child stages; the list shows the children, so the count
        // awaited below is 2.
        backend.reply("projectStage/501/queryStage.json", "{\"code\":1,\"data\":[{\"parentProjectStageName\":\"前期\","
                + "\"parentProjectStageId\":1,\"projectStageDataStatu\":\"0\",\"projectStageList\":["
                + "{\"projectStageId\":11,\"projectStageName\":\"立项\"},{\"projectStageId\":12,\"projectStageName\":\"可研\"}]}]}");
        backend.reply("projectStage/501/addReportInformation.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ProjectStageScheduleActivity stages = Robolectric.buildActivity(ProjectStageScheduleActivity.class,
                new Intent().putExtra("projectId", 501).putExtra("fragmetnpag", 0)).setup().get();
        // The list view may not exist right after setup, so the test waits first for the view
        // itself and then for its two rows.
        BackendRule.await(() -> stages.findViewById(R.id.rcv_project_proposal_fragment) != null);
        RecyclerView list = stages.findViewById(R.id.rcv_project_proposal_fragment);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("立项", ((TextView) first.findViewById(R.id.tv_projectStageName)).getText().toString());
        // Clicking the first stage's button starts the report form, and that started intent is
        // used as-is to build the form, so the stage name and ids travel in its extras.
        first.findViewById(R.id.rl_btn_onclick).performClick();
        Intent report = shadowOf(stages).getNextStartedActivity();

        ProjectStageEditActivity form = Robolectric.buildActivity(ProjectStageEditActivity.class, report).setup().get();
        assertEquals("立项", ((TextView) form.findViewById(R.id.tv_stage_name)).getText().toString());
        form.findViewById(R.id.tv_commit).performClick();
        // The commit is refused before any request is sent; the custom toast layout holds its
        // message in toast_message, so the text is read from there.
        assertEquals("请提交开始处理日期", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        form.findViewById(R.id.rlt_start_time).performClick();
        // The date dialog's confirm button is found by its label, and confirming writes the picked
        // date into tv_start_time, which is read back so the expected request uses the same value.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String start = ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString();
        ((EditText) form.findViewById(R.id.edit_process)).setText("40");
        ((EditText) form.findViewById(R.id.edit_description)).setText("可研报告编制中");
        assertFalse(backend.requests().contains("addReportInformation"));
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit).performClick();
        BackendRule.await(form::isFinishing);
        // The expected body leaves the end date empty, sends projectStageDataStatus 2, and carries
        // ids 501 and 11, taken from the intent and the first stage.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectStage/501/addReportInformation token=token-7 "
                + "projectId=501 projectStageId=11 projectStageDataBeginDate=" + start + " projectStageDataEndDate= "
                + "projectStageDataStatus=2 projectStageDataInformation=可研报告编制中 projectStageDataSchedule=40"));
    }

    @Test
    public void anEmptyScheduleClosesTheLoadingDialog() throws Exception {
        backend.reply("projectStage/501/queryStage.json", "{\"code\":1,\"data\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        Robolectric.buildActivity(ProjectStageScheduleActivity.class, new Intent().putExtra("projectId", 501)).setup();
        // Waits until queryStage has been requested and OkGo has no running calls, so the reply
        // has been handled before the dialog is checked.
        BackendRule.await(() -> backend.requests().contains("queryStage")
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs whatever the reply posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Measuring with zero specs and laying out at 480 by 4000 lets the list bind the row; without
     * a layout, findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches the view tree depth-first. It clicks the first TextView whose text equals the label
     * and returns what performClick reports, stops at the first child that reports a click, and
     * returns false when nothing matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}

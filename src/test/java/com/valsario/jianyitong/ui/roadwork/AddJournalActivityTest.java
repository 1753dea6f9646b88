/*
 * Drives the construction diary from a project's log calendar through to the save request. The
 * calendar is built for project 11, and the diary intent it starts is replayed into
 * AddJournalActivity. The content editor, CompileJournalActivity, is run as its own activity and
 * its result is handed back to the diary by hand. In order, the test checks that the form stays
 * open once the user detail arrives, that a temperature of 120 is refused, and that the filled
 * diary posts JSON with the weather choices, head count, operator and content.
 */
package com.valsario.jianyitong.ui.roadwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;
import com.valsario.jianyitong.ui.log.construction.CalendarLogActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 84: from a project's log calendar, the diary tab's add button opens the diary form; it loads
// the user (signing step) and stays open, refuses a temperature over 99, and submits the filled diary.
@RunWith(RobolectricTestRunner.class)
public class AddJournalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void writesADiaryFromTheCalendarAndSubmitsIt() throws Exception {
        // Empty month lists for both logs and diaries give a calendar with nothing in it;
        // queryLogData only supplies a real begin date.
        backend.reply("constructionLog/getMonthLogList.json", "{\"code\":1,\"errorCode\":\"\",\"check\":true,\"monthLogs\":[]}");
        backend.reply("constructionDiary/getMonthDiaryList.json", "{\"code\":1,\"errorCode\":\"\",\"check\":true,\"monthLogs\":[]}");
        backend.reply("constructionLog/queryLogData.json", "{\"code\":1,\"errorCode\":\"\",\"data\":{\"realBeginDate\":\"2024-01-01\"}}");
        // The user detail that the form loads; the test later waits until the stored user's name
        // matches it.
        backend.reply("user/detail.json", "{\"code\":1,\"errorCode\":\"\",\"userVo\":{\"userId\":7,\"userName\":\"王工\",\"certificationStatus\":2}}");
        backend.reply("constructionDiary/saveConstructionDiary.json", "{\"code\":1,\"errorCode\":\"\",\"pdfId\":0}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The company.* wildcard permission is set before any screen is built.
        PermissionManager.setCompanyPermissions(Collections.singletonList("company.*"));

        Activity calendar = Robolectric.buildActivity(CalendarLogActivity.class, new Intent()
                .putExtra("projectId", 11).putExtra("projectName", "城南综合楼")).setup().get();
        // Waits for the month log request before tapping addNote, then waits for imgAddDraft to
        // become visible before tapping it.
        BackendRule.await(() -> backend.requests().contains("/constructionLog/getMonthLogList"));
        calendar.findViewById(R.id.addNote).performClick();
        BackendRule.await(() -> calendar.findViewById(R.id.imgAddDraft).isShown());
        calendar.findViewById(R.id.imgAddDraft).performClick();
        BackendRule.await(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        Intent form = shadowOf(calendar).getNextStartedActivity();
        // The default passed is true, so a missing extra also fails: the form must be told
        // explicitly that this is not a personal-log collection.
        assertFalse(form.getBooleanExtra("isCollectPersonLog", true));

        AddJournalActivity journal = Robolectric.buildActivity(AddJournalActivity.class, form).setup().get();
        BackendRule.await(() -> "王工".equals(ShareData.getUser().getUserName()));
        // Once the user detail has arrived, the form must still be open.
        assertFalse(journal.isFinishing());

        ((EditText) journal.findViewById(R.id.txt_temperature)).setText("120");
        journal.findViewById(R.id.btn_submit).performClick();
        // 120 is over 99, so submit stops with this toast.
        assertEquals("平均温度不能大于99度", ShadowToast.getTextOfLatestToast());
        ((EditText) journal.findViewById(R.id.txt_temperature)).setText("18");
        // Forenoon takes the first weather row and afternoon the second, which the JSON expects as
        // 晴 and 阴.
        pickWeather(journal, R.id.forenoonLayout, 0);
        pickWeather(journal, R.id.afternoonLayout, 1);
        ((EditText) journal.findViewById(R.id.txt_part)).setText("三层楼板");
        ((EditText) journal.findViewById(R.id.txt_numberPeople)).setText("25");
        ((EditText) journal.findViewById(R.id.txt_principal)).setText("李四");
        // The first row of the construction content opens CompileJournalActivity for result.
        ListRows.row(journal.findViewById(R.id.constructionContent), 0).performClick();
        CompileJournalActivity editor = Robolectric.buildActivity(CompileJournalActivity.class,
                shadowOf(journal).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText("浇筑三层楼板混凝土");
        // right_view sets the editor's result.
        editor.findViewById(R.id.right_view).performClick();
        // Results are not passed between separately built activities, so the editor's result code
        // and intent are fed into the diary by hand.
        shadowOf(journal).receiveResult(shadowOf(journal).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        journal.findViewById(R.id.btn_submit).performClick();
        BackendRule.await(journal::isFinishing);

        String requests = backend.requests();
        // Only a prefix of the JSON is matched; averageTemperature 18 and attendanceNumber 25 are
        // expected as numbers, not strings.
        assertTrue(requests, requests.contains("POST /constructionDiary/saveConstructionDiary token=token-7 json={\"projectId\":11,"
                + "\"constructionSite\":\"三层楼板\",\"averageTemperature\":18,\"amWeather\":\"晴\",\"pmWeather\":\"阴\","
                + "\"attendanceNumber\":25,\"operatorName\":\"李四\",\"dayConstructionContent\":\"浇筑三层楼板混凝土\""));
    }

    /**
     * Opens a half-day's weather popup and taps the row at the given position; the popup is taken
     * as the application's latest, so each call must finish before the next one opens another
     * popup.
     */
    private static void pickWeather(Activity journal, int layout, int position) {
        journal.findViewById(layout).performClick();
        PopupWindow popup = shadowOf(journal.getApplication()).getLatestPopupWindow();
        ListRows.row((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView), position).performClick();
    }
}

/*
 * Drives the supervision-log form in three tests: a new log saved as a draft, a log opened for
 * editing, and two video deletions in quick succession. Each test stores a login with token
 * token-7, serves the paths the form calls, and builds the form with extras naming the project,
 * type and day. In the draft test the steps run in order: first a refused save, then a valid one
 * after a pause. pickWeather chooses the weather through the popup list the form shows.
 */
package com.valsario.jianyitong.ui.log.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.ListRows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 86: the calendar's add button opens the supervision-log form for the day (municipal project);
// it refuses a high temperature below the low one, and saves the filled log as a draft once the
// server says none exists for that day.
@RunWith(RobolectricTestRunner.class)
public class AddSupervisorActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesAFilledSupervisionLogAsADraft() throws Exception {
        backend.reply("company/companySetting.json", "{\"code\":1,\"errorCode\":\"\",\"companySetting\":{\"supervisionLogPicNum\":0}}");
        backend.reply("supervision/confirm.json", "{\"code\":1,\"errorCode\":\"\",\"data\":null}");
        backend.reply("supervision/save/draft.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        AddSupervisorActivity form = Robolectric.buildActivity(AddSupervisorActivity.class, new Intent()
                .putExtra("projectId", 11).putExtra("IsShutdownDisplaye", true).putExtra("projectType", 1)
                .putExtra("supervision_id", 0).putExtra("projectName", "城南综合楼").putExtra("date", "2026-12-01")).setup().get();
        // The header joins the day with its weekday, so the date extra also sets the weekday text.
        assertEquals("2026-12-01/星期二", ((TextView) form.findViewById(R.id.time_tv)).getText().toString());
        pickWeather(form, R.id.morning_layout, 0);
        pickWeather(form, R.id.Afternoonlayout, 1);
        ((EditText) form.findViewById(R.id.amWeather)).setText("3");
        ((EditText) form.findViewById(R.id.pmWeather)).setText("12");
        // With 3 in amWeather and 12 in pmWeather the save is refused. The later draft request
        // sends highTemperature=12 and lowTemperature=3 after the values are swapped, so amWeather
        // is read as the high and pmWeather as the low.
        form.findViewById(R.id.txt_save).performClick();
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from that view's toast_message field.
        assertEquals("最高气温不能低于最低气温", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        ((EditText) form.findViewById(R.id.amWeather)).setText("12");
        ((EditText) form.findViewById(R.id.pmWeather)).setText("3");
        Thread.sleep(2100); // the form takes a second save only two seconds after the first
        form.findViewById(R.id.txt_save).performClick();
        BackendRule.await(() -> backend.requests().contains("/supervision/save/draft"));
        // Idles the main looper so the main-thread work of the reply finishes before the requests
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        String requests = backend.requests();
        // The confirm request must carry ifOfficial=0 and the same project, type and day as the
        // form's extras.
        assertTrue(requests, requests.contains("POST /supervision/confirm token=token-7 projectType=1 ifOfficial=0 projectId=11 date=2026-12-01\n"));
        // Popup positions 0 and 1 give 晴 and 阴. The details list holds one entry, title id 10 with
        // content 无, even though the test typed no content.
        assertTrue(requests, requests.contains("POST /supervision/save/draft token=token-7 projectType=1 projectId=11 amWeather=晴 pmWeather=阴 "
                + "highTemperature=12 lowTemperature=3 logDate=2026-12-01 supervisionLogDetails=[{\"supervisionTitleId\":10,\"supervisionContent\":\"无\"}]"));
    }

    @Test
    public void keepsTheSubmitButtonOfALogOpenedForEditing() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // The logdetial extra opens an existing log, id 703, for editing instead of creating a new
        // one.
        AddSupervisorActivity form = Robolectric.buildActivity(AddSupervisorActivity.class, new Intent().putExtra("logdetial", "logdetial")
                .putExtra("supervisionLogId", 703).putExtra("projectId", 11).putExtra("projectType", 1).putExtra("date", "2026-12-01")).setup().get();
        // An opened log must keep its submit button visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.submit_tv).getVisibility());
    }

    // Two videos deleted one right after the other: each reply removes the video whose id it sent.
    @Test
    public void removesBothVideosDeletedOneAfterTheOther() throws Exception {
        // The detail returns two videos. The adapter holds these two plus one more item, so
        // loading is done once its count reaches 3.
        backend.reply("supervision/detail.json", "{\"code\":1,\"errorCode\":\"\",\"supervision\":{\"supervisionLogId\":703,\"projectId\":11,"
                + "\"projectType\":1,\"logDate\":1796126400000,\"createTime\":1796126400000,\"supervisionLogDetails\":[]},\"pics\":[],"
                + "\"videoList\":[{\"id\":51,\"videoUrl\":\"a.mp4\",\"imageUrl\":\"a.jpg\",\"videoTime\":15},"
                + "{\"id\":52,\"videoUrl\":\"b.mp4\",\"imageUrl\":\"b.jpg\",\"videoTime\":20}]}");
        backend.reply("video/deleteVideo.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        AddSupervisorActivity form = Robolectric.buildActivity(AddSupervisorActivity.class, new Intent().putExtra("logdetial", "logdetial")
                .putExtra("supervisionLogId", 703).putExtra("projectId", 11).putExtra("projectType", 1).putExtra("date", "2026-12-01")).setup().get();
        BackendRule.await(() -> form.videoAdapter.getData().size() == 3);
        RecyclerView videos = form.findViewById(R.id.Video_grlod);
        // Rows 1 and 2 are the videos. Row 0 is the other item, which must stay.
        View first = ListRows.row(videos, 1).findViewById(R.id.imgDelete);
        View second = ListRows.row(videos, 2).findViewById(R.id.imgDelete);

        // Both clicks happen before either reply is handled, so a removal cannot rely on the row
        // positions at click time.
        first.performClick();
        second.performClick();
        BackendRule.await(() -> form.videoAdapter.getData().size() == 1);
        // The item left has type 1, the non-video item that stays after both videos are removed.
        assertEquals(1, form.videoAdapter.getData().get(0).getItemType());
    }

    /**
     * Clicks a weather layout, takes the latest popup window from the application shadow, and
     * clicks the row at the given position in the popup's list.
     */
    private static void pickWeather(AddSupervisorActivity form, int layout, int position) {
        form.findViewById(layout).performClick();
        PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        ListRows.row((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView), position).performClick();
    }
}

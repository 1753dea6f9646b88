/*
 * Drives the camera list screen and then the violation snapshot screen with canned backend replies
 * and a stored login whose token is expected on every request. The camera screen is opened for
 * project 11 and the test waits for both cameras. It then takes the intent that the violation
 * button started and builds the snapshot screen from it unchanged, so that screen gets whatever
 * extras the camera screen put on it. Finally the snapshot list is laid out so its rows exist and
 * can be read. All replies and the login are set up before the first activity is built.
 */
package com.valsario.jianyitong.ui.wisdomsite.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.video.VideoHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 75: the site's cameras screen lists the cameras and opens the violation snapshots of its project,
// which lists them by camera, type and time.
@RunWith(RobolectricTestRunner.class)
public class ViolationCaptureActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheCamerasThenTheProjectsViolationSnapshots() throws Exception {
        // Two cameras of project 11; the second has ifOnline "0" but still counts toward the total
        // label checked below.
        backend.reply("camera/getCameraDataList.json", "{\"code\":1,\"data\":["
                + "{\"cameraId\":\"1\",\"cameraName\":\"东门枪机\",\"cameraType\":\"1\",\"ifOnline\":\"1\",\"projectId\":\"11\",\"streamUrl\":\"rtmp://cam/1\"},"
                + "{\"cameraId\":\"2\",\"cameraName\":\"塔吊球机\",\"cameraType\":\"2\",\"ifOnline\":\"0\",\"projectId\":\"11\",\"streamUrl\":\"rtmp://cam/2\"}]}");
        // pageTotal 1 with ifLastPage true leaves nothing more to page in. Both snapshots belong
        // to camera 1 and differ in alarm type and time.
        backend.reply("helmet/violationSnapshotList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageSize\":10,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"violationSnapshotList\":[{\"cameraId\":\"1\",\"cameraName\":\"东门枪机\",\"deviceTime\":\"2026-12-16 10:00:00\",\"recognitionAlarmType\":1},"
                + "{\"cameraId\":\"1\",\"cameraName\":\"东门枪机\",\"deviceTime\":\"2026-12-16 11:00:00\",\"recognitionAlarmType\":2}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        // projectId goes in as an int extra; the request check below expects it sent as
        // projectId=11.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoHomeActivity.class).putExtra("projectId", 11);
        VideoHomeActivity cameras = Robolectric.buildActivity(VideoHomeActivity.class, open).setup().get();
        RecyclerView list = cameras.findViewById(R.id.Monitor_list);
        // The list is filled only once the reply is handled, so this waits for the adapter to
        // exist and hold both cameras.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("当前共计（2）个视频", ((TextView) cameras.findViewById(R.id.all_totall_cont)).getText().toString());
        // The click only records the started intent; the next line fetches it and checks that it
        // targets ViolationCaptureActivity.
        cameras.findViewById(R.id.violation_ll).performClick();
        Intent snapshots = shadowOf(cameras).getNextStartedActivity();
        assertEquals(ViolationCaptureActivity.class.getName(), snapshots.getComponent().getClassName());

        ViolationCaptureActivity capture = Robolectric.buildActivity(ViolationCaptureActivity.class, snapshots).setup().get();
        RecyclerView shots = capture.findViewById(R.id.recycelView_car_list);
        BackendRule.await(() -> shots.getAdapter() != null && shots.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, and 360 by 640
        // gives it room to bind the second row read below.
        shots.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 360, 640);
        // contains is a plain substring check, so further parameters may follow projectId=11 on
        // that log line.
        assertTrue(backend.requests(), backend.requests().contains("POST /camera/getCameraDataList token=t-5 projectId=11"));
        // (?s) lets .* span the log's line breaks, and the space after projectId=11 requires more
        // parameters to follow it.
        assertTrue(backend.requests(), backend.requests().matches("(?s).*POST /helmet/violationSnapshotList token=t-5 projectId=11 .*"));
        // Row 1 shows the later of the two times, so the list keeps the reply's order.
        assertEquals("2026-12-16 11:00:00", ((TextView) shots.getChildAt(1).findViewById(R.id.tv_timer_view)).getText().toString());
    }
}

/*
 * Loads the company's camera list and checks that the player starts on the first camera's
 * streamUrl. A tap on the offline second row must only raise a toast. With the intranet button on,
 * a tap on the first row must switch playback to that camera's localUrl. The playing path is read
 * through Robolectric's shadow of the VideoView inside IjkVideoView.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.library.player.IjkVideoView;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 82: the platform's camera list plays the first camera's stream, refuses an offline camera, and plays
// a camera's intranet address once the intranet button is on.
@RunWith(RobolectricTestRunner.class)
public class VideoWisdomsiteActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void playsTheChosenCamerasStreamAndRefusesAnOfflineOne() throws Exception {
        // Camera 1 is online with both a stream and a local address; camera 2 is offline and has
        // an empty localUrl.
        backend.reply("camera/getPlatformCameraDataList.json", "{\"code\":1,\"platformCameraDataList\":["
                + "{\"cameraId\":\"1\",\"cameraName\":\"东门枪机\",\"cameraType\":\"1\",\"ifOnline\":\"1\",\"projectId\":\"11\","
                + "\"projectName\":\"滨江花园\",\"streamUrl\":\"rtmp://cam/1\",\"localUrl\":\"rtsp://lan/1\"},"
                + "{\"cameraId\":\"2\",\"cameraName\":\"塔吊球机\",\"cameraType\":\"2\",\"ifOnline\":\"0\",\"projectId\":\"11\","
                + "\"projectName\":\"滨江花园\",\"streamUrl\":\"rtmp://cam/2\",\"localUrl\":\"\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        VideoWisdomsiteActivity cameras = Robolectric.buildActivity(VideoWisdomsiteActivity.class).setup().get();
        // The player's first child is cast to VideoView so that its shadow can report the path
        // handed to it.
        VideoView video = (VideoView) ((IjkVideoView) cameras.findViewById(R.id.player)).getChildAt(0);
        // Playback of the first camera starts only after the reply is handled, so it is awaited.
        BackendRule.await(() -> "rtmp://cam/1".equals(shadowOf(video).getVideoPath()));
        assertTrue(backend.requests(), backend.requests().contains("POST /camera/getPlatformCameraDataList token=t-5 companyId=2001"));
        // The total counts the offline camera too.
        assertEquals("当前共计（2）个视频", ((TextView) cameras.findViewById(R.id.all_totall_cont)).getText().toString());
        assertEquals("东门枪机", ((TextView) cameras.findViewById(R.id.video_title)).getText().toString());

        RecyclerView list = cameras.findViewById(R.id.Monitor_list);
        // Lay out the list so that both rows exist and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        // Row 1 is the offline camera; the click must produce the offline toast.
        list.getChildAt(1).performClick();
        assertEquals("当前设备处于离线状态无法播放", ShadowToast.getTextOfLatestToast());
        // The intranet button has to be on before row 0 is tapped again, so that the same camera
        // plays its localUrl instead of its streamUrl.
        cameras.findViewById(R.id.Intranet_btn).performClick();
        list.getChildAt(0).performClick();
        BackendRule.await(() -> "rtsp://lan/1".equals(shadowOf(video).getVideoPath()));
    }
}

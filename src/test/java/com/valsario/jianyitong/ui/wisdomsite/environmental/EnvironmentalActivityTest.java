/*
 * Opens EnvironmentalActivity for project 11 and checks which monitor the header names and which
 * monitor id the readings request carries. It then picks the second monitor in the switch dialog's
 * WheelView and checks both again. The waits are on the request log rather than on views, which
 * ties each step to the request that the monitor choice causes.
 */
package com.valsario.jianyitong.ui.wisdomsite.environmental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 76: the site's environment screen shows the first monitor's readings, and switching to another
// monitor loads that one's readings.
@RunWith(RobolectricTestRunner.class)
public class EnvironmentalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAMonitorsReadingsAndSwitchesMonitor() throws Exception {
        // Two monitors, ids 1 and 2. The first in the list is the one the screen starts on.
        backend.reply("environmentalMonitoring/selectEnvironmentMonitoringList.json", "{\"code\":1,\"environmentMonitoringList\":["
                + "{\"environmentMonitoringId\":1,\"environmentMonitoringName\":\"东门扬尘\"},{\"environmentMonitoringId\":2,\"environmentMonitoringName\":\"西门扬尘\"}]}");
        // The same readings reply serves both monitors. The test compares requests, not the values
        // shown.
        backend.reply("environmentalMonitoring/getProjectEnvironmentalMonitoringMessage.json", "{\"code\":1,"
                + "\"oneEnvironmentalMonitoringDate\":{\"pm25\":35.5,\"pm10\":60,\"noise\":55,\"humidity\":40,\"airTemperature\":12,\"windSpeed\":2},"
                + "\"pm25\":[],\"pm10\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EnvironmentalActivity.class).putExtra("projectId", 11);
        EnvironmentalActivity environment = Robolectric.buildActivity(EnvironmentalActivity.class, open).setup().get();
        TextView device = environment.findViewById(R.id.tv_cur_device);
        // The wait ends once monitor 1's readings are requested. The header is read after that.
        BackendRule.await(() -> backend.requests().contains("environmentMonitoringId=1"));
        assertEquals("东门扬尘 设备实时数据", device.getText().toString());
        // Readings are fetched by GET with the token, the project id and the monitor id.
        assertTrue(backend.requests(), backend.requests().contains(
                "GET /environmentalMonitoring/getProjectEnvironmentalMonitoringMessage token=t-5 projectId=11 environmentMonitoringId=1\n"));

        environment.findViewById(R.id.btn_switch_device).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // getLatestDialog returns the most recently shown dialog, here the monitor picker opened
        // by the click.
        Dialog monitors = ShadowDialog.getLatestDialog();
        ((WheelView) monitors.findViewById(R.id.wheelView)).setCurrentItem(1);
        // Index 1 was set on the wheel, so confirming picks the second monitor, id 2.
        monitors.findViewById(R.id.tv_affirm).performClick();
        // The header changes as soon as the choice is confirmed, before the new readings request
        // is awaited.
        assertEquals("西门扬尘 设备实时数据", device.getText().toString());
        BackendRule.await(() -> backend.requests().contains("environmentMonitoringId=2"));
    }
}

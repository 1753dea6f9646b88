/*
 * Serves one rule body to both the rule and the punch endpoints, grants location permissions and
 * enables GPS, then opens ClockINActivity with the home grid's intent. It pushes location fixes
 * through the LocationManager shadow inside await loops until the range text changes. A punch is
 * tried before any fix, at a far fix and at a near fix. The activity is torn down before both
 * posted lines are checked. fix() builds each GPS Location.
 */
package com.valsario.jianyitong.ui.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.log.HomeGrid;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// Job 107: the home grid's clock-in screen loads the day's rule, follows the phone's own location fixes,
// refuses a punch out of the attendance range, and punches in with the fix once inside it.
@RunWith(RobolectricTestRunner.class)
public class ClockINActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void punchesInWithThePhonesLocationOnceInRange() throws Exception {
        // The scope centres on latitude 30.57, longitude 104.06 with distance 200. Both time
        // entries span 00:00 to 23:59, so the window covers whatever hour the test runs at.
        String rule = "{\"code\":1,\"errorCode\":\"\",\"projectId\":11,\"attendanceScope\":{\"longitude\":104.06,\"latitude\":30.57,\"distance\":200},"
                + "\"attendanceTimeVOS\":[{\"arriveTime\":\"00:00:00\",\"leaveTime\":\"23:59:00\"},{\"arriveTime\":\"00:00:00\",\"leaveTime\":\"23:59:00\"}],"
                + "\"inDate\":\"\",\"outDate\":\"\"}";
        backend.reply("attendanceConfig/getRule.json", rule);
        // The save endpoint answers with the same rule body.
        backend.reply("phoneAttendance/saveAttendance.json", rule);
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\",\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");
        // Permissions and the GPS provider are set before the activity is built, so fixes can be
        // requested as soon as the rule loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<ClockINActivity> controller = Robolectric.buildActivity(ClockINActivity.class, HomeGrid.open("打卡", ClockINActivity.class)).setup();
        ClockINActivity screen = controller.get();
        TextView range = screen.findViewById(R.id.dakaTv1);
        // Once the rule is in but before any fix, a punch is refused as out of range.
        BackendRule.await(() -> ((TextView) screen.findViewById(R.id.punchcard)).getText().toString().startsWith("上班打卡 "));
        screen.findViewById(R.id.punch_card_RelativeLayout).performClick();
        assertEquals("当前不在打卡范围！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The screen asks the phone for a fix every two seconds once the rule is in; the phone reports 3 km away.
        BackendRule.await(() -> {
            // The fix is pushed again on each poll because the screen only requests fixes after
            // the rule loads, and a fix pushed earlier would be missed. 30.597 is 0.027 degrees
            // north of the centre, about 3 km, far outside 200 m.
            shadowOf(locations).simulateLocation(fix(30.597, 104.06));
            return range.getText().toString().startsWith("距您");
        });
        screen.findViewById(R.id.punch_card_RelativeLayout).performClick();
        assertEquals("当前不在打卡范围！", ShadowToast.getTextOfLatestToast());

        BackendRule.await(() -> {
            // This fix is 0.0002 degrees of latitude and 0.0001 of longitude off the centre, about
            // 22 m north and 10 m east. That is roughly 24 m, well inside 200 m.
            shadowOf(locations).simulateLocation(fix(30.5702, 104.0601));
            return "已进入打卡范围".equals(range.getText().toString());
        });
        assertEquals("上班打卡", ((TextView) screen.findViewById(R.id.punch_card_tv)).getText().toString());
        screen.findViewById(R.id.punch_card_RelativeLayout).performClick();
        BackendRule.await(() -> backend.requests().contains("/phoneAttendance/saveAttendance"));
        // Idling the main looper runs the save reply's callbacks before the activity is paused,
        // stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        assertTrue(backend.requests(), backend.requests().contains("POST /attendanceConfig/getRule token=token-7\n"));
        // The posted coordinates are those of the last, in-range fix.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /phoneAttendance/saveAttendance token=token-7 projectId=11 longitude=104.0601 latitude=30.5702\n"));
    }

    /**
     * Takes latitude first, the reverse of the order in the posted line, and stamps each fix with
     * the current time.
     */
    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}

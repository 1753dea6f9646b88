/*
 * Checks that the dashboard asks for its card data with the stored companyId and turns each
 * reply's numbers into labels with units. There are four canned replies: cranes, elevators,
 * environment alarm counts and vehicles. The wait watches one label fed by each reply, so all four
 * are shown before any value is asserted. A tap on the alert tab is then expected to start
 * AlertManageActivity.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.AlertManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 78: the platform dashboard that an administrative department's home grid opens loads the company's
// alarms, environment alarm counts, cranes, elevators and vehicles, and its tabs open the platform modules.
@RunWith(RobolectricTestRunner.class)
public class WisdomSitePlatformMainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheCompanysCountsAndOpensTheAlertList() throws Exception {
        // Crane counts: offline 1 becomes "1台" and totalLiftingNum 230 becomes "230次"; online 4
        // only has to make its label non-empty.
        backend.reply("platformIndex/getPlatformTowerCraneData.json",
                "{\"code\":1,\"data\":{\"platformTowerCraneDataVO\":{\"online\":4,\"offline\":1,\"totalLiftingNum\":230,\"totalAlarmNum\":6}}}");
        // Elevator offline 3 becomes "3台" on sjj_off_value.
        backend.reply("platformIndex/getPlatformElevatorData.json",
                "{\"code\":1,\"data\":{\"platformElevatorDataVO\":{\"online\":2,\"offline\":3,\"totalLiftingNum\":88,\"totalAlarmNum\":1}}}");
        // noiseCount 5 is the value the wait expects to see as "5次" on the noise label.
        backend.reply("platformIndex/getPlatformEquipmentAlarmCount.json",
                "{\"code\":1,\"data\":{\"equipmentAlarmCount\":{\"pm25Count\":3,\"pm10Count\":2,\"noiseCount\":5}}}");
        // enterNum 12 must appear in the entry label, and outNum 9 becomes "出场（9）次".
        backend.reply("platformIndex/getPlatformVehicleRecognition.json",
                "{\"code\":1,\"data\":{\"platformVehicleRecognitionDataVO\":{\"enterNum\":12,\"outNum\":9}}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":10,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        WisdomSitePlatformMainActivity platform = Robolectric.buildActivity(WisdomSitePlatformMainActivity.class).setup().get();
        TextView craneOnline = platform.findViewById(R.id.tj_on_value);
        TextView carsIn = platform.findViewById(R.id.car_in_num);
        TextView elevatorsOff = platform.findViewById(R.id.sjj_off_value);
        TextView noise = platform.findViewById(R.id.hj_noise_value);
        // Each condition depends on a different reply, so the wait ends only after all four have
        // been shown; two of the labels are only checked as non-empty here and their values are
        // asserted below.
        BackendRule.await(() -> craneOnline.getText().length() > 0 && carsIn.getText().toString().contains("12")
                && elevatorsOff.getText().length() > 0 && "5次".contentEquals(noise.getText()));

        // The crane request is a POST that ends with companyId=2001, taken from the stored login.
        assertTrue(backend.requests(), backend.requests().contains("POST /platformIndex/getPlatformTowerCraneData token=t-5 companyId=2001\n"));
        assertEquals("1台", ((TextView) platform.findViewById(R.id.tj_off_value)).getText().toString());
        assertEquals("230次", ((TextView) platform.findViewById(R.id.tj_dc_value)).getText().toString());
        assertEquals("3台", elevatorsOff.getText().toString());
        assertEquals("出场（9）次", ((TextView) platform.findViewById(R.id.car_out_num)).getText().toString());
        platform.findViewById(R.id.tab_to_warn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        // Only the target class of the started intent is checked, not its extras.
        assertEquals(AlertManageActivity.class.getName(), shadowOf(platform).getNextStartedActivity().getComponent().getClassName());
    }
}

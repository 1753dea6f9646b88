/*
 * Loads today's vehicle records for project 11. It checks the entry count in the header, the list
 * total, and the plate and direction of the second row, then opens the history screen and checks
 * that it receives the same project id.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 72: the site's vehicle screen shows today's entries and exits with a row per recognised vehicle,
// and opens the history of entries and exits.
@RunWith(RobolectricTestRunner.class)
public class CarHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTodaysVehiclesAndOpensTheirHistory() throws Exception {
        // in 7 produces 进场（7）辆. The second vehicle's recognitionDirection 2 is shown as 出, and the
        // two entries give 共计（2）条.
        backend.reply("vehicleRecognition/today.json", "{\"code\":1,\"in\":7,\"out\":6,"
                + "\"page\":{\"pageIndex\":1,\"pageSize\":20,\"pageTotal\":1,\"ifLastPage\":true,\"recordTotal\":2},\"data\":["
                + "{\"vehicleId\":1,\"vehicleNumber\":\"川A12345\",\"recognitionDirection\":1,\"deviceTime\":\"2026-12-16 08:01:00\"},"
                + "{\"vehicleId\":2,\"vehicleNumber\":\"川B54321\",\"recognitionDirection\":2,\"deviceTime\":\"2026-12-16 09:30:00\"}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":5,\"companyId\":2001,\"companyType\":1,"
                + "\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-5\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarHomeActivity.class).putExtra("projectId", 11);
        CarHomeActivity cars = Robolectric.buildActivity(CarHomeActivity.class, open).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycelView);
        // The list fills after the reply, so the test waits for both rows before laying it out to
        // read row 1.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        // The trailing newline proves that pageSize=20 is the last parameter of the GET.
        assertTrue(backend.requests(), backend.requests().contains("GET /vehicleRecognition/today token=t-5 projectId=11 pageIndex=1 pageSize=20\n"));
        assertEquals("进场（7）辆", ((TextView) cars.findViewById(R.id.tv_course)).getText().toString());
        assertEquals("共计（2）条", ((TextView) cars.findViewById(R.id.list_size)).getText().toString());
        assertEquals("川B54321", ((TextView) list.getChildAt(1).findViewById(R.id.licence_plate)).getText().toString());
        assertEquals("出", ((TextView) list.getChildAt(1).findViewById(R.id.car_type)).getText().toString());
        // enter_record opens the entry and exit history; the intent is read only after the looper
        // has run.
        cars.findViewById(R.id.enter_record).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        Intent next = shadowOf(cars).getNextStartedActivity();
        assertEquals(CarRecordActivity.class.getName(), next.getComponent().getClassName());
        // The history screen receives project id 11 through the same extra name the screen itself
        // was opened with.
        assertEquals(11, next.getIntExtra("projectId", 0));
    }
}

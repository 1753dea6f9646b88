/*
 * Checks a worker's quotation on a day-rate recruitment. The recruitment model is built with Gson
 * and passed in the intent, and the screen's header fields are checked. Price and night-shift
 * increase are typed, a day is picked on the calendar dialog and confirmed, and the test waits for
 * the screen to finish after submit. It then checks the exact posted line and the OK result code.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 62: a worker quotes for a day-rate recruitment found in the hall: price, night-shift increase and
// the latest arrival day picked on the calendar are posted, and the screen closes as done.
@RunWith(RobolectricTestRunner.class)
public class RecruitmentOfferActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void postsTheQuotationWithThePickedArrivalDay() throws Exception {
        // The only reply registered is the submit endpoint's. The screen's header is filled from
        // the intent model, not from the backend.
        backend.reply("laborPersonnel/recruitmentQuotation.json", "{\"code\":1,\"errorCode\":\"0\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":2001,\"companyType\":82,"
                + "\"mobile\":\"13800000002\",\"userName\":\"李四\",\"token\":\"t-7\"}}", "{\"code\":1,\"data\":[]}");
        // recruitType 1 is the value the header must show as 散工. workCompetence sits in
        // recruitmentDetails alongside it.
        RecruitmentModel recruitment = new Gson().fromJson("{\"quotationVO\":{\"recruitId\":42,\"projectName\":\"科技园\",\"workTypeName\":\"钢筋工\","
                + "\"priceType\":1,\"unitPrice\":280},\"recruitmentDetails\":{\"recruitType\":1,\"workCompetence\":2}}", RecruitmentModel.class);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecruitmentOfferActivity.class).putExtra("RecruitmentModel", recruitment);
        RecruitmentOfferActivity offer = Robolectric.buildActivity(RecruitmentOfferActivity.class, open).setup().get();
        assertEquals("钢筋工", ((TextView) offer.findViewById(R.id.workTypeName)).getText().toString());
        assertEquals("散工", ((TextView) offer.findViewById(R.id.recruitTypeTv)).getText().toString());
        ((EditText) offer.findViewById(R.id.et_unit_price)).setText("320");
        ((EditText) offer.findViewById(R.id.et_nightPriceAmplification)).setText("10");
        // The arrival-day row opens SelectArrivalTimeDialog. The cast below fails if another
        // dialog kind is shown.
        offer.findViewById(R.id.layout_ArrivalTime).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        SelectArrivalTimeDialog days = (SelectArrivalTimeDialog) ShadowDialog.getLatestDialog();
        ((CalendarView) days.findViewById(R.id.calendarView)).scrollToCalendar(2040, 3, 5);
        // Confirming copies the calendar's selected day into tv_arrival_time as year-month-day
        // with two-digit month and day.
        days.findViewById(R.id.tv_affirm).performClick();
        assertEquals("2040-03-05", ((TextView) offer.findViewById(R.id.tv_arrival_time)).getText().toString());

        offer.findViewById(R.id.btn_submit).performClick();
        // The activity finishing is the signal that the submit reply was handled.
        BackendRule.await(offer::isFinishing);
        // The match is on the whole line, so parameter order matters and quotationComment must be
        // sent empty when nothing was typed.
        assertTrue(backend.requests(), backend.requests().contains("POST /laborPersonnel/recruitmentQuotation token=t-7 recruitId=42 unitPrice=320 "
                + "nightPriceAmplification=10 lastReportTime=2040-03-05 quotationComment=\n"));
        // Besides finishing, the screen must report RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
    }
}

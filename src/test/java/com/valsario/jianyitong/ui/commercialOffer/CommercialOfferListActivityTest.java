/*
 * Robolectric tests for the quotation list and its detail screen. Replies and a login are set
 * before the list is built, and the tests match the recorded requests to check which page and
 * which offer id are requested. One test taps the second row and follows the started intent into
 * the detail screen. The other shows that pulling up after a failed first load still asks for page
 * 1.
 */
package com.valsario.jianyitong.ui.commercialOffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.commercialOffer.detail.CommercialOfferActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Job 41: 报价 lists the company's quotations; tapping one opens its detail, which asks for that offer
// by its id and shows the customer and the prices.
@RunWith(RobolectricTestRunner.class)
public class CommercialOfferListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensTheTappedQuotation() throws Exception {
        // Two offers are listed; the test taps the second, whose id is 62.
        backend.reply("businessOffer/getBusinessOfferList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true,\"pageTotal\":1},\"data\":["
                + "{\"businessOfferId\":61,\"businessOfferNumber\":\"BJ-061\",\"projectName\":\"城南小学\",\"customerName\":\"城南教育局\",\"businessOfferStatus\":1,\"createUserId\":1001},"
                + "{\"businessOfferId\":62,\"businessOfferNumber\":\"BJ-062\",\"projectName\":\"城北医院\",\"customerName\":\"城北卫健委\",\"businessOfferStatus\":1,\"createUserId\":1001}]}");
        // taxRate "9" must be shown as 税率9%.
        backend.reply("businessOffer/queryBusinessOffer.json", "{\"code\":1,\"errorCode\":\"\",\"businessOffer\":{\"businessOfferId\":\"62\","
                + "\"customerName\":\"城北卫健委\",\"projectName\":\"城北医院\",\"businessOfferStatus\":\"1\",\"taxRate\":\"9\",\"excludingTaxPrice\":\"1000\","
                + "\"taxPrice\":\"90\",\"includingTaxPrice\":\"1090\",\"createUserId\":1001},\"businessOfferChecklistCustomList\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        CommercialOfferListActivity offers = Robolectric.buildActivity(CommercialOfferListActivity.class).setup().get();
        RecyclerView list = offers.findViewById(R.id.rv_commercial_offer_list);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first load asks for page 1, twenty items per page.
        assertTrue(backend.requests(), backend.requests().contains("POST /businessOffer/getBusinessOfferList token=t-1 pageIndex=1 pageSize=20\n"));
        // The looper is idled before and after scrolling so that row 1 is laid out; otherwise
        // findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        CommercialOfferActivity detail = Robolectric.buildActivity(CommercialOfferActivity.class,
                shadowOf(offers).getNextStartedActivity()).setup().get();
        TextView customer = detail.findViewById(R.id.tv_customerName);
        BackendRule.await(() -> "城北卫健委".contentEquals(customer.getText()));
        // The detail asks for 62, the tapped row's id, not the first row's.
        assertTrue(backend.requests(), backend.requests().contains("POST /businessOffer/queryBusinessOffer token=t-1 businessOfferId=62\n"));
        assertEquals("税率9%", ((TextView) detail.findViewById(R.id.tv_tax_rate)).getText().toString());
    }

    @Test
    public void pullUpAfterAFailedFirstLoadShowsTheFirstPage() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");
        // the first load finds no list (the backend answers 404)
        CommercialOfferListActivity offers = Robolectric.buildActivity(CommercialOfferListActivity.class).setup().get();
        // The failed first load is seen through the toast it shows.
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);
        // The reply is registered only after the failure, so only the pull-up can receive it.
        backend.reply("businessOffer/getBusinessOfferList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true,\"pageTotal\":1},\"data\":["
                + "{\"businessOfferId\":61,\"businessOfferNumber\":\"BJ-061\",\"projectName\":\"城南小学\",\"customerName\":\"城南教育局\",\"businessOfferStatus\":1,\"createUserId\":1001}]}");

        ((SmartRefreshLayout) offers.findViewById(R.id.sfl_commercial_offer_list)).autoLoadMore();
        // Two seconds of main-looper time let delayed work posted by the refresh layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = offers.findViewById(R.id.rv_commercial_offer_list);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // endsWith makes the pull-up the last request, and it must ask for page 1 again, since no
        // page was ever shown.
        assertTrue(backend.requests(), backend.requests().endsWith("POST /businessOffer/getBusinessOfferList token=t-1 pageIndex=1 pageSize=20\n"));
    }
}

/*
 * Robolectric tests for the project statistics screen. Three endpoints are stubbed before the
 * activity is built: per-region counts, type counts with funds, and the total funds. The tests
 * check the total count, the formatted funds and the region pages in the ViewPager. They also
 * check that tapping a region page loads its sub-regions and that back climbs a level before the
 * screen closes.
 */
package com.valsario.jianyitong.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 23: the statistics module shows the company's projects under construction by region (a
// region's page drills into its sub-regions), by type, and the total funds.
@RunWith(RobolectricTestRunner.class)
public class ChartData2ActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheRegionsTotalsAndDrillsIntoARegion() throws Exception {
        // The two region counts add up to 8 (5+3), and so do the type counts below (6+2). The
        // awaited 8 therefore does not show which of the two lists the screen adds up.
        backend.reply("project/region/stat.json", "{\"code\":1,\"data\":[{\"regionId\":11,\"regionName\":\"四川省\",\"projectCount\":5},"
                + "{\"regionId\":12,\"regionName\":\"重庆市\",\"projectCount\":3}]}");
        backend.reply("project/stat.json", "{\"code\":1,\"projectTypeCounts\":[{\"projectType\":1,\"projectCount\":6},"
                + "{\"projectType\":2,\"projectCount\":2}],\"incomeFunds\":[{\"fundYear\":2024,\"fundMonth\":3,\"statisticsAmount\":1000}],"
                + "\"expensesFunds\":[]}");
        // 123456789 divided by 10000 is 12345.6789, which is shown as 12,345.67万元: the figure is
        // grouped and cut, not rounded, to two decimals.
        backend.reply("project/totalFunds.json", "{\"code\":1,\"data\":123456789}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ChartData2Activity charts = Robolectric.buildActivity(ChartData2Activity.class).setup().get();
        ViewPager regions = charts.findViewById(R.id.viewPager);
        TextView total = charts.findViewById(R.id.title2);
        // The counts and the funds come from separate requests, so the wait holds until both have
        // filled their views.
        BackendRule.await(() -> "8".equals(total.getText().toString())
                && ((TextView) charts.findViewById(R.id.money)).getText().length() > 0);
        assertEquals("公司在建总项目数", ((TextView) charts.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("12,345.67万元", ((TextView) charts.findViewById(R.id.money)).getText().toString());
        assertEquals(2, regions.getAdapter().getCount());

        // The page is found by its region text rather than by child index, so the test does not
        // depend on the order in which the pager adds its children.
        ViewGroup first = null;
        for (int i = 0; i < regions.getChildCount(); i++) {
            TextView region = regions.getChildAt(i).findViewById(R.id.region);
            if ("四川省".equals(region.getText().toString())) first = (ViewGroup) regions.getChildAt(i);
        }
        assertEquals("5个", ((TextView) first.findViewById(R.id.projectNumber)).getText().toString());
        first.findViewById(R.id.rootLayout).performClick();
        BackendRule.await(() -> "四川省在建总项目数".equals(((TextView) charts.findViewById(R.id.tv_count)).getText().toString()));
        // The drill-down asks the same endpoint again, now with regionId=11, the id of the tapped
        // region.
        assertTrue(backend.requests(), backend.requests().contains("POST /project/region/stat token=token-7 regionId=11\n"));
    }

    @Test
    public void goesBackUpFromARegionWithoutSubRegions() throws Exception {
        // The list is kept so it can be served again when back returns to the top level.
        String regions = "{\"code\":1,\"data\":[{\"regionId\":11,\"regionName\":\"四川省\",\"projectCount\":5}]}";
        backend.reply("project/region/stat.json", regions);
        backend.reply("project/stat.json", "{\"code\":1,\"projectTypeCounts\":[],\"incomeFunds\":[],\"expensesFunds\":[]}");
        backend.reply("project/totalFunds.json", "{\"code\":1,\"data\":0}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ChartData2Activity charts = Robolectric.buildActivity(ChartData2Activity.class).setup().get();
        ViewPager pages = charts.findViewById(R.id.viewPager);
        TextView caption = charts.findViewById(R.id.tv_count);
        BackendRule.await(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        // The drilled region gets an empty list, so it has no sub-regions of its own.
        backend.reply("project/region/stat.json", "{\"code\":1,\"data\":[]}");
        pages.getChildAt(0).findViewById(R.id.rootLayout).performClick();
        BackendRule.await(() -> "四川省在建总项目数".equals(caption.getText().toString()));

        backend.reply("project/region/stat.json", regions);
        charts.findViewById(R.id.btn_back).performClick();
        // The wait also stops if the screen closes, so going wrong fails quickly at the assertion
        // instead of timing out.
        BackendRule.await(() -> charts.isFinishing() || "公司在建总项目数".equals(caption.getText().toString()));
        assertFalse(charts.isFinishing());
    }

    @Test
    public void showsFundsUnderTenThousandWithTheirLeadingZero() throws Exception {
        backend.reply("project/region/stat.json", "{\"code\":1,\"data\":[]}");
        backend.reply("project/stat.json", "{\"code\":1,\"projectTypeCounts\":[],\"incomeFunds\":[],\"expensesFunds\":[]}");
        backend.reply("project/totalFunds.json", "{\"code\":1,\"data\":5000}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ChartData2Activity charts = Robolectric.buildActivity(ChartData2Activity.class).setup().get();
        TextView money = charts.findViewById(R.id.money);
        BackendRule.await(() -> money.getText().length() > 0);
        // 5000 divided by 10000 is 0.5, shown with its leading zero and two decimals.
        assertEquals("0.50万元", money.getText().toString());
    }
}

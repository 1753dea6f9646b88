/*
 * Robolectric tests for the enterprise and personnel query screens, logged in through
 * `JobRun.login` as an administration user with token t-9. They check the request log and the
 * screens reached: a company search that reports its count in a dialog, lists the results and
 * opens a profile; the certificate-level picker's result; the personnel tab's search;
 * person-qualification filters; and region removal. The `JobRun` helpers start activities, follow
 * started intents and tap dialog buttons. A half-second pause before each test, and before each
 * picker tap, keeps taps clear of the screen's repeat-tap guard.
 */
package com.valsario.jianyitong.ui.index.enterprise.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.PersonAptitude;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.enterprise.EnterpriseDetailsActivity;
import com.valsario.jianyitong.ui.index.enterprise.PersonAptitudeListActivity;
import com.valsario.jianyitong.ui.index.enterprise.QueryResultActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// Job 50: the administration's 企业/人员/信用查询 looks companies up by name, says how many it found, lists
// them and opens a company's profile with its qualification, performance, staff and credit counts.
@RunWith(RobolectricTestRunner.class)
public class QueryJobTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void letTheLastTestsTapAge() throws InterruptedException {
        Thread.sleep(500); // the screen takes no second tap within half a second, and the time outlives a test
    }

    @Test
    public void findsCompaniesByNameAndOpensOne() throws Exception {
        // `recordTotal` 2 is the count that the dialog must report as "共查询到2家企业".
        backend.reply("query/company/condition.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"recordTotal\":2,"
                + "\"ifLastPage\":true},\"companyList\":[{\"companyId\":41,\"companyName\":\"锦江建工\"},{\"companyId\":42,\"companyName\":\"锦江路桥\"}]}");
        // The profile describes company 42, the second result the test taps. Its
        // `achievementProjectCount` 5 and `creditScore` 98 are the values checked on the details
        // screen.
        backend.reply("query/company/profile.json", "{\"code\":1,\"company\":{\"companyId\":42,\"companyName\":\"锦江路桥\","
                + "\"companyCode\":\"91510100MA62\",\"qualificationCount\":3,\"achievementProjectCount\":5,\"userCount\":40,\"creditScore\":98}}");
        // The same login JSON is used in every test here. Its token t-9 appears in each expected
        // request line.
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");

        EnterprisePersonnelQueryActivity query = JobRun.start(EnterprisePersonnelQueryActivity.class, new Intent());
        QueryEnterpriseFragment companies = JobRun.fragment(query, QueryEnterpriseFragment.class);
        ((EditText) companies.getView().findViewById(R.id.enterprisepersonnelquery_keyword)).setText("锦江");
        companies.getView().findViewById(R.id.enterprisepersonnelquery_enterprise).performClick();
        // The keyword typed into the field is sent as `companyName`. The test waits because the
        // search reply arrives asynchronously.
        BackendRule.await(() -> backend.requests().contains("POST /query/company/condition token=t-9 companyName=锦江"));
        // The count is looked up in the latest dialog's window, and only then is "前往查看" tapped to
        // reach the results list.
        BackendRule.await(() -> JobRun.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "共查询到2家企业") != null);
        JobRun.tapInDialog("前往查看");

        QueryResultActivity results = JobRun.follow(query);
        ListView list = results.findViewById(R.id.queryResult_listView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position and id 1 select the second company, 锦江路桥, whose profile is company 42.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        EnterpriseDetailsActivity details = JobRun.follow(results);
        BackendRule.await(() -> JobRun.text(details.getWindow().getDecorView(), R.id.enterpriseDetails_name).equals("锦江路桥"));
        // The performance field shows `achievementProjectCount`, and the record field shows
        // `creditScore`.
        assertEquals("5", JobRun.text(details.getWindow().getDecorView(), R.id.enterpriseDetails_performance));
        assertEquals("98", JobRun.text(details.getWindow().getDecorView(), R.id.enterpriseDetails_record));
    }

    @Test
    public void picksACertificateLevelAndCountForThePeopleSearch() throws Exception {
        // One certificate, 安全员, with three levels. The picker first shows 2 rows, with the
        // certificate at row 1.
        backend.reply("version/certificate/download.json", "{\"code\":1,\"errorCode\":\"\",\"certificateDetails\":{\"A\":[{\"certificateId\":5,"
                + "\"certificateName\":\"安全员\",\"certificateLevelList\":[{\"levelId\":51,\"levelName\":\"A证\"},"
                + "{\"levelId\":52,\"levelName\":\"B证\"},{\"levelId\":53,\"levelName\":\"C证\"}]}]}}");
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");

        PersonAptitudeListActivity certificates = JobRun.start(PersonAptitudeListActivity.class, new Intent());
        ListView list = certificates.findViewById(R.id.listView);
        BackendRule.await(() -> list.getAdapter().getCount() == 2);
        // After the certificate at row 1 is tapped, the rows list its levels from row 0, so row 2
        // reads C证.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("C证", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txtName)).getText().toString());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // After the level is tapped, the tap on row 3 sets the count that the result reports as 3.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        // The picker sets a result intent carrying the chosen level, serialized under
        // `EXTRA_RESULT_DATA`.
        PersonAptitude.CertificateLevelList picked = (PersonAptitude.CertificateLevelList) shadowOf(certificates).getResultIntent()
                .getSerializableExtra(PersonAptitudeListActivity.EXTRA_RESULT_DATA);
        assertEquals("C证", picked.getLevelName());
        assertEquals(3, picked.getNumber());
    }

    @Test
    public void thePersonnelTabOpensThePeopleSearch() throws Exception {
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");
        EnterprisePersonnelQueryActivity query = JobRun.start(EnterprisePersonnelQueryActivity.class, new Intent());
        JobRun.tap(query.findViewById(R.id.personnel_query));

        // The personnel tab is the pager's page 1, next to the enterprise page 0.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) query.findViewById(R.id.viewPager)).getCurrentItem());
        QueryPersonnelFragment people = JobRun.fragment(query, QueryPersonnelFragment.class);
        ((EditText) people.getView().findViewById(R.id.enterprisepersonnelquery_keyword)).setText("张");
        people.getView().findViewById(R.id.enterprisepersonnelquery_search).performClick();
        // With no filters picked, the people search sends an empty `userFilterList` alongside the
        // typed name.
        BackendRule.await(() -> backend.requests().contains("POST /query/user/condition token=t-9 userFilterList=[] userName=张"));
    }

    @Test
    public void countsCompaniesWithEveryPersonQualificationPicked() throws Exception {
        backend.reply("version/certificate/download.json", "{\"code\":1,\"errorCode\":\"\",\"certificateDetails\":{\"A\":[{\"certificateId\":5,"
                + "\"certificateName\":\"安全员\",\"certificateLevelList\":[{\"levelId\":51,\"levelName\":\"A证\"},"
                + "{\"levelId\":52,\"levelName\":\"B证\"},{\"levelId\":53,\"levelName\":\"C证\"}]}]}}");
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");
        EnterprisePersonnelQueryActivity query = JobRun.start(EnterprisePersonnelQueryActivity.class, new Intent());
        QueryEnterpriseFragment companies = JobRun.fragment(query, QueryEnterpriseFragment.class);
        // Levels 0 and 2 pick A证 and C证, each with a count of one.
        pickPersonQualification(query, companies, 0);
        pickPersonQualification(query, companies, 2);

        companies.getView().findViewById(R.id.enterprisepersonnelquery_search).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /query/company/condition"));
        // Only the text from the company search request onward is searched, so filters shown
        // elsewhere in the log cannot satisfy the check.
        String sent = backend.requests().substring(backend.requests().indexOf("POST /query/company/condition"));
        // Both levels must be in the request, so the second pick was added beside the first
        // instead of replacing it.
        assertTrue(sent, sent.contains("\"levelName\":\"A证\"") && sent.contains("\"levelName\":\"C证\""));
    }

    @Test
    public void removingTheRegionDropsTheLocalFilterWithIt() throws Exception {
        // A three-level region tree: 中国 › 四川省 › 成都市.
        backend.reply("version/region/download.json", "{\"code\":1,\"regionTree\":[{\"regionId\":1,\"regionName\":\"中国\",\"nodes\":["
                + "{\"regionId\":11,\"regionName\":\"四川省\",\"nodes\":[{\"regionId\":1101,\"regionName\":\"成都市\",\"nodes\":[]}]}]}]}");
        JobRun.login("{\"userId\":9,\"userName\":\"管理员\",\"companyType\":6,\"ifAdministrationOfLSZ\":true,\"token\":\"t-9\"}");
        EnterprisePersonnelQueryActivity query = JobRun.start(EnterprisePersonnelQueryActivity.class, new Intent());
        QueryEnterpriseFragment companies = JobRun.fragment(query, QueryEnterpriseFragment.class);
        companies.getView().findViewById(R.id.enterprisePersonnelQuery_affiliating_area).performClick();
        // The region dialog appears after a delay. Each poll advances the main looper by 500 ms
        // until a dialog exists.
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() != null;
        });
        JobRun.tapInDialog("确定");
        // This tap comes after a region has been confirmed, which is the state the test name's
        // local filter depends on.
        companies.getView().findViewById(R.id.enterprisepersonnelquery_native).performClick();
        ListView area = companies.getView().findViewById(R.id.enterprisePersonnelQuery_affiliating_area_listView);
        // Deleting row 0 of the area list removes the confirmed region.
        area.getAdapter().getView(0, null, area).findViewById(R.id.enterprisepersonnelquery_item_del).performClick();

        companies.getView().findViewById(R.id.enterprisepersonnelquery_search).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /query/company/condition"));
        // No `ifRegionLocal` parameter may be sent, so the filter went away together with its
        // region.
        assertFalse(backend.requests(), backend.requests().contains("ifRegionLocal"));
    }

    /** Taps 人员资质 and picks 安全员, the level in this row and at least one of it, as a user does. */
    private static void pickPersonQualification(EnterprisePersonnelQueryActivity query, QueryEnterpriseFragment companies, int level) throws Exception {
        Thread.sleep(500); // the screen takes no second tap within half a second
        companies.getView().findViewById(R.id.enterprisePersonnelQuery_userAptitude).performClick();
        PersonAptitudeListActivity picker = JobRun.follow(query);
        ListView list = picker.findViewById(R.id.listView);
        BackendRule.await(() -> list.getAdapter().getCount() == 2);
        // Taps row 1 to open the certificate's levels, then the given level row, then row 1 again
        // to set a count of one.
        for (int row : new int[]{1, level, 1}) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        // The picker's result reaches the query screen before the next pick or the search.
        JobRun.returnResult(picker, query);
    }
}

/*
 * Checks contract screens built of fragments or a list across ActivityController.recreate(), and
 * one screen that is destroyed before its replies arrive. Each test queues canned replies, logs in
 * through JobRun and builds the screen with the extras it reads. It then polls a predicate with
 * BackendRule.await until the loaded data shows, recreates the screen, and waits for the same
 * predicate again. The private helpers turn a missing fragment, view or adapter into an empty
 * string or -1 instead of an error, so the predicates can be polled while pages are still
 * attaching.
 */
package com.valsario.jianyitong.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.contract.archives.ContractClassificationDetialActivity;
import com.valsario.jianyitong.ui.contract.archives.fragment.ClaimOrChangeFragment;
import com.valsario.jianyitong.ui.contract.archives.fragment.SettlementFragment;
import com.valsario.jianyitong.ui.contract.claimant.ClaimantDetailsActivity;
import com.valsario.jianyitong.ui.contract.claimant.fragment.ClaimInformationFragment;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverDetailActivity;
import com.valsario.jianyitong.ui.contract.handover.HandoverInfo1Fragment;
import com.valsario.jianyitong.ui.contract.handover.HandoverInfo2Fragment;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.util.PermissionManager;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The contract screens built of pages come back whole when the system recreates them (a configuration
// change, or a return after the process was ended), and a page left before its load finishes stays quiet.
@RunWith(RobolectricTestRunner.class)
public class ContractPagesRecreatedTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theContractListComesBackWithItsStage() throws Exception {
        // One presentation row for project 11; the list intent below carries type 1 and that same
        // project id.
        backend.reply("project/11/contractPresentationList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},"
                + "\"contractPresentationList\":[{\"presentationId\":5,\"contractId\":81,\"contractName\":\"土建施工合同\",\"presentationContent\":\"图纸交底\"}]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
        // The one project permission this list is tested with is granted before the screen is
        // built.
        PermissionManager.setProjectPermissions(Collections.singletonList("project.contract.presentation"));

        ActivityController<ContractListActivity> screen = Robolectric.buildActivity(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 11).putExtra("projectName", "锦江花园一期")).setup();
        // Row 0 is fetched and its result dropped, only so the first row exists before recreate()
        // rebuilds the screen.
        JobRun.row(screen.get().findViewById(R.id.mRecyclerView), 0);
        screen.recreate();
        // After recreate(), screen.get() returns the new activity instance, so the row must be
        // found again on the rebuilt list.
        assertEquals("土建施工合同", JobRun.text(JobRun.row(screen.get().findViewById(R.id.mRecyclerView), 0), R.id.tv_contract_name));
    }

    @Test
    public void theContractsHandoverChangeAndSettlementTabsKeepTheirRecords() throws Exception {
        // One detail reply feeds every tab: one presentation, one change, no claims and one
        // settlement for contract 81.
        backend.reply("project/11/contractDetail.json", "{\"code\":1,"
                + "\"contractPresentationList\":[{\"presentationId\":5,\"contractId\":81,\"presentationContent\":\"图纸交底\",\"presentationUserName\":\"李四\"}],"
                + "\"contractChangeList\":[{\"changeId\":7,\"contractId\":81,\"changeType\":1,\"changeReason\":\"设计调整\"}],"
                + "\"contractClaimList\":[],"
                + "\"contractSettlementList\":[{\"settlementId\":9,\"contractId\":81,\"settlementDate\":\"2023-12-01\",\"applyAmount\":5000,\"settlementContent\":\"一期结算\"}]}");
        backend.reply("project/changeType.json", "{\"code\":1,\"changeType\":[{\"type\":1,\"value\":\"设计变更\"}]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");

        ActivityController<ContractClassificationDetialActivity> screen = Robolectric.buildActivity(ContractClassificationDetialActivity.class,
                new Intent().putExtra("projectId", 11).putExtra("contractId", 81).putExtra("page_type", 1)).setup();
        // Polled until both tab lists hold their row; after recreate() the fragments are restored
        // by the FragmentManager instead of being added anew, and the same check must hold again.
        BackendRule.await(() -> tabsShowTheirRecords(screen.get()));
        screen.recreate();
        BackendRule.await(() -> tabsShowTheirRecords(screen.get()));
    }

    @Test
    public void theHandoverDetailComesBackWithItsContractAndHandover() throws Exception {
        // Queues the four handover replies and stores the login before the screen exists.
        handoverReplies();
        ActivityController<ContractHandoverDetailActivity> screen = Robolectric.buildActivity(ContractHandoverDetailActivity.class,
                new Intent().putExtra("projectId", 11).putExtra("stageName", 5).putExtra("contractId", 81)).setup();
        // Both pages must be filled: the contract code on the first and the handover person on the
        // second.
        BackendRule.await(() -> handoverShown(screen.get()));
        screen.recreate();
        BackendRule.await(() -> handoverShown(screen.get()));
    }

    @Test
    public void theHandoverDetailLeftBeforeItsContractArrivesStaysQuiet() throws Exception {
        handoverReplies();
        // Replies reach the screen only when the test lets them, so they come after the user has left.
        TestScheduler replies = new TestScheduler();
        // Every main-thread scheduler handed out from now on is the test scheduler, so nothing
        // queued for the main thread runs until triggerActions is called.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> replies);
        try {
            ActivityController<ContractHandoverDetailActivity> screen = Robolectric.buildActivity(ContractHandoverDetailActivity.class,
                    new Intent().putExtra("projectId", 11).putExtra("stageName", 5).putExtra("contractId", 81)).setup();
            // The screen goes through pause, stop and destroy before any reply has been delivered.
            screen.pause().stop().destroy();
            // For about three seconds the queued actions are run every 20 ms, so replies that
            // arrive late are delivered to a screen that is already gone.
            for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                replies.triggerActions();
            }
            String requests = backend.requests();
            // Both requests must have been sent, so there were replies to deliver; the space after
            // contract keeps the first check from matching longer paths such as contractStatus or
            // contractPresentation.
            assertTrue(requests, requests.contains("POST /project/11/contract ") && requests.contains("POST /project/contractStatus"));
        } finally {
            // Reset in finally, so the swapped main-thread scheduler is removed even when the
            // assertion fails.
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void theClaimDetailComesBackWithItsClaim() throws Exception {
        // Claim 31 with an empty file list, for contract 81 in project 11.
        backend.reply("project/11/contractClaim.json", "{\"code\":1,\"contractClaimCustom\":{\"claimId\":31,\"claimReason\":\"工期延误\",\"claimDateStr\":\"2023-11-20\"},\"fileList\":[]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");

        ActivityController<ClaimantDetailsActivity> screen = Robolectric.buildActivity(ClaimantDetailsActivity.class,
                new Intent().putExtra("id", 31).putExtra("contractId", 81).putExtra("projectId", 11).putExtra("contract_type", 1)).setup();
        // claimShown uses endsWith, so the reason may come after other text in the same view.
        BackendRule.await(() -> claimShown(screen.get()));
        screen.recreate();
        BackendRule.await(() -> claimShown(screen.get()));
    }

    /**
     * Shared by both handover tests: replies for the contract, settlement methods, contract
     * statuses and the handover, then the login.
     */
    private void handoverReplies() throws Exception {
        backend.reply("project/11/contract.json", "{\"code\":1,\"contractInfo\":{\"contract\":{\"contractId\":81,\"contractCode\":\"HT-001\","
                + "\"contractName\":\"土建施工合同\",\"paymentMethod\":1,\"contractStatus\":1},\"contractWarningDataList\":[],\"fileList\":[]}}");
        backend.reply("project/settlementMethod.json", "{\"code\":1,\"settlementMethod\":[{\"type\":1,\"value\":\"按进度\"}]}");
        backend.reply("project/contractStatus.json", "{\"code\":1,\"contractStatus\":[{\"type\":1,\"value\":\"履行中\"}]}");
        backend.reply("project/11/contractPresentation.json", "{\"code\":1,\"contractPresentationCustom\":{\"presentationId\":5,"
                + "\"presentationUserName\":\"李四\",\"receiveUserName\":\"王五\",\"presentationContent\":\"图纸交底\"},\"fileList\":[]}");
        JobRun.login("{\"userId\":1001,\"companyId\":2001,\"token\":\"t-1\"}");
    }

    // The handover tab lists the contract's one handover and the settlement tab its one settlement.
    private static boolean tabsShowTheirRecords(FragmentActivity detail) {
        // items gives -1 until a page and its adapter exist, so the comparison with 1 stays false
        // until both lists have loaded.
        return items(page(detail, ClaimOrChangeFragment.class), R.id.rv_claim_list) == 1
                && items(page(detail, SettlementFragment.class), R.id.rv_settlement_list) == 1;
    }

    private static boolean handoverShown(FragmentActivity detail) {
        // text gives an empty string while a page has no view, so the equals checks simply fail
        // until the page is there.
        return "HT-001".equals(text(page(detail, HandoverInfo1Fragment.class), R.id.tv_contract_number))
                && "李四".equals(text(page(detail, HandoverInfo2Fragment.class), R.id.tv_handover_people));
    }

    private static boolean claimShown(FragmentActivity detail) {
        // An empty string from a missing page never ends with the reason, so the predicate stays
        // false until the page is filled.
        return text(page(detail, ClaimInformationFragment.class), R.id.tv_claim_reason).endsWith("工期延误");
    }

    // The view of the screen's first page of this kind; null while the page or its view is not there yet.
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        try {
            // JobRun.fragment reports a page it cannot find with an AssertionError, which is
            // caught here; getView can also return null before the fragment's view is created.
            return JobRun.fragment(screen, type).getView();
        } catch (AssertionError notYet) {
            return null;
        }
    }

    private static String text(View page, int id) {
        // An empty string for a missing page lets callers compare without a null check.
        return page == null ? "" : JobRun.text(page, id);
    }

    // -1 while the page or its list is not there yet.
    private static int items(View page, int list) {
        RecyclerView rows = page == null ? null : page.findViewById(list);
        // For example, a page whose list has no adapter yet gives -1, and a set adapter with one
        // row gives 1.
        return rows == null || rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }
}

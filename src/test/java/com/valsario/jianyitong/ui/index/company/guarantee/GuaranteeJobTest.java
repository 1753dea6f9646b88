/*
 * Tests the deposit screens against canned replies shared through the login setup: approval
 * counts, the list to approve, statistics, the default bank account and the bank list. Each test
 * starts one screen and drives it through taps and typed text. It then checks the toasts, the text
 * shown and the form fields posted. pickPerson answers the person picker by setting its result
 * directly and returning it to the form.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.approval.approvalfile.ApprovalTab5Fragment;
import com.valsario.jianyitong.ui.approval.approvalfile.BondDetailsAtivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.index.company.guarantee.bankManage.AddBankActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.bankManage.ManageBankActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.bankManage.SelectBankActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.DeductMoneyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneySearchActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.PayWayActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.SelectNextApprovalPeople;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Collections;

// Jobs 43-47: the deposits of 资金审批 (the home grid's fund approval) and of finance: the lists, search and
// statistics, an application, a deposit's approval, a refund application and the bank accounts.
@RunWith(RobolectricTestRunner.class)
public class GuaranteeJobTest {
    /**
     * One deposit as the list replies give it; tests derive variants with String.replace, such as
     * depositId 303, status 5 and the name 金牛厂房投标保证金 for the list's second row.
     */
    private static final String ROW = "{\"userId\":1002,\"userName\":\"李四\",\"depositId\":301,\"closingTime\":1795000000000,"
            + "\"createTime\":1793000000000,\"depositStatus\":1,\"depositName\":\"锦江花园投标保证金\",\"payFund\":50000}";
    /**
     * A single page that is both first and last, so the lists load nothing more.
     */
    private static final String PAGE = "\"page\":{\"pageIndex\":1,\"pageSize\":12,\"pageTotal\":1,\"ifFirstPage\":true,\"ifLastPage\":true}";
    /**
     * Two accounts, ids 71 and 72; the first one also serves as the default account.
     */
    private static final String BANKS = "[{\"bankId\":\"71\",\"bankAccountName\":\"示例建设\",\"bankCardNumber\":\"6222000011112222\","
            + "\"bankName\":\"工商银行\",\"bankAddress\":\"锦江支行\"},{\"bankId\":\"72\",\"bankAccountName\":\"示例建设\","
            + "\"bankCardNumber\":\"6217000033334444\",\"bankName\":\"建设银行\",\"bankAddress\":\"青羊支行\"}]";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test, so every test starts logged in with these replies; a test may replace
     * one, as the pull-to-reload test does with the statistics reply.
     */
    @Before
    public void login() throws Exception {
        // approveByApproveUserIdCount 2 is the "2" that the first test waits for on tabCount1.
        backend.reply("deposit/list/own/approveCount.json", "{\"code\":1,\"data\":{\"approveByApproveUserIdCount\":2,\"approveByOrganizeUserIdCount\":1}}");
        // The list holds ROW and its variant with id 303, in that order.
        backend.reply("deposit/list/own/approve.json", "{\"code\":1,\"data\":{" + PAGE + ",\"depositList\":[" + ROW + ","
                + ROW.replace("301", "303").replace("\"depositStatus\":1", "\"depositStatus\":5").replace("锦江花园", "金牛厂房") + "]}}");
        backend.reply("deposit/approve/statistics.json", "{\"code\":1,\"passedSize\":2,\"passedFund\":\"80000\","
                + "\"receivedSize\":\"1\",\"receivedFund\":\"50000\",\"returnedSize\":\"1\",\"returnedFund\":\"30000\"}");
        // substring(1, indexOf('}') + 1) cuts the first object out of the array, from after "[" to
        // its first "}", so the default account is bankId 71.
        backend.reply("deposit/queryDefaultBankAccount.json", "{\"code\":1,\"bank\":" + BANKS.substring(1, BANKS.indexOf('}') + 1) + "}");
        backend.reply("deposit/queryBankAccount.json", "{\"code\":1,\"bankList\":" + BANKS + "}");
        JobRun.login("{\"userId\":1001,\"userName\":\"张三\",\"companyId\":2001,\"companyType\":1,\"token\":\"t-1\"}", "company.*");
    }

    // Job 43
    @Test
    public void listsTheDepositsToApproveSearchesThemAndCountsThem() throws Exception {
        // The fuzzy search reply holds only the first row.
        backend.reply("deposit/list/own/approve/fuzzy.json", "{\"code\":1,\"data\":{" + PAGE + ",\"depositList\":[" + ROW + "]}}");
        GuaranteeMoneyApproveListActivity approvals = JobRun.start(GuaranteeMoneyApproveListActivity.class, new Intent());
        BackendRule.await(() -> "2".equals(JobRun.text(approvals.getWindow().getDecorView(), R.id.tabCount1)));
        // The rows to approve sit in the child fragment's list, not in the activity's own layout.
        RecyclerView toApprove = JobRun.fragment(approvals, GmApproveChildFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals("金牛厂房投标保证金", JobRun.text(JobRun.row(toApprove, 1), R.id.itemGmMoneyName));
        // The first page is asked for with pageSize 20 and both type fields; the trailing newline
        // ends the match there.
        assertTrue(backend.requests(), backend.requests().contains("POST /deposit/list/own/approve token=t-1 pageIndex=1 pageSize=20 depositType=1 depositResultType=1\n"));

        // The third tab shows the statistics fragment, where passedSize 2 reads "共计2笔金额".
        approvals.findViewById(R.id.tab3).performClick();
        ApprovalTab5Fragment statistics = JobRun.fragment(approvals, ApprovalTab5Fragment.class);
        BackendRule.await(() -> JobRun.text(statistics.getView(), R.id.count_one).equals("共计2笔金额"));

        approvals.findViewById(R.id.right1_View).performClick();
        GuaranteeMoneySearchActivity search = JobRun.follow(approvals);
        EditText keyword = search.findViewById(R.id.gmSearchEditText);
        keyword.setText("锦江");
        // Sending the keyboard's search action runs the search with fuzzyContent=锦江.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("锦江花园投标保证金", JobRun.text(JobRun.row(search.findViewById(R.id.gmSearchRecyclerView), 0), R.id.itemGmMoneyName));
        assertTrue(backend.requests(), backend.requests().contains(" fuzzyContent=锦江"));
    }

    // Job 43: pulling up on the search screen before anything was searched asks for nothing
    @Test
    public void pullsUpOnTheSearchBeforeSearching() throws Exception {
        // Nothing has been searched yet, so a load-more pull has no keyword to send.
        GuaranteeMoneySearchActivity search = JobRun.start(GuaranteeMoneySearchActivity.class, new Intent());
        ((SmartRefreshLayout) search.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Pending work runs, a second and a half passes for delayed work, and pending work runs
        // again, so any request it would post is logged before the check.
        JobRun.idle();
        Thread.sleep(1500);
        JobRun.idle();
        assertTrue(backend.requests(), !backend.requests().contains("fuzzy"));
        assertTrue(!search.isFinishing());
    }

    // Job 43: the deposits that the statistics count, pulled down to reload them
    @Test
    public void reloadsTheCountedDepositsOnAPull() throws Exception {
        // With typestarted approved and status passed, the screen lists the passed array of the
        // statistics reply.
        backend.reply("deposit/approve/statistics.json", "{\"code\":1,\"passed\":[" + ROW + "]}");
        BondDetailsAtivity deposits = JobRun.start(BondDetailsAtivity.class, new Intent().putExtra("typestarted", "approved").putExtra("status", "passed"));
        RecyclerView rows = deposits.findViewById(R.id.listView);
        // Fetching row 0 makes sure the first load is shown before the reply changes.
        JobRun.row(rows, 0);
        // The reply grows to two rows before the pull, so only a reload can show the second one.
        backend.reply("deposit/approve/statistics.json", "{\"code\":1,\"passed\":[" + ROW + "," + ROW.replace("锦江花园", "金牛厂房") + "]}");
        ((SmartRefreshLayout) deposits.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the pull the list holds exactly the two new rows, not the old row added to them.
        assertEquals("金牛厂房投标保证金", JobRun.text(JobRun.row(rows, 1), R.id.itemGmMoneyName));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // Job 44
    @Test
    public void appliesForADepositOnceTheFormIsComplete() throws Exception {
        backend.reply("deposit/pay/apply.json", "{\"code\":1}");
        // Prepares the photo that the attachment step takes later in the test.
        JobRun.cameraReady();
        GuaranteeMoneyApproveListActivity approvals = JobRun.start(GuaranteeMoneyApproveListActivity.class, new Intent());
        approvals.findViewById(R.id.right2_View).performClick();
        GuaranteeMoneyApplyActivity apply = JobRun.follow(approvals);
        // The default account from the setup fills the bank name before the form is used.
        BackendRule.await(() -> JobRun.text(apply.getWindow().getDecorView(), R.id.tvBankName).equals("工商银行"));
        // An empty form is refused first on its project name.
        apply.findViewById(R.id.mCommitBtn).performClick();
        assertEquals("项目名称未填写", JobRun.toast());

        ((EditText) apply.findViewById(R.id.projectNameValue)).setText("锦江花园二期");
        apply.findViewById(R.id.gmCategoryValue).performClick();
        // The category is picked in a dialog and confirmed with its OK button.
        JobRun.tapInDialog("履约");
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        ((EditText) apply.findViewById(R.id.shiftToMoneyValue1)).setText("60000");
        // The date dialogs are accepted with 确定, keeping the date they show.
        apply.findViewById(R.id.shiftTimeValue1).performClick();
        JobRun.tapInDialog("确定");
        ((EditText) apply.findViewById(R.id.userNameValue2)).setText("示例建设");
        ((EditText) apply.findViewById(R.id.bankAccountValue2)).setText("6228480000000000");
        ((EditText) apply.findViewById(R.id.openBankValue2)).setText("武侯支行");
        ((EditText) apply.findViewById(R.id.shiftToMoneyValue2)).setText("50000");
        apply.findViewById(R.id.endTimeValue).performClick();
        JobRun.tapInDialog("确定");
        // The pay way comes from its own screen and returns to the form as a result.
        apply.findViewById(R.id.payWayValue).performClick();
        PayWayActivity payWay = JobRun.follow(apply);
        ((EditText) payWay.findViewById(R.id.mEditText)).setText("网银转账");
        payWay.findViewById(R.id.mCommitBtn).performClick();
        JobRun.returnResult(payWay, apply);
        // The attachment is a photo taken through the dialog's photograph option.
        apply.findViewById(R.id.applyAccessoryValue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        JobRun.takePhoto(apply);
        // The project manager gets user 1002 and the approver user 1003; they are posted as
        // projectLeaderId and approveUserId.
        pickPerson(apply, R.id.manageProjectPeopleValue, 1002, "李四");
        pickPerson(apply, R.id.approvalPeopleValue, 1003, "王五");
        // The apply request is sent only once the 确定发起 confirmation is accepted.
        apply.findViewById(R.id.mCommitBtn).performClick();
        JobRun.tapInDialog("确定发起");
        BackendRule.await(() -> backend.requests().contains("POST /deposit/pay/apply"));

        String sent = backend.requests();
        // receiveFund comes from the first transfer block (60000) and payFund from the second
        // (50000); bankId 71 is the default account.
        assertTrue(sent, sent.contains("depositName=锦江花园二期") && sent.contains("payFund=50000") && sent.contains("receiveFund=60000"));
        assertTrue(sent, sent.contains("bankId=71") && sent.contains("payMethod=网银转账") && sent.contains("approveUserId=1003")
                && sent.contains("projectLeaderId=1002"));
    }

    // The person picker (another job's screen) answers with the person chosen.
    private static void pickPerson(Activity form, int field, int userId, String name) throws Exception {
        // The field's tap opens the picker, which is then answered without being used.
        form.findViewById(field).performClick();
        Activity picker = JobRun.follow(form);
        CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
        person.setUserId(userId);
        person.setUserName(name);
        // The result is a one-element list under selectedPerson; the cast passes it to putExtra as
        // Serializable.
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("selectedPerson", (Serializable) Collections.singletonList(person)));
        JobRun.returnResult(picker, form);
    }

    // Job 45
    @Test
    public void approvesADepositWithARemark() throws Exception {
        // payApproveId 901 is the approveId that the review posts later; a missing reason arrives
        // as the string "null".
        backend.reply("deposit/list/own/profile.json", "{\"code\":1,\"data\":{\"payApproveId\":901,\"readOnly\":0,\"deposit\":"
                + "{\"depositStatus\":1,\"depositName\":\"锦江花园投标保证金\",\"payFund\":50000,\"depositTypeName\":\"投标\"},"
                + "\"payRecord\":[{\"approveStatus\":1,\"approveUserName\":\"李四\",\"approveUserId\":1002,\"companyDepartmentName\":\"工程部\",\"approveReason\":\"资料齐全\"},"
                + "{\"approveStatus\":0,\"approveUserName\":\"张三\",\"approveUserId\":1001,\"companyDepartmentName\":\"财务部\",\"approveReason\":\"null\"}]}}");
        backend.reply("deposit/review.json", "{\"code\":1}");
        GuaranteeMoneyApproveListActivity approvals = JobRun.start(GuaranteeMoneyApproveListActivity.class, new Intent());
        RecyclerView toApprove = JobRun.fragment(approvals, GmApproveChildFragment.class).getView().findViewById(R.id.recyclerView);
        JobRun.row(toApprove, 0).performClick();
        GuaranteeMoneyApplyDetailActivity detail = JobRun.follow(approvals);
        // The status text shows once the profile reply has loaded.
        BackendRule.await(() -> JobRun.text(detail.getWindow().getDecorView(), R.id.gmStatus).equals("缴纳审批中"));
        // payFund 50000 is written in capital Chinese numerals as 伍万圆.
        assertEquals("伍万圆", JobRun.text(detail.getWindow().getDecorView(), R.id.gmPayCountCN));
        RecyclerView process = detail.findViewById(R.id.approvalProcessRecyclerView);
        // Each process row joins the approver's department and name with a hyphen.
        assertEquals("工程部-李四", JobRun.text(JobRun.row(process, 0), R.id.approvalPeople));
        // 李四's reason shows; 张三 gave none, which the server sends as "null"
        assertEquals(View.VISIBLE, JobRun.row(process, 0).findViewById(R.id.approvalIdea).getVisibility());
        assertEquals(View.GONE, JobRun.row(process, 1).findViewById(R.id.approvalIdea).getVisibility());

        // The pass button opens the remark screen rather than posting at once.
        detail.findViewById(R.id.approve_ok).performClick();
        SelectNextApprovalPeople remark = JobRun.follow(detail);
        ((EditText) remark.findViewById(R.id.editText)).setText("同意缴纳");
        remark.findViewById(R.id.mCommitBtn).performClick();
        // The pass needs the 确定通过 confirmation before the remark screen returns its result.
        JobRun.tapInDialog("确定通过");
        JobRun.returnResult(remark, detail);
        BackendRule.await(() -> backend.requests().contains("POST /deposit/review "));
        // A pass posts approveStatus 2, with the remark typed as approveReason.
        assertTrue(backend.requests(), backend.requests().contains("approveId=901 approveStatus=2 depositType=1 approveReason=同意缴纳"));
        BackendRule.await(() -> "审批通过".equals(JobRun.toast()));
    }

    // Job 46
    @Test
    public void appliesToGetARefundableDepositBack() throws Exception {
        // With this deposit, the detail's commit button reads 保证金退还申请.
        backend.reply("deposit/list/own/profile.json", "{\"code\":1,\"data\":{\"readOnly\":0,\"deposit\":{\"depositStatus\":42,"
                + "\"depositName\":\"锦江花园投标保证金\",\"payFund\":50000,\"receiveFund\":50000,\"payDate\":\"1793000000000\"},"
                + "\"payRecord\":[],\"repayRecord\":[]}}");
        backend.reply("deposit/repay/init.json", "{\"code\":1}");
        // Two deduction items; the deduct screen keeps this order, so row 1 is inventoryId 6.
        backend.reply("deposit/inventory.json", "{\"code\":1,\"data\":[{\"inventoryId\":5,\"inventoryName\":\"罚款\"},"
                + "{\"inventoryId\":6,\"inventoryName\":\"利息\"}]}");
        JobRun.cameraReady();
        GuaranteeMoneyApplyDetailActivity detail = JobRun.start(GuaranteeMoneyApplyDetailActivity.class,
                new Intent().putExtra("depositId", 301).putExtra("can_approve", false).putExtra("is_finance", false));
        BackendRule.await(() -> JobRun.text(detail.getWindow().getDecorView(), R.id.gmCommitBtn).equals("保证金退还申请"));
        detail.findViewById(R.id.gmCommitBtn).performClick();
        GuaranteeMoneyBackActivity refund = JobRun.follow(detail);
        // receiveFund 50000 is shown as the sum to return, 50,000.00元.
        BackendRule.await(() -> JobRun.text(refund.getWindow().getDecorView(), R.id.mBackMoneySum).equals("50,000.00元"));
        refund.findViewById(R.id.mCommitBtn).performClick();
        // A commit before the dates, attachment and approver are set is refused.
        assertEquals("未填写完整", JobRun.toast());

        refund.findViewById(R.id.mPayTime).performClick();
        JobRun.tapInDialog("确定");
        refund.findViewById(R.id.mBackTime).performClick();
        JobRun.tapInDialog("确定");
        refund.findViewById(R.id.mDeductSum).performClick();
        DeductMoneyActivity deduct = JobRun.follow(refund);
        LinearLayout rows = deduct.findViewById(R.id.lly);
        // The deduction rows are added after the inventory reply arrives, so the test waits until
        // both are there.
        BackendRule.await(() -> rows.getChildCount() == 2);
        ((EditText) rows.getChildAt(1).findViewById(R.id.costValue)).setText("2000");
        deduct.findViewById(R.id.mCommitBtn).performClick();
        JobRun.returnResult(deduct, refund);
        // The actual refund is the 50,000 received minus the 2,000 deducted: 48,000.00元.
        assertEquals("48,000.00元", JobRun.text(refund.getWindow().getDecorView(), R.id.mRealityBack));
        refund.findViewById(R.id.mAccessory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        JobRun.takePhoto(refund);
        pickPerson(refund, R.id.mApprovalPeople, 1003, "王五");
        refund.findViewById(R.id.mCommitBtn).performClick();
        JobRun.tapInDialog("确定发起");
        BackendRule.await(() -> backend.requests().contains("POST /deposit/repay/init"));
        String sent = backend.requests();
        // deductFund is the sum typed; the item list is sent as JSON, with inventoryId 6 and the
        // amount formatted as 2000.00.
        assertTrue(sent, sent.contains("approveUserId=1003 depositId=301 deductFund=2000"));
        assertTrue(sent, sent.contains("\"inventoryId\":6,\"fundAmount\":\"2000.00\""));
    }

    // Job 46: a loaded application sent again keeps its stored deduction
    @Test
    public void resubmitsARefundWithItsStoredDeduction() throws Exception {
        // A stored application: receiveFund 5000, deductFund 1200 and one item of 1200.
        backend.reply("deposit/list/own/profile.json", "{\"code\":1,\"data\":{\"readOnly\":0,\"deposit\":{\"depositStatus\":42,"
                + "\"depositName\":\"锦江花园投标保证金\",\"payFund\":5000,\"receiveFund\":5000,\"deductFund\":1200,"
                + "\"payDate\":\"1793000000000\",\"repayDate\":\"1795000000000\",\"repayRemark\":\"退还\"},"
                + "\"payRecord\":[],\"repayRecord\":[],\"repayAttachment\":[],\"depositInventoryList\":[{\"inventoryId\":5,\"fundAmount\":\"1200\"}]}}");
        backend.reply("deposit/repay/init.json", "{\"code\":1}");
        JobRun.cameraReady();
        // With re_apply the screen fills from the profile reply instead of starting empty.
        GuaranteeMoneyBackActivity refund = JobRun.start(GuaranteeMoneyBackActivity.class,
                new Intent().putExtra("depositId", 301).putExtra("re_apply", true));
        // The real refund is worked out from the stored values: 5000 − 1200 gives 3,800.00元.
        BackendRule.await(() -> JobRun.text(refund.getWindow().getDecorView(), R.id.mRealityBack).equals("3,800.00元"));
        refund.findViewById(R.id.mAccessory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        JobRun.takePhoto(refund);
        pickPerson(refund, R.id.mApprovalPeople, 1003, "王五");
        refund.findViewById(R.id.mCommitBtn).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /deposit/repay/init"));
        String sent = backend.requests();
        // Nothing is typed for the deduction, yet the stored 1200 and the derived 3800 are both
        // posted.
        assertTrue(sent, sent.contains("deductFund=1200") && sent.contains("repayFund=3800"));
    }

    // Job 47: the server refuses the account and says why
    @Test
    public void showsWhyTheServerRefusesABankAccount() throws Exception {
        // code 0 with an errorMessage: the message is shown as a toast, and the add screen stays
        // open.
        backend.reply("deposit/addOrUpdateBankAccount.json", "{\"code\":0,\"errorCode\":\"DEP009\",\"errorMessage\":\"该账户已存在\"}");
        AddBankActivity add = JobRun.start(AddBankActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.editAccountName)).setText("示例建设");
        ((EditText) add.findViewById(R.id.editAccountBank)).setText("工商银行");
        ((EditText) add.findViewById(R.id.editAccountNumber)).setText("6222000011112222");
        ((EditText) add.findViewById(R.id.editAccountAddress)).setText("锦江支行");
        add.findViewById(R.id.right_view).performClick();
        BackendRule.await(() -> JobRun.toasted("该账户已存在"));
        assertTrue(!add.isFinishing());
    }

    // Job 47
    @Test
    public void addsABankAccountAndPicksOneForTheApplication() throws Exception {
        backend.reply("deposit/addOrUpdateBankAccount.json", "{\"code\":1}");
        // is_apply true opens the application form, from which bank accounts are managed and
        // picked.
        GuaranteeMoneyApplyActivity apply = JobRun.start(GuaranteeMoneyApplyActivity.class, new Intent().putExtra("is_apply", true));
        apply.findViewById(R.id.bankManage).performClick();
        ManageBankActivity manage = JobRun.follow(apply);
        // Row 1 of the management list is the second account in BANKS.
        assertEquals("青羊支行", JobRun.text(JobRun.row(manage.findViewById(R.id.mRecyclerView), 1), R.id.tvAccountAddress));
        manage.findViewById(R.id.right_view).performClick();
        AddBankActivity add = JobRun.follow(manage);
        // An empty account is refused first on its account name.
        add.findViewById(R.id.right_view).performClick();
        assertEquals("开户名称未填写", JobRun.toast());
        ((EditText) add.findViewById(R.id.editAccountName)).setText("示例建设");
        ((EditText) add.findViewById(R.id.editAccountBank)).setText("农业银行");
        ((EditText) add.findViewById(R.id.editAccountNumber)).setText("6228480000000000");
        ((EditText) add.findViewById(R.id.editAccountAddress)).setText("武侯支行");
        add.findViewById(R.id.right_view).performClick();
        BackendRule.await(() -> backend.requests().contains("POST /deposit/addOrUpdateBankAccount"));
        // The new account is sent as JSON carrying the card number and bank typed.
        assertTrue(backend.requests(), backend.requests().contains("\"bankCardNumber\":\"6228480000000000\",\"bankName\":\"农业银行\""));

        apply.findViewById(R.id.llySelectBank).performClick();
        SelectBankActivity select = JobRun.follow(apply);
        // Picking row 1 returns the second account; its bank name and branch fill the form's first
        // transfer block.
        JobRun.row(select.findViewById(R.id.mRecyclerView), 1).performClick();
        JobRun.returnResult(select, apply);
        assertEquals("建设银行", JobRun.text(apply.getWindow().getDecorView(), R.id.tvBankName));
        assertEquals("青羊支行", ((EditText) apply.findViewById(R.id.openBankValue1)).getText().toString());
    }
}

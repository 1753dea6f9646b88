/*
 * Walks the contract creation form twice, once from the company contract list and once from a
 * project's list, and checks the request it sends. Each test queues replies for the constants, the
 * list, the classifications and the create call, then stores a login and builds the list from
 * intent extras. It waits for the ContractInfoLoader classification load before opening the form.
 * The form is filled through the JobRun helpers tap, choose, pickDay and attachPhoto, then
 * confirmed. The request log is matched against a regular expression that accepts any date
 * strings.
 */
package com.valsario.jianyitong.ui.contract.archives;

import static com.valsario.jianyitong.ui.index.company.JobRun.attachPhoto;
import static com.valsario.jianyitong.ui.index.company.JobRun.choose;
import static com.valsario.jianyitong.ui.index.company.JobRun.pickDay;
import static com.valsario.jianyitong.ui.index.company.JobRun.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.ContractListActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 38: 创建合同 on the company contract list: the user fills in the contract (type, parties, dates,
// settlement, amount, state), attaches a photo and confirms.
@RunWith(RobolectricTestRunner.class)
public class ArchivesCreateContractActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void createsACompanyContract() throws Exception {
        // The constants reply carries both the contract statuses and the settlement methods; the
        // form later picks 一次性结算, type 2.
        backend.reply("project/allConstant.json", "{\"code\":1,\"errorCode\":\"\",\"contractStatus\":[{\"type\":1,\"value\":\"执行中\"}],"
                + "\"processingStatus\":[{\"type\":1,\"value\":\"按月结算\"},{\"type\":2,\"value\":\"一次性结算\"}]}");
        // An empty list is enough, because the test only needs the list screen to open.
        backend.reply("company/contract/contractFileList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"contractList\":[]}");
        // Two company classifications, ids 5 and 6; choosing 采购合同 later must send
        // contractClassifyId 6.
        backend.reply("company/contract/queryCompanyContractClassify.json", "{\"code\":1,\"errorCode\":\"\",\"data\":"
                + "[{\"contractClassifyId\":5,\"contractClassifyName\":\"施工合同\",\"ifAvailable\":true},{\"contractClassifyId\":6,\"contractClassifyName\":\"采购合同\",\"ifAvailable\":true}]}");
        backend.reply("company/contract/createCompanyContract.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        // type 2 opens the company list, which uses the company/contract endpoints queued above.
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // A one-element array lets the anonymous listener set a flag that the await lambda can
        // read, since captured locals must be effectively final.
        boolean[] loaded = new boolean[1];
        ContractInfoLoader.getInstance().loadClassification(contracts, new ContractInfoLoader.ContractLoadListener() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        BackendRule.await(() -> loaded[0]);
        // tv_action2 starts the create screen, and the intent it recorded builds the form.
        tap(contracts.findViewById(R.id.tv_action2));
        ArchivesCreateContractActivity create = Robolectric.buildActivity(ArchivesCreateContractActivity.class,
                shadowOf(contracts).getNextStartedActivity()).setup().get();

        ((EditText) create.findViewById(R.id.edt_contract_code)).setText("HT-003");
        ((EditText) create.findViewById(R.id.edt_contract_name)).setText("材料采购合同");
        BackendRule.await(() -> { // the types come with the screen; until they have come a tap shows nothing
            tap(create.findViewById(R.id.tv_type_of_contract));
            return ShadowDialog.getLatestDialog() instanceof StandardBottomDialog2 && ShadowDialog.getLatestDialog().isShowing();
        });
        choose("采购合同");
        ((EditText) create.findViewById(R.id.et_PartyA)).setText("示例建设有限公司");
        ((EditText) create.findViewById(R.id.et_PartyB)).setText("建材公司");
        // The dates are not fixed values; the final pattern accepts any run of digits and dashes
        // for each of the three dates.
        tap(create.findViewById(R.id.tv_SignedDate));
        pickDay(0);
        tap(create.findViewById(R.id.tv_settlement_method));
        // 一次性结算 is type 2 in the constants reply and shows up in the request as paymentMethod 2.
        choose("一次性结算");
        tap(create.findViewById(R.id.tv_startTime));
        pickDay(0);
        tap(create.findViewById(R.id.tv_endTime));
        pickDay(4);
        ((EditText) create.findViewById(R.id.etda_contract_amount)).setText("50000");
        tap(create.findViewById(R.id.tv_contract_status));
        // 执行中 is type 1 and is sent as contractStatus 1.
        choose("执行中");
        // The photo is created in the cache dir and reaches the request as the companyContractFile
        // part named contract.jpg.
        attachPhoto(create, create.findViewById(R.id.sfg_file_list), new File(create.getCacheDir(), "contract.jpg"));
        tap(create.findViewById(R.id.right_view));

        // Polled until the create request appears in the log.
        BackendRule.await(() -> backend.requests().contains("POST /company/contract/createCompanyContract"));
        String requests = backend.requests();
        // (?s) lets .* cross the newlines between logged requests. The JSON is matched field by
        // field in order, with companyId 0 and contractType 0 as sent, and a newline must follow
        // the file part.
        assertTrue(requests, requests.matches("(?s).*POST /company/contract/createCompanyContract token=t-1 contractStr=\\{\"beginDate\":\"[-\\d]+\",\"companyId\":0,"
                + "\"contractAmount\":\"50000\",\"contractClassifyId\":6,\"contractCode\":\"HT-003\",\"contractName\":\"材料采购合同\",\"contractStatus\":1,"
                + "\"contractType\":0,\"endDate\":\"[-\\d]+\",\"firstParty\":\"示例建设有限公司\",\"paymentMethod\":2,\"secondParty\":\"建材公司\","
                + "\"signDate\":\"[-\\d]+\"\\} contractWarningDataList=\\[\\] file:companyContractFile=contract\\.jpg\n.*"));
    }

    // Job 38 on a project's contract list: the project row is fixed to that project, whose id goes
    // with the new contract.
    @Test
    public void createsAContractForTheOpenProject() throws Exception {
        // Only one settlement method here, so 按月结算 is the only choice.
        backend.reply("project/allConstant.json", "{\"code\":1,\"errorCode\":\"\",\"contractStatus\":[{\"type\":1,\"value\":\"执行中\"}],"
                + "\"processingStatus\":[{\"type\":1,\"value\":\"按月结算\"}]}");
        backend.reply("project/42/contractFileList.json", "{\"code\":1,\"errorCode\":\"\",\"page\":{\"ifLastPage\":true},\"contractList\":[]}");
        // Project classifications come from a different path, and under the key contractClassifies
        // instead of the company reply's data.
        backend.reply("project/contractClassification.json", "{\"code\":1,\"errorCode\":\"\",\"contractClassifies\":"
                + "[{\"contractClassifyId\":5,\"contractClassifyName\":\"施工合同\",\"ifAvailable\":true}]}");
        backend.reply("project/42/addContract.json", "{\"code\":1,\"errorCode\":\"\"}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":1001,\"companyId\":2001,\"mobile\":\"13800000001\",\"userName\":\"张三\",\"token\":\"t-1\"}}",
                "{\"code\":1,\"data\":[\"company.*\"]}");

        // type 1 with projectId 42 opens the project list, and that id has to reach the create
        // request.
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class,
                new Intent().putExtra("type", 1).putExtra("projectId", 42).putExtra("projectName", "示例大厦")).setup().get();
        boolean[] loaded = new boolean[1];
        ContractInfoLoader.getInstance().loadClassification(contracts, new ContractInfoLoader.ContractLoadListener() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        // The same classification load as in the company test, awaited before the form opens.
        BackendRule.await(() -> loaded[0]);
        tap(contracts.findViewById(R.id.tv_action2));
        ArchivesCreateContractActivity create = Robolectric.buildActivity(ArchivesCreateContractActivity.class,
                shadowOf(contracts).getNextStartedActivity()).setup().get();

        ((EditText) create.findViewById(R.id.edt_contract_code)).setText("HT-004");
        ((EditText) create.findViewById(R.id.edt_contract_name)).setText("主体施工合同");
        // As in the company test, the type field is tapped again on each poll until the bottom
        // dialog shows.
        BackendRule.await(() -> {
            tap(create.findViewById(R.id.tv_type_of_contract));
            return ShadowDialog.getLatestDialog() instanceof StandardBottomDialog2 && ShadowDialog.getLatestDialog().isShowing();
        });
        choose("施工合同");
        ((EditText) create.findViewById(R.id.et_PartyA)).setText("示例建设有限公司");
        ((EditText) create.findViewById(R.id.et_PartyB)).setText("建筑公司");
        tap(create.findViewById(R.id.tv_SignedDate));
        pickDay(0);
        tap(create.findViewById(R.id.tv_settlement_method));
        choose("按月结算");
        tap(create.findViewById(R.id.tv_startTime));
        pickDay(0);
        tap(create.findViewById(R.id.tv_endTime));
        pickDay(4);
        ((EditText) create.findViewById(R.id.etda_contract_amount)).setText("80000");
        tap(create.findViewById(R.id.tv_contract_status));
        choose("执行中");
        attachPhoto(create, create.findViewById(R.id.sfg_file_list), new File(create.getCacheDir(), "contract.jpg"));
        tap(create.findViewById(R.id.right_view));

        // Only the path is matched here, without the POST prefix.
        BackendRule.await(() -> backend.requests().contains("/project/42/addContract"));
        String requests = backend.requests();
        // [^\n]* keeps the match within the one logged addContract line, so projectId must sit in
        // this request's contractStr, sent as the string "42" and not as a number.
        assertTrue(requests, requests.matches("(?s).*/project/42/addContract token=t-1 contractStr=\\{[^\n]*\"projectId\":\"42\"[^\n]*\n.*"));
    }
}

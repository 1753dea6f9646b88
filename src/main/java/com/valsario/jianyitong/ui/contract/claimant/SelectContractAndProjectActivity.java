/*
 * First step in adding a claim, handover or change record: the user picks a contract, and for
 * contract type 1 a project first, then moves on to the matching entry screen. onCreate reads
 * contract_type and page_type from the Intent. page_type picks the title and the next screen;
 * contract_type picks which pickers show and how the contract search is launched. Picker results
 * come back through onActivityResult, which stores the ids and shows the returned names in the
 * labels that the next-step button checks. When the entry screen reports success, a list-change
 * broadcast is sent and this screen closes.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.SearchAllProjectActivity;
import com.valsario.jianyitong.ui.contract.SearchContractActivity;
import com.valsario.jianyitong.ui.contract.change.AddChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverEditActivity;
import com.valsario.jianyitong.view.TitleView;

public class SelectContractAndProjectActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    TitleView mViewTitle;
    @BindView(R.id.tv_select_item)
    TextView tvSelectItem;          //选择项目
    @BindView(R.id.rl_select_project)
    LinearLayout rlSelectProject;    //选择项目布局
    @BindView(R.id.tv_select_contract)
    TextView tvSelectContract;      //选择合同
    @BindView(R.id.rl_select_contract)
    LinearLayout rlSelectContract;  //选择合同布局
    @BindView(R.id.btn_next_step)
    Button btnNextStep;             //下一步
    private String titleText = "";                  //标题
    /**
     * Request codes tell picker results apart from the entry-screen result in onActivityResult.
     */
    public static final int REQUEST_SELECT_CONTRACT = 0x01;     //选择合同
    public static final int REQUEST_SELECT_PROJECT = 0x02;      //选择项目
    /**
     * These page_type values match the literal cases in initTitleBar and goToNextStep.
     */
    public static final int TYPE_CLAIM =1;           //索赔
    public static final int TYPE_HANDOVER =2;         //交底
    public static final int TYPE_CHANGE =3;            //变更
    public static final int SELECT_MODE_PROJECT = 1;
    public static final int SELECT_MODE_CONTRACT = 2;
    public static final int SELECT_MODE_ALL = 3;
    /**
     * Used for the claim and change entry screens, whose OK result triggers the broadcast and
     * close.
     */
    private static final int REQUEST_ADD = 99;

    private int contractType = 0;      //合同类型
    /**
     * A value of 0 means nothing has been chosen; the contract click checks projectId against 0
     * before searching.
     */
    private int contractId = 0;     //合同id
    private int projectId = 0;      //项目id
    private int pageType = 0;        //页面类型： 索赔 1  交底2  变更 3


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_claim_info);
        ButterKnife.bind(this);

        contractType = getIntent().getIntExtra("contract_type", 0);
        pageType = getIntent().getIntExtra("page_type", 0);

        initTitleBar();
        initViews();

    }

    private void initTitleBar() {
        // An unknown page_type leaves titleText empty, so the title bar shows no text.
        switch (pageType){
            case 1:     //索赔
                titleText = "添加索赔信息";
                break;
            case 2:   //交底
                titleText = "添加交底信息";
                break;
            case 3:    //变更
                titleText ="添加变更信息";
                break;
        }

        mViewTitle.setTitleWithLeftIcon(titleText,R.drawable.ic_back_blank,view -> onBackClicked(view));
    }

    private void initViews() {
        // Only type 1 lets the user pick a project; every other type shows the contract picker
        // alone.
        if (contractType == 1) {
            rlSelectProject.setVisibility(View.VISIBLE);
            rlSelectContract.setVisibility(View.VISIBLE);
        } else {
            if (contractType == 3){
                // Type 3 takes its project from the launching Intent, because the project picker
                // is hidden and the contract search must be limited to that project.
                projectId = getIntent().getIntExtra("projectId",0);
            }
            rlSelectProject.setVisibility(View.GONE);
            rlSelectContract.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_select_contract, R.id.tv_select_item, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_contract:           //选择合同
                // Type 2 searches contracts with search type 1 and no project. Type 3 and any
                // other type need a non-zero projectId and search within it using type 2. For
                // example, type 1 with no project chosen yet only shows a prompt.
                if (contractType == 2) {
                    startActivityForResult(new Intent(this, SearchContractActivity.class)
                            .putExtra("type", 1), REQUEST_SELECT_CONTRACT);
                }else if (contractType == 3){
                    if (projectId == 0){
                        showPromptToast("项目ID有误");
                        return;
                    }
                    startActivityForResult(new Intent(this, SearchContractActivity.class)
                            .putExtra("type", 2)
                            .putExtra("projectId",projectId), REQUEST_SELECT_CONTRACT);
                }else {
                    if (projectId == 0){
                        showPromptToast("请选择项目");
                        return;
                    }
                    startActivityForResult(new Intent(this, SearchContractActivity.class)
                            .putExtra("type", 2)
                            .putExtra("projectId",projectId), REQUEST_SELECT_CONTRACT);
                }
                break;
            case R.id.tv_select_item:       //选择项目
                startActivityForResult(new Intent(this, SearchAllProjectActivity.class), REQUEST_SELECT_PROJECT);
                break;
            case R.id.btn_next_step:        //下一步
                // The check reads the label texts, not the ids. For type 2 the project test is
                // skipped, so only the contract label must be filled.
                if (contractType == 1 && TextUtils.isEmpty(tvSelectItem.getText().toString())) { //选择项目
                    showPromptToast("请选择项目");
                } else if (TextUtils.isEmpty(tvSelectContract.getText().toString())) {      //选择合同
                    showPromptToast("请选择合同");
                } else {
                    goToNextStep();
                }
                break;
        }
    }

    private void goToNextStep() {
        switch (pageType){
            case 1:     //索赔
                // The "type" extra is passed through unchanged from this activity's own Intent.
                startActivityForResult(new Intent(this, AddClaimInfoDetailsActivity.class)
                        .putExtra("contractId", contractId)
                        .putExtra("type", getIntent().getIntExtra("type", 0))
                        .putExtra("contract_type", contractType)
                        .putExtra("projectId", projectId),REQUEST_ADD);
                break;
            case 2:     //交底
                // Handover is started without a result and this chooser closes at once, so no
                // list-change broadcast is sent from here.
                startActivity(new Intent(this, ContractHandoverEditActivity.class)
                        .putExtra("contractId", contractId)
                        .putExtra("projectId", projectId)
                        .putExtra("is_add",true));
                finish();
                break;
            case 3:     //变更
                Intent intent = new Intent(this, AddChangeDetialActivity.class);   //添加变更
                intent.putExtra("projectId",projectId);
                intent.putExtra("contractId",contractId);
                intent.putExtra("contract_type",contractType);
                intent.putExtra("is_editext", false);
                startActivityForResult(intent, REQUEST_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are read only when data is present and the result is OK.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_CONTRACT:       //选择合同
                    // A result with no ContractId stores 0, while the label still shows whatever
                    // code came back.
                    contractId = data.getIntExtra("ContractId", 0);
                    String contractTitle = data.getStringExtra("ContractCode");
                    tvSelectContract.setText(contractTitle);
                    break;
                case REQUEST_SELECT_PROJECT:        //选择项目
                    // Type 1 takes the id from the picker. Type 3 keeps the project from the
                    // launching Intent. Other types leave projectId unchanged.
                    if (contractType == 1){
                        projectId = data.getIntExtra("ProjectId", 0);
                    }else if (contractType == 3){
                        projectId = getIntent().getIntExtra("projectId",0);
                    }
                    String projectTitle = data.getStringExtra("ProjectName");
                    tvSelectItem.setText(projectTitle);
                    // Changing project under type 1 invalidates the earlier contract: the id
                    // becomes 0 and the label is emptied, so next step asks for a contract again.
                    if (contractType == 1){
                        contractId = 0;                             //切换项目合同重置
                        tvSelectContract.setText("");
                    }
                    break;
            }
        }else if (resultCode == RESULT_OK && requestCode ==REQUEST_ADD){    //添加成功
            // Tells receivers of this action that the contract list changed, then closes so the
            // user returns past this chooser.
            sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change"));
            finish();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }
}

/*
 * Shows a contract management screen with two entries, one for all project contracts and one for
 * company contracts, each visible only if the user holds a matching permission. onCreate binds the
 * views through ButterKnife, sets a title whose back icon finishes the activity, and then sets the
 * visibility of each entry. Tapping an entry opens ContractListActivity with an integer "type"
 * extra that selects the list. onDestroy clears the static classification held by
 * ContractInfoLoader.
 */
package com.valsario.jianyitong.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

public class ContractManageActivity extends BaseFragmentActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.lly_all_contract)
    LinearLayout llyAllContract;
    @BindView(R.id.lly_company_contract)
    LinearLayout llyCompanyContract;
    @BindView(R.id.tv_look_contract_privilege)
    TextView tvLookContractPrivilege;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_manage);
        // Must run before mTitleView is used, because the annotated fields stay null until binding
        // fills them.
        ButterKnife.bind(this);
        mTitleView.setTitleWithLeftIcon("合同管理", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Visibility is computed only here, so permissions that change while the screen is open
        // are not reflected until it is recreated.
        refreshPermissionVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field when this screen is destroyed, so its value does not outlive
        // this screen.
        ContractInfoLoader.contractClassification = null;
    }

    /**
     * The company entry needs any one of four company.contract keys, and the all-projects entry
     * needs any one of five company.project.all.contract keys. For example, holding only
     * "company.contract.claim" shows the company entry, hides the all-projects entry and hides the
     * hint.
     */
    private void refreshPermissionVisibility() {
        //判断权限
        boolean refreshSourcePermission = PermissionManager.checkPermission("company.contract") ||
                PermissionManager.checkPermission("company.contract.change") ||
                PermissionManager.checkPermission("company.contract.claim") ||
                PermissionManager.checkPermission("company.contract.settlement");
        boolean recordPermission = PermissionManager.checkPermission("company.project.all.contract") ||
                PermissionManager.checkPermission("company.project.all.contract.presentation") ||
                PermissionManager.checkPermission("company.project.all.contract.change") ||
                PermissionManager.checkPermission("company.project.all.contract.claim") ||
                PermissionManager.checkPermission("company.project.all.contract.settlement");

        llyAllContract.setVisibility(recordPermission ? View.VISIBLE : View.GONE);
        llyCompanyContract.setVisibility(refreshSourcePermission ? View.VISIBLE : View.GONE);
        // The hint is shown only when neither group grants access, so the screen never shows both
        // the hint and an entry.
        tvLookContractPrivilege.setVisibility(recordPermission || refreshSourcePermission ? View.GONE : View.VISIBLE);
    }

    /**
     * Both entries share this handler. The all-projects entry passes type 3 and the company entry
     * passes type 2.
     */
    @OnClick({R.id.lly_all_contract, R.id.lly_company_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_all_contract:
                Intent intent = new Intent(this, ContractListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.lly_company_contract:

                Intent companyIntent = new Intent(this, ContractListActivity.class);
                companyIntent.putExtra("type", 2);
                startActivity(companyIntent);
                break;
            // Only the two ids above have this listener, so this branch does nothing.
            default:
                break;
        }
    }
}

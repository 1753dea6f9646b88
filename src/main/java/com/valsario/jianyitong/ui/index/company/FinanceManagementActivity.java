/*
 * Shows a finance menu in one of two modes, chosen by the intent extra type, and sends each tap to
 * the matching screen. Mode 0, the default, titles the screen 财务管理 and offers project funds and
 * guarantee money. Any other value titles it 工程款拨付 and offers data inventory, project
 * appropriation and guarantee money. onCreate hides the entries that belong to the other mode,
 * then updateMenuVisibility hides the entries of this mode that the user's permissions do not
 * allow. Tapping project funds reopens this same activity in mode 1 and passes companyId along.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.finance.FinanceManagementTabActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

/**
 * 财务管理
 */
public class FinanceManagementActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private TextView projectFundsView, dataInventoryView, projectAppropriationView, guaranteeMoneyView;
    /**
     * Read from the intent in onCreate: 0 or a missing extra means the top-level menu, and any
     * other value means the appropriation menu.
     */
    private int type = 0;
    /**
     * Defaults to -1 when the intent carries no companyId, and is passed on unchanged to the
     * screens opened from here.
     */
    private int companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 6462, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 6462, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financemanagement_activity);
        titleView = findViewById(R.id.titleView);
        projectFundsView = findViewById(R.id.projectFunds);
        dataInventoryView = findViewById(R.id.dataInventory);
        projectAppropriationView = findViewById(R.id.projectAppropriation);
        guaranteeMoneyView = findViewById(R.id.guaranteeMoney);

        type = getIntent().getIntExtra("type", 0);
        companyId = getIntent().getIntExtra("companyId", -1);
        // Hides the entries that belong to the other mode; updateMenuVisibility then decides which
        // of this mode's entries stay.
        if (type == 0) {
            titleView.setTitleWithLeftIcon("财务管理", R.drawable.ic_back, this);
            dataInventoryView.setVisibility(View.GONE);
            projectAppropriationView.setVisibility(View.GONE);
        } else {
            titleView.setTitleWithLeftIcon("工程款拨付", R.drawable.ic_back, this);
            projectFundsView.setVisibility(View.GONE);
        }

        projectFundsView.setOnClickListener(this);
        dataInventoryView.setOnClickListener(this);
        projectAppropriationView.setOnClickListener(this);
        guaranteeMoneyView.setOnClickListener(this);
        // Must run after the views are found, because it changes their visibility.
        updateMenuVisibility(type);
    }

    private void updateMenuVisibility(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect,
                false, 6463, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect,
                    false, 6463, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each flag is looked up through PermissionManager by its permission key, once per call.
        boolean update = PermissionManager.checkPermission("company.finance.payment.inventory");
        boolean paymentItem = PermissionManager.checkPermission("company.finance.payment.pay");
        boolean paymentLog = PermissionManager.checkPermission("company.finance.payment.paid");
        boolean depositRecord = PermissionManager.checkPermission("company.finance.deposit");

        switch (type) {
            case 0:
                // Project funds leads to mode 1, which can show entries for any of the three
                // payment permissions, so it shows when at least one is granted. For example,
                // inventory alone is enough to show it.
                projectFundsView.setVisibility(update || paymentItem || paymentLog ? View.VISIBLE : View.GONE);
                guaranteeMoneyView.setVisibility(depositRecord ? View.VISIBLE : View.GONE);
                break;
            default:
                // In the appropriation mode each entry has its own permissions: data inventory
                // needs the inventory permission, and project appropriation needs pay or paid.
                dataInventoryView.setVisibility(update ? View.VISIBLE : View.GONE);
                projectAppropriationView.setVisibility(paymentItem || paymentLog ? View.VISIBLE : View.GONE);
                guaranteeMoneyView.setVisibility(depositRecord ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                false, 6464, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect,
                    false, 6464, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // The left_view id closes this screen.
            case R.id.left_view:
                finish();
                break;
            case R.id.projectFunds:     //工程资金
                // Opens a second copy of this activity in mode 1 with the same companyId, so going
                // back returns to the top-level menu.
                Intent intent = new Intent(this, FinanceManagementActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.dataInventory:    //资料清单
                Intent inventoryIntent = new Intent(this, MaterialsInventoryActivity.class);
                inventoryIntent.putExtra("companyId", companyId);
                startActivity(inventoryIntent);
                break;
            case R.id.projectAppropriation:     //工程拨款
                Intent appropriationIntent = new Intent(this, ProjectAppropriationActivity.class);
                appropriationIntent.putExtra("companyId", companyId);
                startActivity(appropriationIntent);
                break;
            case R.id.guaranteeMoney:           //保证金
                Intent guaranteeIntent = new Intent(this, FinanceManagementTabActivity.class);
                // Unlike the other entries, this one passes no companyId, only is_finance set to
                // true.
                guaranteeIntent.putExtra("is_finance", true);
                startActivity(guaranteeIntent);
                break;
            default:
                break;
        }

    }
}

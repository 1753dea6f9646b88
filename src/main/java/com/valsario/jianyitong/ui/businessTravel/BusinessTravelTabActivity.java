/*
 * Shows the business travel menu. It inflates the layout, binds its views through ButterKnife and
 * sets a back-arrow title that closes the screen. Tapping one of four menu entries opens the
 * matching travel screen. The statistics entry is shown only when PermissionManager grants the
 * statistics permission. Every method first offers itself to PatchProxy; when a patch is installed
 * in changeQuickRedirect, the patched body runs instead and the code below it is skipped.
 */
package com.valsario.jianyitong.ui.businessTravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.businessTravel.apply.BusinessTravelApplyActivity;
import com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelRecordActivity;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelStatisticsActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

public class BusinessTravelTabActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.bt_statistics)
    LinearLayout btStatistics;

    // The only click listener registered here is the title's back icon
    @Override
    public void onClick(View v) {
        // When a replacement is installed it handles the click, and finish is never reached.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4177, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4177, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * Shared by all instances and null unless a patch is installed; every PatchProxy.isSupport
     * call in this class reads it.
     */
    static public ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4176, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4176, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_tab);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // mTitleView and btStatistics stay null until this line.
        ButterKnife.bind(this);
        mTitleView.setTitleWithLeftIcon("出差管理", R.drawable.ic_back, this);
        // INVISIBLE rather than GONE keeps the entry's space in the layout. Android does not
        // deliver touches to an invisible view, so users without the permission cannot open
        // statistics.
        if (PermissionManager.checkPermission("company.business.trip.statistic")) {
            btStatistics.setVisibility(View.VISIBLE);
        } else {
            btStatistics.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The binding class wires these four ids and calls this method through a debouncing listener;
     * an id outside the switch falls through with no effect.
     */
    @OnClick({R.id.bt_apply, R.id.bt_approval, R.id.bt_record, R.id.bt_statistics})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4178, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4178, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.bt_apply:
                startActivity(new Intent(BusinessTravelTabActivity.this, BusinessTravelApplyActivity.class));
                break;
            case R.id.bt_approval:
                startActivity(new Intent(BusinessTravelTabActivity.this, BusinessTravelApprovalActivity.class));
                break;
            case R.id.bt_record:
                // Only the record screen receives an extra, its title text under the key "title".
                Intent intent = new Intent(BusinessTravelTabActivity.this, BusinessTravelRecordActivity.class);
                intent.putExtra("title", "出差记录");
                startActivity(intent);
                break;
            case R.id.bt_statistics:
                startActivity(new Intent(BusinessTravelTabActivity.this, BusinessTravelStatisticsActivity.class));
                break;
        }
    }
}

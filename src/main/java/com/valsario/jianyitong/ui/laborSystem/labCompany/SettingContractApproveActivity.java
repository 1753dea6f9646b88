/*
 * Shows the approval settings screen with a back-arrow title, a close button and one row that
 * opens the contract approval detail screen. onCreate sets the layout and binds the views through
 * ButterKnife, then configures the title, which needs the bound mTitleView. The two exits differ:
 * the title icon goes through onClick and only finishes, while the close button first starts the
 * main screen and then finishes.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.view.TitleView;

public class SettingContractApproveActivity extends BaseFragmentActivity implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.contractSetting)
    LinearLayout contractSetting;

    private void setupTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13057, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13057, null, void.class);
        } else {
            // Passing this registers the activity as the title's click listener, so the left-icon
            // tap arrives in onClick.
            mTitleView.setTitleWithLeftIcon("审批设置", R.drawable.ic_back_blank, this);
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13058, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13058, new Class[]{View.class}, void.class);
        } else {
            // Finishes for any view routed here without checking which one it is; the title is the
            // only view this class hands itself to as listener.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13055, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13055, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contract_approve);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since mTitleView is null until then.
        setupTitle();
    }

    @OnClick({R.id.close, R.id.contractSetting})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13056, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13056, new Class[]{View.class}, void.class);
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                // Starts the main screen before finishing, unlike the title icon path, which only
                // finishes.
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.contractSetting:
                // The detail screen opens on top without finishing this one, so returning from it
                // lands back here.
                Intent intent = new Intent(this, SettingContractApproveDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}

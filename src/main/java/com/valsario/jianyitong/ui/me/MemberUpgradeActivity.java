/*
 * Shows the membership upgrade screen: a TitleView with a back icon plus ten text views, four for
 * individual members and six for corporate members. onCreate inflates the layout, looks up every
 * view, registers this activity as their click listener and finally sets the title. The order is
 * required, since initListeners and initTitle dereference fields that initViews assigns. All taps
 * end up in onClick, which chooses by view id.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class MemberUpgradeActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    /**
     * Individual-member option views; they are kept as fields so initListeners can attach the
     * shared listener after initViews finds them.
     */
    private TextView individualBidView;
    private TextView individualEnterpriseView;
    private TextView individualPushView;
    private TextView individualPrerogativeView;
    /**
     * Corporate-member option views, found and wired the same way as the individual ones.
     */
    private TextView corporateBidView;
    private TextView corporateEnterpriseView;
    private TextView corporatePushView;
    private TextView corporateAdminView;
    private TextView corporateOneKeyView;
    private TextView corporatePrerogativeView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement, it runs instead and none of the view setup
        // happens.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15562, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15562, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberupgrade_activity_layout);

        initViews();
        initListeners();
        initTitle();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15563, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15563, null, Void.TYPE);
            return;
        }
        // If an id here were absent from the layout, findViewById would return null and the
        // failure would show up later, when initListeners calls setOnClickListener.
        titleView = (TitleView) findViewById(R.id.meberupgrade_titleView);
        individualBidView = findViewById(R.id.meberupgrade_individual_member_bid);
        individualEnterpriseView = findViewById(R.id.meberupgrade_individual_member_enterprise);
        individualPushView = findViewById(R.id.meberupgrade_individual_member_push);
        individualPrerogativeView = findViewById(R.id.meberupgrade_individual_member_get_prerogative);
        corporateBidView = findViewById(R.id.meberupgrade_corporate_member_bid);
        corporateEnterpriseView = findViewById(R.id.meberupgrade_corporate_member_enterprise);
        corporatePushView = findViewById(R.id.meberupgrade_corporate_member_push);
        corporateAdminView = findViewById(R.id.meberupgrade_corporate_member_admin);
        corporateOneKeyView = findViewById(R.id.meberupgrade_corporate_member_onekey);
        corporatePrerogativeView = findViewById(R.id.meberupgrade_corporate_member_get_prerogative);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15564, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15564, null, Void.TYPE);
            return;
        }
        // All ten option views share this one listener, so onClick must tell them apart by id.
        individualBidView.setOnClickListener(this);
        individualEnterpriseView.setOnClickListener(this);
        individualPushView.setOnClickListener(this);
        individualPrerogativeView.setOnClickListener(this);
        corporateBidView.setOnClickListener(this);
        corporateEnterpriseView.setOnClickListener(this);
        corporatePushView.setOnClickListener(this);
        corporateAdminView.setOnClickListener(this);
        corporateOneKeyView.setOnClickListener(this);
        corporatePrerogativeView.setOnClickListener(this);
    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15565, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15565, null, Void.TYPE);
            return;
        }
        // Passing this as the listener makes the title's taps arrive in onClick as well.
        titleView.setTitleWithLeftIcon("会员升级", R.drawable.ic_back, this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15566, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15566, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only left_view finishes the activity; taps on the ten option views reach the default
        // branch and return.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }
}

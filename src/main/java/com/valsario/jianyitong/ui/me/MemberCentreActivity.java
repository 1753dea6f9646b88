/*
 * Shows a member centre screen titled 会员中心 whose only handled interaction is the title's back
 * icon, which closes the activity. onCreate inflates the layout and then runs the title, listener
 * and data setup steps in that order, with every method first checking PatchProxy for a
 * replacement.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class MemberCentreActivity extends BaseActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement, it runs instead and the layout is never inflated.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15554, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15554, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_membercentre_activity);

        // initTitleView has to run after setContentView, because it looks up the title view inside
        // the inflated layout.
        initTitleView();
        initListeners();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData(){}

    /**
     * 初始化监听
     */
    private void initListeners(){}

    /**
     * 初始化View
     */
    private void initTitleView(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15555, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15555, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.newmembercentre_titleView);
        // Passing this as the listener sends the title's taps to onClick.
        titleView.setTitleWithLeftIcon("会员中心", R.drawable.ic_back, this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15556, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15556, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only left_view is handled; taps from any other id match no case and do nothing.
        switch (view.getId()){
            case R.id.left_view:
                finish();
                break;
        }
    }
}

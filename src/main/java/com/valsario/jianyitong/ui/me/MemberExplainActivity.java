/*
 * Shows the membership explanation screen titled 会员说明, with a title bar made from a text view, a
 * back image and a service layout. onCreate inflates the layout, then looks up the views, attaches
 * this activity as their click listener and sets the title text. That order is required, since the
 * later two steps dereference fields that initViews assigns.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class MemberExplainActivity extends BaseActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleText;
    private ImageView backButton;
    private LinearLayout serviceLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15557, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15557, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberexplain_activity_layout);

        // Moving initViews after either of the next two calls would leave backButton,
        // serviceLayout or titleText null when they are used.
        initViews();
        initListeners();
        initTitleText();
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15558, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15558, null, Void.TYPE);
            return;
        }
        titleText = findViewById(R.id.title_info);
        backButton = findViewById(R.id.title_back);
        // These ids are the same ones onClick switches on.
        serviceLayout = findViewById(R.id.title_service);
    }

    /**
     * 初始化监听
     */
    private void initListeners(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15559, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15559, null, Void.TYPE);
            return;
        }
        // Both views report to the same onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
    }

    /**
     * 初始化标题内容
     */
    private void initTitleText(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15560, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15560, null, Void.TYPE);
            return;
        }
        // The title text is fixed here rather than read from the layout.
        titleText.setText("会员说明");
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15561, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15561, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tap on title_back closes the activity; every other id, including title_service,
        // returns with no action.
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_service:

                break;
            default:
                break;
        }
    }
}

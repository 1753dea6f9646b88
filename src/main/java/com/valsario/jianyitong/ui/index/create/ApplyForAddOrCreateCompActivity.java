/*
 * Offers a choice between creating a company and joining one: each public handler opens the
 * matching screen, and the title bar's back listener closes this one. Nothing in this class
 * attaches the two handlers. This screen stays on the back stack beneath whichever screen it
 * opens.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.AddCompanyActivity;
import com.valsario.jianyitong.view.TitleView;

public class ApplyForAddOrCreateCompActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7492, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7492, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_apply_for_add_or_create_comp_activity);
        // Looked up by id rather than through a binding. If the layout has no view with id
        // titleView, findViewById returns null and the next call throws a NullPointerException.
        titleView = findViewById(R.id.titleView);
        titleView.setTitleWithLeftIcon("加入企业", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7495, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7495, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Public, with a single View parameter, the form a layout's android:onClick attribute
     * requires. Opens CreateCompanyActivity with no extras and does not finish this screen.
     */
    public void onCreateClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7493, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7493, new Class[]{View.class}, Void.TYPE);
            return;
        }
        startActivity(new Intent(ApplyForAddOrCreateCompActivity.this, CreateCompanyActivity.class));
    }

    /**
     * Follows the same pattern as onCreateClick but opens AddCompanyActivity, again keeping this
     * screen underneath.
     */
    public void onJoinClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7494, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7494, new Class[]{View.class}, Void.TYPE);
            return;
        }
        startActivity(new Intent(ApplyForAddOrCreateCompActivity.this, AddCompanyActivity.class));
    }
}

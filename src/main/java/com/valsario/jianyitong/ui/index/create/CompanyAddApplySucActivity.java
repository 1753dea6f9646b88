/*
 * Shows a fixed result layout whose title bar back action simply closes the screen; it reads no
 * extras and sends no requests.
 */
package com.valsario.jianyitong.ui.index.create;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class CompanyAddApplySucActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7496, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7496, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_company_add_apply_suc_activity);
        // The layout must provide a view with id titleView. Otherwise findViewById returns null
        // and the following call throws.
        titleView = findViewById(R.id.titleView);
        titleView.setTitleWithLeftIcon("申请成功", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7497, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7497, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only this screen is closed; any screens that opened it remain on the back stack.
                finish();
            }
        });
    }
}

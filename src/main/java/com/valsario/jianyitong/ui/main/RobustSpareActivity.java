/*
 * Hosts a single RobustSpareFragment. onCreate sets the layout holding the fragment container,
 * then addFragment places the fragment into it. Each method first hands off to a loaded Robust
 * patch when there is one.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class RobustSpareActivity extends FragmentActivity {
    /**
     * Robust patch hook. While no patch is installed, the original method bodies below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void addFragment() {
        // If a patch covers this method, the patched body runs and the return skips the original
        // one.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15060, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15060, null, Void.TYPE);
            return;
        }
        RobustSpareFragment fragment = new RobustSpareFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // R.id.mFrameLayout comes from activity_robust_spare, so this depends on setContentView
        // having run first.
        transaction.add(R.id.mFrameLayout, fragment);
        transaction.commit();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15059, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15059, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robust_spare);
        // Called after setContentView so that the container view already exists.
        addFragment();
    }
}

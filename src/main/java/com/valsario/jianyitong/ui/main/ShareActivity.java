/*
 * Defines an activity that adds nothing of its own: onCreate only runs BaseActivity's setup. If a
 * Robust patch covers onCreate, the patched body runs instead and the super call is skipped.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class ShareActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15085, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15085, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }
}

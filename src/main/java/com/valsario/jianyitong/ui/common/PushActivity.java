/*
 * Creating this activity finishes every activity held by ActivityStack.
 */
package com.valsario.jianyitong.ui.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.ActivityStack;

public class PushActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4888, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4888, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Nothing else happens here: no layout is set and no Intent extras are read, so this
            // call is the only effect of launching the activity.
            ActivityStack.getInstance().finishAllActivities();
        }
    }
}

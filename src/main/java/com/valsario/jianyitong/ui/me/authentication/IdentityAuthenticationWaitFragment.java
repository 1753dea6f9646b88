/*
 * Shows a fixed wait layout. It only inflates that layout; it binds no views and handles no input.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class IdentityAuthenticationWaitFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 15953, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 15953, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so layout parameters from the container are not applied.
        return layoutInflater.inflate(R.layout.layout_identity_authentication_wait, null);
    }

    @Override
    protected void lazyLoad() {
    }
}

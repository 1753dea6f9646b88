/*
 * Places a phone call from a BaseActivity or BaseFragmentActivity after requesting the CALL_PHONE
 * permission through RxPermissions. The permission stream passes through Transformers.filterTrue()
 * and a lifecycle transformer from the activity before a SimpleObserver receives it. Its onNext
 * casts the item to Boolean and hands it to dial, which starts an ACTION_CALL intent with a tel:
 * URI. The two overloads differ only in the activity type and in the order of those two
 * transformers.
 */
package com.valsario.jianyitong.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.callback.Transformers;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;

public class CallUtil {



    /**
     * Patch hook that PatchProxy checks at the start of each method here, including the methods of
     * the anonymous observers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * phoneNumber goes into the URI exactly as given, after the tel: prefix. This method only sets
     * up the chain and returns at once; the call starts later, when onNext fires.
     */
    public static void callPhone(final BaseActivity activity, final String phoneNumber) {

        if (PatchProxy.isSupport(new Object[]{activity, phoneNumber}, null, changeQuickRedirect, true, 20041, new Class[]{BaseActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, phoneNumber}, null, changeQuickRedirect, true, 20041, new Class[]{BaseActivity.class, String.class}, Void.TYPE);
        } else {
            new RxPermissions(activity)
                    .request(Manifest.permission.CALL_PHONE)
                    .compose(activity.<Boolean>bindUntilDestroy())
                    .compose(Transformers.<Boolean>filterTrue())
                    .subscribe(new SimpleObserver() {
                        // dial does not inspect its Boolean; reaching this method is what starts
                        // the call. ACTION_CALL dials directly and requires CALL_PHONE to be
                        // granted, and the annotation only silences the lint check.
                        @SuppressLint("MissingPermission")
                        public void dial( Boolean result ) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 20043, new Class[]{Boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 20043, new Class[]{Boolean.class}, Void.TYPE);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        @SuppressLint("MissingPermission")
                        public void onNext( Object obj ) {
                            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 20044, new Class[]{Object.class }, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 20044, new Class[]{Object.class }, Void.TYPE);
                            } else {
                                dial((Boolean) obj);
                            }
                        }
                    });
        }
    }

    public static void callPhone(final BaseFragmentActivity activity, final String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{activity, phoneNumber}, null, changeQuickRedirect, true, 20042, new Class[]{BaseFragmentActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, phoneNumber}, null, changeQuickRedirect, true, 20042, new Class[]{BaseFragmentActivity.class, String.class}, Void.TYPE);
            return;
        }
        // Here filterTrue runs before the lifecycle transformer, the reverse of the BaseActivity
        // overload, where bindUntilDestroy comes first.
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).compose(Transformers.<Boolean>filterTrue()).compose(activity.<Boolean>lifecycleProvider()).subscribe(new SimpleObserver() {
            @SuppressLint("MissingPermission")
            public void dial( Boolean result ) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 20045, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 20045, new Class[]{Boolean.class}, Void.TYPE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    activity.startActivity(intent);
                }
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onNext( Object obj ) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 20046, new Class[]{Object.class }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 20046, new Class[]{Object.class }, Void.TYPE);
                } else {
                    dial((Boolean) obj);
                }
            }
        });
    }
}

/*
 * Receives JPush operation results. When an alias operation reports error code 6002 while
 * ShareData says push is enabled, it schedules a retry of the same alias and sequence after a
 * delay. Tag, check-tag and mobile-number results are only passed on to the JPushMessageReceiver
 * base. Every method starts with a Robust PatchProxy guard. When a patch is installed for that
 * method, the guard hands the call to the patch and skips the body.
 */
package com.valsario.jianyitong.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.util.ShareData;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Patch hook that the Robust guards in this class consult. The anonymous observer below
     * declares its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2727, new Class[]{Context.class, JPushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2727, new Class[]{Context.class, JPushMessage.class}, Void.TYPE);
            return;
        }
        // The base receiver's handling runs first, before any retry is considered.
        super.onAliasOperatorResult(context, jPushMessage);
        // A retry happens only for error code 6002 and only while ShareData.isPushEnabled is true,
        // so turning push off stops further rescheduling. A retried setAlias that fails the same
        // way comes back through this method and is scheduled again.
        if (jPushMessage.getErrorCode() == 6002 && ShareData.isPushEnabled()) {
            retrySetAlias(context, jPushMessage.getSequence(), jPushMessage.getAlias());
        }
    }

    /**
     * Context, sequence and alias are captured as finals so the observer can replay the exact
     * setAlias call. Because the original sequence is reused, the retry's result arrives with the
     * same sequence as the failure.
     */
    private void retrySetAlias(final Context context, final int sequence, final String alias) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(sequence), alias}, this, changeQuickRedirect, false, 2729, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(sequence), alias}, this, changeQuickRedirect, false, 2729, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // 60秒后重新设置别名
            Observable.timer(60000L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Does the delayed setAlias when the emission arrives. The emitted number
                        // itself is not used.
                        public void onTimerTick(Long number) {
                            if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 2730, new Class[]{Long.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 2730, new Class[]{Long.class}, Void.TYPE);
                                return;
                            }
                            // Uses the Context captured at failure time, so that Context stays
                            // referenced until this runs.
                            JPushInterface.setAlias(context, sequence, alias);
                        }

                        @Override
                        public void onNext(Object value) {
                            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 2731, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 2731, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            // Casts the emitted value to Long before forwarding it. A non-Long
                            // emission would throw ClassCastException here.
                            onTimerTick((Long) value);
                        }
                    });
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2725, new Class[]{Context.class, JPushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2725, new Class[]{Context.class, JPushMessage.class}, Void.TYPE);
            return;
        }
        // Tag results get no extra handling; only the base receiver's behaviour applies.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2726, new Class[]{Context.class, JPushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2726, new Class[]{Context.class, JPushMessage.class}, Void.TYPE);
            return;
        }
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2728, new Class[]{Context.class, JPushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 2728, new Class[]{Context.class, JPushMessage.class}, Void.TYPE);
        } else {
            super.onMobileNumberOperatorResult(context, jPushMessage);
        }
    }
}

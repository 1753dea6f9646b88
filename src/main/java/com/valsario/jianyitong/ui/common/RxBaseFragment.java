/*
 * Fragment base built on RxFragment that records its host context, keeps a disposables object and tears
 * down its own work when destroyed. onAttach stores the host as appContext, which getLoginInfo
 * later uses to reach MainApplication. Subclasses add to disposables or call bindUntilDestroy.
 * onDestroy runs disposeAll, then cancels OkGo requests tagged with this fragment, then calls
 * super. As in BaseFragmentV4, each method first checks PatchProxy and hands over to a patch when
 * one is present.
 */
package com.valsario.jianyitong.ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.LoginInfo;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

public class RxBaseFragment extends RxFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-instance constants; modeThree holds 0, not 3, so compare against the fields rather than
     * relying on name order.
     */
    public final int modeOne = 1;
    public final int modeTwo = 2;
    public final int modeThree = 0;
    /**
     * Assigned only in the two onAttach overloads, so it is null before attach and still holds the
     * last host after detach.
     */
    private Context appContext;

    /**
     * Passes FragmentEvent.DESTROY to the inherited bindUntilEvent and returns the result as
     * LifecycleTransformer<T>, with T chosen by the caller; the patched branch returns a raw
     * LifecycleTransformer cast unchecked.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4714, null, LifecycleTransformer.class)) {
            return (LifecycleTransformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4714, null, LifecycleTransformer.class);
        } else {
            return bindUntilEvent(FragmentEvent.DESTROY);
        }
    }

    /**
     * Final and created with the fragment, so subclasses add to one object for its whole life;
     * onDestroy reaches it through disposeAll.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    private void disposeAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4713, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4713, null, Void.TYPE);
            return;
        }
        // Its only call site is onDestroy, ahead of the OkGo cancel and super.onDestroy.
        disposables.dispose();
    }

    public RxBaseFragment() {
        super();
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4705, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 4705, new Class[]{Context.class}, Void.TYPE);
        } else {
            super.onAttach(context);
            // Both onAttach overloads store the host, so appContext is set whichever one the
            // framework invokes; if both run, the later one wins.
            appContext = context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4706, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 4706, new Class[]{Activity.class}, Void.TYPE);
        } else {
            super.onAttach(activity);
            appContext = activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4707, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4707, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4712, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4712, null, Void.TYPE);
        } else {
            // This fragment's own teardown comes before the superclass's destroy handling:
            // disposables first, then requests tagged with this fragment, then super.
            disposeAll();
            OkGo.getInstance().cancelTag(this);
            super.onDestroy();
        }
    }

    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4708, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4708, null, LoginInfo.class);
        }
        // Requires onAttach to have run, because appContext is null until then.
        return ((MainApplication) appContext.getApplicationContext()).getLoginInfo();
    }

    public void showShortToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4709, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4709, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Unlike BaseFragmentV4 there is no null check here, so call this only while attached,
        // when getActivity() returns the host.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4710, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4710, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }


    protected void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4711, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4711, null, Void.TYPE);
            return;
        }
        // Same keyboard hiding as BaseFragmentV4: it needs an attached activity and does nothing
        // while the window has no decor view.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

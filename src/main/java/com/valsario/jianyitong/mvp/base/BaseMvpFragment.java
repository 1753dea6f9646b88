/*
 * Wires a layout, view bindings and a presenter to the fragment's view lifecycle. onCreateView
 * inflates the layout from getLayoutId, binds it with ButterKnife, creates and attaches a fresh
 * presenter and asks it to load data. onDestroyView detaches the presenter and releases the
 * bindings. Because that pair runs each time the view is rebuilt, a fragment returning from the
 * back stack gets a new presenter and reloads. The helper methods mirror the activity base class
 * but reach the window, services and context through the host activity.
 */
package com.valsario.jianyitong.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.util.CommonUtils;

public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends RxFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every onCreateView, and after onDestroyView it still points to the detached
     * presenter.
     */
    protected P presenter;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView assumes onCreateView ran
     * first.
     */
    private Unbinder unbinder;
    public final int stateIdle = 0;
    public final int stateLoading = 1;
    public final int stateError = 2;
    public final int stateEmpty = 3;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2274, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2274, null, Void.TYPE);
            return;
        }
        // Uses the host activity's window, so it must only be called while the fragment is
        // attached.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2268, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2268, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.attachView((V) this);
        // loadData runs before the view is returned and added to the container.
        presenter.loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2269, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2269, null, Void.TYPE);
            return;
        }
        // Detaches the presenter first, then lets the superclass tear down, and releases the
        // bindings last.
        presenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
    }

    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2270, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2270, null, LoginInfo.class);
        }
        // Needs the fragment to be attached, because getContext() is null otherwise, and the
        // application must be a MainApplication.
        return ((MainApplication) getContext().getApplicationContext()).getLoginInfo();
    }

    protected void showKeyboard(EditText et) {
        if (PatchProxy.isSupport(new Object[]{et}, this, changeQuickRedirect, false, 2275, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{et}, this, changeQuickRedirect, false, 2275, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        if (et != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
        }
    }

    /**
     * As in the activity base, the toast variants differ only in the final argument to
     * showToastWithIcon, here passed the fragment's context.
     */
    public void showToastWarning(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2273, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2273, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(getContext(), msg, Toast.LENGTH_SHORT, 2);
    }

    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2271, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2271, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(getContext(), msg, Toast.LENGTH_SHORT, 0);
    }

    public void showToastError(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2272, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2272, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(getContext(), msg, Toast.LENGTH_SHORT, 1);
    }
}

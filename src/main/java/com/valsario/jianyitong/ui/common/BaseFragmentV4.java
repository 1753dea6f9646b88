/*
 * Base fragment that holds back a subclass's first data load until its view exists and it has been
 * marked visible to the user, and adds helpers for toasts, hiding the keyboard, login info and a
 * save prompt. onViewCreated and setUserVisibleHint each raise one flag and call dispatchLazyLoad,
 * which runs lazyLoad only when both flags are up and then lowers them; onDestroyView also lowers
 * them. Every method first asks PatchProxy whether changeQuickRedirect holds a patch for it, and
 * if so hands the call over and skips its own body. onDestroy cancels OkGo requests tagged with
 * this fragment.
 */
package com.valsario.jianyitong.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.util.CommonUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragmentV4 extends Fragment {

    /**
     * Patch hook shared by all instances and checked by each PatchProxy guard below; when a guard
     * reports support, the patched code runs instead of the method body, so edits to a body have
     * no effect while a patch for that method is active.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called only from dispatchLazyLoad, so it runs once per view: after onViewCreated and a true
     * visibility hint, and again only after onDestroyView, a fresh onViewCreated and another true
     * hint.
     */
    protected abstract void lazyLoad();

    /**
     * Per-instance constants rather than static ones, so they are read through a fragment
     * reference; modeNone holds 0 and modeThird holds 3.
     */
    public final int modeFirst = 1;
    public final int modeSecond = 2;
    public final int modeNone = 0;
    public final int modeThird = 3;

    /**
     * Empty hooks with no default behaviour; subclasses override the ones they need.
     */
    public void initView(View view) {
    }

    public void onViewReady(View view) {
    }

    public void onReload() {
    }

    public void onRetry() {
    }

    private Dialog dialog;

    private boolean initialized;
    private boolean paused;
    private boolean started;

    /**
     * Lazy-load gates: onViewCreated raises viewCreated and a true hint raises userVisible; both
     * are lowered after lazyLoad runs and in onDestroyView, and a false hint lowers userVisible.
     */
    private boolean userVisible, viewCreated;

    /**
     * Both gate-raising paths call this, so their order does not matter: if
     * setUserVisibleHint(true) comes first, userVisible is true but viewCreated is false and
     * nothing runs; the later onViewCreated raises viewCreated and this call runs lazyLoad. The
     * reverse order gives the same single call.
     */
    private void dispatchLazyLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4746, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4746, null, Void.TYPE);
        } else if (viewCreated && userVisible) {
            lazyLoad();
            /**
             * 设置完之后，将标志位置为 false，便于判断是否执行过 lazyLoad
             */
            userVisible = false;
            viewCreated = false;
        }
    }

    public BaseFragmentV4() {
        // The framework re-creates fragments through a public no-argument constructor, so
        // subclasses must keep one too.
        super();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4740, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 4740, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4741, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4741, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4742, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4742, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // With the no-argument constructor, androidx returns null here, so a subclass must
        // override this to supply a layout; with no view, onViewCreated never fires and lazyLoad
        // never runs.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4743, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4743, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the dispatchLazyLoad call below, which reads it.
        viewCreated = true;
        /**
         * 界面初始化完成，调用懒加载方法，如果满足懒加载执行条件的话，则会执行
         */
        dispatchLazyLoad();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4756, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4756, null, Void.TYPE);
        } else {
            // Only requests started with this fragment as their OkGo tag are cancelled; requests
            // tagged with anything else keep running.
            OkGo.getInstance().cancelTag(this);
            if (saveDialog != null) {
                if (saveDialog.isShowing()) {
                    saveDialog.dismiss();
                }
                saveDialog = null;
            }
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4745, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4745, null, Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4755, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4755, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Lowering both flags ties the next lazyLoad to the next view: a recreated view raises
        // viewCreated, but a fresh setUserVisibleHint(true) must still raise userVisible before
        // lazyLoad runs.
        userVisible = false;
        viewCreated = false;
    }

    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4747, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4747, null, LoginInfo.class);
        }
        // Reads login state from the MainApplication instance; getContext() returns the host only
        // while attached, so call this between onAttach and onDetach.
        return ((MainApplication) getContext().getApplicationContext()).getLoginInfo();
    }

    public void showShortToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4748, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4748, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // When detached, getContext() is null and the message is dropped, so a callback that
        // arrives late shows nothing instead of failing.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastBottom(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4749, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4749, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            // The three positional helpers differ only in the last argument to
            // CommonUtils.showToast: 0 here, 1 in showToastTop and 2 in showToastCenter.
            CommonUtils.showToast(getContext(), msg, Toast.LENGTH_SHORT, 0);
        }
    }

    public void showToastTop(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4750, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4750, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            CommonUtils.showToast(getContext(), msg, Toast.LENGTH_SHORT, 1);
        }
    }

    public void showToastCenter(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4751, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4751, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            CommonUtils.showToast(getContext(), msg, Toast.LENGTH_SHORT, 2);
        }
    }

    public void showLongToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4752, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4752, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    protected void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4753, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4753, null, Void.TYPE);
            return;
        }
        // Needs an attached activity, since getActivity() is used directly; peekDecorView returns
        // null when the window has no decor yet, and then there is nothing to hide.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Set only from outside through setFragmentVisible, and separate from userVisible and the
     * lazy-load gating.
     */
    private boolean fragmentVisible;

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    public void setFragmentVisible(boolean fragmentVisible) {
        this.fragmentVisible = fragmentVisible;
    }

    /**
     * Save-prompt callbacks: the dialog's "不保存" button calls onDiscardChanges and its "保存" button
     * calls onSaveChanges; both do nothing here.
     */
    public void onDiscardChanges() {
    }

    public void onSaveChanges() {
    }

    /**
     * Hook that DiInformationFragment calls before it sets its views' state; nothing in the tree
     * tells of any work it does here.
     */
    public void release() {
    }

    /**
     * Built on the first showSaveDialog call and reused afterwards, so it stays tied to the
     * activity that was current at that first call.
     */
    private StandardDialog_A_1 saveDialog;
    public void showSaveDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4754, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4754, null, Void.TYPE);
            return;
        }
        // Texts, listener and the outside-touch setting are applied only when the dialog is first
        // built; changing them later means working on saveDialog directly.
        if (saveDialog == null) {
            saveDialog = new StandardDialog_A_1(getActivity());
            saveDialog.setTitleText("保存");
            saveDialog.setMessageText("当前页面有信息被修改，是否进行保存？");
            saveDialog.setSecondText("不保存");
            saveDialog.setMainText("保存");
            saveDialog.setListener(new DialogActionListener() {

                // The anonymous listener has its own patch hook, so its click handlers are patched
                // apart from the fragment's methods.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {

                }

                @Override
                public void onSecondClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4757, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4757, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    onDiscardChanges();
                }

                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4758, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4758, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    onSaveChanges();
                }
            });
            // Tapping outside does not close the prompt.
            saveDialog.setCanceledOnTouchOutside(false);
        }
        // Keeps show() from being called again while the prompt is already on screen.
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 4744, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 4744, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 判断 Fragment 当前是否可见
         */
        if (isVisibleToUser) {
            userVisible = true;
            /**
             * 将数据加载逻辑放到 dispatchLazyLoad() 方法中进行调用
             */
            dispatchLazyLoad();
        } else {
            // A false hint lowers only userVisible and leaves viewCreated up, so a later true hint
            // still runs lazyLoad if it has not yet run for this view.
            userVisible = false;
        }
    }
}

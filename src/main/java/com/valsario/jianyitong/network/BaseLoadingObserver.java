/*
 * Drives the loading UI around one request: on subscription it can show a LoadingDialog and reset
 * the reload layout inside loadStateView, on completion or error it removes both, and on error it
 * also shows an error image and text and reports the failure. Every UI change is posted to one
 * Handler made at construction, so the Runnables run one after another in the order they were
 * posted. The error text depends on whether the network is up. Subclasses override onReload to
 * retry when the reload button is tapped.
 */
package com.valsario.jianyitong.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.net.okgo.ApiException;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 网络请求观察者基类
 *
 * @param <T> 泛型
 */
public abstract class BaseLoadingObserver<T> implements Observer<T> {

    /**
     * Every method below first passes this to PatchProxy.isSupport; when that returns true, the
     * call goes to PatchProxy and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used to build the dialog, check the network and report errors; hideLoading dismisses the
     * dialog only when this is an Activity that is not finishing.
     */
    public Context context;

    private LoadingDialog loadingDialog; //Loading圈
    private View loadStateView; //加载状态布局（如重新加载按钮视图）
    private boolean showLoading; //是否显示Loading圈
    private boolean toastOnError = true; //错误信息是否以Toast模式显示
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the observer, so the
     * observer must be built on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * No loadStateView here, so the reload and error layouts are never touched.
     */
    public BaseLoadingObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    /**
     * showLoading stays false, so only the state view is driven.
     */
    public BaseLoadingObserver(Context context, View loadStateView) {
        this.context = context;
        this.loadStateView = loadStateView;
    }

    /**
     * Any value that is neither a Boolean nor a View, null included, leaves showLoading false and
     * loadStateView null, so no loading or error UI appears.
     */
    public BaseLoadingObserver(Context context, Object object) {
        this.context = context;
        if (object instanceof Boolean) {
            this.showLoading = (Boolean) object;
        } else if (object instanceof View) {
            this.loadStateView = (View) object;
        }
    }

    public BaseLoadingObserver(Context context, boolean showLoading, boolean toastOnError) {
        this.context = context;
        this.showLoading = showLoading;
        this.toastOnError = toastOnError;
    }

    public BaseLoadingObserver(Context context, View loadStateView, boolean toastOnError) {
        this.context = context;
        this.loadStateView = loadStateView;
        this.toastOnError = toastOnError;
    }

    /**
     * Empty by default; the btnReload click listener set in showReloadView calls it.
     */
    protected void onReload() {

    }

    /**
     * 隐藏Loading
     */
    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2802, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 2802, null, Void.TYPE);
            return;
        }
        // It is posted rather than run at once, so it runs after any show Runnable posted earlier
        // and sees the dialog that Runnable created.
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2808, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2808, null, Void.TYPE);
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // If context is not an Activity, or the Activity is finishing, dismiss is
                    // skipped and the dialog stays up.
                    if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
                if (loadStateView != null) {
                    // This needs loadStateView to contain a view with id reloadLayout.
                    View reloadLayout = loadStateView.findViewById(R.id.reloadLayout);
                    reloadLayout.setVisibility(View.GONE);
                    loadStateView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示Loading
     */
    private void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2799, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 2799, null, Void.TYPE);
            return;
        }
        if (showLoading) {
            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2804, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2804, null, Void.TYPE);
                        return;
                    }
                    // Each run stores a new dialog, so hideLoading only sees the most recent one.
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.show();
                }
            });
        }
    }

    /**
     * 隐藏重新加载布局并绑定重新加载按钮
     */
    private void showReloadView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2801, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 2801, null, Void.TYPE);
            return;
        }
        if (loadStateView != null) {
            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2806, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2806, null, Void.TYPE);
                        return;
                    }
                    // This clears an error state left by an earlier request while the new one
                    // runs; the visibility of loadStateView itself is left as it is.
                    loadStateView.findViewById(R.id.reloadLayout).setVisibility(View.GONE);
                    // btnReload is optional; without it no listener is bound, so onReload can't be
                    // triggered.
                    Button button = loadStateView.findViewById(R.id.btnReload);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2807, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2807, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                onReload();
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * 显示错误提示
     */
    private void showErrorHint() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2800, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 2800, null, Void.TYPE);
            return;
        }
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2805, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2805, null, Void.TYPE);
                    return;
                }
                // A reachable network means the request itself failed, so it shows the
                // request-error image and a retry hint; otherwise it shows the no-network image
                // and text.
                boolean isNetAvailable = CommonUtils.isNetworkAvailable(context);
                // Needs imgErrorImg and tvErrorHint inside loadStateView.
                ImageView errorImg = loadStateView.findViewById(R.id.imgErrorImg);
                TextView errorHint = loadStateView.findViewById(R.id.tvErrorHint);
                if (isNetAvailable) {
                    errorImg.setImageResource(R.drawable.ic_request_error);
                    errorHint.setText("加载出错，请点击尝试重新加载");
                } else {
                    errorImg.setImageResource(R.drawable.ic_no_network);
                    errorHint.setText("请检查网络连接");
                }
                View reloadLayout = loadStateView.findViewById(R.id.reloadLayout);
                reloadLayout.setVisibility(View.VISIBLE);
                // Both the inner layout and the container are made visible again after the
                // hideLoading Runnable posted just before has hidden them.
                loadStateView.setVisibility(View.VISIBLE);
            }
        });
    }

    //订阅时显示Loading并绑定重新加载按钮
    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable argument is not stored, so this class never keeps a handle to it.
        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 2796, new Class[]{Disposable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 2796, new Class[]{Disposable.class}, Void.TYPE);
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        if (loadStateView != null) {
            showReloadView();
        }
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2797, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 2797, null, Void.TYPE);
            return;
        }
        // It only hides the loading UI; any result handling is left to subclasses.
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2798, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 2798, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        e.printStackTrace();
        // hideLoading must be posted before showErrorHint: its Runnable hides reloadLayout and
        // loadStateView, and the later one shows them again. Reversing the order would leave the
        // error view hidden.
        hideLoading();
        if (loadStateView != null) {
            showErrorHint();
        }
        // An ApiException goes to ErrorHandler along with the toast flag; any other Throwable only
        // produces a generic toast, and only when toastOnError is true.
        if (e instanceof ApiException) {
            ErrorHandler.handleError(context, (ApiException) e, toastOnError);
        } else {

            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2803, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2803, null, Void.TYPE);
                        return;
                    }
                    if (toastOnError) {
                        CommonUtils.showErrorToast(context, "请求失败");
                    }
                }
            });
        }
    }
}

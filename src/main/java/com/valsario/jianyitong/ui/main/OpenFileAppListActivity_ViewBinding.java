/*
 * Binds OpenFileAppListActivity's views by finding the list and two clickable views under a root
 * view and sending both clicks to the activity's onViewClicked, then undoes all of it in unbind.
 * The constructor must run before unbind. unbind can succeed only once, because a second call
 * finds target null and throws. Each entry point first asks PatchProxy whether the static redirect
 * handles the call, and if so lets it run instead and returns.
 */
package com.valsario.jianyitong.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 打开文件应用选择界面的控件绑定
 **/
public class OpenFileAppListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OpenFileAppListActivity target;

    private View cancelView;//取消view
    private View confirmView;//确认view

    @UiThread
    public OpenFileAppListActivity_ViewBinding(OpenFileAppListActivity target) {
        // Uses the window's decor view as the source, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     *  控件绑定
     **/
    @UiThread
    public OpenFileAppListActivity_ViewBinding(final OpenFileAppListActivity target, View source) {
        this.target = target;

        View view;
        //打开对应文件的应用列表
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView,
                "field 'mRecyclerView'", RecyclerView.class);

        //取消选择
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later. Both views share one onViewClicked, which
        // must tell them apart by the id of v.
        cancelView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, and only then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15012, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15012, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        //确认
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15013, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15013, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15011, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15011, null, Void.TYPE);
            return;
        }
        //解除绑定
        OpenFileAppListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing the views makes any later unbind fail fast instead of
        // clearing twice.
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listeners stops later clicks from reaching the activity once bindings are
        // cleared.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

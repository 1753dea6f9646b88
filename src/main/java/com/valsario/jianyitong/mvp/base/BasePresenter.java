/*
 * Holds the presenter's view between attachView and detachView. Subclasses implement loadData and
 * read view directly, while getView and isViewAttached report null or false once the view is
 * detached.
 */
package com.valsario.jianyitong.mvp.base;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BasePresenter<V> {
    public final int modeIdle = 0;
    public final int modeLoading = 1;
    public final int modeDone = 2;
    public final int modeFailed = 3;

    protected V view;
    public static ChangeQuickRedirect changeQuickRedirect;
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    protected V getView() {
        if (view != null) {
            return view;
        }
        return null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public abstract void loadData();
}

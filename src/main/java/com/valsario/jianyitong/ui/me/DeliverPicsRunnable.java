/*
 * When run, passes the callback's activity and shared picture list to showPicsOn, so the page
 * shows whatever PicSubscriber has appended by then.
 */
package com.valsario.jianyitong.ui.me;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.rxjava3.functions.Action;

/**
 * 图片收集完成后刷新页面的图片列表
 */
public class DeliverPicsRunnable implements Action {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BargainPicsCallback callback;

    DeliverPicsRunnable(BargainPicsCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15587, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15587, null, Void.TYPE);
            return;
        }

        // Goes through the static showPicsOn because setupPicList is private to the activity.
        MyBargainAgainUploadActivity.showPicsOn(callback.activity,callback.picList);
    }
}

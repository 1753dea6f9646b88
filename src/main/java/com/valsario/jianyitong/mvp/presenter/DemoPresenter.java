/*
 * Sample presenter for SimpleContract. loadData posts a request through OkGo tagged with the
 * attached view, so the activity's onDestroy cancels it by that tag, and forwards a successful
 * result to view.showResult. onClickConfirm only asks the view to hide the result.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.contract.SimpleContract;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

public class DemoPresenter extends BasePresenter<SimpleContract.SimpleView> implements SimpleContract.SimplePresenter {
    private Context context;
    public static ChangeQuickRedirect changeQuickRedirect;
    public DemoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2466, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2466, null, Void.TYPE);
            return;
        }
        ((PostRequest)OkGo.<Object>post("").tag(view)).execute(new CustomJsonCallBack<Object>(context, false) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void showError(String msg, String status) {

            }

            @Override
            public void onDataReceived(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2467, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2467, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Reads the view field when the reply arrives, not when the request was sent.
                view.showResult(result);
            }
        });
        view.showResult("");
    }

    @Override
    public void onClickConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2465, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2465, null, Void.TYPE);
            return;
        }
        // No request is involved; the view alone decides how hiding looks.
        view.hideResult();
    }
}

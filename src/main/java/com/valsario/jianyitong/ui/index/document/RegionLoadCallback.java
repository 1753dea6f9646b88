/*
 * Receives the region data response for one template item and hands it on to the UI. The activity,
 * the item and its position are kept in package-private final fields so that the posted
 * RegionApplyTask can reach them once the response arrives.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Context;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.TemplateBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.ShareData;

public class RegionLoadCallback extends CustomJsonCallBack<VersionRegionBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final TemplateActivity activity;
    final TemplateBean.DataBean dataBean;
    final int position;

    RegionLoadCallback(TemplateActivity activity, Context context, TemplateBean.DataBean dataBean, int position) {
        super(context);
        this.activity = activity;
        this.dataBean = dataBean;
        this.position = position;
    }

    @Override
    public void showError(String msg, String code) {
    }

    @Override
    public void onDataReceived(VersionRegionBean result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 9217, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 9217, new Class[]{Object.class}, void.class);
            return;
        }
        // The reply is parsed into a VersionRegionBean, the type argument CustomJsonCallBack reads.
        applyRegion(result);
    }

    public void applyRegion(VersionRegionBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 9216, new Class[]{VersionRegionBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 9216, new Class[]{VersionRegionBean.class}, void.class);
            return;
        }
        // Saved before the task is posted, so the stored copy already exists by the time the
        // picker is shown.
        ShareData.saveVersionRegion(activity, bean);
        // A no-argument Handler binds to the calling thread's Looper, so the task runs on that
        // thread on a later loop pass rather than inside this callback.
        new Handler().post(new RegionApplyTask(this, bean));
    }
}

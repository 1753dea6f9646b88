/*
 * A Runnable posted by RegionLoadCallback after the region data has been saved. It rebuilds city
 * data from the downloaded region tree, refreshes the shared region helper and opens the region
 * picker for the template item that started the request.
 */
package com.valsario.jianyitong.ui.index.document;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.util.CityDataManager;

public class RegionApplyTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RegionLoadCallback callback;
    final VersionRegionBean bean;

    RegionApplyTask(RegionLoadCallback callback, VersionRegionBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9218, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9218, null, void.class);
            return;
        }
        // Only the first root of the region tree is used, and an empty tree list makes get(0)
        // throw.
        TemplateActivity.applyCityData(callback.activity, CityDataManager.getInstance().loadFromRegionTree(bean.getRegionTree().get(0)));
        // The result is stored in a static field of MainApplication, so it is shared across the
        // whole app.
        MainApplication.helper = TemplateActivity.getRegionData(callback.activity);
        TemplateActivity.showRegionPickerFor(callback.activity, callback.dataBean, callback.position);
    }
}

/*
 * Receives a permission result for a tapped non-image attachment and starts its download. Entries
 * with isIfGreaterThan30MB set go to FileDownloader with the adapter's context. All others go
 * through the adapter's startFileDownload, which downloads the file behind a loading dialog and
 * opens it.
 */
package com.valsario.jianyitong.adapter.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.ui.main.FileDownloader;

public class PermissionResultObserver extends SimpleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listener of the tap that requested the permissions; it supplies both the adapter and the
     * tapped item.
     */
    final ImageClickListener clickListener;

    PermissionResultObserver(ImageClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The granted argument is not read. Which route is taken depends only on the item's size flag.
     */
    public void handleResult(Boolean granted) {
        if (PatchProxy.isSupport(new Object[]{granted}, this, changeQuickRedirect, false, 1031, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{granted}, this, changeQuickRedirect, false, 1031, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        if (this.clickListener.bean.isIfGreaterThan30MB()) {
            new FileDownloader().startDownload(AddWarehouseSelectAdapter.contextOf(this.clickListener.adapter), this.clickListener.bean.getImgPath());
        } else {
            AddWarehouseSelectAdapter.startFileDownload(this.clickListener.adapter, this.clickListener.bean.getImgPath());
        }
    }

    @Override
    public void onNext(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 1032, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 1032, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Unchecked cast: the emitted values must be Boolean.
        handleResult((Boolean) value);
    }
}

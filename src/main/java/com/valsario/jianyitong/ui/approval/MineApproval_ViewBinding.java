/*
 * Connects MineApproval's list and load error view fields to its layout and clears them on unbind.
 */
package com.valsario.jianyitong.ui.approval;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class MineApproval_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MineApproval target;

    @UiThread
    public MineApproval_ViewBinding(MineApproval target) {
        // Defaults the search root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineApproval_ViewBinding(MineApproval target, View source) {
        this.target = target;
        // Both ids must be present and of the given type in the layout; the quoted field name
        // identifies whichever lookup fails.
        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineApproval target = this.target;
        if (target == null) {
            // A second unbind throws because target was already set to null by the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvDataList = null;
        target.loadErrorView = null;
    }
}

/*
 * ButterKnife binding for RobustSpareFragment. The constructor looks up the two annotated views in
 * the inflated layout and assigns them to the fragment's fields. unbind nulls them, so the
 * fragment holds no views after its view is destroyed.
 */
package com.valsario.jianyitong.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class RobustSpareFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RobustSpareFragment target;

    @UiThread
    public RobustSpareFragment_ViewBinding(RobustSpareFragment target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a LinearLayout. The quoted text names the
        // field in that error.
        target.llyRootView = Utils.findRequiredViewAsType(source, R.id.llyRootView, "field 'llyRootView'", LinearLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RobustSpareFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llyRootView = null;
        target.mTitleView = null;
    }
}

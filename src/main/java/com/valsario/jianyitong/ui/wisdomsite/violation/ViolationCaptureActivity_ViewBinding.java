/*
 * Fills the activity's view fields by looking each one up by id in a source view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * source. unbind must run only once, since target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.valsario.jianyitong.ui.wisdomsite.violation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

/**
 * 违章抓拍 控件绑定
 *
 */
public class ViolationCaptureActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect; //热更新

    private ViolationCaptureActivity target;

    @UiThread
    public ViolationCaptureActivity_ViewBinding(ViolationCaptureActivity target) {
        // Delegates with the window's decor view, so all six ids are searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViolationCaptureActivity_ViewBinding(ViolationCaptureActivity activity, View source) {
        this.target = activity;
        // Each lookup passes the id, a description naming the target field and the expected class,
        // and the result is assigned directly into the activity's field, which therefore cannot be
        // private.
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        activity.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView,"field 'loadErrorView'", FrameLayout.class);
        activity.recycelView_car_list = Utils.findRequiredViewAsType(source, R.id.recycelView_car_list, "field 'recycelView_car_list'", RecyclerView.class);
        activity.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        activity.imageButton_clos = Utils.findRequiredViewAsType(source, R.id.imageButton_clos, "field 'imageButton_clos'", ImageButton.class);
        activity.imageButton2 = Utils.findRequiredViewAsType(source, R.id.imageButton2, "field 'imageButton2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and cleared before the fields, so a repeated unbind sees null and
        // throws instead of clearing twice.
        ViolationCaptureActivity temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        temp.smartRefreshLayout = null;
        temp.loadErrorView = null;
        temp.recycelView_car_list = null;
        temp.loadEmptyLayout = null;
        temp.imageButton_clos = null;
        temp.imageButton2 = null;
    }

}

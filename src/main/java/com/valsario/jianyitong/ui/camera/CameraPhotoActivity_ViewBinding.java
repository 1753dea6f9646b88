/*
 * Wires CameraPhotoActivity's layout to its fields and routes clicks on the back, take-photo and
 * confirm views to the activity's onClick. Each clickable view is found with
 * Utils.findRequiredView and stored both in the activity, through Utils.castView, and in a field of this
 * binder. Each also gets a DebouncingOnClickListener whose doClick forwards the clicked view. The
 * photo image and the switch are only stored. unbind clears the activity's fields and then removes
 * each listener, which is why the binder keeps its own view references.
 */
package com.valsario.jianyitong.ui.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;
import com.valsario.jianyitong.R;

public class CameraPhotoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CameraPhotoActivity target;
    private View ivBackView;
    private View takePhotoView;
    private View confirmView;

    @UiThread
    public CameraPhotoActivity_ViewBinding(CameraPhotoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CameraPhotoActivity_ViewBinding(final CameraPhotoActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is missing, and its message
        // names both the field and the onClick method that depend on it.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run
        // on the main thread, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 4359, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 4359, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The view itself is forwarded, so the activity's onClick tells the three
                    // buttons apart by id.
                    target.onClick(clickedView);
                }
            }
        });
        target.camera_photo_img = Utils.findRequiredViewAsType(source, R.id.camera_photo_img, "field 'camera_photo_img'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.camera_take_photo, "field 'camera_take_photo' and method 'onClick'");
        target.camera_take_photo = Utils.castView(view2, R.id.camera_take_photo, "field 'camera_take_photo'", ImageView.class);
        this.takePhotoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 4360, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 4360, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(clickedView);
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.img_confirma, "field 'img_confirma' and method 'onClick'");
        target.img_confirma = Utils.castView(view3, R.id.img_confirma, "field 'img_confirma'", ImageView.class);
        this.confirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 4361, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 4361, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(clickedView);
                }
            }
        });
        // switchbnt gets no listener here; the activity registers its own checked-change listener
        // in onCreate.
        target.switchbnt = Utils.findRequiredViewAsType(source, R.id.switchbnt, "field 'switchbnt'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The patch check runs before the already-cleared check, so a patched unbind replaces that
        // check too.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4358, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4358, null, Void.TYPE);
            return;
        }
        CameraPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.camera_photo_img = null;
        target.camera_take_photo = null;
        target.img_confirma = null;
        target.switchbnt = null;
        // Removing the listeners drops their captured reference to target, so the views no longer
        // reach the activity through them.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.takePhotoView.setOnClickListener(null);
        this.takePhotoView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}

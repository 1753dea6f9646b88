/*
 * Binds AttendanceRecordActivity's view fields to views found by id and routes tvSelect clicks to
 * onViewClicked through a debouncing listener; unbind reverses all of this. The one-argument
 * constructor searches the activity's decor view. unbind clears every bound field, detaches the
 * click listener and may run only once.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private AttendanceRecordActivity target;
    /**
     * A separate reference to the tvSelect view, kept so unbind can remove the click listener
     * after the activity's field has been cleared.
     */
    private View tvSelectView;

    @UiThread
    public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message, so the layout and the field must change together.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mMyDateSelectView = Utils.findRequiredViewAsType(source, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tvProjectNum, "field 'tvProjectNum'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap opens the type
        // picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13756, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(p0);
                } else {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13756, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13755, null, Void.TYPE)) {
            AttendanceRecordActivity target = this.target;
            // A second unbind throws instead of passing silently, because the first call clears
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTitleView = null;
            target.mMyDateSelectView = null;
            target.tvProjectNum = null;
            target.tvSelect = null;
            target.mRecyclerView = null;

            // Removing the listener drops the view's reference back to this binding and, through
            // it, to the activity.
            tvSelectView.setOnClickListener(null);
            tvSelectView = null;
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13755, null, Void.TYPE);
        }
    }
}

/*
 * Fills the six view fields of a CarRecordDialog from its layout and nulls them on unbind, which
 * may be called at most once per binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class CarRecordDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarRecordDialog target;

    @UiThread
    public CarRecordDialog_ViewBinding(CarRecordDialog target) {
        // Searches the dialog window's decor view, so setContentView must have run first;
        // ButterKnife.bind in CarRecordDialog.onCreate reaches the two-argument constructor with
        // that same decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarRecordDialog_ViewBinding(CarRecordDialog target, View source) {
        this.target = target;
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // carNo must be an EditText in the layout; a missing id or another view type throws here
        // with the field named.
        target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", EditText.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CarRecordDialog target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvExit = null;
        target.tvAffirm = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.carNo = null;
        target.tvClear = null;
    }
}

/*
 * Connects VideoContorDialog's fourteen view fields to the views in its content layout by id, and
 * sets them back to null on unbind. The one-argument constructor searches the dialog window's
 * decor view, so it only works after setContentView, which onCreate calls before ButterKnife.bind.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class VideoContorDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the dialog while bound; null means unbind has already run.
     */
    private VideoContorDialog target;

    @UiThread
    public VideoContorDialog_ViewBinding(VideoContorDialog target) {
        // Searches from the window's decor view, which holds the content view set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoContorDialog_ViewBinding(VideoContorDialog target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the field's type. The quoted text names
        // the field in the error raised when a required view is missing.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tv_cancle_view = Utils.findRequiredViewAsType(source, R.id.tv_cancle_view, "field 'tv_cancle_view'", TextView.class);
        target.tips_title = Utils.findRequiredViewAsType(source, R.id.tips_title,"field 'tips_title'", TextView.class);
        target.upBtn = Utils.findRequiredViewAsType(source, R.id.up_btn, "field 'upBtn'", Button.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", Button.class);
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", Button.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", Button.class);
        target.decBtn = Utils.findRequiredViewAsType(source, R.id.dec_btn, "field 'decBtn'", Button.class);
        target.incBtn = Utils.findRequiredViewAsType(source, R.id.inc_btn, "field 'incBtn'", Button.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout_view, "field 'controlLayout'", LinearLayout.class);
        target.screenshotList = Utils.findRequiredViewAsType(source, R.id.screenshot_list, "field 'screenshotList'", RecyclerView.class);
        target.listScreenshotLayout = Utils.findRequiredViewAsType(source, R.id.list_screenshot_layout, "field 'listScreenshotLayout'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvScreenshot = Utils.findRequiredViewAsType(source, R.id.tv_screenshot, "field 'tvScreenshot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoContorDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the fields are reset.
        this.target = null;
        // After this every view field is null, so the click and grid code in the dialog must not
        // run until the views are bound again.
        target.tvExit = null;
        target.tv_cancle_view = null;
        target.tips_title = null;
        target.upBtn = null;
        target.leftBtn = null;
        target.downBtn = null;
        target.rightBtn = null;
        target.decBtn = null;
        target.incBtn = null;
        target.controlLayout = null;
        target.screenshotList = null;
        target.listScreenshotLayout = null;
        target.tvSave = null;
        target.tvScreenshot = null;
    }
}

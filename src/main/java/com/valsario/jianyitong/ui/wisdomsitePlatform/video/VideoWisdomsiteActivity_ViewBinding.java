/*
 * Connects the views of a VideoWisdomsiteActivity to its fields. Each constructor looks up
 * thirteen view ids under a root view, casts each view to its field's widget type and stores it on
 * the activity. unbind() later sets every one of those fields back to null. The target reference
 * is the only state: it is set during binding and cleared on the first unbind, and after that the
 * activity's view fields must not be used.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.video;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.library.player.IjkVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

/**
 * VideoWisdomsiteActivity绑定类
 */
public class VideoWisdomsiteActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind(). unbind() uses its null value to detect
     * a repeated call.
     */
    private VideoWisdomsiteActivity target;

    @UiThread
    public VideoWisdomsiteActivity_ViewBinding(VideoWisdomsiteActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole window. This
        // form needs the window and its content layout to exist already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoWisdomsiteActivity_ViewBinding(VideoWisdomsiteActivity target, View source) {
        this.target = target;

        // The quoted string only labels the field in the exception Utils raises when the id is
        // missing or the view has another class. Renaming a field means changing this text as
        // well.
        target.MonitorList = Utils.findRequiredViewAsType(source, R.id.Monitor_list, "field 'MonitorList'", RecyclerView.class);
        target.allListLayout = Utils.findRequiredViewAsType(source, R.id.all_list_layout, "field 'allListLayout'", LinearLayout.class);
        target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
        target.allTotallCont = Utils.findRequiredViewAsType(source, R.id.all_totall_cont, "field 'allTotallCont'", TextView.class);
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
        target.IntranetBtn = Utils.findRequiredViewAsType(source, R.id.Intranet_btn, "field 'IntranetBtn'", Button.class);
        target.ExtranetBtn = Utils.findRequiredViewAsType(source, R.id.Extranet_btn, "field 'ExtranetBtn'", Button.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.backWisHome = Utils.findRequiredViewAsType(source, R.id.back_wis_home, "field 'backWisHome'", TextView.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
        target.ScreenshotLayout = Utils.findRequiredViewAsType(source, R.id.Screenshot_layout, "field 'ScreenshotLayout'", LinearLayout.class);
        target.videoControl = Utils.findRequiredViewAsType(source, R.id.video_control, "field 'videoControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoWisdomsiteActivity target = this.target;
        // The local copy is taken and the field is nulled before the views are cleared, so a
        // second call always reaches this throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.MonitorList = null;
        target.allListLayout = null;
        target.backImage = null;
        target.player = null;
        target.allTotallCont = null;
        target.allLayout = null;
        target.IntranetBtn = null;
        target.ExtranetBtn = null;
        target.loadEmptyLayout = null;
        target.backWisHome = null;
        target.backLayout = null;
        target.ScreenshotLayout = null;
        target.videoControl = null;
    }
}

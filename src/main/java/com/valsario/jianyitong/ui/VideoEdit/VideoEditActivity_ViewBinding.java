/*
 * Assigns VideoEditActivity's video view, frame list, position icon, seek bar layout, start and
 * finish buttons and bottom frame from a root view. unbind() nulls those fields again.
 */
package com.valsario.jianyitong.ui.VideoEdit;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class VideoEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoEditActivity target;

    @UiThread
    public VideoEditActivity_ViewBinding(VideoEditActivity target) {
        // Using the decor view as the root lets the one-argument form bind everything the activity
        // window shows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoEditActivity_ViewBinding(VideoEditActivity target, View source) {
        this.target = target;
        // Each lookup requires the id to exist in the source view and match the given type; the
        // quoted field name identifies the failing field.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.uVideoView, "field 'mVideoView'", VideoView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_rv_id, "field 'mRecyclerView'", RecyclerView.class);
        target.positionIcon = Utils.findRequiredViewAsType(source, R.id.positionIcon, "field 'positionIcon'", ImageView.class);
        target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.id_seekBarLayout, "field 'seekBarLayout'", LinearLayout.class);
        target.start_btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'start_btn'", Button.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", FrameLayout.class);
        target.finshBtn = Utils.findRequiredViewAsType(source, R.id.finsh_btn, "field 'finshBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoEditActivity target = this.target;
        if (target == null) {
            // A cleared binding throws on a second unbind instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used; the field resets that follow drop the
        // activity's view references.
        this.target = null;
        target.mVideoView = null;
        target.mRecyclerView = null;
        target.positionIcon = null;
        target.seekBarLayout = null;
        target.start_btn = null;
        target.layoutBottom = null;
        target.finshBtn = null;
    }
}

/*
 * Connects a VideoHomeActivity's view fields to the views in its layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor finds each required view by resource
 * id under a root view and assigns it, as the expected widget type, straight onto the activity's
 * fields. unbind clears those fields and the stored target. Binding must come after the activity's
 * layout exists, and unbind may be called only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.video;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.library.player.IjkVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class VideoHomeActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private VideoHomeActivity target;

  @UiThread
  public VideoHomeActivity_ViewBinding(VideoHomeActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHomeActivity_ViewBinding(VideoHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.MonitorList = Utils.findRequiredViewAsType(source, R.id.Monitor_list, "field 'MonitorList'", RecyclerView.class);
    target.allListLayout = Utils.findRequiredViewAsType(source, R.id.all_list_layout, "field 'allListLayout'", LinearLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
    target.allTotallCont = Utils.findRequiredViewAsType(source, R.id.all_totall_cont, "field 'allTotallCont'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.IntranetBtn = Utils.findRequiredViewAsType(source, R.id.Intranet_btn, "field 'IntranetBtn'", Button.class);
    target.ExtranetBtn = Utils.findRequiredViewAsType(source, R.id.Extranet_btn, "field 'ExtranetBtn'", Button.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.ScreenshotLayout = Utils.findRequiredViewAsType(source, R.id.Screenshot_layout, "field 'ScreenshotLayout'", LinearLayout.class);
    target.videoControl = Utils.findRequiredViewAsType(source, R.id.video_control, "field 'videoControl'", LinearLayout.class);
    target.violation_ll = Utils.findRequiredViewAsType(source, R.id.violation_ll, "field 'violation_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before clearing, so a second unbind
    // call hits the null check and throws.
    VideoHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every bound field leaves the activity holding null rather than views from a layout
    // that is being torn down.
    target.MonitorList = null;
    target.allListLayout = null;
    target.backImage = null;
    target.player = null;
    target.allTotallCont = null;
    target.allLayout = null;
    target.IntranetBtn = null;
    target.ExtranetBtn = null;
    target.loadEmptyLayout = null;
    target.ScreenshotLayout = null;
    target.videoControl = null;
    target.violation_ll = null;
  }
}

/*
 * Connects LookAttachmentActivity's seven annotated view fields to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, so it has to run after setContentView. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is missing or the view has a different type; the
 * quoted field name is used in that error message.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.view.View;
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
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class LookAttachmentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LookAttachmentActivity target;

    @UiThread
    public LookAttachmentActivity_ViewBinding(LookAttachmentActivity target) {
        // The decor view holds the whole inflated content, so every id in the activity layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookAttachmentActivity_ViewBinding(LookAttachmentActivity target, View source) {
        this.target = target;

        target.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        target.rlvVideo = Utils.findRequiredViewAsType(source, R.id.rlv_video, "field 'rlvVideo'", RecyclerView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", RelativeLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookAttachmentActivity target = this.target;
        // unbind works only once. A second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind fails fast. Nulling the fields
        // then drops the activity's references to its views.
        this.target = null;

        target.selectImgGridView = null;
        target.rlvVideo = null;
        target.mTitleView = null;
        target.tvNodata = null;
        target.layoutData = null;
        target.layoutPic = null;
        target.layoutVideo = null;
    }
}
